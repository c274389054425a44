/*
 * Parses the diff command line with Apache Commons CLI: a help option plus exactly two positional
 * paths, before and after. parse must run before isHelpFlag or the getters, because cmd stays null
 * until then. Bad input throws RuntimeException.
 */
package valroza.diff;

import java.util.Arrays;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

public class Argument {
	
	private static final String HELP_CHAR = "h";
	private static final String HELP_LONG = "help";
	
	private CommandLine cmd = null;
	private CommandLineParser parser = new PosixParser();
	private Options options = new Options();

	private String before = null;
	private String after = null;
	
	public Argument() {
		options.addOption(new Option(
				HELP_CHAR, HELP_LONG, false, "使用方法を表示します。"));
	}
	
	public void printUsage() {
		HelpFormatter help = new HelpFormatter();
		help.printHelp("valroza.diff.Diff [オプション] 変更前パス 変更後パス",
				"オプション引数", options, "", false);
		System.out.println("パス  ファイル/ディレクトリが指定可能。変更前/後がファイルの場合、2つのファイルを比較します。変更前/後がディレクトリの場合、ディレクトリ内を再帰的に比較します。ファイルとして指定できるのはテキスト/Excelファイルです。");
	}

	public void parse(String[] strings) {
		if (strings.length == 0) {
			// An empty command line is replaced by --help, so it shows help instead of failing on
			// missing paths.
			strings =  new String[] {"--" + HELP_LONG};
		}
		try {
			cmd = parser.parse(options, strings);
		} catch (ParseException e) {
			throw new RuntimeException("引数エラー：" + Arrays.toString(strings), e);
		}
		if (isHelpFlag()) {
			return;
		}
		// Positional arguments fill before, then after. For a b c, the value c throws, and fewer
		// than two paths throw below.
		for (String arg : cmd.getArgs()) {
			if (before == null) {
				before = arg;
			} else if (after == null) {
				after = arg;
			} else {
				throw new RuntimeException("引数エラー：" + arg);
			}
		}
		if (before == null || after == null) {
			throw new RuntimeException("引数エラー：必須項目なし");
		}
	}

	public boolean isHelpFlag() {
		if (cmd.hasOption(HELP_CHAR)) {
			return true;
		}
		// No positional arguments also counts as help, so parse returns early without requiring
		// the two paths.
		if (cmd.getArgList().size() == 0) {
			return true;
		}
		return false;
	}

	public String getBefore() {
		return before;
	}

	public String getAfter() {
		return after;
	}

}
