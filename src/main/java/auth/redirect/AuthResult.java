/*
 * Holds the outcome of one authentication attempt: a success flag, the AuthMethod used, a token
 * and an Intent, all set once in the constructor and kept in final fields.
 */
package auth.redirect;

import android.content.Intent;

import app.model.AuthMethod;

public class AuthResult {
    private final boolean success;
    private final AuthMethod config;
    private final String token;
    private final Intent intent;

    public AuthResult(boolean success, AuthMethod config, String token, Intent intent) {
        this.success = success;
        this.config = config;
        this.token = token;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public AuthMethod getConfig() {
        return config;
    }

    public boolean isSuccess() {
        return success;
    }
}
