package androidx;

/** Names the data a {@link StreamSource} opens. */
public final class SourceSpec {
    public final String uri;

    public SourceSpec(String uri) {
        this.uri = Checks.checkNotNull(uri);
    }
}
