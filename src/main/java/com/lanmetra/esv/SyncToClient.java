/*
 * Pushes the user's local changes to favorites, notes, red, blue and gold bookmarks, and
 * highlights to a remote HTTPS API, then writes the outcome back to the local database. The
 * constructor captures the items for one pass plus two flags and fetches the shared DatabaseClient
 * through a Hilt entry point. runTasks hands each non-null item to a delete, update or add method,
 * which opens a connection carrying the API key and the user's auth key, writes a JSON body
 * through writeStream when one is needed, and checks the status code. A rejected request or a
 * caught exception leaves the item saved with offline value 1 for retry at the next sync. Apart
 * from deleting a highlight, success saves it with offline value 0 or removes it locally.
 */
package com.lanmetra.esv;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanmetra.esv.database.DatabaseClient;
import com.lanmetra.esv.database.models.bible.BookmarkBlue;
import com.lanmetra.esv.database.models.bible.BookmarkGold;
import com.lanmetra.esv.database.models.bible.BookmarkRed;
import com.lanmetra.esv.database.models.bible.Favorite;
import com.lanmetra.esv.database.models.bible.Highlight;
import com.lanmetra.esv.database.models.bible.Note;
import com.lanmetra.esv.utils.ApiManager;
import com.lanmetra.esv.utils.Util;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One pass of sync work: any mix of the six item fields may be null, and shouldDelete applies to
 * every item passed in.
 */
public class SyncToClient {
    /**
     * When true, each non-null item is deleted on the server rather than added or updated; the
     * constructor overwrites this default.
     */
    boolean shouldDelete = false;
    /**
     * Held weakly so this object does not keep the context alive; it is read in the constructor,
     * in writeStream for notes, and for the toast in deleteHighlight.
     */
    WeakReference<Context> mContext;
    Favorite mFavorite;
    Note mNote;
    BookmarkRed mBookmarkRed;
    BookmarkBlue mBookmarkBlue;
    BookmarkGold mBookmarkGold;
    Highlight mHighlight;
    /**
     * Read only for notes, where it selects a PUT of an existing note over a POST of a new one;
     * shouldDelete is checked before it.
     */
    boolean update;

    /**
     * Singleton database client from the application graph; besides local saves it supplies
     * getUser(), whose auth key goes into every request header.
     */
    DatabaseClient _userInstance;


    /**
     * The context must be non-null and still reachable here because it is dereferenced at once to
     * reach the application graph; no network work starts until runTasks.
     */
    public SyncToClient(Context context,  Favorite favorite, Note note, BookmarkRed bookmarkRed, BookmarkBlue bookmarkBlue, BookmarkGold bookmarkGold, Highlight highlight, boolean shouldDelete, boolean update) {

        mContext = new WeakReference<>(context);
        mFavorite = favorite;
        mNote = note;
        mBookmarkRed = bookmarkRed;
        mBookmarkBlue = bookmarkBlue;
        mBookmarkGold = bookmarkGold;
        mHighlight = highlight;
        this.shouldDelete = shouldDelete;

        this.update = update;

        //Load user
        _userInstance = EntryPointAccessors.fromApplication(mContext.get().getApplicationContext(), DatabaseClientInterface.class).getDatabaseClient();

    }

