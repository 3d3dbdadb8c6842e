/*
 * Reconciles locally stored favorites, notes, bookmarks and highlights with the server copies,
 * then pushes the local changes that remain. Each kind follows the same path: GET the full server
 * list, turn it into model objects, drop from the local data what the server already covers or
 * holds newer, and send the rest through DatabaseClient or ApiManager. doInBackground runs the
 * four steps in a fixed order, each in its own try block, so one failure does not stop the others.
 * After that it calls ApiManager.syncDataFromServer, with flags chosen by whether the task came
 * from the personal screen.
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
// import com.lanmetra.esv.database.realm.RealmHelper;
import com.lanmetra.esv.utils.ApiManager;
import com.lanmetra.esv.utils.StringHelper;
import com.lanmetra.esv.utils.Util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String params are never read; whenever doInBackground returns normally, its result is true.
 */
public class OfflineSyncFromServer extends AsyncTask<String, Integer, Boolean> {
    private WeakReference<Context> mContext = null;
    private List<Favorite> mFavorites;
    private List<Note> mNotes;
    private List<Highlight> mHighlights;
    /**
     * Each bookmark may be null. syncBookmarks sets one to null when the server copy wins, and
     * null means that colour is not updated.
     */
    private BookmarkRed mBookmarkRed;
    private BookmarkBlue mBookmarkBlue;
    private BookmarkGold mBookmarkGold;
    private final DatabaseClient _userInstance = DatabaseClient.getInstance();
    /**
     * Boxed flags that doInBackground unboxes, so they must not be null.
     */
    private Boolean mFromPersonal;
    private Boolean isReadingPlanEmpty;

