/*
 * Final unchecked JsonException subclass for malformed input; JsonStreamParser.hasNext wraps a
 * MalformedJsonException in it.
 */
package json;

public final class JsonSyntaxException extends JsonException {
    private static final long serialVersionUID = 1L;

    public JsonSyntaxException(String msg) {
        super(msg);
    }

    public JsonSyntaxException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
