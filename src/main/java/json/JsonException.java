/*
 * Unchecked base exception for the JSON code; its three constructors pass message and cause
 * straight to RuntimeException.
 */
package json;

public class JsonException extends  RuntimeException{
    public static  final  long serialVersionUID=-4086729973971783390L;

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable throwable) {
        super(throwable);
    }
}
