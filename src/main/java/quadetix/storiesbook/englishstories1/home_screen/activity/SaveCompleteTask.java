/*
 * Runs on the UI thread after ImageSaveTask finishes: it enables the dialog's save item again and
 * then either opens a share chooser for the saved file or confirms the save with a toast.
 */
package quadetix.storiesbook.englishstories1.home_screen.activity;

import android.content.Intent;

import quadetix.storiesbook.englishstories1.R;

import java.io.File;

class SaveCompleteTask implements Runnable {
    final ImageSaveTask imageSaveTask;
    final File file;

    SaveCompleteTask(ImageSaveTask imageSaveTask, File file) {
        this.imageSaveTask = imageSaveTask;
        this.file = file;
    }

    @Override
    public void run() {
        imageSaveTask.activity.saveItem.setEnabled(true);

        // A share whose file is not on disk shows a toast instead of a chooser, while a plain save
        // reports "Saved!" without checking the file.
        if (imageSaveTask.share) {
            if (file.exists()) {
                imageSaveTask.activity.startActivity(
                        Intent.createChooser(
                                imageSaveTask.activity.createShareIntent(file),
                                imageSaveTask.activity
                                        .getResources()
                                        .getText(
                                                R.string.send_to)));
            } else {
                this.imageSaveTask.activity.showToast("File not found!");
            }
        } else {
            this.imageSaveTask.activity.showToast("Saved!");
        }
    }
}
