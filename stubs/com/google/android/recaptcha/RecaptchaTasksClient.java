// Stand-in for the reCAPTCHA tasks client: every action gets the token it was set up with.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {
    final String token;

    public RecaptchaTasksClient(String token) {
        this.token = token;
    }

    public Task executeTask(RecaptchaAction action) {
        // Ignores action; the real client fetches tokens.
        return Tasks.forResult(token);
    }
}
