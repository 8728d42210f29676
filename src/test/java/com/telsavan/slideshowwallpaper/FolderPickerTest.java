/*
 * Drives the settings screen into the folder picker and back. setUp registers FolderMediaStore
 * over a cache folder holding three folders with one image each, of modified times 1000, 3000 and
 * 2000, and stores middle as the chosen folder. openPicker clicks the folder text, checks the
 * started intent and builds the picker from it; the tests tick rows, press the button and check
 * folder_path and the result code.
 */
package com.telsavan.slideshowwallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.telsavan.slideshowwallpaper.view.SelectFolderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.FolderMediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderPickerTest {
	SharedPreferences prefs;
	File older, newest, middle;

	@Before
	public void setUp() throws Exception {
		TestImages.allowStorage();
		FolderMediaStore.root = TestImages.folder("pictures");
		Robolectric.setupContentProvider(FolderMediaStore.class, "media");
		// Created out of time order, so the newest-first list order can only come from the image
		// times.
		older = folderWithImageOfTime("older", 1000);
		newest = folderWithImageOfTime("newest", 3000);
		middle = folderWithImageOfTime("middle", 2000);
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// commit writes at once, before any activity reads the value.
		prefs.edit().putString("folder_path", middle.getPath()).commit();
	}

	File folderWithImageOfTime(String name, long time) throws Exception {
		File folder = new File(FolderMediaStore.root, name);
		folder.mkdirs();
		// PNG content under a .jpg name; the time is set on the image, not on its folder.
		TestImages.png(folder, name + ".jpg", 4, 4, Color.BLUE).setLastModified(time);
		return folder;
	}

	/**
	 * Taps the folder text of the settings screen and opens the picker it starts.
	 */
	SelectFolderActivity openPicker(MainActivity main) {
		main.imageFolderView.performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// Request code 1 is the code the main screen uses for the folder pick.
		assertEquals(1, started.requestCode);
		assertEquals(SelectFolderActivity.class.getName(), started.intent.getComponent().getClassName());
		// Built from the started intent, so picker.getIntent() is the main screen's own intent,
		// which receiveResult needs below.
		return Robolectric.buildActivity(SelectFolderActivity.class, started.intent).setup().get();
	}

	static void tap(ListView list, int position) {
		// A tap toggles the tick of a row in a multiple-choice list; the position doubles as the
		// row id.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void twoTickedFoldersAreStoredAndShownAsMultipleFolders() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SelectFolderActivity picker = openPicker(main);
		ListView list = picker.folderListView;
		// Newest first by image time, 3000, 2000, 1000, and only middle ticked from the stored
		// folder_path.
		assertEquals(3, list.getCount());
		assertEquals(newest, list.getItemAtPosition(0));
		assertEquals(middle, list.getItemAtPosition(1));
		assertEquals(older, list.getItemAtPosition(2));
		assertTrue(list.isItemChecked(1));
		assertFalse(list.isItemChecked(0) || list.isItemChecked(2));

		// Ticks older as well as middle.
		tap(list, 2);
		picker.findViewById(R.id.select_folders_button).performClick();

		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(middle.getPath() + ";" + older.getPath(), prefs.getString("folder_path", ""));
		// The two activities are built apart, so the result is handed back by hand and the looper
		// drained for the label update.
		shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.multiple_folders_lbl), main.imageFolderView.getText().toString());
	}

	@Test
	public void noTickedFolderStoresNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SelectFolderActivity picker = openPicker(main);
		// Unticks middle, the only ticked row, so nothing is ticked.
		tap(picker.folderListView, 1);
		picker.findViewById(R.id.select_folders_button).performClick();

		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
		// folder_path keeps its earlier value.
		assertEquals(middle.getPath(), prefs.getString("folder_path", ""));
	}
}
