/*
 * Test helpers that run code with standard output and standard error captured into one string, and
 * that build small xls or xlsx workbooks from nested string arrays. Sheets are indexed by the
 * first array level, rows by the second and cells by the third.
 */
package valroza;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * テスト用の補助メソッドです。
 */
public final class TestSupport {

    /**
     * 標準出力と標準エラーに書く処理です。
     */
    public interface Body {
        /**
         * Unlike Runnable, the body may throw checked exceptions, so a main method can be passed
         * directly.
         */
        void run() throws Exception;
    }

    private TestSupport() {
    }

    /**
     * 処理が標準出力と標準エラーに書いた文字列を、書いた順に返します。
     * @param body 処理
     * @return 出力
     * @throws Exception 処理が投げた例外
     */
    public static String capture(Body body) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output and error share one auto-flushing stream, so their lines keep the order in which
        // they were written.
        PrintStream stream = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(stream);
        System.setErr(stream);
        try {
            body.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Platform line separators become "\n", so expected strings can be written the same way on
        // every system.
        return buffer.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    /**
     * ブックを書き込みます。拡張子が.xlsxならxlsx形式です。
     * シート名は「S」とシート番号、nullのセルは作りません。
     * 「=」で始まる値は数式、数字だけの値は数値です。
     * @param file ファイル
     * @param sheets シート、行、列ごとの値
     * @return ファイル
     * @throws Exception 書き込みに失敗した場合
     */
    public static File writeBook(File file, String[][][] sheets) throws Exception {
        // Passing true creates the xlsx format, and false creates xls.
        try (Workbook book = WorkbookFactory.create(file.getName().endsWith(".xlsx"));
                OutputStream out = new FileOutputStream(file)) {
            for (int s = 0; s < sheets.length; s++) {
                Sheet sheet = book.createSheet("S" + s);
                for (int r = 0; r < sheets[s].length; r++) {
                    // A row is created even for an empty array, such as {}, which leaves a row
                    // without cells.
                    Row row = sheet.createRow(r);
                    for (int c = 0; c < sheets[s][r].length; c++) {
                        String value = sheets[s][r][c];
                        if (value == null) {
                            continue;
                        }
                        Cell cell = row.createCell(c);
                        if (value.startsWith("=")) {
                            cell.setCellFormula(value.substring(1));
                        } else if (value.matches("[0-9]+")) {
                            cell.setCellValue(Double.parseDouble(value));
                        } else {
                            cell.setCellValue(value);
                        }
                    }
                }
            }
            // Evaluating formulas stores their results, so readers that show cached values see,
            // for example, 240 for =B1*2 when B1 holds 120.
            book.getCreationHelper().createFormulaEvaluator().evaluateAll();
            book.write(out);
        }
        return file;
    }
}
