/*
 * Stores the manager through which a registered provider's menu is prepared.
 */
package fragments;

/** A registered menu provider; its manager knows its own menu. */
public class MenuProviderEntry {
    public MenuManager manager;

    public MenuProviderEntry(MenuManager manager) {
        this.manager = manager;
    }
}
