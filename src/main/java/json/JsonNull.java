/*
 * Represents JSON null; every JsonNull equals every other and all share one hash, so INSTANCE and
 * new instances are interchangeable.
 */
package json;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();


    @Deprecated
    public JsonNull() {

    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }
}
