/*
 * Finds every cell of one Document whose text contains a fixed string. The constructor rejects a
 * null pattern or document. run scans sheets, rows and columns in ascending order and stores each
 * match as a CellPointer. getCellList then returns those matches in scan order, and returns null
 * if run has not been called.
 */
package valroza.model;

import java.util.ArrayList;
import java.util.List;

import valroza.exception.AppException;

/**
 * 検索を実行するクラスです。
 */
public class SearchCondition {
    private String pattern;
    private Document document;
    private CellPointer[] cellArray;
    
    /**
     * コンストラクタです。
     * @param pattern 検索文字列
     * @param doc ドキュメント
     * @throws AppException 引数がnullの場合
     */
    public SearchCondition(String pattern, Document doc) throws AppException {
        // Both null cases are rejected here, so run can use pattern and document without further
        // checks.
        if (pattern == null || doc == null) {
            throw new AppException("引数エラー pattern=" + pattern + ",document=" + doc);
        }
        this.pattern = pattern;
        this.document = doc;
    }
    
    /**
     * 実行します。
     */
    public void run() {
        List<CellPointer> cellList = new ArrayList<CellPointer>();
        int sheetSize = document.getSheetSize();
        for (int sheetCount = 0; sheetCount < sheetSize; sheetCount++) {
            int rowSize = document.getRowSize(sheetCount);
            for (int rowCount = 0; rowCount < rowSize; rowCount++) {
                // The column count is asked for per row, so rows of different lengths are each
                // scanned to their own end.
                int columnSize = this.document.getColumnSize(sheetCount, rowCount);
                for (int columnCount = 0; columnCount < columnSize; columnCount++) {
                    String value = document.getCell(sheetCount, rowCount, columnCount);
                    // indexOf is a plain, case-sensitive substring test: the pattern ab matches
                    // the value cab but not AB, and an empty pattern matches every cell.
                    if (value.indexOf(pattern) >= 0) {
                        CellPointer cell =
                                new CellPointer(document, sheetCount, rowCount, columnCount);
                        cellList.add(cell);
                    }
                }
            }
        }
        // Each call to run rebuilds this array from scratch rather than adding to earlier results.
        this.cellArray = new CellPointer[cellList.size()];
        cellList.toArray(this.cellArray);
    }
    
    /**
     * セルの一覧を返します。
     * @return セルの一覧
     */
    public CellPointer[] getCellList() {
        return this.cellArray;
    }
}
