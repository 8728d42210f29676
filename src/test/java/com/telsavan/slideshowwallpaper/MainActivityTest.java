/*
 * Checks the settings screen against SharedPreferences: launch builds MainActivity and drains the
 * main looper, tapMenu fires toolbar items by id, and select sets a spinner and drains the looper
 * so its listener runs. The tests cover restoring stored choices and defaults, the delay unit and
 * value spinners, save and set wallpaper with and without images, the storage permission request
 * and the rate dialog counter. Robolectric resets preferences between tests, so each test begins
 * with none stored.
 */
package com.telsavan.slideshowwallpaper;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Spinner listeners and dialogs posted during creation run only once the looper is
		// drained.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	void tapMenu(MainActivity activity, int id) {
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		// Goes through the toolbar menu, so the activity's own menu handling runs as on a tap.
		toolbar.getMenu().performIdentifierAction(id, 0);
	}

	@Test
	public void opensWithToolbarMenuAndTheStoredChoices() {
		// Two paths joined by ';' in folder_path make the folder label show the multiple-folders
		// text.
		prefs.edit().putInt("slide_type", 6).putInt("speed_type", 2).putInt("delay_type", 2).putInt("delay_position", 3)
				.putInt("order_type", 1).putInt("image_position", 1).putBoolean("double_tap", true)
				.putString("folder_path", "/a;/b").commit();
		MainActivity activity = launch();

		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		assertNotNull(toolbar.getMenu().findItem(R.id.action_save));
		assertNotNull(toolbar.getMenu().findItem(R.id.action_set_wallpaper));
		assertEquals(6, activity.slideTypeSpinner.getSelectedItemPosition());
		assertEquals(2, activity.speedTypeSpinner.getSelectedItemPosition());
		// Delay unit 2 has 24 values and stored position 3 selects value 4, so the values start at
		// 1.
		assertEquals(24, activity.delayValuesAdapter.getCount());
		assertEquals(4, activity.delayValueSpinner.getSelectedItem());
		assertEquals(1, activity.orderTypeSpinner.getSelectedItemPosition());
		assertEquals(1, activity.imagePositionSpinner.getSelectedItemPosition());
		assertTrue(activity.doubleTapCheckBox.isChecked());
		assertEquals(activity.getString(R.string.multiple_folders_lbl), activity.imageFolderView.getText().toString());
	}

	@Test
	public void opensWithTheDefaultsWhenNothingIsStored() {
		MainActivity activity = launch();
		// Defaults: speed position 1, delay unit 0, value 5 and an empty folder label.
		assertEquals(1, activity.speedTypeSpinner.getSelectedItemPosition());
		assertEquals(0, activity.delayTypeSpinner.getSelectedItemPosition());
		assertEquals(5, activity.delayValueSpinner.getSelectedItem());
		assertEquals("", activity.imageFolderView.getText().toString());
	}

	@Test
	public void aDelayUnitFillsItsValuesAndOnlyTheFirstFillRestoresThePosition() {
		prefs.edit().putInt("delay_type", 4).putInt("delay_position", 7).commit();
		MainActivity activity = launch();
		assertEquals(12, activity.delayValuesAdapter.getCount());
		// Unit 4 has 12 values; stored position 7 gives value 8.
		assertEquals(8, activity.delayValueSpinner.getSelectedItem());

		// Every unit change below refills the values and position 1 survives each refill, so the
		// stored position is applied only on the first fill.
		activity.delayValueSpinner.setSelection(1);
		int[] unitSizes = {60, 60, 24, 30, 12};
		for (int unit = 0; unit < unitSizes.length; unit++) {
			select(activity.delayTypeSpinner, unit);
			assertEquals(unitSizes[unit], activity.delayValuesAdapter.getCount());
			// The unit number serves as the failure message.
			assertEquals(unit + "", 1, activity.delayValueSpinner.getSelectedItemPosition());
		}
	}

	static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void saveStoresTheChoicesWithTheDelayInSeconds() throws Exception {
		TestImages.allowStorage();
		File folder = TestImages.folderWithImage("saved");
		// A folder with one image, so save gets past the image check.
		prefs.edit().putString("folder_path", folder.getPath()).commit();
		MainActivity activity = launch();
		select(activity.slideTypeSpinner, 5);
		select(activity.speedTypeSpinner, 0);
		select(activity.delayTypeSpinner, 2);
		select(activity.delayValueSpinner, 2);
		select(activity.orderTypeSpinner, 1);
		select(activity.imagePositionSpinner, 1);
		activity.doubleTapCheckBox.setChecked(true);

		tapMenu(activity, R.id.action_save);

		assertEquals(5, prefs.getInt("slide_type", -1));
		assertEquals(0, prefs.getInt("speed_type", -1));
		assertEquals(2, prefs.getInt("delay_type", -1));
		assertEquals(2, prefs.getInt("delay_position", -1));
		// Unit 2 at position 2 is the value 3, and 3 x 3600 = 10800 seconds, so unit 2 counts
		// hours.
		assertEquals(10800, prefs.getInt("delay_btwn_slides", -1));
		assertEquals(1, prefs.getInt("order_type", -1));
		assertEquals(1, prefs.getInt("image_position", -1));
		assertTrue(prefs.getBoolean("double_tap", false));
		assertEquals(activity.getString(R.string.data_saved_msg), ShadowToast.getTextOfLatestToast());
		// Save leaves the screen open, unlike set wallpaper.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aFolderWithoutImagesShowsTheDialogAndStoresNothing() {
		TestImages.allowStorage();
		// A folder that exists but holds no image.
		prefs.edit().putString("folder_path", TestImages.folder("empty").getPath()).commit();
		MainActivity activity = launch();
		tapMenu(activity, R.id.action_save);
		assertNoImagesDialog(activity);

		// A path that does not exist gets the same dialog; loadSettings rereads it without a
		// relaunch.
		prefs.edit().putString("folder_path", "/does/not/exist").commit();
		activity.loadSettings();
		tapMenu(activity, R.id.action_set_wallpaper);
		assertNoImagesDialog(activity);
		// No wallpaper chooser is started and the screen stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	void assertNoImagesDialog(MainActivity activity) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.no_images_found_msg), dialog.getTitle().toString());
		assertEquals(activity.getString(R.string.wrong_directory_msg), dialog.getMessage().toString());
		// Nothing saved and no toast; the reset makes the next check see only a new dialog.
		assertFalse(prefs.contains("slide_type"));
		assertNull(ShadowToast.getTextOfLatestToast());
		ShadowAlertDialog.reset();
	}

	@Test
	public void setWallpaperAsksTheSystemForThisWallpaperAndFinishes() throws Exception {
		TestImages.allowStorage();
		prefs.edit().putString("folder_path", TestImages.folderWithImage("wall").getPath()).commit();
		MainActivity activity = launch();
		tapMenu(activity, R.id.action_set_wallpaper);

		// The intent names this app's service as the live wallpaper to show.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, MyWallService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
		// Set wallpaper saves too: default unit 0 with value 5 stores 5 seconds.
		assertEquals(5, prefs.getInt("delay_btwn_slides", -1));
	}

	@Test
	public void resumeAsksForStorageAndExplainsItAfterADenial() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = first.get();
		// The first resume asks, with request code 1, for storage and the two network permissions
		// together.
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, request.requestedPermissions);
		// denied for good, so no rationale: the resume after it does not ask again
		first.pause().resume();
		// assertSame shows that no new request was made.
		assertSame(request, shadowOf(activity).getLastRequestedPermission());

		// With a rationale due, each new screen shows the explanation dialog instead of asking.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
		for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.permission_denied_msg), shadowOf(dialog).getMessage().toString());
			// No request while the dialog is open.
			assertNull(shadowOf(controller.get()).getLastRequestedPermission());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Only the positive button leads to the permission request.
			assertEquals(button == DialogInterface.BUTTON_POSITIVE, shadowOf(controller.get()).getLastRequestedPermission() != null);
		}
	}

	@Test
	public void theRateDialogShowsAtCounter2AndItsButtonsSetTheCounter() {
		launch();
		// A first launch raises the counter from 0 to 1 and shows no dialog.
		assertEquals(1, prefs.getInt("rate_app_counter", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// At counter 2 the dialog shows and leaves the counter alone; neutral then stores 3,
		// negative and positive store -1.
		int[][] buttonAndCounter = {{DialogInterface.BUTTON_NEUTRAL, 3}, {DialogInterface.BUTTON_NEGATIVE, -1},
				{DialogInterface.BUTTON_POSITIVE, -1}};
		for (int[] expected : buttonAndCounter) {
			prefs.edit().putInt("rate_app_counter", 2).commit();
			MainActivity activity = launch();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.rate_app_title), shadowOf(dialog).getTitle().toString());
			assertEquals(2, prefs.getInt("rate_app_counter", 0));
			dialog.getButton(expected[0]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(expected[1], prefs.getInt("rate_app_counter", 0));
		}
		// The first activity started across the rounds is the store page for this package.
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.telsavan.slideshowwallpaper", market.getDataString());
	}
}
