package auth.redirect;

import android.content.Intent;
import android.net.Uri;

import event.AuthEvent;
import host.HostContext;
import redirect.RedirectHandler;
import redirect.RedirectResult;

import java.util.List;

import session.AuthSession;
import session.SessionToken;
import session.BrowserLauncher;

public class BrowserSwitcher {

    /**
     * Resolve the browser intent to switch when you perform the user authentication
     * @param context HostContext
     * @param auth AuthSession
     * @param redirectHandler RedirectHandler
     * @return the resolved authentication intent, or null if no browser can open it
     */
    public static Intent resolveBrowserIntent(HostContext context, AuthSession auth, RedirectHandler redirectHandler) {
        SessionToken authToken = auth.getToken();
        String redirectUrl = redirectHandler.getRedirectUrl();
        BrowserLauncher launcher = redirectHandler.getBrowserLauncher(authToken);
        List<String> browsers = launcher.getBrowsers();

        // Browsers are tried in list order and the first one that can open the redirect URL wins,
        // so the list order sets preference. An empty list, or no browser that can launch, falls
        // through to null.
        for (String act : browsers){
            if (BrowserLauncher.canLaunch(context.getContext(), redirectUrl, act)) {
                // The switch event is reported once, only for the chosen browser, before its
                // intent is built.
                redirectHandler.reportEvent(context.getContext(), AuthEvent.SwitchToBrowser, launcher.getDetails());
                return BrowserLauncher.createIntent(context.getContext(), redirectUrl, act);
            }
        }
        return null;
    }

    /**
     *
     * @param host HostContext
     * @param redirectHandler RedirectHandler
     * @param uri new Uri
     * @return RedirectResult of handling the uri; its status is reported as an AuthEvent
     */
    public static RedirectResult handleResult(HostContext host, RedirectHandler redirectHandler, Uri uri) {
        RedirectResult result = redirectHandler.handleUri(uri);
        // A status other than Error, Cancel or Success reports no event, but the result is still
        // returned.
        switch (result.getStatus()) {
            case Error:
                redirectHandler.reportEvent(host.getContext(), AuthEvent.Error, null);
                break;
            case Cancel:
                redirectHandler.reportEvent(host.getContext(), AuthEvent.Cancel, null);
                break;
            case Success:
                redirectHandler.reportEvent(host.getContext(), AuthEvent.Return, null);
                break;
        }
        return result;
    }
}
