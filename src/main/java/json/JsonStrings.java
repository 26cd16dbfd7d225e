/*
 * Appends the reader's next member name to sb and returns the whole buffer, so sb "a." plus name
 * "b" yields "a.b"; sb keeps the change.
 */
package json;

import jsonstream.JsonReader;

public final class JsonStrings {
    public static String appendString(JsonReader nameReader, StringBuilder sb) {
        sb.append(nameReader.nextName());
        return sb.toString();
    }
}
