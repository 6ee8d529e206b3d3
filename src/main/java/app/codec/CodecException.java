/*
 * Abstract checked exception base for codec errors, with optional cause.
 */
package app.codec;

public abstract class CodecException extends Exception {

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

}
