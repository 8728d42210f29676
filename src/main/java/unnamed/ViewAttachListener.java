/*
 * Each time the view is attached to a window, calls AttachObserver.onAttached with the host, the
 * view, the task and the value 10. Detaching does nothing.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
  public final AttachObserver host;
  public final AttachTask task;

  public ViewAttachListener(AttachObserver host, AttachTask task) {
    this.host = host;
    this.task = task;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    AttachObserver.onAttached(this.host, view, this.task, 10);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {}
}