    /**
     * Stores the caller's list references, not copies, so the removals made by the sync methods
     * show up in the caller's lists.
     */
    public OfflineSyncFromServer(Context context, List<Favorite> favorite, List<Note> note, List<Highlight> highlight, BookmarkRed bookmarkRed, BookmarkBlue bookmarkBlue, BookmarkGold bookmarkGold, Boolean isFromPersonal, Boolean _isReadingPlanEmpty){
        mContext = new WeakReference<Context>(context);
        this.mFavorites = favorite;
        this.mNotes = note;
        this.mHighlights = highlight;
        this.mBookmarkRed= bookmarkRed;
        this.mBookmarkBlue = bookmarkBlue;
        this.mBookmarkGold = bookmarkGold;
        this.mFromPersonal = isFromPersonal;
        isReadingPlanEmpty = _isReadingPlanEmpty;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Without a user auth key the task cancels itself before the background step. A cancelled
        // AsyncTask reports to onCancelled rather than onPostExecute.
        if(_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
            cancel(true);
        }
    }
    @Override
    protected Boolean doInBackground(String... params) {
        try{
            if(!isReadingPlanEmpty){
                // The legacy Realm plan upload (database.realm.RealmHelper with
                // UpdateReadingPlanAsyncTask) stays out of the build; the reading-plan sync of
                // readingplans/ pushes plan progress instead.
                // RealmHelper.INSTANCE.syncOfflineReadingPlans();
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("FAIL", "FAILED AT READING PLAN");
        }

        // Each step catches its own exception, so a network or JSON failure in one kind still lets
        // the later kinds run.
        try{
            syncFavorites();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("FAIL", "FAILED AT Favorite");
        }
        try{
            syncNotes();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("FAIL", "FAILED AT Notes");
        }
        try{
            syncBookmarks();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("FAIL", "FAILED AT Bookmarks");
        }
        try{
            syncHighlights();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("FAIL", "FAILED AT HIGHLIGHTS");
        }


        // Runs after all four steps were attempted. If the context has been collected,
        // mContext.get() yields null, and that null is passed on.
        if(mFromPersonal){
            ApiManager.INSTANCE.syncDataFromServer(mContext.get(), false, false, true);
        }else {
            ApiManager.INSTANCE.syncDataFromServer(mContext.get(), true, false, false);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    /**
     * Returns false only when the response code cannot be read; JSON errors and other I/O errors
     * propagate to doInBackground, which logs them.
     */
    private boolean syncFavorites()throws IOException, JSONException{
        URL url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getFAVORITES() + "/?limit=999999");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();

        http.setDoOutput(false);
        http.setDoInput(true);

        http.setRequestMethod("GET");
        http.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        if(!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
            http.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }
        // Failing to get a response code, for example with no connection, ends this step quietly
        // with false instead of throwing.
        int responseCode;
        try {
            responseCode = http.getResponseCode();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        BufferedInputStream in = null;
        // Unlike bookmarks and highlights, a non-200 body is still parsed here; without an
        // "objects" array, getJSONArray throws.
        if (responseCode == 200) {
            in = new BufferedInputStream(http.getInputStream());
        } else {
            in = new BufferedInputStream(http.getErrorStream());
        }

        JSONObject favorite = new JSONObject(readStream(in));
        http.disconnect();

        JSONArray jsonObjects = favorite.getJSONArray("objects");
        List<Favorite> serverFavorite = new ArrayList<>();
        for (int i = 0; i < jsonObjects.length();i++) {
            JSONObject json = jsonObjects.getJSONObject(i);
            String createdAt = json.getString("created");
            String verseId = json.getString("start_ref");
            String serverId = json.getString("id");
            // A seven-character ref gets a leading zero to make eight characters, for example
            // 1001001 becomes 01001001.
            if(verseId.length() == 7){
                verseId = "0"+verseId;
            }

            String verseContent = null;
            // The verse text comes from the chapter HTML asset found through the verse id's
            // position. An empty ref leaves verseContent null, and the check below then skips that
            // server favorite.
            if(!verseId.isEmpty()){
                verseContent = StringHelper.loadAssetTextAsString(mContext.get(), "bible_chapters/"+Util.INSTANCE.getPositionFromVerseId(mContext.get(), verseId)+".html");
            }

            if(verseContent != null) {
                if (createdAt != null) {
                    // Server favorites get id -1; only their verse location is used in the
                    // matching below.
                    serverFavorite.add(new Favorite(-1, verseId, verseContent, createdAt, serverId, 0));
                }
            }
        }

        // A local favorite that shares a verse location with any server favorite is removed from
        // the list; if it was marked DELETE, it is first deleted locally. Example: local [A, B]
        // and server [B] leave [A].
        for(int i = 0; i < mFavorites.size(); i++){
            for(int j = 0; j < serverFavorite.size(); j++){
                // This guard keeps i within the list, which remove(i) below shrinks. After a
                // removal, i is stepped back and the inner loop ends, so the next local item is checked.
                if(i < mFavorites.size()) {
                    if (mFavorites.get(i).getVerse_location().equalsIgnoreCase(serverFavorite.get(j).getVerse_location())) {
                        if(mFavorites.get(i).getCreated().equalsIgnoreCase("DELETE")){
                            _userInstance.deleteFavorite(mFavorites.get(i).getVerse_location(), false);
                        }
                        mFavorites.remove(i);
                        i--;
                        break;
                    }
                }else{
                    break;
                }
            }
        }

        // Every favorite left, including one marked DELETE that the server lacks, is written
        // locally and then sent to the server one by one.
        for(Favorite _fav:mFavorites){
            _userInstance.updateFavorite(_fav, 0, true, false);
            ApiManager.INSTANCE.syncDataToServer(mContext.get(),_fav, null,null,null, null,null,false, false);
        }

        return true;
    }

    /**
     * Returns false only when the response code cannot be read; unlike syncFavorites, this failure
     * prints nothing.
     */
    private boolean syncNotes() throws IOException, JSONException{
        URL url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getNOTES() + "/?limit=999999");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();

        http.setDoOutput(false);
        http.setDoInput(true);

        http.setRequestMethod("GET");
        http.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        if(!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
            http.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }
        int responseCode;
        try{
            responseCode = http.getResponseCode();
        }catch (Exception e){
            return false;
        }
        BufferedInputStream in = null;
        if (responseCode == 200) {
            in = new BufferedInputStream(http.getInputStream());
        } else {
            in = new BufferedInputStream(http.getErrorStream());
        }

        JSONObject Notes = new JSONObject(readStream(in));
        http.disconnect();

        JSONArray jsonObjects = Notes.getJSONArray("objects");
        List<Note> serverNote = new ArrayList<>();
        for (int i = 0; i < jsonObjects.length();i++) {
            JSONObject json = jsonObjects.getJSONObject(i);

            String verseContent = json.getString("content");
            String createdAt = json.getString("modified");
            String serverId = json.getString("id");

            // Only the first ref of each note is used. An empty refs array throws JSONException
            // and ends the step before any local note is pushed.
            JSONArray refJson = json.getJSONArray("refs");
            JSONObject refObjects = refJson.getJSONObject(0);
            String verseId = refObjects.getString("start_ref");

            if(verseId.length() == 7){
                verseId = "0"+verseId;
            }
            // The server note carries the server's modified time, which
            // doesNoteExistAndNeedUpdating receives below.
            serverNote.add(new Note(-1, verseId,verseContent, createdAt, serverId, 0));
        }
        // A local note is dropped only when it matches a server note by verse location and
        // doesNoteExistAndNeedUpdating returns true for that server version. If it returns false,
        // scanning goes on through the later server notes.
        for(int i = 0; i < mNotes.size(); i++){
            for(int j = 0; j < serverNote.size(); j++){
                if(i < mNotes.size() && mNotes.get(i).getVerse_location().equalsIgnoreCase(serverNote.get(j).getVerse_location())) {
                    if(_userInstance.doesNoteExistAndNeedUpdating(serverNote.get(j).getVerse_location(), serverNote.get(j).getModified())){
                        mNotes.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        for(Note _Notes:mNotes){
            // An empty server id means the note is added; otherwise a DELETE marker in modified
            // sends a delete, and any other value sends an update.
            if(_Notes.getServer_id().isEmpty()){
                _userInstance.addNoteToServer(_Notes);
            }else{
                if(_Notes.getModified().equalsIgnoreCase("DELETE")){
                    _userInstance.deleteNoteFromServer(_Notes);
                }else{
                    _userInstance.updateNoteToServer(_Notes);
                }
            }
        }
        return true;
    }
    /**
     * Returns false without parsing on any non-200 reply, or when the response code cannot be
     * read.
     */
    private boolean syncBookmarks()throws IOException, JSONException{
        URL url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getBOOKMARKS() + "/?limit=999999");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();


        http.setDoOutput(false);
        http.setDoInput(true);

        http.setRequestMethod("GET");
        http.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        if(!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
            http.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }
        int responseCode;
        try{
            responseCode = http.getResponseCode();
        }catch (Exception e){
            return false;
        }
        BufferedInputStream in = null;
        if (responseCode == 200) {
            in = new BufferedInputStream(http.getInputStream());
        } else {
            in = new BufferedInputStream(http.getErrorStream());
            return false;
        }

        JSONObject bookmarks = new JSONObject(readStream(in));
        http.disconnect();

        String redCreated = null;
        String blueCreated = null;
        String goldCreated = null;

        JSONObject redJSONObject = null;
        JSONObject blueJSONObject = null;
        JSONObject goldJSONObject = null;

        // Each colour is optional in the reply. Its ref value is read and discarded, which still
        // throws JSONException if the ref is missing; updated_on is kept for the comparison below.
        if(bookmarks.has("red")) {
            redJSONObject = bookmarks.getJSONObject("red");
            redJSONObject.getString("ref");
            redCreated = redJSONObject.getString("updated_on");
        }
        if(bookmarks.has("blue")) {
            blueJSONObject = bookmarks.getJSONObject("blue");
            blueJSONObject.getString("ref");
            blueCreated = blueJSONObject.getString("updated_on");
        }
        if(bookmarks.has("gold")) {
            goldJSONObject = bookmarks.getJSONObject("gold");
            goldJSONObject.getString("ref");
            goldCreated = goldJSONObject.getString("updated_on");
        }

        // Drop local bookmarks for which the server holds a newer version

        if(mBookmarkRed != null){
            // A local bookmark marked DELETE, or with an empty modified time, is never dropped, so
            // it is always passed to updateBookMarksSameThread.
            if(redJSONObject != null) {
                if (!mBookmarkRed.getModified().equalsIgnoreCase("DELETE") &&
                        !mBookmarkRed.getModified().equalsIgnoreCase("")) {
                    if (_userInstance.isServerObjectNewer(redCreated, mBookmarkRed.getModified())) {
                        mBookmarkRed = null;
                    }
                }
            }
        }
        if(mBookmarkBlue != null){
            if(blueJSONObject != null) {
                if (!mBookmarkBlue.getModified().equalsIgnoreCase("DELETE") &&
                        !mBookmarkBlue.getModified().equalsIgnoreCase("")) {
                    if (_userInstance.isServerObjectNewer(blueCreated, mBookmarkBlue.getModified())) {
                        mBookmarkBlue = null;
                    }
                }
            }
        }
        if(mBookmarkGold != null){
            if(goldJSONObject != null) {
                if (!mBookmarkGold.getModified().equalsIgnoreCase("DELETE") &&
                        !mBookmarkGold.getModified().equalsIgnoreCase("")) {
                    if (_userInstance.isServerObjectNewer(goldCreated, mBookmarkGold.getModified())) {
                        mBookmarkGold = null;
                    }
                }
            }
        }
        // The call is skipped only when all three colours are null, whether absent from the start
        // or dropped above.
        if(mBookmarkRed != null || mBookmarkBlue != null || mBookmarkGold != null)
            _userInstance.updateBookMarksSameThread(mBookmarkRed, mBookmarkBlue, mBookmarkGold);

        return true;
    }
    /**
     * Returns false on a non-200 reply or an unreadable response code; other failures propagate to
     * doInBackground.
     */
    private boolean syncHighlights()throws IOException, JSONException{
        URL url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getHIGHLIGHTS() + "/?limit=999999");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();

        http.setDoOutput(false);
        http.setDoInput(true);

        http.setRequestMethod("GET");
        http.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
        if(!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
            http.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
        }
        int responseCode;
        try{
            responseCode = http.getResponseCode();
        }catch (Exception e){
            return false;
        }
        BufferedInputStream in = null;
        if (responseCode == 200) {
            in = new BufferedInputStream(http.getInputStream());
        } else {
            in = new BufferedInputStream(http.getErrorStream());
            return false;
        }

        JSONObject highlights = new JSONObject(readStream(in));
        http.disconnect();

        JSONArray jsonObjects = highlights.getJSONArray("objects");
        List<Highlight> serverHighlights = new ArrayList<>();
        for (int i = 0; i < jsonObjects.length();i++) {
            JSONObject json = jsonObjects.getJSONObject(i);
            String highlightColor = json.getString("class_name");
            String createdAt = json.getString("modified");
            String verseId = json.getString("start_ref");
            String serverId = json.getString("resource_uri");
            // The server id is the fourth slash-separated piece, because a leading slash yields an
            // empty first element. For example "/a/b/c/" splits into "", "a", "b", "c", giving
            // "c". A URI with fewer pieces throws ArrayIndexOutOfBoundsException.
            String[] split = serverId.split("/");
            serverId = split[3];

            if(verseId.length() == 7){
                verseId = "0"+verseId;
            }
            if(highlightColor != null) {
                if (createdAt != null) {
                    String verseContent = null;
                    if(!verseId.isEmpty()){
                        verseContent = StringHelper.loadAssetTextAsString(mContext.get(), "bible_chapters/"+Util.INSTANCE.getPositionFromVerseId(mContext.get(), verseId)+".html");
                    }
                    // Unlike favorites, a server highlight whose ref is empty is still kept, with
                    // null verse text.
                    serverHighlights.add(new Highlight(-1,verseId, verseContent, highlightColor, createdAt, serverId, 0));
                }
            }
        }
        // When verse locations match, the local highlight is removed only if its modified time is
        // strictly earlier than the server's. Equal times keep the local copy, which is then
        // pushed.
        for(int i = 0; i < mHighlights.size(); i++){
            for(int j = 0; j < serverHighlights.size(); j++){
                if(i < mHighlights.size() && mHighlights.get(i).getVerse_location().equalsIgnoreCase(serverHighlights.get(j).getVerse_location())) {
                    // Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and
                    // throws IllegalArgumentException for anything else, ending this step.
                    Timestamp timeStampPhone = Timestamp.valueOf(mHighlights.get(i).getModified());
                    long timeFromPhone = timeStampPhone.getTime();
                    Timestamp timeStampServer = Timestamp.valueOf(serverHighlights.get(j).getModified());
                    long timeFromServer = timeStampServer.getTime();
                    if(timeFromPhone < timeFromServer){
                        mHighlights.remove(i) ;
                        i--;
                        break;
                    }
                }
            }
        }
        // Each highlight left after the comparison is sent to the server on its own.
        for(Highlight _highlights:mHighlights){
            _userInstance.updateHighlightToServer(_highlights, false);
        }
        return true;
    }

    /**
     * Joins the lines without separators, which keeps JSON parseable; bytes are decoded with the
     * platform default charset.
     */
    private String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder total = new StringBuilder();
        String line;

        while ((line = reader.readLine()) != null) {
            total.append(line);
        }
        return total.toString();
    }
}