    /**
     * Entry point that lets this non-injected class pull the DatabaseClient from Hilt's singleton
     * component, so it gets the same instance the rest of the app uses.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DatabaseClientInterface {

        DatabaseClient getDatabaseClient();
    }

    /**
     * Runs items in a fixed order: favorite, note, red, blue, gold, highlight. Each call blocks on
     * network I/O, so on Android this must run off the main thread. Returns true when every call
     * returned. Most methods catch their own request failures, so false comes from code outside
     * their try blocks, such as opening the connection or reading the auth key, or from
     * deleteHighlight, which has no catch. A throw there skips every item after it.
     */
    public boolean runTasks(){
        try {
            if (mFavorite != null) {

                // Deletion takes priority over adding for a favorite.
                if (shouldDelete) {
                    deleteFavorite();
                } else {
                    syncFavorite();
                }

            }
            if (mNote != null) {

                // Checked in order delete, update, add; for example shouldDelete true with update
                // true still deletes.
                if (shouldDelete) {
                    deleteNote();
                } else if (update) {
                    updateNote();

                } else {
                    addNote();

                }

            }


            if (mBookmarkRed != null) {
                // A bookmark is also deleted when its modified value is the "DELETE" marker left
                // by an earlier failed delete below, in any letter case. getModified() must be
                // non-null here, or the resulting exception ends the pass with false.
                if (shouldDelete || mBookmarkRed.getModified().equalsIgnoreCase("DELETE")) {
                    deleteRedBookmark();

                } else {
                    updateRedBookmark();
                }
            }
            if (mBookmarkBlue != null) {
                // Same rule as the red bookmark: the flag or a pending "DELETE" marker sends it to
                // deletion.
                if (shouldDelete || mBookmarkBlue.getModified().equalsIgnoreCase("DELETE")) {
                    deleteBlueBookmark();
                } else {
                    updateBlueBookmark();
                }
            }
            if (mBookmarkGold != null) {
                // Same rule again for the gold bookmark.
                if (shouldDelete || mBookmarkGold.getModified().equalsIgnoreCase("DELETE")) {
                    deleteGoldBookmark();
                } else {
                    updateGoldBookmark();
                }
            }


            // Highlights go by the flag alone; no pending-delete marker is checked for them.
            if (mHighlight != null) {
                if (shouldDelete) {
                    deleteHighlight();
                } else {
                    updateHighlight();
                }
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            Log.e("FAIL", "SUPER FAIL!!!!!!!!!!!!!!!!!!~~~~~~~~~~~~`");
            return false;
        }
    }


    /**
     * Serializes the item picked by the method key to JSON and writes it to the request body; an
     * unknown key writes nothing. Callers must call this after setDoOutput(true) and before
     * getResponseCode(), because the body has to be sent before the response is read.
     */
    public void writeStream(OutputStream stream, String method) throws IOException, JSONException {
        switch(method){
            case "favorites":
                JSONObject params = new JSONObject();
                // start_ref and end_ref both get the same verse location, so each favorite is sent
                // as a one-verse range.
                params.put("start_ref", mFavorite.getVerse_location());
                params.put("end_ref", mFavorite.getVerse_location());
                stream.write(params.toString().getBytes());
                stream.flush();
                break;
            case "notes":
                JSONObject noteJson = new JSONObject();
                // The server takes a readable passage title rather than the stored verse id, so
                // Util converts it, which needs the context still alive.
                String chapter_verse_location = Util.INSTANCE.getLocationTitleFromVerseId(mNote.getVerse_location(), mContext.get());
                noteJson.put("passage", chapter_verse_location);
                noteJson.put("content", mNote.getNote_string());
                stream.write(noteJson.toString().getBytes());
                stream.flush();
                break;
            case "highlights":
                JSONObject params2 = new JSONObject();
                params2.put("start_ref", mHighlight.getVerse_location());
                params2.put("end_ref", mHighlight.getVerse_location());
                // The highlight colour is sent under the key class_name alongside the one-verse
                // range.
                params2.put("class_name", mHighlight.getColor());
                stream.write(params2.toString().getBytes());
                stream.flush();
                break;
            case "bookmark_red":
                JSONObject params3 = new JSONObject();
                // Bookmarks send a single ref; the colour is carried by the URL path, not the
                // body.
                params3.put("ref", mBookmarkRed.getVerse_location());
                stream.write(params3.toString().getBytes());
                stream.flush();
                break;
            case "bookmark_blue":
                JSONObject params4 = new JSONObject();
                params4.put("ref", mBookmarkBlue.getVerse_location());
                stream.write(params4.toString().getBytes());
                stream.flush();
                break;
            case "bookmark_gold":
                JSONObject params5 = new JSONObject();
                params5.put("ref", mBookmarkGold.getVerse_location());
                stream.write(params5.toString().getBytes());
                stream.flush();
                break;
            // Only the content is sent for an update because the note is identified by its server
            // id in the PUT URL.
            case "notes_update":
                JSONObject paramsUpdate = new JSONObject();
                paramsUpdate.put("content", mNote.getNote_string());
                stream.write(paramsUpdate.toString().getBytes());
                stream.flush();
                Log.e("WRITE", "WRITE SUCCESSFUL FOR notes_update");
                break;
        }
    }

    /**
     * Sends DELETE to the favorite's server id and treats only 204 No Content as success, which
     * removes the favorite locally by verse location. Any other code, or an exception while
     * reading the response, keeps it with offline value 1. That updateFavorite call differs from
     * the one in syncFavorite only in its last argument, true here.
     */
    public void deleteFavorite() throws IOException{
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getFAVORITES() + "/" + mFavorite.getServer_id() + "/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setRequestMethod("DELETE");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        // Every request carries the app-wide key from ApiManager and the current user's auth key.
        // getUser() must return a user because this runs before the try block, so a failure here
        // propagates to runTasks.
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        try {
            // Check if DELETION successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
                Log.e("SYNCED", "SYNCED FAILED FAVORITES DELETED");
                Log.e("CONNECTION", "No connection, adding task to favorites");
                // If DELETION failed on server, then update local task to be deleted on server at next SYNC
                _userInstance.updateFavorite(mFavorite, 1, true, true);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS FAVORITES DELETED");
                _userInstance.serverDeleteSuccessForFavorite(mFavorite.getVerse_location());
            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to favorites");
            // If DELETION failed on server, then update local task to be deleted on server at next SYNC
            _userInstance.updateFavorite(mFavorite, 1, true, true);
            exp.printStackTrace();
        }
        // Placed after the try so the connection is released on both the success and the failure
        // paths.
        urlConnection2.disconnect();

    }

    /**
     * POSTs a new favorite and treats only 201 Created as success, then takes the new server id
     * from the Location header. Failure or an exception keeps the favorite with offline value 1
     * for the next sync.
     */
    public void syncFavorite() throws IOException{
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getFAVORITES() + "/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        // Needed before getOutputStream(), which refuses to open a request body otherwise.
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        try {
            // Try open output stream for response to ADD new favorite
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "favorites");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("SYNCED", "SYNCED FAILED FAVORITES");

                Log.e("CONNECTION", "No connection, adding task to favorites");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                _userInstance.updateFavorite(mFavorite, 1, true, false);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS FAVORITES");
                // Get new favorite server_id from header to update local task and set as SYNCED (task offline value 0)
                String location = urlConnection2.getHeaderField("Location");
                String[] split = location.split("/");
                if (split.length == 4) {
                    String serverId = split[3];
                    // Saves the server id with offline value 0 so the favorite counts as synced.
                    _userInstance.updateFavoriteWithServerId(mFavorite, 0, true, serverId);
                }

            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to favorites");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            _userInstance.updateFavorite(mFavorite, 1, true, false);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
    }

    /**
     * DELETEs the note by server id; 204 removes it locally by verse location. Any other code or a
     * caught exception saves it with the "DELETE" marker and offline value 1 instead, so the
     * pending deletion stays recorded on the note itself.
     */
    public void deleteNote() throws IOException {
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getNOTES() + "/" + mNote.getServer_id() + "/");

        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();

        urlConnection2.setRequestMethod("DELETE");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        try {
            // Check if DELETION successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
                Log.e("SYNCED", "SYNCED FAILED NOTES DELETED");
                // If DELETION failed on server, then update local task to be deleted on server at next SYNC
                mNote.setModified("DELETE");
                mNote.setOffline(1);

                _userInstance.updateNoteLocally(mNote);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS NOTES DELETED");
                _userInstance.deleteNoteLocally(mNote.getVerse_location());
            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to notes");
            // If DELETION failed on server, then update local task to be deleted on server at next SYNC

            mNote.setModified("DELETE");
            mNote.setOffline(1);

            _userInstance.updateNoteLocally(mNote);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
    }



    /**
     * PUTs the note's new content to its server id and treats only 200 OK as success. The
     * resulting offline value is saved once at the end, whichever path ran.
     */
    public void updateNote() throws IOException {
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getNOTES() + "/" + mNote.getServer_id() + "/");

        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("PUT");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        // Set to 1 before the request so any path other than a 200 response leaves the note
        // pending. For example, a timeout during the write skips the status check and still saves
        // offline value 1.
        mNote.setOffline(1);

        try {
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "notes_update");

            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                Log.e("CONNECTION", "No connection, adding task to notes");

                mNote.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS NOTES");
                mNote.setOffline(0);
            }
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to notes");
            mNote.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();


