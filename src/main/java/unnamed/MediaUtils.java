/*
 * Static helpers for finding image folders and for small dialogs. findImageFolders asks the media
 * store for image paths and collects the parent folder of each existing, non-empty file.
 * listImageFiles and containsImageFile scan a folder directly and judge files only by lowercased
 * name endings through isImageFileName. Both list methods return an empty list when read storage
 * permission is not granted. The dialog helpers dismiss before calling back, and the rate prompt
 * keeps its outcome in the rate_app_counter preference.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import com.telsavan.slideshowwallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class MediaUtils {

    /**
     * Button callbacks for the dialog helpers. Each method runs after its button has already
     * dismissed the dialog.
     */
    public interface DialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Reuses the passed dialog and returns it unchanged while it is showing. Otherwise it builds,
     * shows and returns a new non-cancelable indeterminate dialog, so callers must keep the
     * returned reference to dismiss it later. A failing show() is only printed, and the unshown
     * dialog is still returned.
     */
    public static ProgressDialog showProgressDialog(ProgressDialog pDialog, Context context, String title, String msg) {
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new ProgressDialog(context);
            pDialog.setTitle(title);
            pDialog.setMessage(msg);
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            try {
                pDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return pDialog;
    }

    public static ArrayList<File> findImageFolders(Context context) {
        ArrayList<File> imageFolders = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by date taken, newest first, decides folder order: the folder of the most
            // recent image comes first. For example, images in folders A, B, A in that order yield
            // [A, B].
            Cursor imageCursor = context.getContentResolver().query(externalContentUri,
                    filePathColumn, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (imageCursor != null) {
                for (int i = 0; i < imageCursor.getCount(); i++) {
                    imageCursor.moveToPosition(i);
                    int dataColumnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String mediaPath = imageCursor.getString(dataColumnIndex);
                    // Rows with an empty path, a missing file or a zero-length file are skipped.
                    if (isNonEmptyFile(mediaPath)) {
                        File mediaFile = new File(mediaPath);
                        // contains compares File objects by path, so each parent folder is added
                        // only once.
                        if (isExistingFile(mediaFile) && !imageFolders.contains(mediaFile.getParentFile())) {
                            imageFolders.add(mediaFile.getParentFile());
                        }
                    }
                }
                imageCursor.close();
            }
        }

        return imageFolders;
    }

    public static ArrayList<File> listImageFiles(File folder, Context context) {
        ArrayList<File> mediaFiles = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // listFiles returns null for a path that is not a readable directory, which leaves the
            // result empty.
            File[] allMediaFiles = folder.listFiles();
            if (allMediaFiles != null) {
                for (File file : allMediaFiles) {
                    // Lowercasing lets names such as IMG.JPG match the lowercase endings.
                    String fileName = file.getName().toLowerCase();
                    if (isImageFileName(fileName)) mediaFiles.add(file);
                }
            }
        }

        return mediaFiles;
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isExistingFile(File file) {
        return file != null && file.exists();
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean hasMultipleFolders(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // folder_path holds folder paths joined by ';', and only more than one part counts. For
        // example, 'a;b' splits into 2 parts and gives true. 'a' gives 1 part and false, and so
        // does 'a;', because split drops trailing empty strings.
        String serializedFolderPath = prefs.getString("folder_path", "");
        if (!isNullOrEmpty(serializedFolderPath)) {
            String[] imagePaths = serializedFolderPath.split(";");
            return imagePaths.length > 1;
        }
        return false;
    }

    /**
     * Stops at the first matching name. A missing folder or a null listFiles result gives false.
     */
    public static boolean containsImageFile(File folder) {
        boolean containsFile = false;
        if (MediaUtils.isExistingFile(folder)) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName().toLowerCase();
                    if (isImageFileName(fileName)) {
                        containsFile = true;
                        break;
                    }
                }
            }
        }
        return containsFile;
    }

    /**
     * True only when the path is non-empty and names an existing file whose length is above zero
     * bytes.
     */
    public static boolean isNonEmptyFile(String mediaPath) {
        boolean isNonEmptyFile = false;
        if (!MediaUtils.isNullOrEmpty(mediaPath)) {
            File file = new File(mediaPath);
            if (MediaUtils.isExistingFile(file)) {
                long sizeInBytes = file.length();
                if (sizeInBytes > 0) isNonEmptyFile = true;
            }
        }
        return isNonEmptyFile;
    }

    /**
     * The outcome is kept in rate_app_counter: accepting or declining writes -1. The neutral
     * button adds one to the stored value, starting from 0 when nothing is stored yet. Because the
     * dialog is non-cancelable, a back press cannot close it.
     */
    public static void showRateAppDialog(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(context.getString(R.string.rate_app_title));
        alertDialog.setMessage(context.getString(R.string.rate_app_msg));
        alertDialog.setPositiveButton(context.getString(R.string.rate_app_postive_btn_lbl), (dialog, which) -> {
            sharedPreferences.edit().putInt("rate_app_counter", -1).apply();
            dialog.dismiss();
            // After saving and dismissing, it first tries the store app through a market URI. When
            // no activity can handle that, it opens the same package page through a web URL.
            final String appPackageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        alertDialog.setNeutralButton(context.getString(R.string.rate_app_neutral_btn_lbl), (dialog, which) -> {
            int ratingCounter = sharedPreferences.getInt("rate_app_counter", 0);
            sharedPreferences.edit().putInt("rate_app_counter", ++ratingCounter).apply();
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(context.getString(R.string.rate_app_negative_btn_lbl),
                (dialog, which) -> {
                    sharedPreferences.edit().putInt("rate_app_counter", -1).apply();
                    dialog.dismiss();
                });
        alertDialog.create().show();
    }

    /**
     * endsWith is case-sensitive, so callers lowercase names first. An empty or null name is never
     * treated as an image.
     */
    public static boolean isImageFileName(String fileName) {
        return !isNullOrEmpty(fileName) &&
                (fileName.endsWith(".png") || fileName.endsWith(".jpg")
                        || fileName.endsWith(".jpeg"));
    }

    /**
     * Both buttons dismiss before calling back, and a null listener just closes the dialog. The
     * dialog keeps the builder's default cancelable setting, so closing it by back press calls
     * neither listener method.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, String posBtnLbl, String negBtnLbl,
                                           DialogClickListener dialogClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(posBtnLbl, (dialog, which) -> {
            dialog.dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.onPositiveClick();
            }
        });
        alertDialog.setNegativeButton(negBtnLbl, (dialog, which) -> {
            dialog.dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.onNegativeClick();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Same pattern with only a positive button; closing the dialog any other way skips the
     * listener.
     */
    public static void showOneButtonDialog(Context context, String title, String message, String posBtnLbl,
                                           DialogClickListener dialogClickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(posBtnLbl, (dialog, which) -> {
            dialog.dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.onPositiveClick();
            }
        });
        alertDialog.create().show();
    }

}
