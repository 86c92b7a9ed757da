package androidx;

/**
 * A JSON value: the base of {@link JsonPrimitive}, the primitive kind. Kept apart from Gson's
 * JsonElement, whose toString writes only Gson's own element kinds and would throw here.
 */
public abstract class JsonElement {
}
