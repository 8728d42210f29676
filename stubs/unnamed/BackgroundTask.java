// Stand-in for an ads SDK's background task.
package unnamed;

public abstract class BackgroundTask {
    public abstract void removeKey();
}
