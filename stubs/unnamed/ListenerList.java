// Stand-in for a futures library's listener list: once executed, it runs each listener added, and any added later at once.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerList {
    public final List<Runnable> pending = new ArrayList<>();
    public boolean executed;

    public synchronized void add(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        if (executed) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public synchronized void execute() {
        executed = true;
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
    }
}
