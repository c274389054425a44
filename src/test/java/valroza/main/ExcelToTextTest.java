/*
 * Runs ExcelToText.main on generated workbooks. The tests check the output of every cell with its
 * position, error messages for unreadable files followed by further processing, and the option
 * handling.
 */
package valroza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valroza.TestSupport.capture;
import static valroza.TestSupport.writeBook;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelToTextTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsEveryCellOfEachFileWithItsPosition() throws Exception {
        String xls = writeBook(folder.newFile("a.xls"), new String[][][] {
            {{"りんご", "120"}, {}, {"みかん", null, "=B1*2"}},
            {{"メモ"}}}).getPath();
        String xlsx = writeBook(folder.newFile("b.xlsx"), new String[][][] {{{"バナナ"}}}).getPath();

        String out = capture(() -> ExcelToText.main(new String[] {"-n", xls, xlsx}));

        // The empty row {} prints nothing. The null cell at 0:2:1 still prints as an empty line,
        // because it lies before the last cell of its row, and the formula cell prints its cached
        // result 240.
        assertEquals(xls + ":0:0:0\nりんご\n" + xls + ":0:0:1\n120\n"
                + xls + ":0:2:0\nみかん\n" + xls + ":0:2:1\n\n" + xls + ":0:2:2\n240\n"
                + xls + ":1:0:0\nメモ\n" + xlsx + ":0:0:0\nバナナ\n", out);
    }

    @Test
    public void reportsAFileItCannotReadAndGoesOn() throws Exception {
        String missing = new File(folder.getRoot(), "none.xls").getPath();
        File text = folder.newFile("text.xls");
        Files.writeString(text.toPath(), "Excelではない");
        String xls = writeBook(folder.newFile("a.xls"), new String[][][] {{{"値"}}}).getPath();

        String out = capture(() -> ExcelToText.main(new String[] {missing, text.getPath(), xls}));

        // Each file that cannot be read gets its own message and processing moves on, so the valid
        // file's value is still printed.
        assertEquals(missing + "が見つかりません。\n" + text.getPath() + "の読み込みに失敗しました。\n値\n", out);
    }

    @Test
    public void answersOptionsWithoutFiles() throws Exception {
        // An unknown option gives the error message instead of usage.
        assertEquals("引数が間違っています。\n", capture(() -> ExcelToText.main(new String[] {"-x"})));
        assertTrue(capture(() -> ExcelToText.main(new String[0])).startsWith("usage: ExcelToText"));
        assertEquals("Version 0.1\n", capture(() -> ExcelToText.main(new String[] {"-V"})));
    }
}
