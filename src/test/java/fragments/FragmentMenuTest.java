/*
 * Robolectric tests for a fragment store, activity result delivery, a host refresh, and menu
 * plumbing: mode changes through a toolbar, timed submenu opening on hover, and a presenter's
 * callback. Fragments a and b with their holders are shared, and calls counts every callback the
 * tests wire in.
 */
package fragments;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import androidx.appcompat.widget.*;
import app.media.*;
import app.support.CallbackDispatcher;
import flutter.bridge.CameraBridge;
import java.time.Duration;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class FragmentMenuTest {
    FragmentRecord a = new FragmentRecord("a"), b = new FragmentRecord("b");
    FragmentStateHolder ha = new FragmentStateHolder(a), hb = new FragmentStateHolder(b);
    MenuModel root = new MenuModel(), other = new MenuModel();
    int calls;

    /**
     * getAddedFragments returns a snapshot, so b, added later, doesn't appear in the earlier list;
     * adding a fragment twice throws with its name in the message. findFragmentRecursively also
     * searches child managers, as c shows.
     */
    @Test
    public void fragmentStore() {
        CameraBridge store = new FragmentRegistry().store;
        assertTrue(store.getAddedFragments().isEmpty());
        store.addFragment(a);
        List added = store.getAddedFragments();
        store.addFragment(b);
        assertTrue(a.added);
        assertEquals(Arrays.asList(a), added);
        assertEquals("Fragment already added: " + a,
                assertThrows(IllegalStateException.class, () -> store.addFragment(a)).getMessage());
        store.addActiveFragment(ha);
        store.addActiveFragment(new FragmentStateHolder(a));
        store.addActiveFragment(hb);
        FragmentRecord c = new FragmentRecord("c");
        b.childManager.store.addActiveFragment(new FragmentStateHolder(c));
        assertSame(a, store.findActiveFragment("a"));
        assertSame(c, store.findFragmentRecursively("c"));
        // The store's listener keeps retained fragments, and removing a retained fragment's holder
        // drops it from there too.
        RetainedFragments kept = (RetainedFragments) store.listener;
        kept.retained.add(b);
        b.retainInstance = true;
        store.removeActiveFragment(hb);
        assertTrue(kept.retained.isEmpty());
        assertEquals(Arrays.asList(ha), store.getActiveFragments());
        // Removed holders leave null slots until removeNullEntries clears them.
        assertEquals(Arrays.asList(a, null), store.getFragmentsOrNull());
        store.removeActiveFragment(ha);
        assertEquals(Arrays.asList(null, null), store.getFragmentsOrNull());
        store.removeNullEntries();
        assertTrue(store.getFragmentsOrNull().isEmpty());
        Bundle x = new Bundle(), y = new Bundle();
        // putBundle returns the bundle stored under the key before, null the first time; passing
        // null still returns the old one.
        assertNull(store.putBundle("k", x));
        assertSame(x, store.putBundle("k", y));
        assertSame(y, store.putBundle("k", null));
    }

    /**
     * b is found through a's child manager and takes the OK result with request code 7 and its
     * data, x is only logged as unknown, and the cancelled results leave b's OK result in place.
     */
    @Test
    public void activityResult() {
        FragmentRegistry registry = new FragmentRegistry();
        registry.store.addActiveFragment(ha);
        a.childManager.store.addActiveFragment(hb);
        registry.launched.add(new LaunchedEntry("x", 1));
        registry.launched.add(new LaunchedEntry("b", 7));
        ResultCallback cb = new MultiHandler(0, registry);
        Intent data = new Intent();
        cb.onActivityResult(new ActivityOutcome(Activity.RESULT_OK, data));
        assertEquals(7, b.requestCode);
        assertSame(data, b.resultData);
        cb.onActivityResult(new ActivityOutcome(Activity.RESULT_CANCELED, null));
        cb.onActivityResult(new ActivityOutcome(Activity.RESULT_CANCELED, null));
        assertEquals(Activity.RESULT_OK, b.resultCode);
        assertEquals("Activity result delivered for unknown Fragment x",
                ShadowLog.getLogsForTag("FragmentManager").get(0).msg);
    }

    /**
     * Kind 0 over a host runs its refresh runnable once per refresh.
     */
    @Test
    public void hostRefresh() {
        new MultiHandler(0, new FragmentHost(() -> calls++)).refresh();
        assertEquals(1, calls);
    }

    /**
     * Of four mode changes, made with no presenter, with a hidden overflow popup, with a showing
     * one, and from a bare ActionMenuView, two reach the toolbar's menu provider.
     */
    @Test
    public void menuModeChange() {
        Toolbar toolbar = new Toolbar();
        toolbar.mMenuHostHelper.mMenuProviders.add(new MenuProviderEntry(() -> calls++));
        toolbar.mMenuView.mMenuBuilderCallback = new MultiHandler(0, toolbar);
        MultiHandler forward = new MultiHandler(2, toolbar.mMenuView);
        forward.onMenuModeChange(root);
        PopupHelper popup = new PopupHelper();
        toolbar.mMenuView.mPresenter = new OverflowPresenter();
        toolbar.mMenuView.mPresenter.overflowPopup = popup;
        forward.onMenuModeChange(root);
        popup.showing = true;
        forward.onMenuModeChange(root);
        new MultiHandler(2, new ActionMenuView()).onMenuModeChange(root);
        assertEquals(2, calls);
    }

    /**
     * Hovering an item in a menu that isn't showing cancels everything queued on the handler and
     * schedules nothing.
     */
    @Test
    public void cascadingHover() {
        Handler handler = new Handler(Looper.getMainLooper());
        ShadowLooper looper = Shadows.shadowOf(handler.getLooper());
        CascadingPopup popup = new CascadingPopup(handler);
        popup.showingMenus.addAll(Arrays.asList(new ShownMenu(root), new ShownMenu(other)));
        ItemHoverListener hover = new MultiHandler(0, popup);
        MenuEntry item = new MenuEntry(new SubMenuModel(null));
        handler.postDelayed(() -> calls++, 50);
        hover.scheduleNext(new MenuModel(), item);
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        hover.scheduleNext(root, item);
        // Hovering in a showing menu opens the submenu 200 ms later, posted with that menu as the
        // token, so cancelCallbacks for another menu leaves it queued.
        assertEquals(SystemClock.uptimeMillis() + 200, looper.getNextScheduledTaskTime().toMillis());
        hover.cancelCallbacks(other, null);
        assertTrue(handler.hasMessages(0, root));
        hover.cancelCallbacks(root, null);
        assertFalse(handler.hasMessages(0, root));
        hover.scheduleNext(root, item);
        // Opening closes every menu shown after the hovered one before adding the submenu, so the
        // list is back to two.
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(2, popup.showingMenus.size());
        assertSame(item.subMenu, ((ShownMenu) popup.showingMenus.get(1)).menu);
        MenuEntry sizes = new MenuEntry(new SubMenuModel(null));
        popup.showingMenus.add(new ShownMenu(other));
        hover.scheduleNext(root, sizes);
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(2, popup.showingMenus.size());
        assertSame(sizes.subMenu, ((ShownMenu) popup.showingMenus.get(1)).menu);
    }

    /**
     * Closing a submenu leaves the presenter's root with closeEnabled false and passes the close
     * to the inner callback once. onSubMenuSelected is false for the presenter's own menu and when
     * there is no inner callback, and otherwise defers to that callback.
     */
    @Test
    public void presenterCallback() {
        MenuCallback inner = new MenuCallback() {
            public void onMenuClosed(MenuModel menu, boolean all) { calls++; }
            public boolean onSubMenuSelected(MenuModel menu) { return true; }
        };
        SubMenuModel sub = new SubMenuModel(root);
        MenuCallback presenter = new CallbackDispatcher(new MenuState(inner, root), 0);
        presenter.onMenuClosed(sub, false);
        assertFalse(root.closeEnabled);
        assertEquals(1, calls);
        assertFalse(presenter.onSubMenuSelected(root));
        assertTrue(presenter.onSubMenuSelected(sub));
        assertFalse(new CallbackDispatcher(new MenuState(null, root), 0).onSubMenuSelected(sub));
    }
}
