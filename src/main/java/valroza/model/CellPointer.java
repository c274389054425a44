package valroza.model;

/**
 * Excelのセルを特定するためのポインター。
 */
public class CellPointer {
    /**
     * The pointer holds no cell value. Its indices are 0-based and not range-checked here.
     */
    private Document document = null;
    private int sheet = 0;
    private int row = 0;
    private int column = 0;
    
    /**
     * コンストラクタです。
     * 
     * @param document ドキュメントオブジェクト
     * @param sheet シート番号、0-
     * @param row 行番号、0-
     * @param column 列番号、0-
     */
    public CellPointer(Document document, int sheet, int row, int column) {
        this.document = document;
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }
    
    /**
     * 列番号を取得します。
     * @return 列番号
     */
    public int getColumn() {
        return this.column;
    }
    
    /**
     * ドキュメントオブジェクトを取得します。
     * @return ドキュメントオブジェクト
     */
    public Document getDocument() {
        return this.document;
    }
    
    /**
     * 行番号を取得します。
     * @return 行番号
     */
    public int getRow() {
        return this.row;
    }
    
    /**
     * シート番号を取得します。
     * @return シート番号
     */
    public int getSheet() {
        return this.sheet;
    }
    
    /**
     * セルの値を取得します。
     * @return セルの値
     */
    public String getValue() {
        // Reads the document on every call, so the result follows the document's current contents
        // rather than a copy taken at construction.
        return document.getCell(sheet, row, column);
    }
}
