/*
 * Prints a list of incava Difference entries in the normal diff format. Each entry gets a header
 * such as 2c2, 4d3 or 6a6,7, then the removed lines from the before document prefixed with "< ", a
 * "---" line for changes only, then the added lines from the after document prefixed with "> ".
 */
package valroza.diff;

import java.io.PrintStream;
import java.util.List;

import org.incava.util.diff.Difference;

/**
 * 差分を diff の通常形式で書き出します。
 */
public class DiffWriter {

	/**
	 * 差分の一覧を書き出します。
	 * @param out 出力先
	 * @param before 変更前ドキュメント
	 * @param after 変更後ドキュメント
	 * @param diffList 差分の一覧
	 */
	public void printDiffList(PrintStream out, Document before, Document after,
			List<Difference> diffList) {
		for (Difference diff : diffList) {
			int delStart = diff.getDeletedStart();
			int delEnd = diff.getDeletedEnd();
			int addStart = diff.getAddedStart();
			int addEnd = diff.getAddedEnd();
			// An end of NONE marks an empty side. For an insertion, the deleted start is printed
			// without adding 1, because the 0-based index where lines go in equals the 1-based
			// number of the line they follow: start 6 gives 6a6,7.
			if (delEnd == Difference.NONE) {
				out.println(delStart + "a" + range(addStart, addEnd));
			} else if (addEnd == Difference.NONE) {
				out.println(range(delStart, delEnd) + "d" + addStart);
			} else {
				out.println(range(delStart, delEnd) + "c" + range(addStart, addEnd));
			}
			printLines(out, "< ", before, delStart, delEnd);
			if (delEnd != Difference.NONE && addEnd != Difference.NONE) {
				out.println("---");
			}
			printLines(out, "> ", after, addStart, addEnd);
		}
	}

	/**
	 * 0始まりの範囲を1始まりの行番号で表します。
	 */
	private String range(int start, int end) {
		// Turns a 0-based range into 1-based line numbers: (3,3) gives 4, and (5,6) gives 6,7.
		return start == end ? String.valueOf(start + 1) : (start + 1) + "," + (end + 1);
	}

	/**
	 * 範囲内の行を書き出します。Excelの場合はシート名、行、列を値の前に付けます。
	 */
	private void printLines(PrintStream out, String prefix, Document doc, int start, int end) {
		// The end check makes the loop print nothing for the empty side of an insertion or
		// deletion.
		for (int i = start; end != Difference.NONE && i <= end; i++) {
			String line = doc.get(i);
			if (doc.getType() == Document.Type.EXCEL) {
				// Row and column stay 0-based, so cell B2 on sheet S0 prints as S0:1:1:120.
				line = doc.getSheetName(i) + ":" + doc.getRow(i) + ":" + doc.getColumn(i) + ":" + line;
			}
			out.println(prefix + line);
		}
	}

}
