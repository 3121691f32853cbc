/*
 * Single-method hook a host calls to refresh its fragments.
 */
package fragments;

/** What a FragmentHost tells to bring its fragments up to date. */
public interface FragmentController {
    void update();
}
