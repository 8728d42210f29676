/*
 * While the popup still has an anchor, clears that anchor and shows the popup again at its own
 * position with zero offsets. Otherwise it does nothing.
 */
package unnamed;

public class DelayedUpdateRunnable implements Runnable {
    public final PopupController owner;

    public DelayedUpdateRunnable(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.popup.getAnchor() != null) {
            this.owner.popup.setAnchor(null);
            this.owner.presenter.show(this.owner.popup, this.owner.popup.getPosition(), 0, 0, false);
        }
    }
}
