/*
 * Error type that passes a cause and an int code up to CodedError.
 */
package app.ads2;

public final class ExceptionWithCode extends CodedError {
    public ExceptionWithCode(Throwable th, int i) {
        super(th, i);
    }
}
