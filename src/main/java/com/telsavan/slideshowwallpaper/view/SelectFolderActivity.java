/*
 * Folder picker: onCreate fills a multiple-choice list with the folders MediaUtils finds and ticks
 * those already named in folder_path, and the button's saveSelection reads the ticks back by the
 * same list positions. The order of imageFolders is the only link between shown rows, checked
 * positions and stored paths, so it must stay the same between the two steps.
 */
package com.telsavan.slideshowwallpaper.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telsavan.slideshowwallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MediaUtils;

/**
 * Lists the folders that hold images and stores the ticked ones, joined by ';', as folder_path.
 */
public class SelectFolderActivity extends BaseActivity {
	public SharedPreferences sharedPreferences;
	public ArrayList<File> imageFolders;
	public ListView folderListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_folder);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		imageFolders = MediaUtils.findImageFolders(this);
		folderListView = findViewById(R.id.folder_list);
		folderListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, imageFolders));

		//  tick the folders chosen before
		List<String> selectedPaths = Arrays.asList(sharedPreferences.getString("folder_path", "").split(";"));
		// Matches by absolute path, so a stored path written in another form is not ticked.
		for (int i = 0; i < imageFolders.size(); i++) {
			folderListView.setItemChecked(i, selectedPaths.contains(imageFolders.get(i).getAbsolutePath()));
		}
		findViewById(R.id.select_folders_button).setOnClickListener(v -> saveSelection());
	}

	/**
	 * With no folder ticked nothing is stored and the result stays cancelled.
	 */
	public final void saveSelection() {
		ArrayList<String> paths = new ArrayList<>();
		// Positions never touched may be missing from the array, and get(i) then gives false.
		SparseBooleanArray checked = folderListView.getCheckedItemPositions();
		for (int i = 0; i < imageFolders.size(); i++) {
			if (checked.get(i)) {
				paths.add(imageFolders.get(i).getAbsolutePath());
			}
		}
		// Paths are joined in list order: with rows newest, middle, older and the last two ticked,
		// the stored value is middle's path, ';', then older's path.
		if (!paths.isEmpty()) {
			sharedPreferences.edit().putString("folder_path", TextUtils.join(";", paths)).apply();
			setResult(RESULT_OK);
		}
		// Finishes either way, so the caller gets RESULT_CANCELED when nothing was ticked.
		finish();
	}
}
