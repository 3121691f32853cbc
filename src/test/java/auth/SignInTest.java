/*
 * Robolectric tests driving sign-in continuations through numbered MultiHandler and
 * CallbackDispatcher kinds: App Check and reCAPTCHA tokens, refresh backoff, TOTP enrolment,
 * provider creation, the enterprise reCAPTCHA retry and connection reporting. The fields share one
 * FirebaseAuth over a plain map, a task already failed with boom, and a list that callbacks append
 * to; done idles the main looper before reading a task, so continuations posted there have run.
 */
package auth;

import static app.support.CallbackDispatcher.forProvider;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.*;
import app.media.MultiHandler;
import app.support.CallbackDispatcher;
import authcore.*;
import authresult.TokenResult;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.*;
import com.google.firebase.auth.FirebaseAuth;
import connection.ConnectionStatus;
import failure.RefreshException;
import flutter.bridge.CameraBridge;
import java.time.Duration;
import java.util.*;
import network.ReCaptchaException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import recaptcha.RecaptchaCall;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    RecaptchaAction login = new RecaptchaAction("login");
    /**
     * FirebaseAuth is built over this map, and later tests put an enabled-provider flag and a
     * tenant's reCAPTCHA client into it.
     */
    Map app = new HashMap();
    FirebaseAuth auth = new FirebaseAuth(app);
    Exception boom = new Exception("boom");
    Task bad = Tasks.forException(boom);
    List<Object> seen = new ArrayList<>();
    ShadowLooper main = shadowOf(Looper.getMainLooper());

    Object done(Object task) {
        main.idle();
        Task t = (Task) task;
        return t.isSuccessful() ? t.getResult() : t.getException();
    }

    /**
     * Kind 22 wraps a token result as a TokenRequest holding the token and the very same settings
     * object; kind 24 yields the reCAPTCHA client's token, turns a ConfigFetchException into an
     * empty token and passes other failures through; kind 21 completes a source with a
     * TokenResponse.
     */
    @Test
    public void tokenContinuations() {
        AuthSettings settings = new AuthSettings();
        MultiHandler h = new MultiHandler(new AuthContext(settings), 22);
        TokenRequest r = (TokenRequest) done(h.then(Tasks.forResult(new TokenResult("t1"))));
        assertEquals("t1", r.token);
        assertSame(settings, r.settings);
        assertSame(boom, done(h.then(bad)));
        MultiHandler run = new MultiHandler(login, 24);
        assertEquals("t2", done(run.then(Tasks.forResult(new RecaptchaTasksClient("t2")))));
        assertEquals("", done(run.then(Tasks.forException(new ConfigFetchException("none")))));
        assertSame(boom, done(run.then(bad)));
        TaskCompletionSource tcs = new TaskCompletionSource();
        new MultiHandler(tcs, 21).onSuccess("t3");
        assertEquals("t3", ((TokenResponse) tcs.getTask().getResult()).token);
    }

    /**
     * Kind 23 appends the App Check token as an appCheckToken query parameter after the existing
     * one; a failed token task leaves the URI exactly as given.
     */
    @Test
    public void appCheckTokenOnIdpUri() {
        String uri = "http://idp/?p=1";
        MultiHandler h = new MultiHandler(Uri.parse(uri), 23);
        assertEquals(uri + "&appCheckToken=ac", h.then(Tasks.forResult(new TokenResult("ac"))).toString());
        assertEquals(uri, h.then(bad).toString());
    }

    /**
     * The unauthorized-domain reCAPTCHA error fails the task, while a network error fails open
     * with a null token; kind 26 hands the fetched token to the call, or NO_RECAPTCHA when
     * fetching failed.
     */
    @Test
    public void recaptchaFailOpenAndCall() {
        TaskCompletionSource denied = new TaskCompletionSource(), open = new TaskCompletionSource();
        Exception domain = new ReCaptchaException("RECAPTCHA_UNAUTHORIZED_DOMAIN", "");
        new CallbackDispatcher(denied).onFailure(domain);
        new CallbackDispatcher(open).onFailure(new ReCaptchaException("NETWORK_ERROR", ""));
        assertSame(domain, denied.getTask().getException());
        assertNull(((RecaptchaResult) open.getTask().getResult()).token);
        CallbackDispatcher wrapper = new CallbackDispatcher((RecaptchaCall) t -> Tasks.forResult(seen.add(t)), 26);
        wrapper.then(Tasks.forResult("tok"));
        wrapper.then(bad);
        assertEquals(Arrays.asList("tok", "NO_RECAPTCHA"), seen);
    }

    /**
     * A plain failure schedules nothing; the first RefreshException schedules a refresh 30 s out,
     * which stays pending through 29 s on the looper's clock. Each further one doubles the delay
     * up to 960, where it stays, and a stored delay of 45 comes back as 30.
     */
    @Test
    public void refreshBacksOff() {
        TokenRefresher r = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> seen.add(1));
        CallbackDispatcher d = new CallbackDispatcher(new TokenHolder(r), 25);
        Exception refresh = new RefreshException("x");
        d.onFailure(boom);
        d.onFailure(refresh);
        assertEquals(System.currentTimeMillis() + 30000, r.nextRefreshMillis, 1000);
        main.idleFor(Duration.ofSeconds(29));
        assertTrue(seen.isEmpty());
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(1, seen.size());
        for (long s : new long[] {60, 120, 240, 480, 960, 960}) {
            d.onFailure(refresh);
            assertEquals(s, r.delaySeconds);
        }
        r.delaySeconds = 45;
        d.onFailure(refresh);
        assertEquals(30, r.delaySeconds);
    }

    /**
     * Kind 0 over FirebaseAuth maps a zzahn response to an MfaEnrollment, whose constructor order
     * is session, interval 30, code length 6, deadline 99, algorithm, key; any other zzahh subtype
     * throws IllegalArgumentException straight from then, not through the task.
     */
    @Test
    public void totpEnrolment() {
        CallbackDispatcher d = new CallbackDispatcher(auth, 0);
        MfaEnrollment e = (MfaEnrollment) done(d.then(Tasks.forResult(new zzahn("ses", 30, 6, 99L, "SHA1", "KEY"))));
        assertEquals("KEY SHA1 6:30:99 ses", e.secretKey + " " + e.hashAlgorithm + " " + e.codeLength + ":"
                + e.intervalSeconds + ":" + e.deadline + " " + e.sessionInfo);
        assertThrows(IllegalArgumentException.class, () -> d.then(Tasks.forResult(new zzahh() {})));
        assertSame(boom, done(d.then(bad)));
    }

    /**
     * The first provider id is accepted as given, the second only after the app map flags it true;
     * an empty id throws IllegalArgumentException and a null auth throws NullPointerException.
     */
    @Test
    public void providerFactory() {
        assertSame(auth, forProvider("github.com", auth).auth);
        assertThrows(IllegalArgumentException.class, () -> forProvider("facebook.com", auth));
        app.put("facebook.com", true);
        assertEquals("facebook.com", forProvider("facebook.com", auth).providerId);
        assertThrows(IllegalArgumentException.class, () -> forProvider("", auth));
        assertThrows(NullPointerException.class, () -> forProvider("x", null));
    }

    /**
     * Kind 8 passes successes and unrelated failures through; a MISSING_RECAPTCHA_TOKEN failure
     * retries with the tenant's cached client token, and when that is refused the client is read
     * from the map again and retried once, returning the second refusal.
     */
    @Test
    public void enterpriseFallbackRefreshesOnce() {
        // Tenant clients live under recaptcha/ plus the tenant id given to the bridge.
        app.put("recaptcha/t1", new RecaptchaTasksClient("stale"));
        // Refuses every token; the tenant's config has a fresh client by then.
        RecaptchaCall call = t -> {
            seen.add(t);
            app.put("recaptcha/t1", new RecaptchaTasksClient("fresh"));
            return Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN"));
        };
        CameraBridge b = new CameraBridge(login, auth, "t1", new CallbackDispatcher(call, 26), 8);
        assertEquals("ok", done(b.then(Tasks.forResult("ok"))));
        assertSame(boom, done(b.then(bad)));
        Exception e = (Exception) done(b.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN"))));
        assertEquals("INVALID_RECAPTCHA_TOKEN", e.getMessage());
        assertEquals(Arrays.asList("stale", "fresh"), seen);
    }

    /**
     * Runs once with a listener and once without: status 0 makes the dispatcher request the remote
     * service with the email scope, and the failed status lands in seen only through the listener,
     * so the second round adds just the scopes.
     */
    @Test
    public void connectionReport() {
        ConnectionStatus failed = new ConnectionStatus(7);
        for (c_2 listener : new c_2[] {new MultiHandler((p_2) seen::add, 0), null}) {
            CallbackDispatcher d = new CallbackDispatcher(new f_2(Set.of("email"), listener) {
                @Override
                public void getRemoteService(Object account, Set scopes) {
                    seen.add(scopes);
                }
            }, 0);
            d.c(new ConnectionStatus(0));
            d.c(failed);
        }
        assertEquals(Arrays.asList(Set.of("email"), failed, Set.of("email")), seen);
    }
}
