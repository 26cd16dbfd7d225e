package app.remoteconfig;

/**
 * Base type for remote config errors. Both constructors pass straight to FirebaseException.
 */
public class RemoteConfigException extends com.google.firebase.FirebaseException {
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
