package valroza.model;

/**
 * Excel形式のファイルを表すクラスです。
 */
public abstract class Document {
    /**
     * Only stored and returned here. Subclasses supply all sheet, row, column and cell data
     * through the abstract methods.
     */
    private String path;
    
    /**
     * コンストラクタです。
     * @param path Excelファイルのファイルパス、例えば、c:\temp\sample.xlxs
     */
    public Document(String path) {
        // The path is not checked or opened here.
        this.path = path;
    }
    
    /**
     * セルの値を取得します。
     * @param sheet シート番号、0-
     * @param row 行、0-
     * @param column 列、0-
     * @return 文字列
     */
    public abstract String getCell(int sheet, int row, int column);
    
    /**
     * ドキュメントのパスを取得します。
     * @return パス
     */
    public String getPath() {
        return this.path;
    }
    
    /**
     * シートの数を取得します。
     * @return シート数
     */
    public abstract int getSheetSize();
    
    /**
     * 行数を取得します。
     * @param sheet シート番号
     * @return 行数
     */
    public abstract int getRowSize(int sheet);
    
    /**
     * 列数を取得します。
     * @param sheet シート番号
     * @param row 行番号
     * @return 列数
     */
    public abstract int getColumnSize(int sheet, int row);
}
