/*
 * Runs the text-conversion command: after parsing the arguments it prints the version, prints the
 * usage when no input file is given, or converts each input file. One report is built from the
 * arguments before the loop, and each file is read into an ExcelDoc and passed to it. Problems are
 * written to standard error instead of being thrown.
 */
package valroza.controller;

import java.io.FileNotFoundException;
import java.io.IOException;

import valroza.config.Define;
import valroza.exception.AppException;
import valroza.model.ExcelDoc;
import valroza.model.ExcelToTextArgument;
import valroza.view.ExcelToTextReport;

/**
 * ExcelToTextプログラムのコントローラのクラスです。
 */
public class ExcelToTextController {

	// 設定項目
	private static final String PROGRAM_NAME = "ExcelToText";
	
	// インスタンス変数
	private ExcelToTextArgument argument = new ExcelToTextArgument();
	private ExcelToTextReport report;
	
	/**
	 * 本プログラムの主処理を実装したメソッドです。
	 * 画面表示も含む主な制御を全てこのクラスで行います。
	 * @param args 各種引数
	 * @throws FileNotFoundException 対象ファイルが見つからなかった場合
	 * @throws IOException ファイルのIO処理に失敗した場合
	 */
	public void run(String[] args) throws FileNotFoundException, IOException {
		try {
			// A false result means the error was already printed, so run returns without any other
			// output.
			boolean parseFlag = parseArgument(args);
			if (!parseFlag) {
				return;
			}
			// コマンドの結果を出力
			if (argument.isVersionFlag()) {
				// バージョン表示
				System.out.println("Version " + Define.VERSION);
			} else if (argument.getInFileArray().length == 0) {
				// 使用方法表示
				argument.printUsage(PROGRAM_NAME);
			} else {
				// メイン処理
				convertAllFile();
			}
		} catch (AppException e) {
			System.err.println("システムエラーが発生しました。");
			System.err.println("もう一度、始めからやり直してください。");
		}
	}
	
	/**
	 * 引数を解析します。
	 */
	private boolean parseArgument(String[] args) throws AppException {
		// Turns the AppException into a false return, so the caller can stop quietly.
		try {
			argument.set(args);
			return true;
		} catch (AppException e) {
			System.err.println("引数が間違っています。");
			return false;
		}
	}

	/**
	 * The report is created only when there is at least one input file, and it is shared by all of
	 * them.
	 */
	private void convertAllFile() {
		report = new ExcelToTextReport(argument);
		String[] fileArray = argument.getInFileArray();
		for (int i = 0; i < fileArray.length; i++) {
			convertOneFile(fileArray[i]);
		}
	}

	/**
	 * 複数のEXCELファイルを変換する場合、1対1関係で与えられたいずれか1つの
	 * EXCELファイルを変換します。
	 */
	private void convertOneFile(String fileName) {
		ExcelDoc doc = new ExcelDoc(fileName);
		// A missing or unreadable file prints its name to standard error and returns, so nothing
		// is printed for it and the loop goes on to the next file.
		try {
			doc.read();
		} catch (FileNotFoundException e) {
			System.err.println(fileName + "が見つかりません。");
			return;
		} catch (IOException e) {
			System.err.println(fileName + "の読み込みに失敗しました。");
			return;
		}
		report.print(doc);
	}

}
