/*
 * Helpers the tests call before launching screens: allowStorage grants the read and write storage
 * permissions to the app, and the folder helpers make folders under the app cache with
 * solid-colour PNG files written through Bitmap.compress.
 */
package com.telsavan.slideshowwallpaper;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Image folders for the tests: solid PNG files, and the storage permissions the user allows.
 */
public class TestImages {

	public static void allowStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * A new empty folder under the app's cache.
	 */
	public static File folder(String name) {
		// mkdirs creates parents, so names such as store/newest work; an existing folder comes
		// back with its files.
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		folder.mkdirs();
		return folder;
	}

	public static File png(File folder, String name, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so each pixel read back has the exact colour given.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	public static File folderWithImage(String name) throws IOException {
		File folder = folder(name);
		// A 40 x 20 red image named a.png.
		png(folder, "a.png", 40, 20, Color.RED);
		return folder;
	}
}
