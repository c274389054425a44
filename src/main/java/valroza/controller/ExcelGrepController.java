/*
 * Runs the grep command: it parses the arguments, then prints the version or the usage, or
 * searches every given path. For each path an ExcelDoc is read, and a SearchCondition built from
 * the pattern and that document is run. The matched cells it returns go to a single report that is
 * created once from the arguments.
 */
package valroza.controller;

import java.io.FileNotFoundException;
import java.io.IOException;

import valroza.config.Define;
import valroza.exception.AppException;
import valroza.model.CellPointer;
import valroza.model.ExcelDoc;
import valroza.model.ExcelGrepArgument;
import valroza.model.SearchCondition;
import valroza.view.ExcelGrepReport;

/**
 * ExcelGrepプログラムのコントローラのクラスです。
 */
public class ExcelGrepController {

	// 設定項目
	private static final String PROGRAM_NAME = "ExcelGrep";
	
	// インスタンス変数
	private ExcelGrepArgument argument = new ExcelGrepArgument();
	private ExcelGrepReport report;
	
	/**
	 * 本プログラムの主処理を実装したメソッドです。
	 * 画面表示も含む主な制御を全てこのクラスで行います。
	 * @param args 各種引数
	 * @throws FileNotFoundException 対象ファイルが見つからなかった場合
	 * @throws IOException ファイルのIO処理に失敗した場合
	 * @throws AppException ユーザの引数指定ミスの場合
	 */
	public void run(String[] args)
			throws FileNotFoundException, IOException, AppException {
		
		// 引数設定
		try {
			// A bad argument prints its message and the usage under this class's simple name, then
			// returns with nothing else done.
			argument.set(args);
		} catch (AppException e) {
			System.out.println(e.getMessage());
			argument.printUsage(this.getClass().getSimpleName());
			return;
		}
		
		// コマンドの結果を出力
		if (argument.isVersionFlag()) {
			// バージョン表示
			System.out.println("Version " + Define.VERSION);
		} else if (argument.isHelpFlag()) {
			// 使用方法表示
			argument.printUsage(PROGRAM_NAME);
		} else {
			// レポートを出力
			report = new ExcelGrepReport(argument);
			
			// - 対象全ファイルに対して検索（表示も）
			String[] path = argument.getPathArray();
			// Each path gets its own document and search, and all output goes through the one
			// report. Exceptions from these steps are not caught here, so one failure ends the
			// loop for the remaining paths.
			for (int i = 0; i < path.length; i++) {
				// 検索
				ExcelDoc doc = new ExcelDoc(path[i]);
				doc.read();
				SearchCondition searchCondition = new SearchCondition(argument.getPattern(), doc);
				searchCondition.run();
				CellPointer[] cellArray = searchCondition.getCellList();
				// 表示
				report.print(cellArray);
			}
		}
	}
}
