/*
 * Wraps one JSON scalar, a Boolean, Number or String, in a public value that the constructors
 * never leave null. The getAs methods convert between these kinds on demand, and a String is read
 * as a number through StringNumber. Equality and hashing treat numbers by value: integral types
 * compare as longs, other numbers as doubles, and everything else uses the wrapped object's own
 * equals.
 */
package json;

import java.math.BigInteger;
import java.util.Objects;

import jsoninternal.StringNumber;

public final class JsonPrimitive extends JsonElement{
    public final Object value;

    public JsonPrimitive(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }


    public Number getAsNumber() {
        // A String is wrapped as StringNumber on each call; a Boolean value fails this cast with
        // ClassCastException.
        return value instanceof String ? new StringNumber((String)this.value) : (Number)this.value;
    }


    public boolean getAsBoolean() {
        if (this.value instanceof Boolean) {
            return (Boolean)this.value;
        } else {
            // Non-Boolean values go through their string form, and Boolean.parseBoolean is true
            // only for "true" in any case, so the string "yes" or the number 1 gives false.
            return Boolean.parseBoolean(this.getAsString());
        }
    }


    public int getAsInt() {
        // Numbers truncate through intValue, so 3.9 gives 3; strings must parse as an int, so
        // "3.9" throws NumberFormatException.
        return this.value instanceof Number ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
    }


    public String getAsString() {
        if (this.value instanceof Number) {
            return this.getAsNumber().toString();
        } else if (this.value instanceof Boolean) {
            return ((Boolean)this.value).toString();
        } else {
            return (String)this.value;
        }
    }

    public JsonPrimitive(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive(String value) {
        this.value = Objects.requireNonNull(value);
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number)primitive.value;
            // A String holding digits is not integral, because only the wrapped value's own type
            // is checked.
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && JsonPrimitive.class == obj.getClass()) {
            JsonPrimitive other = (JsonPrimitive)obj;
            if (this.value == null) {
                return other.value == null;
            } else if (isIntegral(this) && isIntegral(other)) {
                // Integral pairs compare as longs, so Integer 5 equals Long 5.
                return getAsNumber().longValue() != other.getAsNumber().longValue() ? false : true;
            } else if (this.value instanceof Number && other.value instanceof Number) {
                double a = getAsNumber().doubleValue();
                double b = other.getAsNumber().doubleValue();
                // Other numeric pairs compare as doubles, so Integer 5 equals Double 5.0, and two
                // NaNs count as equal even though NaN == NaN is false.
                return a == b || Double.isNaN(a) && Double.isNaN(b);
            } else {
                // Mixed kinds land here, so the String "5" and the Integer 5 are not equal.
                return this.value.equals(other.value);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        } else {
            long value;
            if (isIntegral(this)) {
                value = getAsNumber().longValue();
            } else {
                if (!(this.value instanceof Number)) {
                    return this.value.hashCode();
                }

                value = Double.doubleToLongBits(getAsNumber().doubleValue());
            }

            // Folds 64 bits into 32 by XORing the high half onto the low; for the long 5 the high
            // half is 0, giving 5.
            return (int)(value ^ value >>> 32);
        }
    }
}
