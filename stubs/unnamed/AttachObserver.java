// Stand-in for an ads SDK's observer of attached ad views: it runs the task once the view is attached.
package unnamed;

import android.view.View;

public class AttachObserver {
    public static void onAttached(AttachObserver host, View view, AttachTask task, int delayMillis) {
        view.postDelayed(task, delayMillis);
    }
}
