/*
 * Strategy for reading a numeric token from a JsonReader as some Number.
 */
package json;

import jsonstream.JsonReader;

public interface ToNumberStrategy {

    Number readNumber(JsonReader in);
}
