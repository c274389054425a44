/*
 * Entry point for the grep command: passes the raw arguments straight to ExcelGrepController.run,
 * and any FileNotFoundException, IOException or AppException it raises ends the program.
 */
package valroza.main;

import java.io.FileNotFoundException;
import java.io.IOException;

import valroza.controller.ExcelGrepController;
import valroza.exception.AppException;

/**
 * Grepするクラスです。
 */
public class ExcelGrep {
    /**
     * @param args. 引数
     * @throws FileNotFoundException. ファイルが見つかりません。
     * @throws AppException. アプリケーションエラー
     */
    public static void main(String[] args)
            throws FileNotFoundException, IOException, AppException {
        ExcelGrepController cui = new ExcelGrepController();
        cui.run(args);
    }
}
