// Stand-in for an ads SDK's signal source of a context.
package unnamed;

import android.content.Context;

public class ContextSignalSource {
    public final TaskExecutor executor;
    public final Context context;

    public ContextSignalSource(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
