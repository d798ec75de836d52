/*
 * Worker started by saveQuoteImage: it writes the bitmap through the activity's ImageHelper under
 * fileName, then posts a SaveCompleteTask with the resulting file back to the UI thread.
 */
package quadetix.storiesbook.englishstories1.home_screen.activity;

import android.graphics.Bitmap;

import java.io.File;

class ImageSaveTask implements Runnable {
    final HomeActivity activity;
    final Bitmap bitmap;
    final String fileName;
    final boolean share;

    ImageSaveTask(HomeActivity activity, Bitmap bitmap, String fileName, boolean share) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.share = share;
    }

    @Override
    public void run() {
        File file = activity.imageHelper.saveBitmap(bitmap, fileName);
        this.activity.runOnUiThread(new SaveCompleteTask(this, file));
    }
}
