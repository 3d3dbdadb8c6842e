/*
 * Pulls the signed-in user's favorites, notes, bookmarks and highlights from the server API on a
 * background thread and makes the local DatabaseClient store match them, then optionally runs
 * Migrator. doInBackground calls the four sync methods in a fixed order. Each one builds a GET
 * request with the API key and user auth headers, parses the JSON reply and writes through the
 * shared DatabaseClient singleton. An exception aborts the remaining steps and yields false, while
 * a sync method that returns false does not stop the others. When the task was not started at app
 * launch, onPostExecute closes either the migration screen or the personal fragment.
 */
package com.lanmetra.esv.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue;
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold;
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed;
import com.lanmetra.esv.dbclient.models.bible.Favorite;
import com.lanmetra.esv.dbclient.models.bible.Highlight;
import com.lanmetra.esv.dbclient.models.bible.Note;
import com.lanmetra.esv.migrate.MigrateActivity;
import com.lanmetra.esv.migrate.Migrator;
import com.lanmetra.esv.ui.SingleActivity;
import com.lanmetra.esv.ui.personal.PersonalFragment;
import com.lanmetra.esv.utils.ApiManager;
import com.lanmetra.esv.utils.ApiManagerImpl;
import com.lanmetra.esv.utils.StringHelper;
import com.lanmetra.esv.utils.Util;
import com.lanmetra.esv.utils.UtilKt;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;


