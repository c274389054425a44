package valroza.model;

/**
 * 三次元配列で表現されたExcelのパラメータ。
 */
public class MemoryDoc extends Document {
    /**
     * Indexed as [sheet][row][column]. Rows may differ in length, so column counts are taken per
     * row.
     */
    private String[][][] cellArr;
    
    /**
     * コンストラクタです。
     * @param path Excelファイルのファイルパス、例えば、c:\temp\sample.xlxs
     */
    public MemoryDoc(String path) {
        // Leaves cellArr null. The size and cell getters then throw NullPointerException.
        super(path);
    }

    /**
     * コンストラクタです。
     * @param path ファイルパス
     * @param cellArr セルの値
     */
    public MemoryDoc(String path, String[][][] cellArr) {
        super(path);
        this.cellArr = cellArr;
    }
    
    /**
     * セルの値を取得します。
     * @param sheet シート番号
     * @param row 行番号
     * @param column 列番号
     * @return セルの値
     */
    @Override
    public String getCell(int sheet, int row, int column) {
        return cellArr[sheet][row][column];
    }

    
    /**
     * シート数を取得します。
     * @return　シート数
     */
    @Override
    public int getSheetSize() {
        return this.cellArr.length;
    }
    
    /**
     * 行数を取得します。
     * @param sheet シート番号
     * @return 行数
     */
    @Override
    public int getRowSize(int sheet) {
        return this.cellArr[sheet].length;
    }
    
    /**
     * 列数を取得します。
     * @param sheet シート番号
     * @param row 行番号
     * @return 列数
     */
    @Override
    public int getColumnSize(int sheet, int row) {
        int rowSize = getRowSize(sheet);
        // Guards only an empty sheet. When rows exist, row must still be a valid index.
        if (rowSize > 0) {
            return this.cellArr[sheet][row].length;
        } else {
            return 0;
        }
    }
}
