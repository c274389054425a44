/*
 * Writes every cell of an ExcelDoc to standard output, walking sheets, rows and columns in
 * ascending order with one line per cell value.
 */
package valroza.view;

import valroza.model.ExcelDoc;
import valroza.model.ExcelToTextArgument;

/**
 * Excelをテキスト化するVIEW
 */
public class ExcelToTextReport {
    private ExcelToTextArgument arg;
    
    public ExcelToTextReport(ExcelToTextArgument arg) {
        this.arg = arg;
    }
    
    /**
     * Excelのテキストを表示します。
     * @param doc ドキュメント
     */
    public void print(ExcelDoc doc) {
        for (int sheet = 0; sheet < doc.getSheetSize(); sheet++) {
            for (int row = 0; row < doc.getRowSize(sheet); row++) {
                // The sizes are read from doc again on every loop test, and the column count is
                // taken per row, so rows of different lengths are each printed in full.
                for (int column = 0; column < doc.getColumnSize(sheet, row); column++) {
                    if (arg.isLineNumberFlag()) {
                        // Unlike the grep report, the location goes on its own line before the
                        // value, with no trailing colon, for example a.xlsx:0:1:3 and then the
                        // text.
                        System.out.println(doc.getPath() + ":" + sheet + ":" + row + ":" + column);
                    }
                    System.out.println(doc.getCell(sheet, row, column));
                }
            }
        }
    }
}
