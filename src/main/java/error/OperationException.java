package error;

/**
 * A file operation (zip, convert, ...) that failed; the message names the operation.
 */
public class OperationException extends Exception {

    public OperationException(String message) {
        super(message);
    }
}
