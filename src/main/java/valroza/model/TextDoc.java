/*
 * A Document whose read does nothing and whose accessors report zero sheets, rows and columns and
 * a null cell, so a scan such as SearchCondition.run over it visits no cells and finds no matches.
 */
package valroza.model;

/**
 * テキストファイルです。
 */
public class TextDoc extends Document {

    /**
     * コンストラクタです。
     * @param path ファイルパス
     */
    public TextDoc(String path) {
        super(path);
    }

    /**
     * テキストファイルを読み込みます。
     */
    public void read() {
   
    }
    
    /**
     * 特定のセルの値を取得します。
     */
    @Override
    public String getCell(int sheet, int row, int column) {
        return null;
    }

    /**
     * シート数を取得します。
     */
    @Override
    public int getSheetSize() {
        return 0;
    }

    /**
     * 行数を取得します。
     */
    @Override
    public int getRowSize(int sheet) {
        return 0;
    }

    /**
     * 列数を取得します。
     */
    @Override
    public int getColumnSize(int sheet, int row) {
        return 0;
    }
}
