package locator;

/** The service every unlisted kind holds. */
public class Store {
}
