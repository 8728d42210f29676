/*
 * Declares what a banner ad's hosting environment exposes. It combines host event, web view and
 * script hooks with access to the current session, named hosted views, the context and activity,
 * size, layout, state and callbacks. It also declares pause, resume, enable and timed visibility
 * control.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

@DefaultNonnull
public interface BannerHost extends HostEventListener, WebViewHost, ScriptHost {
    AdSession getCurrentSession();

    void attachView(String viewKey, HostedView view);

    void setVisibility(boolean visibility, long duration);

    HostedView findView(String viewKey);

    HostRoot getAdRoot();

    String getAdTitle();

    HostCallbacks getCallbacks();

    Context getContext();

    Activity getActivity();

    VersionInfo getVersionInfo();

    void setListener(HostCallbacks listener);

    int getAdWidth();

    int getAdHeight();

    void pause();

    void resume();

    void setAdEnabled(boolean value);

    AdState getAdState();

    void setBackgroundColor(int color);

    AdLayoutParams getAdLayoutParams();
}
