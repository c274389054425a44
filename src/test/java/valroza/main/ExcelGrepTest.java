/*
 * Runs ExcelGrep.main on generated workbooks. The tests check that matching cells are found across
 * sheets and files, the -n position prefix, the -r directory walk, and the usage and version
 * options.
 */
package valroza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static valroza.TestSupport.capture;
import static valroza.TestSupport.writeBook;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelGrepTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsMatchingCellsAcrossSheetsAndFiles() throws Exception {
        String xls = writeBook(folder.newFile("a.xls"), new String[][][] {
            {{"りんご", "みかん"}, {null, "青りんご"}},
            {{"なし"}, {"りんご飴"}}}).getPath();
        String xlsx = writeBook(folder.newFile("b.xlsx"), new String[][][] {{{"バナナ", "りんご"}}}).getPath();

        // Matching is by substring, so 青りんご and りんご飴 match, and results follow the argument order,
        // then sheet, row and column order.
        assertEquals("りんご\n青りんご\nりんご飴\nりんご\n",
                capture(() -> ExcelGrep.main(new String[] {"りんご", xls, xlsx})));
        // With -n, each line is prefixed with path:sheet:row:column, all 0-based.
        assertEquals(xls + ":0:0:0:りんご\n" + xls + ":0:1:1:青りんご\n"
                + xls + ":1:1:0:りんご飴\n" + xlsx + ":0:0:1:りんご\n",
                capture(() -> ExcelGrep.main(new String[] {"-n", "りんご", xls, xlsx})));
    }

    @Test
    public void recursiveReadsEveryFileBelowADirectory() throws Exception {
        File dir = folder.newFolder("dir");
        File sub = folder.newFolder("dir", "sub");
        writeBook(new File(sub, "a.xlsx"), new String[][][] {{{"x"}, {"りんご"}}});
        writeBook(new File(dir, "b.xls"), new String[][][] {{{"りんご"}}});

        String out = capture(() -> ExcelGrep.main(new String[] {"-r", "-n", "りんご", dir.getPath()}));

        // The walk is expected to list b.xls in the top folder before a.xlsx in sub.
        assertEquals(dir + "/b.xls:0:0:0:りんご\n" + sub + "/a.xlsx:0:1:0:りんご\n", out);
        // Without -r, a directory argument is expected to fail when it is opened as a file.
        assertThrows(FileNotFoundException.class,
                () -> ExcelGrep.main(new String[] {"-n", "りんご", dir.getPath()}));
    }

    @Test
    public void answersOptionsWithoutFiles() throws Exception {
        // No arguments and -h both print usage.
        assertTrue(capture(() -> ExcelGrep.main(new String[0])).startsWith("usage: ExcelGrep "));
        assertTrue(capture(() -> ExcelGrep.main(new String[] {"-h"})).startsWith("usage: ExcelGrep "));
        assertEquals("Version 0.1\n", capture(() -> ExcelGrep.main(new String[] {"-V"})));
    }
}
