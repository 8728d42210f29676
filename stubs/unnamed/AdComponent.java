// Stand-in for an ads SDK's built ad component.
package unnamed;

import android.view.View;

public interface AdComponent {
    interface ViewTracker {
        void track(View view);
    }

    ViewTracker getViewTracker();

    Object getDelegate();

    Object getAd();
}
