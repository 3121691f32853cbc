/*
 * Looks up a tenant's cached client, turns it into a task, and chains the token request for the
 * given action onto it; fetchToken is synchronized so that cache reads and writes do not
 * interleave.
 */
package common;

import app.media.MultiHandler;
import authcore.ConfigFetchException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches reCAPTCHA Enterprise tokens. A tenant's config is its tasks client, read from the app's
 * options under "recaptcha/" + tenant and kept until a refresh reads it again.
 */
public final class RecaptchaTokenSource {
    final Map app;
    final Map<String, Object> clients = new HashMap<>();

    public RecaptchaTokenSource(Map app, FirebaseAuth auth) {
        this.app = app;
    }

    public synchronized Task fetchToken(String tenantId, Boolean refresh, RecaptchaAction action) {
        // refresh must not be null, since it is unboxed here. A missing config is cached as null
        // too, so it is not read again until a refresh.
        if (refresh || !clients.containsKey(tenantId)) {
            clients.put(tenantId, app.get("recaptcha/" + tenantId));
        }
        Object client = clients.get(tenantId);
        Task config = client != null ? Tasks.forResult(client)
                : Tasks.forException(new ConfigFetchException("No reCAPTCHA config for tenant " + tenantId));
        // Kind 24 runs the client for the action; a missing config gives an empty token.
        return config.continueWithTask(new MultiHandler(action, 24));
    }
}
