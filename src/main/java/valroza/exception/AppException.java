package valroza.exception;

/**
 * アプリケーションのエラーを表す例外です。
 */
public class AppException extends Exception {
    /**
     * This is a fixed serial version for this Serializable exception. Change it only when the
     * serialized form changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタです。
     * @param message メッセージ
     */
    public AppException(String message) {
        super(message);
    }

    /**
     * コンストラクタです。
     * @param message メッセージ
     * @param cause 原因となった例外
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
