/*
 * Holds a JSON object's members as name-to-element pairs in a public OrderedMap; lookup, entry
 * iteration, equality and hashing all delegate to that map.
 */
package json;

import java.util.Map;
import java.util.Set;

import jsoninternal.OrderedMap;

public final class JsonObject extends JsonElement {
    public final OrderedMap<String, JsonElement> members = new OrderedMap<>();

    public JsonElement get(String memberName) {
        OrderedMap.Node<String, JsonElement> member = members.findByKey(memberName);
        // Returns null when no member has that name.
        return member != null ? member.value : null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof JsonObject && ((JsonObject)obj).members.equals(members);
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return members.entrySet();
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
