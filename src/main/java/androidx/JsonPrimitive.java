/*
 * Wraps a single Boolean, Number or String JSON value, with typed getters that convert between
 * these forms on demand. Equality and hashing treat integral numbers by their long value and other
 * numbers by their double value.
 */
package androidx;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {

    /**
     * Holds whichever Boolean, Number or String object the chosen constructor received.
     */
    private final Object value;

    public JsonPrimitive(Boolean value) {
        this.value = Checks.checkNotNull(value);
    }

    public JsonPrimitive(Number value) {
        this.value = Checks.checkNotNull(value);
    }

    public JsonPrimitive(String value) {
        this.value = Checks.checkNotNull(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            JsonPrimitive that = (JsonPrimitive) obj;
            if (value == null) {
                return that.value == null;
            }

            // Integral types compare by long value, so Integer 5 equals Long 5. A String "5" falls
            // through to Object.equals and does not equal any Number.
            if (isNumberValue(this) && isNumberValue(that)) {
                return this.getNumber().longValue() == that.getNumber().longValue();
            } else if (value instanceof Number && that.value instanceof Number) {
                double a = this.getNumber().doubleValue();
                double b = that.getNumber().doubleValue();
                // NaN is treated as equal to NaN here, unlike the == comparison on doubles.
                return a == b || Double.isNaN(a) && Double.isNaN(b);
            }

            return value.equals(that.value);
        }
    }

    private static boolean isNumberValue(JsonPrimitive value) {
        return value.value instanceof Number
                && (((Number) value.value) instanceof BigInteger
                || ((Number) value.value) instanceof Long
                || ((Number) value.value) instanceof Integer
                || ((Number) value.value) instanceof Short
                || ((Number) value.value) instanceof Byte);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        // Integral values hash their long, folding the high 32 bits into the low 32; other numbers
        // hash the bits of their double value.
        if (isNumberValue(this)) {
            long value = this.getNumber().longValue();
            return (int) (value ^ (value >>> 32));
        } else if (value instanceof Number) {
            long value = Double.doubleToLongBits(this.getNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }

        return value.hashCode();
    }

    public boolean getBoolean() {
        // Non-Boolean values are parsed from their string form, so "TRUE" gives true and "1" gives
        // false.
        return isBoolean() ? (Boolean) value : Boolean.parseBoolean(getString());
    }

    public double getDouble() {
        return isNumber() ? getNumber().doubleValue() : Double.parseDouble(getString());
    }

    public int getInt() {
        // A Number is narrowed with intValue, so 3.9 gives 3; a non-numeric String such as "abc"
        // throws NumberFormatException.
        return isNumber() ? getNumber().intValue() : Integer.parseInt(getString());
    }

    public long getLong() {
        return isNumber() ? getNumber().longValue() : Long.parseLong(getString());
    }

    public Number getNumber() {
        // A String value is wrapped in LazilyParsedNumber, so getNumber() on "12" defers parsing
        // until a numeric method is called.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    public String getString() {
        if (isNumber()) {
            return getNumber().toString();
        } else if (isBoolean()) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }
}
