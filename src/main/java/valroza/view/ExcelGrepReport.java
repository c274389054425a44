/*
 * Prints grep matches to standard output, one line per CellPointer in array order. With the
 * line-number flag, each value is preceded by the path and the zero-based sheet, row and column,
 * separated by colons.
 */
package valroza.view;

import valroza.model.CellPointer;
import valroza.model.ExcelGrepArgument;

/**
 * ExcelGrepの結果を表すクラスです。
 */
public class ExcelGrepReport {
    private ExcelGrepArgument arg;

    /**
     * コンストラクタです。
     * @param arg 引数
     */
    public ExcelGrepReport(ExcelGrepArgument arg) {
        this.arg = arg;
    }

    /**
     * 表示します。
     * @param cells セルの一覧
     */
    public void print(CellPointer[] cells) {
        for (int i = 0; i < cells.length; i++) {
            CellPointer cell = cells[i];
            String path = cell.getDocument().getPath();
            int sheet = cell.getSheet();
            int row = cell.getRow();
            int column = cell.getColumn();
            String value = cell.getValue();
            if (arg.isLineNumberFlag()) {
                // print leaves off the newline, so the value follows on the same line, for example
                // book.xlsx:0:2:1:text for sheet 0, row 2, column 1.
                System.out.print(path + ":" + sheet + ":" + row + ":" + column + ":");
            }
            System.out.println(value);
        }
    }
}
