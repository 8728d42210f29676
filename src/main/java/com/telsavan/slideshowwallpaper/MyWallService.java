/*
 * Live wallpaper that plays the images of the stored folders as a slideshow. Its engine reads the
 * settings the settings screen saves and lists image files from the ';'-separated folder_path. A
 * Handler then runs advanceSlide: each run takes the next file in listed or shuffled order,
 * decodes it scaled to the surface, plays a transition frame by frame and reposts itself after
 * delayMillis. Visibility changes pause the loop and resume it with the remaining delay.
 * Preference changes reload the settings, and a folder change also reloads the file list.
 */
package com.telsavan.slideshowwallpaper;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import unnamed.BitmapLoader;
import unnamed.MediaUtils;
import unnamed.WallGestureListener;

public class MyWallService extends WallpaperService {

	/**
	 * Matches on the lowercased name, so isImageFileName sees extensions in one case.
	 */
	public FilenameFilter imageFilter = (dir, name) -> MediaUtils.isImageFileName(name.toLowerCase());

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallEngine();
	}

	/**
	 * advanceSlide and the transitions it calls draw synchronously on the handler's thread, so the
	 * delay before the next slide counts from the end of a transition.
	 */
	public class WallEngine extends Engine implements OnSharedPreferenceChangeListener {
		/**
		 * A Handler built with no argument binds to the looper of the thread that constructs the
		 * engine; the loop posts only slideRunnable to it.
		 */
		public final Handler handler = new Handler();
		public Paint paint;
		public int surfaceWidth, surfaceHeight;
		public boolean doubleTapEnabled;
		/**
		 * stepSize is the pixels moved per frame in slides and fadeStep the alpha change per frame
		 * in fades; both come from speed_type.
		 */
		public int fadeStep, stepSize;
		/**
		 * Values 0–6 select a fixed transition in advanceSlide; 7 picks a random one for each
		 * slide.
		 */
		public int slideType;    //  slide type
		public int speedType;
		public int orderType;
		public int imagePosition;
		public long delayMillis;  //  Delay in milliseconds
		public int lastSlideType; //  used to save last random slide type (for type 7: random)

		//  currently draw image
		public Bitmap bitmap;

		/**
		 * Current play list; null when no folder with images exists at all.
		 */
		public ArrayList<File> imageFiles = null;
		/**
		 * Next position in play order; reaching imageFiles.size() makes nextImageFile rebuild the
		 * list and start over.
		 */
		public int currentIndex = 0;
		public boolean visible = true;
		/**
		 * When set, a permutation of 0..imageFiles.size()-1 that maps play positions to list
		 * indices.
		 */
		public ArrayList<Integer> shuffledOrder = null;
		/**
		 * Time of the last advanceSlide run, whether or not it drew; onVisibilityChanged uses it
		 * to keep the remaining delay.
		 */
		public long lastDrawTime;

		//  Gesture detector
		public GestureDetector gestureDetector;

		public final Runnable slideRunnable = this::advanceSlide;

		public WallEngine() {
			super();
			// Also registers this engine for preference changes.
			loadPreferences();
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(10f);

			// Starts the loop; from here on each run schedules the next.
			handler.post(slideRunnable);

			// Touches reach this detector only through onTouchEvent while double tap is enabled.
			gestureDetector = new GestureDetector(MyWallService.this, new WallGestureListener(this, MyWallService.this));
		}

		public final void advanceSlide() {
			try {
				// A listed file may have been deleted since listing, so the list is rebuilt once
				// and the next file is taken from the new list.
				File file = nextImageFile();
				if (!MediaUtils.isExistingFile(file)) {
					reloadImageFiles();
					file = nextImageFile();
				}
				// Nothing is reposted when no file exists or the wallpaper is hidden;
				// onVisibilityChanged restarts the loop.
				if (MediaUtils.isExistingFile(file) && visible) {
					int nextSlideType = slideType;
					// Picks from 0..6 until the result differs from the previous pick, so two
					// consecutive slides never share a random transition.
					if (slideType == 7) {
						//  make sure that we do not get the same type of slide
						Random random = new Random();

						do {
							nextSlideType = random.nextInt(7);    //  it returns: 0..6
						} while (lastSlideType == nextSlideType);
						lastSlideType = nextSlideType;
					}
					BitmapLoader.ScaleMode imageScaleMode = BitmapLoader.ScaleMode.FIT;
					// 1 crops; 0 and any other value fit.
					switch (imagePosition) {
						case 0:         //  fit
							imageScaleMode = BitmapLoader.ScaleMode.FIT;
							break;
						case 1:         //  crop
							imageScaleMode = BitmapLoader.ScaleMode.CROP;
							break;
					}
					switch (nextSlideType) {
						case 0:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							slideFromLeft(getSurfaceHolder());
							break;
						case 1:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							slideFromRight(getSurfaceHolder());
							break;
						case 2:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							slideFromTop(getSurfaceHolder());
							break;
						case 3:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							slideUp(getSurfaceHolder());
							break;
						case 4:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							drawImageCentered(getSurfaceHolder());
							break;
						case 5:
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							fadeIn(getSurfaceHolder());
							break;
						case 6:
							// The old bitmap fades out before the new one is decoded, and the new
							// image then appears without a transition.
							fadeOut(getSurfaceHolder());
							bitmap = BitmapLoader.decodeScaled(file.getPath(),
									surfaceWidth, surfaceHeight, imageScaleMode);
							drawImageCentered(getSurfaceHolder());
							break;
						default:
							break;
					}
					// Clearing first keeps a single pending run, even if onVisibilityChanged
					// already posted one.
					handler.removeCallbacks(slideRunnable);
					if (visible) {
						handler.postDelayed(slideRunnable, delayMillis);
					}
				}
			} catch (Exception e) {
				// A failing slide is skipped; while visible, the loop retries after the full
				// delay.
				e.printStackTrace();
				if (visible) {
					handler.postDelayed(slideRunnable, delayMillis);
				} else {
					handler.removeCallbacks(slideRunnable);
				}
			} finally {
				// Updated on every run, including failures and skips.
				lastDrawTime = System.currentTimeMillis();
			}
		}

		/**
		 * An image smaller than the surface is centred on that axis. A larger one is drawn from
		 * the top-left edge, and the surface clips the rest. E.g. surface width 1080 and bitmap
		 * width 1000 give x = 40.
		 */
		public final void drawImageCentered(SurfaceHolder holder) {
			if (bitmap == null) {
				return;
			}
			Paint paint = new Paint();
			int y = 0, x = 0;
			if (surfaceWidth > bitmap.getWidth()) {
				x = (surfaceWidth - bitmap.getWidth()) / 2;
			}
			if (surfaceHeight > bitmap.getHeight()) {
				y = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			// lockCanvas can return null when the surface is not ready; that frame is then
			// skipped.
			Canvas c = holder.lockCanvas();
			if (c != null) {
				c.drawColor(Color.BLACK);
				c.drawBitmap(bitmap, x, y, paint);
				holder.unlockCanvasAndPost(c);
			}
		}

		public final void loadPreferences() {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyWallService.this);
			sharedPreferences.registerOnSharedPreferenceChangeListener(this);
			slideType = sharedPreferences.getInt("slide_type", 0);
			speedType = sharedPreferences.getInt("speed_type", 1);
			// Slow is 10 px and 1 alpha per frame, medium 20 and 2, fast 30 and 5; unknown values
			// fall through to medium.
			switch (speedType) {
				case 0:     //  slow
					stepSize = 10;
					fadeStep = 1;
					break;
				case 1:     //  medium
				default:
					stepSize = 20;
					fadeStep = 2;
					break;
				case 2:     //  fast
					stepSize = 30;
					fadeStep = 5;
					break;
			}
			// Stored seconds are multiplied by 1000L in long arithmetic. The largest setting,
			// 31104000 s, is about 3.1e10 ms, beyond int range; the 5 s default gives 5000 ms.
			delayMillis = sharedPreferences.getInt("delay_btwn_slides", 5) * 1000L;
			orderType = sharedPreferences.getInt("order_type", 0);
			imagePosition = sharedPreferences.getInt("image_position", 0);
			doubleTapEnabled = sharedPreferences.getBoolean("double_tap", false);
		}

		/**
		 * Reload images files
		 */
		public final void reloadImageFiles() {
			// Without read permission, the list and index are left as they are.
			if (ContextCompat.checkSelfPermission(MyWallService.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				if (imageFiles == null) {
					imageFiles = new ArrayList<>();
				} else {
					imageFiles.clear();
				}

				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyWallService.this);
				String folderPath = sharedPreferences.getString("folder_path", "");
				// Each entry is one directory; only directories holding images contribute their
				// matching files.
				String[] directoryPaths = folderPath.split(";");
				for (String directoryPath : directoryPaths) {
					File directory = new File(directoryPath);
					if (MediaUtils.containsImageFile(directory)) {
						File[] files = directory.listFiles(imageFilter);
						Collections.addAll(imageFiles, files);
					}
				}
				//  store the first folder found with images if the selected folders have none
				if (MediaUtils.isNullOrEmpty(imageFiles)) {  // Files not found
					// The write below fires onSharedPreferenceChanged on this engine, whose
					// folder_path check reloads the list from the new folder.
					ArrayList<File> imageFolders = MediaUtils.findImageFolders(MyWallService.this);
					if (!MediaUtils.isNullOrEmpty(imageFolders)) {
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("folder_path", imageFolders.get(0).getAbsolutePath());
						editor.apply();
					} else {
						// null records that no image folder exists at all.
						imageFiles = null;
					}
				}
				// shuffledOrder indexes imageFiles, so it must be rebuilt whenever the list is, or
				// dropped so that nextImageFile builds it once the order is random.
				if (orderType == 1 && imageFiles != null) {
					shuffleOrder();
				} else {
					shuffledOrder = null;
				}
				// Playback restarts from the first position of the rebuilt order.
				currentIndex = 0;
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Any changed key re-reads every setting; only keys containing folder_path rebuild the
			// file list.
			loadPreferences();
			if (key.contains("folder_path")) {
				reloadImageFiles();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// Later slides decode and centre against this size.
			surfaceWidth = width;
			surfaceHeight = height;

			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}


		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible also stops an advanceSlide run from reposting.
			visible = false;
			handler.removeCallbacks(slideRunnable);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Touches reach the base engine and the gesture detector only while double tap is
			// enabled.
			if (doubleTapEnabled) {
				super.onTouchEvent(event);
				gestureDetector.onTouchEvent(event);
			}
		}

		@Override
		public void onVisibilityChanged(boolean newVisibility) {
			visible = newVisibility;
			if (visible) {
				long currentTime = System.currentTimeMillis();
				// If a full delay has already passed since the last run, advance now; otherwise
				// wait the remainder. E.g. delay 10000 ms and last run 4000 ms ago gives a post
				// after 6000 ms.
				if (currentTime >= lastDrawTime + delayMillis) {
					handler.post(slideRunnable);
				} else {
					handler.postDelayed(slideRunnable, delayMillis - (currentTime - lastDrawTime));
				}
			} else {
				handler.removeCallbacks(slideRunnable);
			}
		}

		/**
		 * Starts one step below the bottom edge and moves up by stepSize per frame. Clamping to
		 * originalY makes the != loop end exactly. E.g. height 1920, step 20 and an image filling
		 * the height draw frames at y = 1920, 1900, ..., 0, 97 frames in all.
		 */
		public final void slideUp(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}
			Paint paint = new Paint();
			int y = surfaceHeight + stepSize;
			int originalY = 0;

			int x = 0;

			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				x = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				originalY = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			while (y != originalY) {
				y -= stepSize;
				if (y < originalY) {
					y = originalY;
				}
				Canvas c = surfaceHolder.lockCanvas();

				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		/**
		 * Get next file to show
		 *
		 * @return File object to show
		 */
		public final File nextImageFile() {
			// A missing or empty list, or one played through, triggers a rebuild, which reshuffles
			// in random order and resets currentIndex.
			if (MediaUtils.isNullOrEmpty(imageFiles) || currentIndex >= imageFiles.size()) {
				reloadImageFiles();
			}
			File file = null;
			if (!MediaUtils.isNullOrEmpty(imageFiles)) {
				if (orderType == 1) {
					if (shuffledOrder == null) {
						shuffleOrder();
					}
					// In random order the play position goes through the permutation, so each file
					// appears once per pass.
					file = imageFiles.get(shuffledOrder.get(currentIndex));
				} else {
					file = imageFiles.get(currentIndex);
				}
				currentIndex++;
			}
			// null when no images are available.
			return file;
		}

		public final void fadeIn(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}
			Paint paint = new Paint();
			// Medium speed (2) draws 128 frames (alpha 0..254) and slow speed (1) draws 256.
			paint.setAlpha(0);

			int x = 0, y = 0;
			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				x = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				y = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			//  Loop to raise the opacity of the image step by step
			int alphaValue = 0;

			// Alpha is applied after each draw, so the first frame is fully transparent. It
			// advances on frames without a canvas too, so the loop always ends. At fast speed (5)
			// this takes about 52 frames.
			while (alphaValue <= 255) {
				Canvas c = surfaceHolder.lockCanvas();

				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
				alphaValue += fadeStep;
				paint.setAlpha(alphaValue);

			}
		}

		public final void slideFromRight(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}

			Paint paint = new Paint();
			// Starts one step past the right edge and moves left. E.g. width 1080, step 30 and an
			// image filling the width draw frames at x = 1080, 1050, ..., 0, 37 frames in all.
			int y = 0, x = surfaceWidth + stepSize;

			int originalX = 0;

			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				y = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				originalX = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			while (x != originalX) {
				x -= stepSize;
				if (x < originalX) {
					x = originalX;
				}
				Canvas c = surfaceHolder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		/**
		 * The caller must have a non-null imageFiles. The result is a fresh random permutation of
		 * its indices, kept until the next rebuild.
		 */
		public final void shuffleOrder() {
			if (shuffledOrder == null) {
				shuffledOrder = new ArrayList<>();
			} else {
				shuffledOrder.clear();
			}
			for (int i = 0; i < imageFiles.size(); i++) {
				shuffledOrder.add(i);
			}
			Collections.shuffle(shuffledOrder);
		}

		public final void slideFromLeft(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}
			Paint paint = new Paint();
			// Starts a full surface width plus one step left of the edge and moves right, clamped
			// at originalX.
			int y = 0, x = -surfaceWidth - stepSize;

			int originalX = 0;
			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				y = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				originalX = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			while (x != originalX) {
				x += stepSize;
				if (x > originalX) {
					x = originalX;
				}
				Canvas c = surfaceHolder.lockCanvas();

				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		public final void slideFromTop(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}

			Paint paint = new Paint();
			// Starts the image's own height plus one step above the top, so the image begins fully
			// off-screen.
			int y = -bitmap.getHeight() - stepSize;
			int originalY = 0;

			int x = 0;

			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				x = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				originalY = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			while (y != originalY) {
				y += stepSize;
				if (y > originalY) {
					y = originalY;
				}
				Canvas c = surfaceHolder.lockCanvas();

				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		public final void fadeOut(SurfaceHolder surfaceHolder) {
			if (bitmap == null) {
				return;
			}

			Paint paint = new Paint();
			// Mirrors fadeIn with alpha falling by fadeStep from 255. At fast speed, frames are
			// drawn at 255, 250, ..., 0, 52 in all.
			paint.setAlpha(255);

			int x = 0, y = 0;

			//  center image on the horizontal axes if needed
			if (surfaceWidth > bitmap.getWidth()) {
				x = (surfaceWidth - bitmap.getWidth()) / 2;
			}

			//  reposition image on the vertical axes if needed
			if (surfaceHeight > bitmap.getHeight()) {
				y = (surfaceHeight - bitmap.getHeight()) / 2;
			}

			//  Loop to smooth down in opacity of the image
			int alphaValue = 255;

			while (alphaValue >= 0) {
				Canvas c = surfaceHolder.lockCanvas();
				if (c != null) {
					c.drawColor(Color.BLACK);
					c.drawBitmap(bitmap, x, y, paint);
					surfaceHolder.unlockCanvasAndPost(c);
				}
				alphaValue -= fadeStep;
				paint.setAlpha(alphaValue);
			}
		}
	}
}
