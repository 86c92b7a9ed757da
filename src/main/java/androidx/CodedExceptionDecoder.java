package androidx;

/** The single {@link Decoder} of {@link CodedException}s. */
enum CodedExceptionDecoder implements Decoder<CodedException> {
    INSTANCE
}
