/*
 * Declares one callback that maps a T and its Type to a JsonElement.
 */
package json;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {

    JsonElement deserialize(T src, Type typeOfSrc, JsonDeserializationContext context);
}
