package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
  public final AttachObserver host;
  public final AttachTask complete;

  public ViewAttachListener(AttachObserver host, AttachTask complete) {
    this.host = host;
    this.complete = complete;
  }

  /**
   * Every attach passes this host, the view and the task to AttachObserver.onAttached with the
   * fixed argument 10. Detaching does nothing.
   */
  @Override
  public final void onViewAttachedToWindow(View view) {
    AttachObserver.onAttached(this.host, view, this.complete, 10);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {}
}
