/*
 * Gives a host access to the controller that updates its fragments.
 */
package fragments;

public class FragmentHost {
    public FragmentController controller;

    public FragmentHost(FragmentController controller) {
        this.controller = controller;
    }
}
