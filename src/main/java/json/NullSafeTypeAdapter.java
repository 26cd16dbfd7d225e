/*
 * Wraps another TypeAdapter so that null never reaches it: reading a JSON null token returns null,
 * and writing a Java null emits a JSON null value.
 */
package json;

import java.io.IOException;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

public class NullSafeTypeAdapter  extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) {
        // The null token has to be consumed with nextNull, or the reader would still sit on it for
        // the next read.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
        } else {
            delegate.write(out, obj);
        }
    }
}
