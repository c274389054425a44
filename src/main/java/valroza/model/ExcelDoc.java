package valroza.model;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Excelファイル（xls、xlsx）です。
 */
public class ExcelDoc extends Document {
    private Workbook workbook;
    private DataFormatter formatter = new DataFormatter();

    /**
     * コンストラクタです。
     * @param path Excelファイルのファイルパス、例えば、c:\temp\sample.xlsx
     */
    public ExcelDoc(String path) {
        super(path);
        // Formula cells show the result cached in the file and are not recalculated, so a book
        // saved without evaluated formulas can show stale values.
        formatter.setUseCachedValuesForFormulaCells(true);
    }

    /**
     * Excelファイルを読み込みます。
     * @throws FileNotFoundException ファイルが見つからなかった場合
     * @throws IOException ファイルの読み込みに失敗した場合
     */
    public void read() throws FileNotFoundException, IOException {
        // Only the stream is closed here. The workbook stays in use after reading.
        try (InputStream in = new FileInputStream(getPath())) {
            workbook = WorkbookFactory.create(in);
        }
    }

    /**
     * セルに表示される文字列を取得します。セルがない場合は空文字列です。
     * @param sheet シート番号、0-
     * @param row 行、0-
     * @param column 列、0-
     * @return 文字列
     */
    @Override
    public String getCell(int sheet, int row, int column) {
        Row excelRow = workbook.getSheetAt(sheet).getRow(row);
        // A missing row or cell is passed as null, which DataFormatter turns into an empty string.
        return formatter.formatCellValue(excelRow == null ? null : excelRow.getCell(column));
    }

    /**
     * シート名を取得します。
     * @param sheet シート番号、0-
     * @return シート名
     */
    public String getSheetName(int sheet) {
        return workbook.getSheetName(sheet);
    }

    /**
     * シートの数を取得します。
     * @return シート数
     */
    @Override
    public int getSheetSize() {
        return workbook.getNumberOfSheets();
    }

    /**
     * 行数を取得します。
     * @param sheet シート番号
     * @return 行数
     */
    @Override
    public int getRowSize(int sheet) {
        // getLastRowNum is a 0-based index, so adding one gives a count. Rows in between may be
        // missing and then read as empty.
        return workbook.getSheetAt(sheet).getLastRowNum() + 1;
    }

    /**
     * 列数を取得します。行がない場合は0です。
     * @param sheet シート番号
     * @param row 行番号
     * @return 列数
     */
    @Override
    public int getColumnSize(int sheet, int row) {
        Row excelRow = workbook.getSheetAt(sheet).getRow(row);
        // getLastCellNum is already one past the last cell and is -1 for a row with no cells,
        // hence the clamp to 0.
        return excelRow == null ? 0 : Math.max(excelRow.getLastCellNum(), 0);
    }
}
