// Stand-in for the device's media store: it lists the image files under one folder, newest first.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class FolderMediaStore extends ContentProvider {
    /** The folder whose images (and its subfolders' images) the store holds. */
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers every query with the _data and _id of each image file, newest first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored here, and ids are just row positions.
        // The platform media store, by contrast, applies them and gives each image a stable id.
        ArrayList<File> images = new ArrayList<>();
        collectImages(root, images);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
        for (int i = 0; i < images.size(); i++) {
            cursor.addRow(new Object[]{images.get(i).getAbsolutePath(), i + 1});
        }
        return cursor;
    }

    public static void collectImages(File folder, ArrayList<File> images) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectImages(file, images);
                } else if (MediaUtils.isImageFileName(file.getName().toLowerCase())) {
                    images.add(file);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
