/*
 * Stateless AsyncTransform, shared through INSTANCE, that wraps the incoming string in a
 * StringResult tagged 0 and passes it to n8_2.h.
 */
package app.ads2;

public final class StringWrapper implements AsyncTransform {
    public static final StringWrapper INSTANCE = new StringWrapper();

    @Override
    public final AsyncResult apply(Object obj) {
        final String str = (String) obj;
        return com.google.android.gms.internal.ads.n8_2.h(new StringResult(str, 0));
    }
}
