package valroza.config;

/**
 * 最上位設定クラスです。
 * 他のクラスからも参照される情報が記述されます。
 */
public final class Define {
	
	/**
	 * バージョンを表します。
	 */
	public static final String VERSION = "0.1";
	
}
