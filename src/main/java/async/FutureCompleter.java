package async;

/** The completer a zoom or a recording settles: set once, with a value or a failure. */
public class FutureCompleter extends concurrent.ResultCompleter {
}
