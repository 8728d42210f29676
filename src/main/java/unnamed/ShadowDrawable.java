/*
 * Drawable wrapper that also offers static helpers for padding an axis offset by a rounded-corner
 * term.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.graphics.drawable.DrawableWrapper;

public class ShadowDrawable extends DrawableWrapper {

    /**
     * Cosine of 45 degrees, about 0.7071, so 1 - COS_45 is about 0.2929.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * With addCornerOffset, adds (1 - COS_45) times the radius. For example, offset 4 and radius
     * 10 give about 4 + 2.93 = 6.93; without it, the offset is returned as is.
     */
    public static float applyShadowOffset(float axisOffset, float radius, boolean addCornerOffset) {
        if (addCornerOffset) {
            return (float) (axisOffset + (1 - COS_45) * radius);
        }
        return axisOffset;
    }

    /**
     * Scales the offset by 1.5 before adding the same corner term. For example, offset 4 and
     * radius 10 give 6 + 2.93 = 8.93, or just 6 without addCornerOffset.
     */
    public static float applyScaledShadowOffset(float axisOffset, float radius, boolean addCornerOffset) {
        float scaledAxisOffset = axisOffset * 1.5F;
        if (addCornerOffset) {
            return (float) (scaledAxisOffset + (1 - COS_45) * radius);
        }
        return scaledAxisOffset;
    }

    /**
     * Wraps no drawable at construction.
     */
    protected ShadowDrawable() {
        super(null);
    }

    @Override
    public boolean getPadding(Rect padding) {
        throw null;
    }

    public void setAlpha(float v) {
        throw null;
    }

    public float getRadius() {
        throw null;
    }

    public void setShadowOffset(float dx, float dy) {
        throw null;
    }

    public final void setRadius(float radius) {
        throw null;
    }
}
