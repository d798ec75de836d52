/*
 * Writes a captured card bitmap on a worker thread, then posts SaveCompleteRunnable to the
 * activity's UI thread so the views are touched only there.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.adapter;

import android.graphics.Bitmap;

import quadetix.storiesbook.englishstories1.list_quotes_screen.ListQuotesActivity;

class SaveImageTask implements Runnable {

    final Bitmap bitmap;
    final ListQuoteAdapter adapter;
    final ListQuoteAdapter.ViewHolder holder;
    final String fileName;
    final boolean share;

    SaveImageTask(ListQuoteAdapter adapter, ListQuoteAdapter.ViewHolder holder, Bitmap bitmap, String fileName, boolean share) {
        this.adapter = adapter;
        this.holder = holder;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.share = share;
    }

    @Override
    public void run() {
        // Runs on the worker thread; the adapter's context must be a ListQuotesActivity, since the
        // completion is posted through it.
        adapter.screenshotHelper.saveBitmap(bitmap, fileName);
        ((ListQuotesActivity) adapter.context).runOnUiThread(new SaveCompleteRunnable(this));
    }
}
