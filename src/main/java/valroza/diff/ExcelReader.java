/*
 * Turns an Excel file into a Document with one entry per non-empty cell, walking sheets, then
 * rows, then columns, so diff line numbers count only cells that have a value.
 */
package valroza.diff;

import java.io.IOException;

import valroza.model.ExcelDoc;

/**
 * Excelファイルを値のあるセルごとに読み込みます。
 */
public class ExcelReader extends Reader {

	/**
	 * シート順、行順、列順に、値のあるセルを読み込みます。
	 * @param path ファイルパス
	 * @return ドキュメント
	 * @throws IOException ファイルの読み込みに失敗した場合
	 */
	@Override
	public Document read(String path) throws IOException {
		ExcelDoc excel = new ExcelDoc(path);
		excel.read();
		Document doc = new Document(Document.Type.EXCEL);
		for (int sheet = 0; sheet < excel.getSheetSize(); sheet++) {
			for (int row = 0; row < excel.getRowSize(sheet); row++) {
				for (int column = 0; column < excel.getColumnSize(sheet, row); column++) {
					String value = excel.getCell(sheet, row, column);
					// Blank cells are skipped, so adding or clearing one does not shift the
					// numbering of the other cells.
					if (!value.isEmpty()) {
						doc.add(excel.getSheetName(sheet), row, column, value);
					}
				}
			}
		}
		return doc;
	}

}
