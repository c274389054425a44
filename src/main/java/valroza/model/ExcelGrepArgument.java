/*
 * Parses grep-style command-line arguments with Commons CLI. The constructor registers the help,
 * line-number, recursive and version flags. set parses an argument array, takes the first
 * non-option argument as the search pattern and each later one as a path, expanding directories
 * when the recursive flag is present. The flag getters read the CommandLine that set stores, so
 * set must be called before any of them, because cmd starts as null. printUsage prints help from
 * the same registered options.
 */
package valroza.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valroza.exception.AppException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * ExcelGrepの引数を表すクラスです。
 */
public class ExcelGrepArgument {
    /**
     * Lookups use only the short letters; Commons CLI's hasOption on the short name also matches
     * when the long form, such as --help, was given.
     */
    private static final String HELP_CHAR = "h";
    private static final String HELP_LONG = "help";
    private static final String LINE_NUMBER_CHAR = "n";
    private static final String RECURSIVE_CHAR = "r";
    private static final String VERSION_CHAR = "V";
    
    private CommandLine cmd = null;
    /**
     * PosixParser splits bundled short flags, so -rn turns on both the recursive and line-number
     * options.
     */
    private CommandLineParser parser = new PosixParser();
    private Options options = new Options();
    /**
     * Stays null until set sees its first positional argument. Because set assigns it only while
     * null, a second call to set on the same object keeps the earlier pattern.
     */
    private String pattern;
    private String[] pathArray;
    
    /**
     * コンストラクタです。
     */
    public ExcelGrepArgument() {
        Option helpFlag = new Option(HELP_CHAR, HELP_LONG, false, "使用方法を表示します。");
        Option lineNumberFlag =
                new Option(
                        LINE_NUMBER_CHAR,
                        "line-number",
                        false,
                        "各出力行の前に、入力ファイルにおける行番号を表示します。");
        Option recursiveFlag =
                new Option(RECURSIVE_CHAR, "recursive", false, "各ディレクトリ下のすべてのファイルを再帰的に読み取ります。");
        Option versionFlag = new Option(VERSION_CHAR, "version", false, "バージョン番号を表示します。");

        options.addOption(helpFlag);
        options.addOption(lineNumberFlag);
        options.addOption(recursiveFlag);
        options.addOption(versionFlag);
    }
    
    /**
     * 引数の説明を表示します。
     * @param programName プログラム名
     */
    public void printUsage(String programName) {
        HelpFormatter help = new HelpFormatter();
        help.printHelp(programName + " [オプション] パターン ファイル ...", "オプション引数", options, "", false);
        System.out.println("必須引数");
        System.out.println(" パターン           固定文字列。ワイルドカードや正規表現は不可。");
        System.out.println(" ファイル           ファイル");
    }
    
    /**
     *引数を登録します。
     * @param argArray 引数
     * @throws AppException 引数の解析に失敗した場合
     */
    public void set(String[] argArray) throws AppException {
        List<String> pathList = new ArrayList<String>();
        try {
            // Unknown options make the parser throw ParseException, which is wrapped in an
            // AppException that shows the whole argument array.
            cmd = parser.parse(options, argArray);
        } catch (ParseException e) {
            throw new AppException("引数=" + Arrays.toString(argArray), e);
        }
        // Positional order decides the roles: for args -r foo a.xlsx dir, the pattern is foo and
        // the paths are a.xlsx followed by every file under dir.
        for (int i = 0; i < cmd.getArgs().length; i++) {
            String arg = cmd.getArgs()[i];
            if (pattern == null) {
                pattern = arg;
            } else {
                addPath(pathList, arg);
            }
        }
        // With only a pattern given, this is an empty array, not null.
        pathArray = new String[pathList.size()];
        pathList.toArray(pathArray);
    }
    
    /**
     * パスを登録します。再帰フラグがある場合、ディレクトリは配下のすべてのファイルを名前順に登録します。
     * @param pathList パスの一覧
     * @param path パス
     */
    private void addPath(List<String> pathList, String path) {
        File file = new File(path);
        // Without -r, or for any path that is not a directory, including one that does not exist,
        // the path is kept as given and is not checked further.
        if (!isRecursiveFlag() || !file.isDirectory()) {
            pathList.add(path);
            return;
        }
        String[] names = file.list();
        // Sorting uses String order, so names starting with uppercase letters come before
        // lowercase ones. Recursion is depth-first, so a/b/x is listed before a/c.
        Arrays.sort(names);
        for (String name : names) {
            addPath(pathList, new File(file, name).getPath());
        }
    }
    
    /**
     * 検索パターンを取得します。
     * @return 検索パターン
     */
    public String getPattern() {
        return pattern;
    }
    
    /**
     * Excelドキュメントのパスを取得します。
     * @return パス
     */
    public String[] getPathArray() {
        return pathArray;
    }
    
    /**
     * ヘルプフラグを取得します。
     * @return ヘルプフラグ
     */
    public boolean isHelpFlag() {
        if (cmd.hasOption(HELP_CHAR)) {
            return true;
        }
        // With no positional arguments at all, help is reported, so running with no arguments
        // prints usage. A pattern with no file does not count as help.
        if (cmd.getArgList().size() == 0) {
            return true;
        }
        return false;
    }
    
    /**
     * 行番号フラグを取得します。
     * @return 行番号フラグ
     */
    public boolean isLineNumberFlag() {
        return cmd.hasOption(LINE_NUMBER_CHAR);
    }
    
    /**
     * 再帰フラグを取得します。
     * @return 再帰フラグ
     */
    public boolean isRecursiveFlag() {
        return cmd.hasOption(RECURSIVE_CHAR);
    }
    
    /**
     * バージョンフラグを取得します。
     * @return　バージョンフラグ
     */
    public boolean isVersionFlag() {
        return cmd.hasOption(VERSION_CHAR);
    }
}
