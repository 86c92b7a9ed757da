package androidx;

/** The format of a media track, as handed to {@link SampleOutput#setFormat}. */
public interface TrackFormat {
}
