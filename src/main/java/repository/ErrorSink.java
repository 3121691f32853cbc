package repository;

/** Receives a recording's encoder errors; it is read back as a ValueConsumer. */
public interface ErrorSink extends consumers.ValueConsumer {
}
