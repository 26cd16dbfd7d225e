package app.remoteconfig;

public class RemoteConfigStatusException extends RemoteConfigException {
    /**
     * Set by both constructors, so every instance carries a status next to its message.
     */
    public final int statusCode;

    public RemoteConfigStatusException(int code, String str) {
        super(str);
        this.statusCode = code;
    }

    public RemoteConfigStatusException(int code, String str, Throwable th) {
        super(str, th);
        this.statusCode = code;
    }
}
