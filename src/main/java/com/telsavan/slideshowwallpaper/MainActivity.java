/*
 * Settings screen for the slideshow live wallpaper. It binds spinners, a folder label and a
 * checkbox, fills them from the default SharedPreferences, and writes them back under the keys the
 * wallpaper engine reads. The delay is picked with two spinners: a unit and a value. The value
 * spinner's 1..N choices are rebuilt whenever the unit changes, and saving folds the pair into one
 * count of seconds. The folder label opens a picker whose result reloads the settings. The
 * set-wallpaper action only proceeds after a save that validates the folder, and then opens the
 * system live-wallpaper chooser.
 */
package com.telsavan.slideshowwallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavan.slideshowwallpaper.view.BaseActivity;
import com.telsavan.slideshowwallpaper.view.SelectFolderActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaUtils;
import unnamed.PremiumUpgrade;

public class MainActivity extends BaseActivity {
	//region Fields
	public SharedPreferences sharedPreferences;

	//controls
	public Spinner slideTypeSpinner;
	public Spinner speedTypeSpinner;
	public Spinner orderTypeSpinner;
	public Spinner imagePositionSpinner;
	public Spinner delayValueSpinner;
	public Spinner delayTypeSpinner;
	public ArrayAdapter<Integer> delayValuesAdapter;
	public TextView imageFolderView;
	public CheckBox doubleTapCheckBox;
	public RelativeLayout upgradePremiumLayout;
	/**
	 * Backing list of delayValuesAdapter; fillDelayOptions clears and refills this same instance
	 * and then notifies the adapter, so the spinner shows the new values.
	 */
	public ArrayList<Integer> delayOptions = new ArrayList<>();
	/**
	 * Set in onCreate so that only the first fill of delay values after creation selects the
	 * stored delay_position; later unit changes do not restore it.
	 */
	public boolean restoreDelayPosition = false;
	/**
	 * Set once requestPermissions has run, so checkPermissions asks automatically at most once per
	 * activity instance.
	 */
	public boolean permissionsRequested = false;
	//endregion

	//region Overrides
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the folder picker started from the folder label; reloading re-reads
		// every stored setting, folder_path included, into the controls.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadSettings();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		super.onCreate(savedInstanceState);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Must be set before loadSettings, because selecting the delay unit there leads to
		// fillDelayOptions, which consumes this flag to restore the stored delay value.
		restoreDelayPosition = true;
		bindViews();
		loadSettings();