        // Saved after disconnect so the same write covers success, rejection and exceptions.
        _userInstance.updateNoteLocally(mNote);
    }



    /**
     * POSTs a new note and on 201 Created stores the server id from Location and the response Date
     * header. Whether the note is then inserted or updated locally depends on its offline value
     * when the call began.
     */
    public void addNote() throws IOException{
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getNOTES() + "/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        // A note that arrives with offline value 1 is treated as already stored and updated,
        // otherwise it is inserted. For example, a first call that fails inserts the note with
        // offline value 1, so a later call with that note takes the update branch instead of
        // inserting it twice.
        int off = mNote.getOffline();
        // Pessimistic default: only a parsed server id below clears it to 0.
        mNote.setOffline(1);

        try {
            // Try open output stream for response to ADD new note
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "notes");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("CONNECTION", "No connection, adding task to notes");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                mNote.setOffline(1);

            } else {

                // Get new note server_id from header to update local task and set as SYNCED (task offline value 0)
                String location = urlConnection2.getHeaderField("Location");
                String[] split = location.split("/");
                // Same four-part Location rule as for favorites; if the header has another shape,
                // the note keeps offline value 1 and no server id.
                if (split.length == 4) {
                    String serverId = split[3];
                    mNote.setServer_id(serverId);
                    mNote.setOffline(0);
                }
                // The server's Date header becomes the note's modified value on any 201, even when
                // no server id was parsed.
                String date = urlConnection2.getHeaderField("Date");
                mNote.setModified(date);

            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to notes");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            mNote.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();

        // Uses off, captured before the request, because the offline value at this point reflects
        // only this attempt.
        if(off == 1)
            _userInstance.updateNoteLocally(mNote);
        else
            _userInstance.addNoteLocally(mNote);

    }

    /**
     * POSTs the bookmark's verse as ref to the red bookmark path; 201 Created sets offline value
     * 0, while a rejection or exception sets 1. The modified value passes through unchanged to the
     * local save.
     */
    public void updateRedBookmark() throws IOException{
        // runTasks already skips a null bookmark; this guard covers direct calls.
        if(mBookmarkRed == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/red/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Try open output stream for response to update red bookmark
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "bookmark_red");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("CONNECTION", "No connection, adding task to bookmark red");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                mBookmarkRed.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK red");
                mBookmarkRed.setOffline(0);

            }
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to bookmarks red");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            mBookmarkRed.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
        // Saved after disconnect so the offline value from every path is persisted.
        _userInstance.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(), mBookmarkRed.getOffline());

    }

    /**
     * Same flow as updateRedBookmark but against the blue bookmark path and blue local store.
     */
    public void updateBlueBookmark() throws IOException{
        if(mBookmarkBlue == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/blue/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Try open output stream for response to update blue bookmark
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "bookmark_blue");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("CONNECTION", "No connection, adding task to bookmark blue");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                mBookmarkBlue.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK blue");
                mBookmarkBlue.setOffline(0);

            }
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to bookmarks blue");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            mBookmarkBlue.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
        _userInstance.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(), mBookmarkBlue.getOffline());

    }

    /**
     * Same flow as updateRedBookmark but against the gold bookmark path and gold local store.
     */
    public void updateGoldBookmark() throws IOException{
        if(mBookmarkGold == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/gold/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Try open output stream for response to update gold bookmark
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "bookmark_gold");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("CONNECTION", "No connection, adding task to bookmark gold");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                mBookmarkGold.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK gold");
                mBookmarkGold.setOffline(0);

            }
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to bookmarks gold");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            mBookmarkGold.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
        _userInstance.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(), mBookmarkGold.getOffline());

    }

    /**
     * Sends DELETE to the red bookmark path with no id and no body, so the server identifies the
     * bookmark by its colour path alone. On 204 the local record is cleared with offline value 0.
     * Otherwise it gets modified "DELETE" and offline value 1, which runTasks reads on the next
     * pass to retry the delete.
     */
    public void deleteRedBookmark() throws IOException{

        if(mBookmarkRed == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/red/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("DELETE");

        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Check if DELETION successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
                Log.e("SYNCED", "SYNCED FAILED Red Bookmark DELETED");
                // The verse location is emptied even on failure, so locally the bookmark no longer
                // points at a verse while deletion is pending; the retry needs no verse because
                // the request carries none.
                mBookmarkRed.setVerse_location("");
                mBookmarkRed.setModified("DELETE");
                mBookmarkRed.setOffline(1);
                _userInstance.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(), mBookmarkRed.getOffline());

            } else {
                Log.e("SYNCED", "SYNCED SUCCESS RED BOOKMARK DELETED");
                mBookmarkRed.setVerse_location("");
                // An empty modified value, unlike the "DELETE" marker, means nothing is left to
                // send for this bookmark.
                mBookmarkRed.setModified("");
                mBookmarkRed.setOffline(0);
                _userInstance.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(), mBookmarkRed.getOffline());

            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to RED BOOKMARKS");
            // If DELETION failed on server, then update local task to be deleted on server at next SYNC
            mBookmarkRed.setVerse_location("");
            mBookmarkRed.setModified("DELETE");
            mBookmarkRed.setOffline(1);
            _userInstance.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(), mBookmarkRed.getOffline());
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
    }

    /**
     * Same flow as deleteRedBookmark for the blue bookmark: 204 clears it, anything else or an
     * exception leaves the "DELETE" marker with offline value 1.
     */
    public void deleteBlueBookmark() throws IOException{

        if(mBookmarkBlue == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/blue/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("DELETE");

        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Check if DELETION successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
                Log.e("SYNCED", "SYNCED FAILED blue Bookmark DELETED");
                mBookmarkBlue.setVerse_location("");
                mBookmarkBlue.setModified("DELETE");
                mBookmarkBlue.setOffline(1);
                _userInstance.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(), mBookmarkBlue.getOffline());

            } else {
                Log.e("SYNCED", "SYNCED SUCCESS blue BOOKMARK DELETED");
                mBookmarkBlue.setVerse_location("");
                mBookmarkBlue.setModified("");
                mBookmarkBlue.setOffline(0);
                _userInstance.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(), mBookmarkBlue.getOffline());

            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to blue BOOKMARKS");
            // If DELETION failed on server, then update local task to be deleted on server at next SYNC
            mBookmarkBlue.setVerse_location("");
            mBookmarkBlue.setModified("DELETE");
            mBookmarkBlue.setOffline(1);
            _userInstance.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(), mBookmarkBlue.getOffline());
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
    }

    /**
     * Same flow as deleteRedBookmark for the gold bookmark: 204 clears it, anything else or an
     * exception leaves the "DELETE" marker with offline value 1.
     */
    public void deleteGoldBookmark() throws IOException{

        if(mBookmarkGold == null)
            return;

        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/gold/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("DELETE");

        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Check if DELETION successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
                Log.e("SYNCED", "SYNCED FAILED Gold Bookmark DELETED");
                mBookmarkGold.setVerse_location("");
                mBookmarkGold.setModified("DELETE");
                mBookmarkGold.setOffline(1);
                _userInstance.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(), mBookmarkGold.getOffline());

            } else {
                Log.e("SYNCED", "SYNCED SUCCESS Gold BOOKMARK DELETED");
                mBookmarkGold.setVerse_location("");
                mBookmarkGold.setModified("");
                mBookmarkGold.setOffline(0);
                _userInstance.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(), mBookmarkGold.getOffline());

            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to Gold BOOKMARKS");
            // If DELETION failed on server, then update local task to be deleted on server at next SYNC
            mBookmarkGold.setVerse_location("");
            mBookmarkGold.setModified("DELETE");
            mBookmarkGold.setOffline(1);
            _userInstance.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(), mBookmarkGold.getOffline());
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
    }


    /**
     * POSTs the highlight's one-verse range and colour; on 201 Created the server id comes from
     * Location. A rejection or exception sets offline value 1, and the highlight is saved locally
     * on every path.
     */
    public void updateHighlight() throws IOException{
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getHIGHLIGHTS() + "/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();
        urlConnection2.setDoOutput(true);
        urlConnection2.setRequestMethod("POST");

        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        try {
            // Try open output stream for response to ADD new highlight
            OutputStream out = new BufferedOutputStream(urlConnection2.getOutputStream());
            writeStream(out, "highlights");
            // Check if ADD successful on server
            if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
                Log.e("SYNCED", "SYNCED FAILED HIGHLIGHT");
                Log.e("CONNECTION", "No connection, adding task to highlight");
                // If ADD failed on server, then update local task to be added on server at next SYNC
                mHighlight.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS HIGHLIGHT");
                // Get new highlight server_id from header to update local task and set as SYNCED (task offline value 0)
                String location = urlConnection2.getHeaderField("Location");
                String[] split = location.split("/");
                // Offline is cleared only when the id is parsed; with a 201 but an odd Location
                // shape, the highlight keeps whatever offline value it came in with.
                if (split.length == 4) {
                    mHighlight.setOffline(0);
                    mHighlight.setServer_id(split[3]);
                }
            }
            // Catch exception and update local database accordingly
        }catch(Exception exp){
            Log.e("CONNECTION", "No connection, adding task to highlights");
            // If ADD failed on server, then update local task to be added on server at next SYNC
            mHighlight.setOffline(1);
            exp.printStackTrace();
        }
        urlConnection2.disconnect();
        _userInstance.updateHighlightLocally(mHighlight);

    }

    /**
     * Unlike the other deletes, this has no catch, so a network failure propagates to runTasks and
     * yields false. A non-204 response shows a toast and leaves the local highlight as it was,
     * with no pending-delete marker for a later retry.
     */
    public void deleteHighlight() throws IOException{
        URL url2 = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getHIGHLIGHTS() + "/" + mHighlight.getServer_id() + "/");
        HttpsURLConnection urlConnection2 = (HttpsURLConnection) url2.openConnection();

        urlConnection2.setRequestMethod("DELETE");
        urlConnection2.setRequestProperty("Content-Type", "application/json");
        urlConnection2.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        urlConnection2.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

        // Check if DELETION successful on server
        if (urlConnection2.getResponseCode() != HttpsURLConnection.HTTP_NO_CONTENT) {
            Log.e("SYNCED", "SYNCED FAILED HIGHLIGHT DELETED");
            Toast.makeText(mContext.get(), "Internet connection required to delete highlight", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("SYNCED", "SYNCED SUCCESS HIGHLIGHT DELETED");
            // The local highlight is removed by verse location, not by server id.
            _userInstance.deleteHighlightLocally(mHighlight.getVerse_location());
        }
    }

}
