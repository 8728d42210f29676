/*
 * Runs the wallpaper engine on a 60 x 100 BitmapSurfaceHolder and moves the main looper clock to
 * check what it draws. setUp writes red, green and blue 20 x 20 PNGs to one folder and stores it
 * with slide type 4 and a one-second delay; start builds the engine and draws its first slide, and
 * nextSlides advances one second per slide and reads the centre pixel. Preferences change while
 * the engine runs, so each test also checks that the engine follows them.
 */
package com.telsavan.slideshowwallpaper;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.FolderMediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the engine times slides by System.currentTimeMillis, which follows the test's clock when instrumented
@Config(instrumentedPackages = "com.telsavan.slideshowwallpaper")
public class WallpaperTest {
	static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
	SharedPreferences prefs;
	File folder;
	MyWallService.WallEngine engine;
	BitmapSurfaceHolder surface;

	@Before
	public void setUp() throws Exception {
		TestImages.allowStorage();
		folder = TestImages.folder("slides");
		for (int i = 0; i < COLORS.length; i++) {
			// The digit in each name maps the file back to its colour in colorOf.
			TestImages.png(folder, "image" + i + ".png", 20, 20, COLORS[i]);
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putString("folder_path", folder.getPath()).putInt("slide_type", 4).putInt("delay_btwn_slides", 1).commit();
	}

	/**
	 * The engine as the service makes it, on a 60 x 100 surface, after its first slide.
	 */
	void start() throws Exception {
		// Cast to WallEngine so the tests can read its fields.
		engine = (MyWallService.WallEngine) Robolectric.setupService(MyWallService.class).onCreateEngine();
		surface = BitmapSurfaceHolder.attach(engine, 60, 100);
		// A zero-length idle runs the work already due, which draws the first slide.
		idleFor(0);
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The colour at the centre of the surface after each of the next slides, one second apart.
	 */
	List<Integer> nextSlides(int count) {
		List<Integer> colors = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			idleFor(1000);
			colors.add(surface.lastCentre());
		}
		return colors;
	}

	static int colorOf(File file) {
		// Index 5 is the digit after "image", so image1.png maps to GREEN.
		return COLORS[file.getName().charAt(5) - '0'];
	}

	@Test
	public void eachImageShowsOnceARoundInListOrderOrShuffledEachRound() throws Exception {
		start();
		List<Integer> expected = new ArrayList<>();
		// Expected order is what listFiles returns; in list order the slides must follow it.
		for (File file : folder.listFiles()) {
			expected.add(colorOf(file));
		}
		List<Integer> shown = new ArrayList<>(Arrays.asList(surface.lastCentre()));
		shown.addAll(nextSlides(5));
		// Two full rounds of three slides, both in that order.
		assertEquals(expected, shown.subList(0, 3));
		assertEquals(expected, shown.subList(3, 6));

		// Shuffled, each round of three still shows every image once, and ten rounds must not all
		// share one order, a chance of 1 in 6^9.
		prefs.edit().putInt("order_type", 1).commit();
		shown = nextSlides(30);
		HashSet<List<Integer>> rounds = new HashSet<>();
		for (int round = 0; round < 10; round++) {
			List<Integer> colors = shown.subList(round * 3, round * 3 + 3);
			assertEquals(new HashSet<>(expected), new HashSet<>(colors));
			rounds.add(colors);
		}
		assertTrue(rounds.size() > 1);
	}

	@Test
	public void fitKeepsTheRatioCentredOnBlackAndCropFills() throws Exception {
		for (File file : folder.listFiles()) {
			file.delete();
		}
		// A 40 x 20 image fits a 60 x 100 surface as 60 x 30.
		TestImages.png(folder, "wide.png", 40, 20, Color.RED);
		start();
		// Centred: (100 - 30) / 2 = 35, so rows 35 to 64 are red and rows 34 and 65 black.
		assertEquals(Color.BLACK, surface.bitmap.getPixel(30, 34));
		assertEquals(Color.RED, surface.bitmap.getPixel(30, 35));
		assertEquals(Color.RED, surface.bitmap.getPixel(30, 64));
		assertEquals(Color.BLACK, surface.bitmap.getPixel(30, 65));

		// Crop fills the whole surface, so both corners are red.
		prefs.edit().putInt("image_position", 1).commit();
		idleFor(1000);
		assertEquals(Color.RED, surface.bitmap.getPixel(0, 0));
		assertEquals(Color.RED, surface.bitmap.getPixel(59, 99));
	}

	@Test
	public void everySlideTypeEndsWithTheImageAtRestInItsCentredPlace() throws Exception {
		start();
		// Types 0 to 6, each given one second to finish.
		for (int type = 0; type < 7; type++) {
			prefs.edit().putInt("slide_type", type).commit();
			int frames = surface.centreColors.size();
			idleFor(1000);
			// the 60 x 60 image stands between y 20 and 79
			int color = surface.bitmap.getPixel(30, 20);
			assertEquals(Color.BLACK, surface.bitmap.getPixel(30, 19));
			// Pixel (0, 79) is the image's bottom left corner, so the image is not moved sideways.
			assertEquals(color, surface.bitmap.getPixel(0, 79));
			assertEquals(Color.BLACK, surface.bitmap.getPixel(30, 80));
			// A channel sum of at least 254 rules out a frame still faded toward black.
			assertTrue(type + "", Color.red(color) + Color.green(color) + Color.blue(color) >= 254);
			// Only type 4 draws one frame per slide; every other type animates over several.
			assertEquals(type == 4, surface.centreColors.size() - frames == 1);
			// Type 6 passes through a nearly black frame just before the last one.
			if (type == 6) {
				int faded = surface.centreColors.get(surface.centreColors.size() - 2);
				assertTrue(Color.red(faded) + Color.green(faded) + Color.blue(faded) <= 1);
			}
		}

		// Type 7 picks one of types 0 to 6 for each slide and never the same one twice in a row.
		prefs.edit().putInt("slide_type", 7).commit();
		for (int i = 0; i < 20; i++) {
			int last = engine.lastSlideType;
			idleFor(1000);
			assertNotEquals(last, engine.lastSlideType);
			assertTrue(engine.lastSlideType < 7);
		}
	}

	@Test
	public void speedSetsTheStepsAndTheNextSlideComesAfterTheDelay() throws Exception {
		start();
		// Speed positions 0, 1, 2 give steps 10, 20, 30 and fade steps 1, 2, 5, read as soon as
		// the preference changes.
		int[][] stepAndFade = {{10, 1}, {20, 2}, {30, 5}};
		for (int speed = 0; speed < 3; speed++) {
			prefs.edit().putInt("speed_type", speed).commit();
			assertEquals(stepAndFade[speed][0], engine.stepSize);
			assertEquals(stepAndFade[speed][1], engine.fadeStep);
		}

		// The slide due within the next second takes the 3-second delay: no frame at 2999 ms, one
		// at 3000 ms.
		prefs.edit().putInt("delay_btwn_slides", 3).commit();
		idleFor(1000);
		int frames = surface.centreColors.size();
		idleFor(2999);
		assertEquals(frames, surface.centreColors.size());
		idleFor(1);
		assertEquals(frames + 1, surface.centreColors.size());

		// 2592000 s is 2592000000 ms, above Integer.MAX_VALUE, so the delay must be kept in
		// milliseconds without overflow and the slide arrives exactly at that mark.
		prefs.edit().putInt("delay_btwn_slides", 2592000).commit();
		idleFor(3000);
		assertEquals(2592000000L, engine.delayMillis);
		idleFor(2591999999L);
		assertEquals(frames + 2, surface.centreColors.size());
		idleFor(1);
		assertEquals(frames + 3, surface.centreColors.size());
	}

	@Test
	public void aNewFolderPathRescansAndAFolderWithoutImagesFallsBackToTheNewestFolder() throws Exception {
		// A provider over a store folder with two image folders, newest by its image time of 2000.
		FolderMediaStore.root = TestImages.folder("store");
		Robolectric.setupContentProvider(FolderMediaStore.class, "media");
		File newest = TestImages.folder("store/newest");
		TestImages.png(newest, "new.png", 20, 20, Color.YELLOW).setLastModified(2000);
		TestImages.png(TestImages.folder("store/older"), "old.png", 20, 20, Color.CYAN).setLastModified(1000);
		start();

		// Changing folder_path alone makes the engine rescan: both next slides come from the
		// single cyan image.
		prefs.edit().putString("folder_path", TestImages.folder("store/older").getPath()).commit();
		assertEquals(Arrays.asList(Color.CYAN, Color.CYAN), nextSlides(2));

		// A folder with no image is replaced in folder_path by the provider's newest image folder.
		prefs.edit().putString("folder_path", TestImages.folder("no-images").getPath()).commit();
		assertEquals(newest.getAbsolutePath(), prefs.getString("folder_path", ""));
		assertEquals(Arrays.asList(Color.YELLOW), nextSlides(1));
	}

	@Test
	public void randomOrderFollowsAFolderChangedInOrderAndOutlivesNoImagesAnywhere() throws Exception {
		File one = TestImages.folder("one");
		TestImages.png(one, "image0.png", 20, 20, Color.RED);
		prefs.edit().putString("folder_path", one.getPath()).putInt("order_type", 1).commit();
		start();
		// Order and folder change while the engine runs; the shuffle then covers all three images
		// of the new folder.
		prefs.edit().putInt("order_type", 0).commit();
		prefs.edit().putString("folder_path", folder.getPath()).commit();
		prefs.edit().putInt("order_type", 1).commit();
		assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)), new HashSet<>(nextSlides(3)));

		// With no image folder to fall back on, the engine keeps running and the next folder
		// change shows its image.
		prefs.edit().putString("folder_path", TestImages.folder("no-images").getPath()).commit();
		prefs.edit().putString("folder_path", one.getPath()).commit();
		assertEquals(Arrays.asList(Color.RED), nextSlides(1));
	}

	@Test
	public void hiddenItPausesShownItKeepsTheRestOfTheDelayDestroyedItStops() throws Exception {
		// The hidden second still counts toward the 5-second delay: 2 s shown, 1 s hidden, then 2
		// s shown, so the slide comes at 2000 ms and not before.
		prefs.edit().putInt("delay_btwn_slides", 5).commit();
		start();
		int frames = surface.centreColors.size();
		idleFor(2000);
		engine.onVisibilityChanged(false);
		idleFor(1000);
		engine.onVisibilityChanged(true);
		idleFor(1999);
		assertEquals(frames, surface.centreColors.size());
		idleFor(1);
		assertEquals(frames + 1, surface.centreColors.size());

		// Hidden for 60 s nothing is drawn; the delay has passed, so showing it again draws at
		// once.
		engine.onVisibilityChanged(false);
		idleFor(60000);
		assertEquals(frames + 1, surface.centreColors.size());
		engine.onVisibilityChanged(true);
		idleFor(0);
		assertEquals(frames + 2, surface.centreColors.size());

		// After the surface is destroyed no frame is posted.
		engine.onSurfaceDestroyed(surface);
		idleFor(60000);
		assertEquals(frames + 2, surface.centreColors.size());
	}

	@Test
	public void aDoubleTapShowsTheNextImageAtOnceOnlyWhenItIsOn() throws Exception {
		start();
		// With double tap off the touches are ignored and only the first slide was drawn.
		doubleTap();
		assertEquals(1, surface.centreColors.size());

		prefs.edit().putBoolean("double_tap", true).commit();
		doubleTap();
		assertEquals(2, surface.centreColors.size());
	}

	/**
	 * A down, an up 50 ms later and a second down at 150 ms make a double tap for GestureDetector;
	 * idleFor(0) runs the slide it posts.
	 */
	void doubleTap() {
		long time = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 30, 50, 0));
		engine.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 30, 50, 0));
		engine.onTouchEvent(MotionEvent.obtain(time + 150, time + 150, MotionEvent.ACTION_DOWN, 30, 50, 0));
		idleFor(0);
	}
}