		//  show rate app dlg
		final int counter = sharedPreferences.getInt("rate_app_counter", 0);
		if (counter != -1) {
			if ((counter % 15) == 2) {
				MediaUtils.showRateAppDialog(this);
			} else {
				sharedPreferences.edit().putInt("rate_app_counter", counter + 1).apply();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.action_save:
				// This save validates the folder (isSavingFile true) and shows a toast when it
				// succeeds.
				onSaveClicked();
				saveSettings(true, true);
				return true;
			case R.id.action_set_wallpaper:
				// Validates the folder without a toast. If the check fails, a dialog is shown and
				// the chooser is not opened. The component is named by the application id plus
				// .MyWallService.
				if (saveSettings(false, true)) {
					ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + ".MyWallService");
					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
					startActivity(intent);
					// The screen closes after handing off to the system chooser.
					finish();
				}
				// Using break rather than return lets this item also reach the superclass handler.
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 1 matches requestPermissions. The result is only logged, since the engine checks
		// read permission itself each time it reloads files, and onResume checks again.
		if (requestCode == 1) {
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				// Permission granted. Do nothing
				Log.i("MainActivity", "Permission granted. Do nothing");
			}
		}
	}

	@Override
	public void onResume() {
		// Checked on every resume, so returning from the permission dialog re-evaluates what is
		// still missing.
		super.onResume();

		// Check permission
		checkPermissions();
	}
	//endregion

	//region Private Methods
	public final void bindViews() {
		slideTypeSpinner = findViewById(R.id.slide_type);
		speedTypeSpinner = findViewById(R.id.speed_type);
		delayValueSpinner = findViewById(R.id.delay_value_sp);
		// The adapter wraps delayOptions directly, so rebuilding that list in place and notifying
		// is enough to change the choices.
		delayValuesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, delayOptions);
		delayValueSpinner.setAdapter(delayValuesAdapter);

		delayTypeSpinner = findViewById(R.id.delay_type_sp);
		// Each unit selection, including the one made by loadSettings, rebuilds the value choices
		// for that unit.
		delayTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				fillDelayOptions(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		imageFolderView = findViewById(R.id.image_folder);
		imageFolderView.setOnClickListener(v -> {
			// Current choices are stored without folder validation so they survive the picker
			// round trip; onActivityResult reloads them afterwards.
			saveSettings(false, false);
			//  start select folder activity
			Intent intent = new Intent(MainActivity.this, SelectFolderActivity.class);
			startActivityForResult(intent, 1);
		});
		orderTypeSpinner = findViewById(R.id.order_type);
		imagePositionSpinner = findViewById(R.id.image_position_type);
		doubleTapCheckBox = findViewById(R.id.double_tap_checkBox);
		upgradePremiumLayout = findViewById(R.id.upgrade_premium_layout);

	}

	public final void checkPermissions() {
		int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		// Either storage permission missing starts the flow.
		if (permissionCheck1 != PackageManager.PERMISSION_GRANTED ||
				permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
			// A rationale is reported when the user has denied before without opting out of
			// further prompts. An explanation dialog therefore comes first, and the request is
			// made only on OK.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				MediaUtils.showTwoButtonDialog(this, getString(R.string.permission_lbl), getString(R.string.permission_denied_msg),
						getString(R.string.ok_lbl), getString(R.string.cancel_lbl), new MediaUtils.DialogClickListener() {
							@Override
							public void onPositiveClick() {
								// Request the missing storage permissions.
								requestPermissions();
							}

							@Override
							public void onNegativeClick() {
							}
						});
			} else if (!permissionsRequested) {
				// After a request, no rationale means the user chose not to be asked again, so
				// asking on each resume would loop.
				requestPermissions();
			}
		}
	}

	public final void requestPermissions() {
		// Request the permission. The result will be received in onRequestPermissionsResult().
		permissionsRequested = true;
		// Request code 1 is what onRequestPermissionsResult matches. Only the storage pair is
		// tested by checkPermissions; the network permissions ride along in the same request.
		ActivityCompat.requestPermissions(this, new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE
		}, 1);
	}

	/**
	 * Defaults match the engine's own: slide, order and position 0, speed 1, double tap off.
	 */
	public final void loadSettings() {
		slideTypeSpinner.setSelection(sharedPreferences.getInt("slide_type", 0));
		speedTypeSpinner.setSelection(sharedPreferences.getInt("speed_type", 1));
		// Selecting the unit leads to fillDelayOptions, which also restores the stored value index
		// on the first fill.
		delayTypeSpinner.setSelection(sharedPreferences.getInt("delay_type", 0));
		// With several folders stored, the label shows fixed text instead of a path, and
		// saveSettings then skips its single-folder check.
		imageFolderView.setText(MediaUtils.hasMultipleFolders(this)
				? getString(R.string.multiple_folders_lbl)
				: sharedPreferences.getString("folder_path", ""));
		orderTypeSpinner.setSelection(sharedPreferences.getInt("order_type", 0));
		imagePositionSpinner.setSelection(sharedPreferences.getInt("image_position", 0));
		doubleTapCheckBox.setChecked(sharedPreferences.getBoolean("double_tap", false));
	}

	public void setPremiumBannerVisible(boolean isPremium) {
		// Premium users get no banner; everyone else sees it, with a click that opens the upgrade
		// flow.
		if (isPremium) {
			upgradePremiumLayout.setVisibility(View.GONE);
		} else {
			upgradePremiumLayout.setVisibility(View.VISIBLE);
			upgradePremiumLayout.setOnClickListener(v -> PremiumUpgrade.open(MainActivity.this));
		}
	}

	public final void fillDelayOptions(int delayType) {
		//  value of delay type determines how many options to add in spinner
		int possibleRange = 0;
		switch (delayType) {
			case 0:
				possibleRange = 60;
				break;
			case 1:
				possibleRange = 60;
				break;
			case 2:
				possibleRange = 24;
				break;
			case 3:
				possibleRange = 30;
				break;
			case 4:
				possibleRange = 12;
				break;
		}
		if (delayOptions == null) {
			delayOptions = new ArrayList<>();
		} else {
			delayOptions.clear();
		}
		// Values run 1..range, so position p holds p+1; e.g. hours gives 1..24, and position 4 is
		// 5 hours.
		for (int i = 0; i < possibleRange; i++) {
			delayOptions.add(i + 1);
		}
		delayValuesAdapter.notifyDataSetChanged();

		//  restore position of delay value (delay_position) if possible
		if (restoreDelayPosition) {
			// Default position 4 is the value 5, i.e. 5 seconds under the default unit, the same
			// as the engine's fallback delay.
			delayValueSpinner.setSelection(sharedPreferences.getInt("delay_position", 4));
			restoreDelayPosition = false;
		}
	}

	/**
	 * Save settings
	 *
	 * @param showMessage  Show toast if true
	 * @param isSavingFile Check the selected image folder if true
	 */
	public final boolean saveSettings(boolean showMessage, boolean isSavingFile) {
		// The check runs only for a single stored folder and only when asked. The label text is
		// taken as the path, which must exist and hold at least one image; otherwise nothing is
		// written and false is returned.
		if (!MediaUtils.hasMultipleFolders(this) && isSavingFile) {
			File file = new File(imageFolderView.getText().toString());
			if (!file.exists() || !MediaUtils.containsImageFile(file.getAbsoluteFile())) {
				MediaUtils.showOneButtonDialog(this,
						getString(R.string.no_images_found_msg),
						getString(R.string.wrong_directory_msg), getString(R.string.ok_lbl), null);
				return false;
			}
		}

		//  total delay time
		int totalSlideDelay = 5;   //  default sec

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putInt("slide_type", slideTypeSpinner.getSelectedItemPosition());
		editor.putInt("speed_type", speedTypeSpinner.getSelectedItemPosition());
		editor.putInt("delay_type", delayTypeSpinner.getSelectedItemPosition());
		// The value index is kept so the spinner can be restored; the engine reads only the
		// seconds total computed below.
		editor.putInt("delay_position", delayValueSpinner.getSelectedItemPosition());
		int timelap = 0;
		// The selected item is the value itself (1..N), not its index.
		int baseSliderDelay = (Integer) delayValueSpinner.getSelectedItem();
		switch (delayTypeSpinner.getSelectedItemPosition()) {
			case 0:
				timelap = 1;            //  second --> one second
				break;
			case 1:
				timelap = 60;           //  second * 60 --> one minute
				break;
			case 2:
				timelap = 60 * 60;      //  second * 60 * 60 --> one hour
				break;
			case 3:
				timelap = 60 * 60 * 24; //  second * 60 * 60 * 24 --> one day
				break;
			case 4:
				timelap = 60 * 60 * 24 * 30; //  second * 60 * 60 * 24 * 30 --> one month
				break;
			default:
				timelap = 0;
				break;
		}

		// Seconds = value × unit; e.g. value 3 with hours gives 3 × 3600 = 10800 in
		// delay_btwn_slides. The largest choice, 12 months, gives 12 × 2592000 = 31104000, within
		// int range.
		if (timelap != 0) {
			totalSlideDelay = baseSliderDelay * timelap;
		}
		editor.putInt("delay_btwn_slides", totalSlideDelay);
		editor.putInt("order_type", orderTypeSpinner.getSelectedItemPosition());
		editor.putInt("image_position", imagePositionSpinner.getSelectedItemPosition());
		editor.putBoolean("double_tap", doubleTapCheckBox.isChecked());
		editor.apply();
		if (showMessage) {
			Toast.makeText(this, getString(R.string.data_saved_msg), Toast.LENGTH_SHORT).show();
		}

		return true;
	}
	//endregion
}
