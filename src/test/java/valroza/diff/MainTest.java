/*
 * Runs Main.main with captured output. The tests check the normal diff format for text files, the
 * error and usage messages, the cell-by-cell diff of xls files, and the pairing of files in two
 * directory trees.
 */
package valroza.diff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valroza.TestSupport.capture;
import static valroza.TestSupport.writeBook;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Creates parent folders first, so nested names such as A/sub/n.txt can be written.
	 */
	private String write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	private String diff(String... args) throws Exception {
		return capture(() -> Main.main(args));
	}

	@Test
	public void printsChangedDeletedAndAddedLinesOfTwoTextFiles() throws Exception {
		String before = write("before.txt", "a\nb\nc\nd\ne\nf\n");
		String after = write("after.txt", "a\nB\nc\ne\nf\ng\nh\n");

		// Line c stays the same, so only three entries appear, and identical files produce no
		// output at all.
		assertEquals("2c2\n< b\n---\n> B\n4d3\n< d\n6a6,7\n> g\n> h\n", diff(before, after));
		assertEquals("", diff(before, before));
	}

	@Test
	public void reportsAMissingFileAndPrintsUsageWithoutArguments() throws Exception {
		String before = write("before.txt", "a\n");
		String missing = new File(folder.getRoot(), "none.txt").getPath();

		// The message names the missing path and is followed by the exception text.
		assertTrue(diff(before, missing).startsWith(
				"ファイル読み込みエラー：" + missing + "\njava.io.FileNotFoundException: "));
		assertTrue(diff().startsWith("usage: "));
	}

	@Test
	public void printsChangedCellsOfTwoXlsFiles() throws Exception {
		String before = writeBook(folder.newFile("before.xls"), new String[][][] {
			{{"名前", "値"}, {"りんご", "120"}}, {{"メモ"}}}).getPath();
		String after = writeBook(folder.newFile("after.xls"), new String[][][] {
			{{"名前", "値"}, {"りんご", "150"}, {null, "ぶどう"}}, {{"メモ"}}}).getPath();

		assertEquals("4c4,5\n< S0:1:1:120\n---\n> S0:1:1:150\n> S0:2:1:ぶどう\n", diff(before, after));
	}

	@Test
	public void pairsTheFilesOfTwoDirectoriesByName() throws Exception {
		for (String name : new String[] {"e.txt", "b.txt", "L.java", "d.txt", "c.txt", "a.txt"}) {
			write("A/" + name, name + "\n");
			write("B/" + name, name + "\n");
		}
		write("B/c.txt", "changed\n");
		write("A/sub/n.txt", "p\nq\n");
		write("B/sub/n.txt", "p\nQ\n");
		write("A/only.txt", "x\ny\n");
		write("B/new.txt", "z\n");
		// These files differ but are expected to produce no output.
		write("A/.svn/entries", "1\n");
		write("B/.svn/entries", "2\n");
		String a = new File(folder.getRoot(), "A").getPath();
		String b = new File(folder.getRoot(), "B").getPath();

		// Identical files print nothing. The rest appear sorted by name, and a file found on one
		// side only is diffed against an empty one, giving 0a1 or 1,2d0.
		assertEquals("diff " + a + "/c.txt " + b + "/c.txt\n1c1\n< c.txt\n---\n> changed\n"
				+ "Only in " + b + ": new.txt\n0a1\n> z\n"
				+ "Only in " + a + ": only.txt\n1,2d0\n< x\n< y\n"
				+ "diff " + a + "/sub/n.txt " + b + "/sub/n.txt\n2c2\n< q\n---\n> Q\n", diff(a, b));
	}
}
