/*
 * Decodes an image file to a target size in two passes: a bounds-only decode gives the image size,
 * the mode picks the scale, a power-of-two subsample keeps the real decode no larger than needed,
 * and an exact resize follows, with a centre cut for CROP.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    public enum ScaleMode {FIT, CROP}

    /**
     * FIT gives the largest bitmap of the image's aspect ratio inside width x height. CROP gives
     * exactly width x height, filled, with the overflow cut off evenly on both sides. The file is
     * decoded no larger than needed. Returns null when the file is no image.
     */
    public static Bitmap decodeScaled(String path, int width, int height, ScaleMode mode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth, imageHeight = options.outHeight;
        // A failed bounds decode leaves the out sizes non-positive, which is how a file that is no
        // image is told apart.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        float widthScale = (float) width / imageWidth, heightScale = (float) height / imageHeight;
        // Example: a 40 x 20 image into 60 x 100 gives scales 1.5 and 5, so FIT makes 60 x 30 and
        // CROP makes 200 x 100.
        float scale = mode == ScaleMode.CROP ? Math.max(widthScale, heightScale) : Math.min(widthScale, heightScale);
        // At least 1, so a very thin image still gets a valid bitmap size.
        int scaledWidth = Math.max(1, Math.round(imageWidth * scale));
        int scaledHeight = Math.max(1, Math.round(imageHeight * scale));

        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved decode would still cover the scaled size: 4000
        // wide to 900 goes 2 (2000), 4 (1000), and stops since 8 would give 500.
        while (imageWidth / (options.inSampleSize * 2) >= scaledWidth
                && imageHeight / (options.inSampleSize * 2) >= scaledHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path, options),
                scaledWidth, scaledHeight, true);
        if (mode != ScaleMode.CROP) {
            return scaled;
        }
        // Centre cut: 200 x 100 into 60 x 100 starts the window at x 70, y 0.
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }
}
