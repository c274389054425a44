/*
 * Picks a reader by file name: names ending in ".xls" get an ExcelReader and all others a
 * TextReader. The match is case-sensitive.
 */
package valroza.diff;

public class ReaderFactory {

	private static final String EXCEL_EXT = ".xls";

	public static Reader getReader(String fname) {
		Reader reader;
		if (fname.endsWith(EXCEL_EXT)) {
			reader = new ExcelReader();
		} else {
			reader = new TextReader();
		}
		return reader;
	}

}
