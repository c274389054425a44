package valroza.diff;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.incava.util.diff.Diff;
import org.incava.util.diff.Difference;

public class Main {
	
	class MyFilenameFilter implements FilenameFilter {

		private static final String EXCLUDE_PATTERN = ".svn";
		
		/**
		 * Only an entry named exactly ".svn" is excluded, at every directory level.
		 */
		@Override
		public boolean accept(File dir, String name) {
			if (name.equals(EXCLUDE_PATTERN)) {
				return false;
			}
			return true;
		}
		
	}
	
	private MyFilenameFilter filter = new MyFilenameFilter();

	public static void main(String[] args) {
		Main main = new Main();
		main.run(args);
	}

	private void run(String[] args) {
		Argument arg = new Argument();
		arg.parse(args);
		if (arg.isHelpFlag()) {
			arg.printUsage();
			return;
		}
		procDirLoop(arg.getBefore(), arg.getAfter(), 0);
	}

	/**
	 * 再帰的にディレクトリを走査します。
	 * 双方ディレクトリの場合はループ処理。
	 * それ以外の場合は内容のdiffを取得し書込。
	 */
	private void procDirLoop(String path1, String path2, int nest) {
		File file1 = new File(path1);
		File file2 = new File(path2);
		
		// If either path is not a directory, the pair is compared as files.
		if (!file1.isDirectory() || !file2.isDirectory()) {
			// 内容のdiffを取得し書込
			procFilePair(path1, path2, nest);
			return;
		}
		
		// フォルダのループ処理
		String[] list1 = file1.list(filter);
		String[] list2 = file2.list(filter);
		// Sorting both listings lets the loop below walk them together by name.
		Arrays.sort(list1);
		Arrays.sort(list2);
		// This is a merge of two sorted name lists. A negative cmp means the entry exists only in
		// path1, a positive cmp means only in path2, and zero means both.
		for (int i1 = 0, i2 = 0; i1 < list1.length || i2 < list2.length; ) {
			int cmp = 0;
			if (i1 >= list1.length) {
				// リスト2のみ
				cmp = 1;
			} else if (i2 >= list2.length) {
				// リスト1のみ
				cmp = -1;
			} else {
				cmp = list1[i1].compareTo(list2[i2]);
			}
			if (cmp < 0) {
				// リスト1のみ
				procOnePath(path1, list1[i1], cmp);
				i1++;
			} else if (cmp > 0) {
				procOnePath(path2, list2[i2], cmp);
				i2++;
			} else {
				// 両方に同名フォルダ/ファイルがある場合
				procDirLoop(path1 + "/" + list1[i1],
						path2 + "/" + list2[i2], nest + 1);
				i1++;
				i2++;
			}
		}
	}

	/**
	 * 双方のフォルダにまたがるファイルで、どちらか片方にしかない場合の処理です。
	 * 片方にしかないファイルは全行をdiff扱いとします。
	 */
	private void procOnePath(String dir, String name, int cmp) {
		File file = new File(dir + "/" + name);
		if (file.isDirectory()) {
			String[] list = file.list(filter);
			for (String str : list) {
				// Children inherit the same cmp, so the whole subtree is reported as one side.
				procOnePath(dir + "/" + name, str, cmp);
			}
		} else {
			// ドキュメント読込
			Document doc;
			try {
				doc = read(dir + "/" + name);
			} catch (IOException e) {
				// The error has already been printed by read, and the file is skipped.
				return;
			}
			
			// 全行diff出力
			List<Difference> diffList = new ArrayList<Difference>();
			if (cmp < 0) {
				// The whole file becomes a single deletion (before side only) or addition. NONE
				// marks the missing side. An empty file gives an end of -1.
				diffList.add(new Difference(0, doc.getArray().length - 1, 0, Difference.NONE));
			} else {
				diffList.add(new Difference(0, Difference.NONE, 0, doc.getArray().length - 1));
			}
			System.out.println("Only in " + dir + ": " + name);
			DiffWriter twriter = new DiffWriter();
			twriter.printDiffList(System.out, doc, doc, diffList);
		}
	}

	private void procFilePair(
			String beforeName, String afterName, int nest) {
		File file1 = new File(beforeName);
		File file2 = new File(afterName);
		
		// For a file against a directory, the file's name is looked up inside that directory. For
		// example, a.txt against dir compares with dir/a.txt.
		if (file1.isDirectory()) {
			beforeName = beforeName + "/" + file2.getName();
		}
		if (file2.isDirectory()) {
			afterName = afterName + "/" + file1.getName();
		}
		
		Document before;
		Document after;
		try {
			before = read(beforeName);
			// If the before file fails to load, the after file is not read.
			after = read(afterName);
		} catch (IOException e) {
			return;
		}
		
		Diff diff = new Diff(before.getArray(), after.getArray());
		List<Difference> diffList = callDiff(diff);
		// The header is printed only for nested pairs that differ. A top-level pair prints none.
		if (diffList.size() > 0 && nest > 0) {
			System.out.println("diff " + beforeName + " " + afterName);
		}
		DiffWriter twriter = new DiffWriter();
		twriter.printDiffList(System.out, before, after, diffList);
	}
	
	private Document read(String path) throws IOException {
		try {
			Reader reader = ReaderFactory.getReader(path);
			return reader.read(path);
		} catch (IOException e) {
			System.out.println("ファイル読み込みエラー：" + path);
			System.out.println(e.toString());
			throw e;
		}
	}
	
	private List<Difference> callDiff(Diff diff) {
		return diff.diff();
	}

}
