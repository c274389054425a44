/*
 * Holds content as parallel lists with one entry per line or cell, and each index records the
 * sheet name, row, column and value together. Text entries use a null sheet name and column 1.
 */
package valroza.diff;

import java.util.ArrayList;
import java.util.List;

public class Document {

	public enum Type {
		TEXT,
		EXCEL
	}
	
	private Type type;
	private List<String> sheetNameList = new ArrayList<String>();
	private List<Integer> rowList = new ArrayList<Integer>();
	private List<Integer> columnList = new ArrayList<Integer>();
	private List<String> list = new ArrayList<String>();

	public Document() {
		this.type = Type.TEXT;
	}
	
	public Document(Type type) {
		this.type = type;
	}

	public Document(String[] strings) {
		this.type = Type.TEXT;
		for (int i=0; i<strings.length; i++) {
			// Rows are zero-based here: strings[0] is stored at row 0, column 1.
			add(null, i, 1, strings[i]);
		}
	}

	public void add(String value) {
		// The row is the current entry count, so lines added in order get rows 0, 1, 2 and so on.
		add(null, list.size(), 1, value);
	}

	public void add(String sheetName, int row, int column, String cell) {
		sheetNameList.add(sheetName);
		rowList.add(row);
		columnList.add(column);
		list.add(cell);
	}

	public String[] getArray() {
		return list.toArray(new String[0]);
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public String getSheetName(int i) {
		return sheetNameList.get(i);
	}
	
	public int getRow(int i) {
		return rowList.get(i);
	}

	public int getColumn(int i) {
		return columnList.get(i);
	}

	public String get(int i) {
		return list.get(i);
	}

	public Type getType() {
		return type;
	}
}
