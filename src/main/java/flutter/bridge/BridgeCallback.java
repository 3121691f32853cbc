/*
 * Copies the options of a source into a handler's MutableOptions when it is passed to findOptions.
 */
package flutter.bridge;

/** Kind 2 (the only kind) copies each option its source offers into the handler's MutableOptions. */
public final class BridgeCallback implements config.OptionMatcher {
    public int kind;
    public app.media.MultiHandler handler;
    public config.OptionSource source;

    public BridgeCallback(int kind, app.media.MultiHandler handler, config.OptionSource source) {
        this.kind = kind;
        this.handler = handler;
        this.source = source;
    }

    /**
     * Reads each value back from the source by key, so the copy keeps the source's order;
     * handler.target must be a MutableOptions.
     */
    @Override
    public void onOption(Object key) {
        ((config.MutableOptions) handler.target).insertOption(key, source.retrieveOption(key));
    }
}
