/*
 * Runs the app end to end in Robolectric: registers FolderMediaStore as the media provider rooted
 * at the given folder, grants storage, builds MainActivity and renders its window to settings.png.
 * Then it starts the wallpaper service on a 1080 x 1920 BitmapSurfaceHolder, advances the main
 * looper by twelve seconds, saves the last frame to wallpaper.png and prints the stored
 * preferences.
 */
package com.telsavan.slideshowwallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.FolderMediaStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as the host:
 * mvn test -Dtest=AppLauncher -Dimages=/path/to/a/folder/of/images
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		String images = System.getProperty("images");
		// Fails early with the usage hint when the property is missing or is not a directory.
		if (images == null || !new File(images).isDirectory()) {
			throw new IllegalArgumentException("Give a folder of PNG or JPG images: -Dimages=<folder>");
		}
		// the device's media store holds the given folder; the user allows the storage permissions
		FolderMediaStore.root = new File(images).getAbsoluteFile();
		Robolectric.setupContentProvider(FolderMediaStore.class, "media");
		TestImages.allowStorage();

		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs pending main-thread work before the window is measured for the snapshot.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap settings = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(settings));
		System.out.println("Settings screen: " + save(settings, "settings.png"));

		MyWallService service = Robolectric.setupService(MyWallService.class);
		BitmapSurfaceHolder surface = BitmapSurfaceHolder.attach(service.onCreateEngine(), 1080, 1920);
		// Twelve seconds of looper time let the engine post several slides; the printed frame
		// count shows how many.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		System.out.println("Wallpaper after " + surface.centreColors.size() + " frames: " + save(surface.bitmap, "wallpaper.png"));
		System.out.println("Stored settings: " + PreferenceManager.getDefaultSharedPreferences(activity).getAll());
	}

	static String save(Bitmap bitmap, String name) throws IOException {
		File file = new File("target/launcher", name).getAbsoluteFile();
		// Creates target/launcher when missing; the quality 100 has no effect on PNG, which is
		// lossless.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}
}
