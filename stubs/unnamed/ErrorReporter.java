// Stand-in for an ads SDK's error reporter: it logs.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable throwable, String where) {
        Log.w("ErrorReporter", where, throwable);
    }
}
