/*
 * Runs on the UI thread once the image is written, re-enabling saving and then either reporting
 * the share or showing a toast.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.adapter;

class SaveCompleteRunnable implements Runnable {
    
    final SaveImageTask task;

    SaveCompleteRunnable(SaveImageTask saveImageTask) {
        this.task = saveImageTask;
    }

    public void run() {
        task.holder.itemSave.setEnabled(true);
        if (task.share) {
            task.adapter.listener.onShare(task.holder.position);
        } else {
            task.holder.showToast("Saved!");
        }
    }
}
