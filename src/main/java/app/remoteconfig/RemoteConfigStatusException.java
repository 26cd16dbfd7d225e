/*
 * Remote config error that carries an int status code alongside the message and an optional cause.
 */
package app.remoteconfig;

public class RemoteConfigStatusException extends RemoteConfigException {
    public final int statusCode;

    public RemoteConfigStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public RemoteConfigStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
