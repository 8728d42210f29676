/*
 * Reschedules the engine's slide runnable on the engine's handler, so a double tap runs the next
 * slide step right away.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telsavan.slideshowwallpaper.MyWallService;

/**
 * The engine passes touches here only while double tap is on. A double tap shows the next image
 * at once.
 */
public class WallGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MyWallService.WallEngine engine;

    public WallGestureListener(MyWallService.WallEngine engine, Context context) {
        this.engine = engine;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Removing first drops the pending delayed run, so the tap leaves one slide timer and not
        // two.
        engine.handler.removeCallbacks(engine.slideRunnable);
        engine.handler.post(engine.slideRunnable);
        return true;
    }
}
