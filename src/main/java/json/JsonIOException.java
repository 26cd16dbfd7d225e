/*
 * Final unchecked JsonException subclass; JsonStreamParser.hasNext wraps a reader IOException in
 * it and keeps the cause.
 */
package json;

public final class JsonIOException extends  JsonException{
    private static final long serialVersionUID = 1L;

    public JsonIOException(String msg) {
        super(msg);
    }

    public JsonIOException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