import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncFromAsyncTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * Weak, so the task does not keep the context alive; get() may return null once it is gone,
     * and only the migration branch of onPostExecute checks for that.
     */
    private WeakReference<Context> mContext = null;
    /**
     * When true, onPostExecute does no UI work at all, whatever the other two flags say.
     */
    private boolean mFromAppStart = false;
    /**
     * Triggers Migrator after the sync, and in onPostExecute requires the context to be a
     * MigrateActivity, since it is cast without a check.
     */
    private boolean mDidMigrate = false;
    /**
     * Consulted only when mDidMigrate is false; the context must then resolve to a SingleActivity
     * whose foreground fragment is a PersonalFragment.
     */
    private boolean mFromPersonal = false;

    /**
     * Shared singleton: every sync method reads the auth key from its user and writes its results
     * through it.
     */
    private DatabaseClient _userInstance = DatabaseClient.getInstance();

    public SyncFromAsyncTask(Context context, boolean fromAppStart, boolean didMigrate, boolean fromPersonal) {
        this.mContext = new WeakReference<>(context);
        this.mFromAppStart = fromAppStart;
        this.mDidMigrate = didMigrate;
        this.mFromPersonal = fromPersonal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // An empty auth key cancels the task here; per AsyncTask, a cancelled task gets
        // onCancelled rather than onPostExecute, so neither screen is closed on this path.
        if (_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            cancel(true);
        }
    }

    @Override
    protected Boolean doInBackground(String... objects) {
        try {
            // The boolean results of the four syncs are ignored, so only a thrown exception
            // (IOException, JSONException or a runtime error) skips the later steps and makes the
            // result false.
            syncFavorites();

            syncNotes();

            syncBookmarks();

            syncHighlights();

            if (mDidMigrate == true) {
                // Runs only after all four syncs finished without throwing; mContext.get() may
                // already be null here.
                Migrator.INSTANCE.migrate(mContext.get(), _userInstance, new ApiManagerImpl());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);

        if (!mFromAppStart) {
            if (mDidMigrate) {
                // close the migration view
                MigrateActivity activity = (MigrateActivity) mContext.get();
                if (activity != null) {
                    activity.finishMigrateActivity();
                }
            } else if (mFromPersonal) {
                // Requires the context to resolve to a SingleActivity showing a PersonalFragment;
                // otherwise the cast throws ClassCastException on the UI thread.
                PersonalFragment frag = (PersonalFragment)((SingleActivity) UtilKt.getActivityFromContext(mContext.get())).getForegroundFragment();
                frag.finishPersonalFragment();
            }
        }
    }

    /**
     * Concatenates the lines with their line breaks dropped, which does not affect JSON parsing;
     * the reader is not closed here, and callers disconnect the connection instead.
     */
    private String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }
        return result.toString();
    }

    private boolean syncFavorites() throws IOException, JSONException {
        HttpURLConnection connection;
        URL url;

        // The large limit asks for every favorite in one response; the local list below uses the
        // same limit, so both sides are compared in full.
        url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getFAVORITES() + "/?limit=" + 999999);

        connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        // The API key header is always sent, the user auth header only when an auth key is set,
        // which onPreExecute already requires.
        connection.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());

        if (!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            connection.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }

        InputStream inputStream;
        int responseCode;
        try {
            // A failure to connect or to read the status returns false without touching local
            // data, and the later syncs still run.
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = new BufferedInputStream(connection.getInputStream());
        } else {
            // Unlike bookmarks and highlights, a non-200 reply is still parsed; if its body has no
            // "objects" array, getJSONArray throws and doInBackground returns false.
            inputStream = new BufferedInputStream(connection.getErrorStream());
        }
        JSONObject jsonResponse = new JSONObject(readStream(inputStream));
        connection.disconnect();

        JSONArray jsonArray = jsonResponse.getJSONArray("objects");

        // Starts as every local favorite; entries matched by a server id are removed in the loop,
        // so whatever remains afterwards exists only locally and is deleted.
        List<Favorite> favorites = _userInstance.getFavorites(999999);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String created = obj.getString("created");
            String startRef = obj.getString("start_ref");
            String serverId = obj.getString("id");

            // Seven-character refs are left-padded to eight characters, e.g. "1001001" becomes
            // "01001001", so they compare equal to locally stored locations.
            if (startRef.length() == 7)
                startRef = "0" + startRef;

            // verseText is "" for a non-empty ref and null for an empty one, so the check below
            // skips server entries that have no ref.
            String verseText = startRef.isEmpty() ? null : "";

            if (verseText != null && created != null) {
                // A favorite already stored at this location only receives the server id, and only
                // when it has none yet.
                if (!_userInstance.doesFavoriteExist(startRef)) {
                    _userInstance.addFavorite(startRef, verseText, created, serverId, true, 0);
                    Log.e("FAVORITES", "FAVORITES ADDED SYNCED: ");
                } else {
                    Favorite localFav = _userInstance.getFavoriteByLocation(startRef);
                    if (localFav.getServer_id().isEmpty()) {
                        Favorite updatedFav = new Favorite(
                                localFav.getId(),
                                localFav.getVerse_location(),
                                localFav.getVerse_text(),
                                localFav.getCreated(),
                                serverId,
                                localFav.getOffline()
                        );
                        _userInstance.updateFavorite(updatedFav, 0, true, false);

                        // update the entry in the favorites list so updated favorites don't get deleted
                        for (int k = 0; k < favorites.size(); k++) {
                            if (favorites.get(k).getVerse_location().equals(localFav.getVerse_location())) {
                                favorites.set(k, updatedFav);
                            }
                        }
                    }
                }
            }

            // remove from list so local only favorites can be deleted
            for (int j = 0; j < favorites.size(); j++) {
                if (favorites.get(j).getServer_id().equalsIgnoreCase(serverId)) {
                    favorites.remove(j);
                }
            }
        }

        // only local favorites are left in the list so we can remove them
        for (Favorite fav : favorites) {
            _userInstance.deleteFavorite(fav.getVerse_location(), true);
            Log.e("DELETE", "DELETED FAVORITE: " + fav.getVerse_location());
        }

        return true;
    }

    private boolean syncNotes() throws IOException, JSONException {
        HttpURLConnection connection;
        InputStream inputStream;
        URL url;

        url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getNOTES() + "/?limit=" + 999999);

        connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());

        if (!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            connection.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            return false;
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = new BufferedInputStream(connection.getInputStream());
        } else {
            inputStream = new BufferedInputStream(connection.getErrorStream());
        }

        JSONObject jsonResponse = new JSONObject(readStream(inputStream));
        connection.disconnect();

        JSONArray jsonArray = jsonResponse.getJSONArray("objects");

        // Same approach as favorites: notes whose server id appears in the reply are taken out of
        // this list, and the rest are deleted afterwards.
        List<Note> notes = _userInstance.getNotes(999999);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);

            String note = obj.getString("content");
            // The value is discarded, but getString still throws JSONException when "created" is
            // missing, which aborts the whole sync.
            obj.getString("created");
            String modified = obj.getString("modified");

            String serverId = obj.getString("id");
            JSONArray refs = obj.getJSONArray("refs");
            // Only the first ref is used; an empty refs array makes getJSONObject(0) throw.
            String startRef = refs.getJSONObject(0).getString("start_ref");

            if (startRef.length() == 7)
                startRef = "0" + startRef;

            // An existing note whose stored modification time calls for an update takes the
            // server's content, id and modified time, and offline is reset to 0.
            if (_userInstance.doesNoteExistAndNeedUpdating(startRef, modified)) {
                // it already exists so update content, modified, and server_id
                Note n = _userInstance.getNoteByLocation(startRef);
                n.setNote_string(note);
                n.setServer_id(serverId);
                n.setModified(modified);
                n.setOffline(0);

                _userInstance.updateNoteLocally(n);

                Log.e("NOTES", "NOTES UPDATED SYNCED: ");
            } else {
                if (!_userInstance.doesNoteExist(startRef)) {
                    // this is a completely new note from the server
                    Note n = new Note(-1, startRef, note, modified, serverId, 0);
                    _userInstance.addNoteLocally(n);
                    Log.e("NOTES", "NOTES ADDED SYNCED: ");
                } else {
                    // The local note exists and is not updated, so nothing is written; whether it
                    // survives depends on its server id in the loop below.
                    Log.e("NOTES", "NOTES NEEDS ADDED TO SERVER: ");
                }
            }

            // remove from list so local only notes can be deleted
            for (int j = 0; j < notes.size(); j++) {
                if (notes.get(j).getServer_id().equalsIgnoreCase(serverId)) {
                    notes.remove(j);
                }
            }
        }

        // only local notes left in the list so we can remove them
        for (Note note : notes) {
            _userInstance.deleteNoteLocally(note.getVerse_location());
            Log.e("DELETE", "DELETED NOTE: " + note.getVerse_location());
        }

        return true;
    }

    private boolean syncBookmarks() throws IOException, JSONException {
        HttpURLConnection connection;
        InputStream inputStream;
        URL url;

        url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/?limit=" + 999999);

        connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());

        if (!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            connection.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            return false;
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = new BufferedInputStream(connection.getInputStream());
        } else {
            inputStream = new BufferedInputStream(connection.getErrorStream());
            // Bookmarks and highlights stop on any non-200 status without parsing, which leaves
            // local data unchanged.
            return false;
        }
        JSONObject jsonResponse = new JSONObject(readStream(inputStream));
        connection.disconnect();

        // Each color is an optional top-level object with "ref" and "updated_on"; a missing one
        // stays null and clears the matching local bookmark.
        String redRefStr = null, blueRefStr = null, goldRefStr = null;
        String red_updated_on = null, blue_updated_on = null, gold_updated_on = null;

        JSONObject red = null, blue = null, gold = null;
        if (jsonResponse.has("red")) {
            red = jsonResponse.getJSONObject("red");
            redRefStr = red.getString("ref");
            red_updated_on = red.getString("updated_on");
        }

        if (jsonResponse.has("blue")) {
            blue = jsonResponse.getJSONObject("blue");
            blueRefStr = blue.getString("ref");
            blue_updated_on = blue.getString("updated_on");
        }

        if (jsonResponse.has("gold")) {
            gold = jsonResponse.getJSONObject("gold");
            goldRefStr = gold.getString("ref");
            gold_updated_on = gold.getString("updated_on");
        }

        // Local red, blue and gold bookmarks, in that order, whose modified times are compared
        // with the server's below.
        Triple<BookmarkRed, BookmarkBlue, BookmarkGold> bookMarks = _userInstance.getBookMarks();

        // red localBookmark refs
        if (red == null) {
            // An absent color on the server empties the local bookmark's ref and modified time.
            _userInstance.updateRedBookmarkLocally("", "", 0);
        } else {
            // The server value wins when the local bookmark has no modified time or
            // isServerObjectNewer reports the server time as later; otherwise the local bookmark
            // is kept. Padding is applied only when writing.
            if (bookMarks.getFirst().getModified().isEmpty() || _userInstance.isServerObjectNewer(red_updated_on, bookMarks.getFirst().getModified())) {
                if (redRefStr.length() == 7)
                    redRefStr = "0" + redRefStr;

                _userInstance.updateRedBookmarkLocally(redRefStr, red_updated_on, 0);
            }
        }

        // blue localBookmark refs
        if (blue == null) {
            _userInstance.updateBlueBookmarkLocally("", "", 0);
        } else {
            if (bookMarks.getSecond().getModified().isEmpty() || _userInstance.isServerObjectNewer(blue_updated_on, bookMarks.getSecond().getModified())) {
                if (blueRefStr.length() == 7)
                    blueRefStr = "0" + blueRefStr;

                _userInstance.updateBlueBookmarkLocally(blueRefStr, blue_updated_on, 0);
            }
        }

        // gold localBookmark refs
        if (gold == null) {
            _userInstance.updateGoldBookmarkLocally("", "", 0);
        } else {
            if (bookMarks.getThird().getModified().isEmpty() || _userInstance.isServerObjectNewer(gold_updated_on, bookMarks.getThird().getModified())) {
                if (goldRefStr.length() == 7)
                    goldRefStr = "0" + goldRefStr;

                _userInstance.updateGoldBookmarkLocally(goldRefStr, gold_updated_on, 0);
            }
        }

        return true;
    }

    private boolean syncHighlights() throws IOException, JSONException {
        HttpURLConnection connection;
        InputStream inputStream;
        URL url;

        url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getHIGHLIGHTS() + "/?limit=" + 999999);

        connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());

        if (!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")) {
            connection.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            return false;
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = new BufferedInputStream(connection.getInputStream());
        } else {
            inputStream = new BufferedInputStream(connection.getErrorStream());
            return false;
        }
        JSONObject jsonResponse = new JSONObject(readStream(inputStream));
        connection.disconnect();

        JSONArray jsonArray = jsonResponse.getJSONArray("objects");

        List<Highlight> highlights = _userInstance.getHighlights(999999);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String className = obj.getString("class_name");
            String modified = obj.getString("modified");
            String startRef = obj.getString("start_ref");
            // The server id is the fourth "/"-separated piece of resource_uri; e.g. "/a/b/42/"
            // splits to "", "a", "b", "42" (trailing empty pieces are dropped), giving "42". Fewer
            // pieces throw ArrayIndexOutOfBoundsException.
            String serverId = obj.getString("resource_uri").split("/")[3];

            if (startRef.length() == 7)
                startRef = "0" + startRef;

            // For a non-empty ref, the verse text is the asset under bible_chapters named by the
            // position Util derives from the ref; a null result becomes "".
            String verseText = startRef.isEmpty() ? "" : StringHelper.loadAssetTextAsString(mContext.get(), "bible_chapters/" + Util.INSTANCE.getPositionFromVerseId(mContext.get(), startRef) + ".html");
            verseText = verseText == null ? "" : verseText;

            // Every server highlight is written with id -1 and offline 0, whether or not it
            // already exists locally.
            Highlight highlight = new Highlight(-1, startRef, verseText, className, modified, serverId, 0);
            _userInstance.updateHighlightLocally(highlight);

            // remove from list so local only highlights can be deleted
            for (int j = 0; j < highlights.size(); j++) {
                if (highlights.get(j).getServer_id().equalsIgnoreCase(serverId)) {
                    highlights.remove(j);
                }
            }
        }

        // only local highlights left in the list so we can remove them
        for (Highlight highlight : highlights) {
            _userInstance.deleteHighlightLocally(highlight.getVerse_location());
            Log.e("DELETE", "DELETED HIGHLIGHT: " + highlight.getVerse_location());
        }

        return true;
    }
}
