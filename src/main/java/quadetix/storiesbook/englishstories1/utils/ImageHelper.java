/*
 * Captures a view into a bitmap and writes it as a JPEG under the shared pictures folder. A single
 * instance serves all callers and keeps no state.
 */
package quadetix.storiesbook.englishstories1.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a quote card into a bitmap and saves it as a JPEG in the shared pictures folder, which the
 * app's FileProvider reaches.
 */
public class ImageHelper {
    private static ImageHelper instance;

    public static synchronized ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Returns null while the view has no size yet.
     */
    public Bitmap captureView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public File getImageFile(String fileName) {
        // Example: "img42.jpg" resolves to Pictures/EnglishStories/img42.jpg under the external
        // storage root. The file need not exist yet.
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/EnglishStories");
        return new File(folder, fileName);
    }

    /**
     * Returns the file even when writing failed; callers check exists().
     */
    public File saveBitmap(Bitmap bitmap, String fileName) {
        File file = getImageFile(fileName);
        // The result of mkdirs is not checked: if the folder cannot be made, opening the stream
        // throws and the catch below logs it. An existing file of the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("ImageHelper", "Could not save " + file, e);
        }
        return file;
    }
}
