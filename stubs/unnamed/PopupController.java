// Stand-in for a popup library's controller of a popup and its presenter.
package unnamed;

import android.view.View;

public class PopupController {
    public Popup popup;
    public Presenter presenter;

    public interface Popup {
        View getAnchor();

        void setAnchor(View anchor);

        int getPosition();
    }

    public interface Presenter {
        void show(Popup popup, int position, int xOffset, int yOffset, boolean animate);
    }
}
