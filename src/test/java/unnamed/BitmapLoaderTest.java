/*
 * Checks BitmapLoader.decodeScaled on a 400 x 200 PNG written to a test folder: FIT must keep the
 * 2:1 ratio inside the requested box, CROP must fill the box by cutting equal amounts from both
 * sides, and a missing file must give null. The test runs under Robolectric's native graphics
 * mode, so the drawn, encoded and decoded pixels are real and can be read back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.telsavan.slideshowwallpaper.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {

    @Test
    public void fitKeepsTheRatioInsideAndCropFillsCuttingBothSidesEvenly() throws Exception {
        // 400 x 200: blue side bands of 100 around a red middle
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(image).drawRect(100, 0, 300, 200, red);
        File file = new File(TestImages.folder("loader"), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // FIT into 100 x 100: the width limits the 2:1 image, 400 → 100, so the height becomes 200
        // × 100/400 = 50.
        Bitmap fit = BitmapLoader.decodeScaled(file.getPath(), 100, 100, BitmapLoader.ScaleMode.FIT);
        assertEquals(100, fit.getWidth());
        assertEquals(50, fit.getHeight());
        // Into 1000 x 100 the height limits instead, 200 → 100, so the width becomes 400 × 100/200
        // = 200.
        Bitmap tallFit = BitmapLoader.decodeScaled(file.getPath(), 1000, 100, BitmapLoader.ScaleMode.FIT);
        assertEquals(200, tallFit.getWidth());
        assertEquals(100, tallFit.getHeight());

        // CROP scales to cover 100 x 100. The height 200 → 100 makes the width 200, which puts the
        // red band at x 50..150. Cutting 50 from each side keeps exactly that band, so pixels near
        // both edges must be red.
        Bitmap crop = BitmapLoader.decodeScaled(file.getPath(), 100, 100, BitmapLoader.ScaleMode.CROP);
        assertEquals(100, crop.getWidth());
        assertEquals(100, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(2, 50));
        assertEquals(Color.RED, crop.getPixel(97, 50));

        // A path with no file behind it gives null rather than an exception.
        assertNull(BitmapLoader.decodeScaled(new File(file.getParent(), "none.png").getPath(), 100, 100,
                BitmapLoader.ScaleMode.FIT));
    }
}
