/*
 * Parses the to-text command line with Commons CLI. The constructor registers help, line-number
 * and version flags, and set parses the array and keeps every non-option argument as an input file
 * name. The getters read state that set fills, so set must run first. Unlike the grep arguments,
 * an empty argument list does not switch help on here.
 */
package valroza.model;

import java.util.Arrays;

import valroza.exception.AppException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * ExcelToTextコマンドの引数を表すクラスです。
 */
public class ExcelToTextArgument {
    private static final String HELP_CHAR = "h";
    private static final String HELP_LONG = "help";
    private static final String LINE_NUMBER_CHAR = "n";
    private static final String LINE_NUMBER_LONG = "line-number";
    private static final String VERSION_CHAR = "V";
    private static final String VERSION_LONG = "version";

    private CommandLine cmd = null;
    private CommandLineParser parser = new PosixParser();
    private Options options = new Options();
    private String[] inFileArray;

    /**
     * コンストラクタです。
     */
    public ExcelToTextArgument() {
        Option helpFlag = new Option(HELP_CHAR, HELP_LONG, false, "使用方法を表示します。");
        Option lineNumberFlag =
                new Option(
                        LINE_NUMBER_CHAR,
                        LINE_NUMBER_LONG,
                        false,
                        "各出力行の前に、入力ファイルにおける行番号を表示します。");
        Option versionFlag = new Option(VERSION_CHAR, VERSION_LONG, false, "バージョン番号を表示します。");
        options.addOption(helpFlag);
        options.addOption(lineNumberFlag);
        options.addOption(versionFlag);
    }

    /**
     * 引数の説明を表示します。
     * @param programName プログラム名
     */
    public void printUsage(String programName) {
        HelpFormatter help = new HelpFormatter();
        help.printHelp(programName + " [オプション] ファイル ...", "オプション引数", options, "", false);
        System.out.println("必須引数");
        System.out.println(" ファイル");
    }

    /**
     * 引数をセットします。
     * @param args 引数
     * @throws AppException 引数の解析に失敗した場合
     */
    public void set(String[] args) throws AppException {
        try {
            cmd = parser.parse(options, args);
        } catch (ParseException e) {
            // A ParseException, for example from an unregistered option, is wrapped in an
            // AppException carrying the full argument list.
            throw new AppException("引数=" + Arrays.toString(args), e);
        }
        // The leftover arguments keep their command-line order and form an empty array when only
        // options were given.
        this.inFileArray = cmd.getArgs();
    }
    
    /**
     * 入力ファイルの配列を取得します。
     * @return 入力ファイルの配列
     */
    public String[] getInFileArray() {
        // Returns a copy, so a caller that edits the array does not change the stored file list.
        return this.inFileArray.clone();
    }
    
    /**
     * ヘルプフラグを取得します。
     * @return ヘルプフラグ
     */
    public boolean isHelpFlag() {
        // Only -h or --help counts; a call with no files leaves this false and getInFileArray
        // empty.
        return cmd.hasOption(HELP_CHAR);
    }
    
    /**
     * 行番号フラグを取得します。
     * @return 行番号フラグ
     */
    public boolean isLineNumberFlag() {
        return cmd.hasOption(LINE_NUMBER_CHAR);
    }

    /**
     * バージョンフラグを取得します。
     * @return　バージョンフラグ
     */
    public boolean isVersionFlag() {
        return cmd.hasOption(VERSION_CHAR);
    }
}
