package valroza.main;

import java.io.FileNotFoundException;
import java.io.IOException;

import valroza.controller.ExcelToTextController;
import valroza.exception.AppException;

/**
 * ExcelToText のメインクラスです。
 */
public class ExcelToText {
    /**
     * @param args. 引数
     * @throws FileNotFoundException. ファイルが見つかりません。
     * @throws AppException. アプリケーションエラー。
     */
    public static void main(String[] args)
            throws FileNotFoundException, IOException, AppException {
        // The whole run is handed to the controller. An IOException or AppException ends the
        // program through main's throws clause.
        ExcelToTextController cui = new ExcelToTextController();
        cui.run(args);
    }
}
