package app.remoteconfig;

/**
 * Base type for remote config errors. Both constructors pass straight to FirebaseException.
 */
public class RemoteConfigException extends com.google.firebase.FirebaseException {
    public RemoteConfigException(String str) {
        super(str);
    }

    public RemoteConfigException(String str, Throwable th) {
        super(str, th);
    }
}
