/*
 * Lets a WallpaperService.Engine draw off-screen: attach plants this holder in the engine and
 * replays the surface callbacks, lockCanvas gives a canvas over one shared bitmap, and each
 * unlockCanvasAndPost records the centre pixel. centreColors.size() therefore counts posted frames
 * and lastCentre gives the latest one.
 */
package com.telsavan.slideshowwallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The host's side of a wallpaper surface: each frame is drawn on one bitmap of the surface's
 * size, and the centre pixel of each posted frame is kept.
 */
public class BitmapSurfaceHolder extends BaseSurfaceHolder {
	public final Bitmap bitmap;
	public final ArrayList<Integer> centreColors = new ArrayList<>();

	public BitmapSurfaceHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		setSurfaceFrameSize(width, height);
	}

	/**
	 * Gives the engine this surface as the system does: its holder, then the size and visibility.
	 */
	public static BitmapSurfaceHolder attach(WallpaperService.Engine engine, int width, int height) throws Exception {
		BitmapSurfaceHolder holder = new BitmapSurfaceHolder(width, height);
		// The engine's holder field is private, so reflection replaces it and the engine's
		// getSurfaceHolder returns this bitmap surface.
		Field field = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
		field.setAccessible(true);
		field.set(engine, holder);
		// Created, changed, then visible, the system's order, so the engine has a sized surface
		// before it is shown.
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, width, height);
		engine.onVisibilityChanged(true);
		return holder;
	}

	public int lastCentre() {
		// Throws when no frame has been posted yet.
		return centreColors.get(centreColors.size() - 1);
	}

	@Override
	public Canvas lockCanvas() {
		// Every call draws on the same bitmap, so a new frame starts over the previous frame's
		// pixels.
		return new Canvas(bitmap);
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		// Nothing is copied: the bitmap already holds the frame.
		centreColors.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	@Override
	public void onUpdateSurface() {
	}

	@Override
	public void onRelayoutContainer() {
	}

	@Override
	public boolean onAllowLockCanvas() {
		return true;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
