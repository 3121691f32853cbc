/*
 * Prepares its own menu when asked; a provider entry holds one.
 */
package fragments;

public interface MenuManager {
    void prepareMenu();
}
