/*
 * Checked exception that carries an integer error code with its message, with or without a cause;
 * XmpPathUtils uses code 104 for a bad array index.
 */
package xmp;

public class XmpException extends Exception {

    public int errorCode;

    public XmpException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public XmpException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
