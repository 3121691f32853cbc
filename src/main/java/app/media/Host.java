package app.media;

/** The host a kind-14 CallbackDispatcher is made for. */
public class Host {
}
