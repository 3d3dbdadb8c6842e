/*
 * Hands the given favorite, note, bookmarks and highlight, with the delete and update flags, to a
 * SyncToClient and runs its tasks on a background thread. An empty auth key cancels the task
 * before any work; otherwise the result is whatever runTasks returns.
 */
package com.lanmetra.esv.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.lanmetra.esv.SyncToClient;
import com.lanmetra.esv.database.DatabaseClient;
import com.lanmetra.esv.database.models.bible.BookmarkBlue;
import com.lanmetra.esv.database.models.bible.BookmarkGold;
import com.lanmetra.esv.database.models.bible.BookmarkRed;
import com.lanmetra.esv.database.models.bible.Favorite;
import com.lanmetra.esv.database.models.bible.Highlight;
import com.lanmetra.esv.database.models.bible.Note;

public class SyncToAsyncTask extends AsyncTask<String, Integer, Boolean> {

    private SyncToClient mClient;

    DatabaseClient _userInstance = DatabaseClient.getInstance();

    public SyncToAsyncTask(Context context, Favorite favorite, Note note, BookmarkRed bookmarkRed, BookmarkBlue bookmarkBlue, BookmarkGold bookmarkGold, Highlight highlight, boolean shouldDelete, boolean update) {
        mClient = new SyncToClient(context, favorite, note, bookmarkRed, bookmarkBlue, bookmarkGold, highlight, shouldDelete, update);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Per AsyncTask, a task cancelled here gets onCancelled instead of onPostExecute.
        if (_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            cancel(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... objects) {
        return mClient.runTasks();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Nothing is done with the result beyond the base call.
        super.onPostExecute(success);
    }
}
