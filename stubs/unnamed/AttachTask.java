// Stand-in for an ads SDK's task run on an attached view.
package unnamed;

public interface AttachTask extends Runnable {
}
