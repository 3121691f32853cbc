/*
 * Checks several roles of CallbackDispatcher, each chosen by its constructor: a shared option
 * store that also describes a target, a window-layout listener adapter, observer cleanup that
 * depends on a quirk, correction of a code word built from a generator polynomial, and
 * profile-install reporting through MultiHandler. log collects what listeners and observers
 * report, so most tests compare it against one expected list.
 */
package options;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.BroadcastReceiver.PendingResult;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.media.MultiHandler;
import app.support.CallbackDispatcher;
import coding.CorrectionException;
import coding.GaloisField;
import config.Quirk;
import java.util.*;
import java.util.function.Consumer;
import keys.Keys;
import kinds.TypeRef;
import layout.Subscription;
import locator.Lifecycle;
import observer.Holder;
import observer.Observer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import state.Defaults;
import util.WrapperType;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    final List<Object> log = new ArrayList<>();

    @Test
    public void optionsAreSharedAndKind8SetsUpTheTarget() {
        CallbackDispatcher a = new CallbackDispatcher(8), b = new CallbackDispatcher(8);
        Key key = new Key("k");
        // The listener is registered on b but is expected to fire for a's setValue as well as b's
        // put, because the two dispatchers share their options; log ends with key twice.
        b.register(log::add);
        assertNull(a.setValue(key, "v"));
        Provider p = () -> "w";
        // put hands back the previous entry as a Provider whose get yields the plain "v" that was
        // set through a.
        assertEquals("v", ((Provider) b.put(key, p)).get());
        assertSame(p, a.getValue(key));
        assertTrue(a.containsKey(key) && a.keys().contains(key));
        assertEquals("w", a.resolve(key));
        assertEquals(Set.of("w"), b.getAll(key));
        assertEquals(List.of(key, key), log);

        // Each kind-8 dispatcher describes its own target: the WrapperType class, and an id made
        // of the class name, a dash and a 36-character UUID-style string, so a and b differ.
        ScopeHolder made = (ScopeHolder) a.target;
        assertEquals(WrapperType.class, made.get(Keys.TARGET_CLASS));
        Object id = made.get(Keys.INSTANCE_ID);
        assertTrue(((String) id).matches("util\\.WrapperType-[0-9a-f-]{36}"));
        assertNotEquals(id, ((ScopeHolder) b.target).get(Keys.INSTANCE_ID));
        ScopeHolder given = ScopeHolder.create();
        given.put(Keys.INSTANCE_ID, "id");
        new CallbackDispatcher(given);
        // An id already present is kept, but a target class other than WrapperType is rejected.
        assertEquals("id", given.get(Keys.INSTANCE_ID));
        given.put(Keys.TARGET_CLASS, String.class);
        try {
            new CallbackDispatcher(given);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Invalid target class configuration for "));
        }
    }

    public static class Source {
        public final Set<Consumer> listeners = new LinkedHashSet<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer c) {
            listeners.add(c);
        }

        public void removeWindowLayoutInfoListener(Consumer c) {
            listeners.remove(c);
        }
    }

    @Test
    public void layoutListenerPassesItsTypeAndIsRemoved() throws Exception {
        Source source = new Source();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Subscription s = new CallbackDispatcher(getClass().getClassLoader())
                .addLayoutListener(source, new TypeRef(String.class), activity, log::add);
        // LinkedHashSet keeps insertion order, so the first listener is the dispatcher's, added
        // before other.
        Consumer c = source.listeners.iterator().next();
        Consumer other = x -> { };
        source.listeners.add(other);
        c.accept("info");
        // Only values of the requested String type are forwarded; the Integer 7 is dropped.
        c.accept(7);
        assertEquals(List.of("info"), log);
        assertTrue(c.toString().contains("String"));
        s.dispose();
        // dispose removes only the dispatcher's listener and leaves other registered.
        assertEquals(Set.of(other), source.listeners);
    }

    class Obs implements Observer {
        final String n;

        Obs(String n) {
            this.n = n;
        }

        public void remove(Observer o) {
            log.add(n + "-" + ((Obs) o).n);
        }

        public void detach(Observer o) {
            log.add(n + "+" + ((Obs) o).n);
        }
    }

    @Test
    public void removeAfterCleansUpAheadOnlyWithTheQuirk() {
        // Lifecycle supplies the quirk; the empty anonymous Quirk is the control that lacks it.
        for (Quirk q : new Quirk[]{new Lifecycle(), new Quirk() { }}) {
            log.clear();
            Obs a = new Obs("a"), b = new Obs("b"), v = new Obs("v"), h = new Obs("h");
            Holder holder = new Holder();
            holder.observers.addAll(List.of(v, h));
            new CallbackDispatcher(new MultiHandler(new ArrayList<>(List.of(q)))).removeAfter(
                    v, new ArrayList<>(List.of(a, v, b)), new ArrayList<>(List.of(b, a, v, h)), holder);
            // Both cases remove v from the holder, logged as h-v; only the quirk adds the remove
            // and detach entries for a and b.
            assertEquals(q instanceof Lifecycle ? List.of("a-a", "h-v", "b+b", "a+a") : List.of("h-v"), log);
            assertEquals(List.of(h), holder.observers);
        }
    }

    @Test
    public void correctErrorsRepairsUpToHalfTwoS() throws Exception {
        GaloisField f = new GaloisField(0x13, 16, 1);
        // generator (x + a^1)..(x + a^4), then the code word of message 2..7
        int[] g = {1};
        // Each round multiplies g by (x + expTable[i]); field addition is XOR, so n[j] takes g[j]
        // from the x term and n[j + 1] gets g[j] times the root. After four rounds g has five
        // coefficients.
        for (int i = 1; i <= 4; i++) {
            int[] n = new int[g.length + 1];
            for (int j = 0; j < g.length; j++) {
                n[j] ^= g[j];
                n[j + 1] ^= f.multiply(g[j], f.expTable[i]);
            }
            g = n;
        }
        int[] word = new int[10];
        // Adds symbol s+2 times g shifted by s, for s from 0 to 5, which multiplies message 2..7
        // by g: six symbols plus four checks make ten, and a multiple of g is a valid word.
        for (int s = 0; s < 6; s++) {
            for (int j = 0; j < 5; j++) {
                word[s + j] ^= f.multiply(g[j], s + 2);
            }
        }
        CallbackDispatcher rs = new CallbackDispatcher(f, 0);
        int[] got = word.clone();
        // Four check symbols allow two corrections: a clean word returns 0, the flips at 1 and 8
        // return 2, and three flips throw.
        assertEquals(0, rs.correctErrors(got, 4));
        assertArrayEquals(word, got);
        got[1] ^= 5;
        got[8] ^= 9;
        assertEquals(2, rs.correctErrors(got, 4));
        assertArrayEquals(word, got);
        got[0] ^= 1;
        got[4] ^= 2;
        got[7] ^= 3;
        assertThrows(CorrectionException.class, () -> rs.correctErrors(got, 4));
    }

    @Test
    public void profileInstallResultIsLoggedAndSetOnTheReceiver() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // What the framework hands a receiver during an ordered broadcast; without it
        // setResultCode throws "Call while result is not pending".
        receiver.setPendingResult(new PendingResult(0, null, null, PendingResult.TYPE_REGISTERED, true, false, null, 0, 0));
        MultiHandler handler = new MultiHandler(receiver, 0);
        handler.onResult(1, "done");
        handler.logCompressed();
        assertEquals(1, receiver.getResultCode());
        assertEquals(List.of("Install result 1: done", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
                ShadowLog.getLogsForTag("ProfileInstaller").stream().map(l -> l.msg).toList());
    }

    @Test
    public void createHolderHoldsTheDefaultEntry() {
        assertSame(Defaults.DEFAULT, new MultiHandler(0).createHolder().value);
    }
}
