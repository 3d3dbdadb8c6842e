/*
 * Fetches the content-app listing from the server on a background thread, downloads the cover of
 * each entry the user can open, and records those entries as library items in the shared
 * DatabaseClient. The listing and each cover use separate HTTP connections. Covers are saved in
 * the app-private "content_app" directory, named after the entry title and ranking. Items gathered
 * before a failure are still saved. When the task came from sign-in, onPostExecute then calls
 * finishPersonalFragment on the foreground fragment.
 */
package com.lanmetra.esv.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclient.models.server.LibraryItem;
import com.lanmetra.esv.ui.SingleActivity;
import com.lanmetra.esv.ui.personal.PersonalFragment;
import com.lanmetra.esv.utils.ApiManager;
import com.lanmetra.esv.utils.UtilKt;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * doInBackground never reads its String params, and the shown code never publishes Integer
 * progress.
 */
public class ApiManagerAsyncTask extends AsyncTask<String , Integer, Boolean> {
    /**
     * Shared database singleton; it supplies the auth key for the request headers and receives the
     * collected items.
     */
    private DatabaseClient _userInstance = DatabaseClient.getInstance();
    private boolean mFromSignIn = false;
    /**
     * Fills up across the whole loop, so the catch block can still save the items gathered before
     * an exception.
     */
    private ArrayList<LibraryItem> libraryItems = new ArrayList<>();
    /**
     * Held weakly so a long download does not keep the Activity alive; each use checks get() for
     * null.
     */
    private WeakReference<Context> mContext;


    public ApiManagerAsyncTask(Context context, boolean fromSignIn){
        mContext = new WeakReference<>(context);
        mFromSignIn = fromSignIn;
    }
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            URL url = new URL(ApiManager.INSTANCE.getURL() + ApiManager.INSTANCE.getCONTENT_APPS() + "/");
            HttpURLConnection http = (HttpURLConnection) url.openConnection();

            http.setDoOutput(false);
            http.setDoInput(true);

            http.setRequestMethod("GET");
            http.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
            // The user header is added only for a non-empty key; a request without it still
            // carries the API key.
            if(!_userInstance.getUser().getAuth_key().equalsIgnoreCase("")){
                http.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());
            }

            BufferedInputStream in = null;
            // A non-200 reply is read from the error stream and parsed too; without an "objects"
            // array, getJSONArray throws and the catch block decides the result.
            if (http.getResponseCode() == 200) {
                in = new BufferedInputStream(http.getInputStream());
            } else {
                in = new BufferedInputStream(http.getErrorStream());
            }

            JSONObject verse = new JSONObject(readStream(in));

            http.disconnect();

            JSONArray jsonObjects = verse.getJSONArray("objects");

            for (int i = 0; i < jsonObjects.length();i++) {
                JSONObject json = jsonObjects.getJSONObject(i);
                boolean hasAccess = json.getBoolean("has_access");
                String kind = json.getString("kind");
                // Entries without access, and entries of kind "language", are skipped. Example:
                // title "Study", ranking "3", app_title "Notes" and kind "book" give title
                // "Study_3" and appTitle "Notes_book".
                if(hasAccess && !json.getString("kind").equals("language")) {
                    String ranking = json.getString("ranking");
                    String title = json.getString("title") + "_" + ranking;
                    String appTitle = json.getString("app_title") + "_" + kind;
                    JSONObject imageObjects = json.getJSONObject("cover_url");
                    String imageURL = imageObjects.getString("medium");

                    // An empty medium cover URL skips the entry entirely, so it is not recorded as
                    // a library item.
                    if(!imageURL.isEmpty()) {
                        URL coverURL = new URL(imageURL);
                        HttpURLConnection httpCover = (HttpURLConnection) coverURL.openConnection();
                        httpCover.setDoOutput(false);
                        httpCover.setDoInput(true);

                        httpCover.setRequestProperty("X-APIKEY", ApiManager.INSTANCE.getX_API_KEY());
                        httpCover.setRequestProperty("X-USERAUTH", _userInstance.getUser().getAuth_key());

                        if (http.getResponseCode() == 200) {
                            BufferedInputStream inCover = new BufferedInputStream(coverURL.openStream());
                            if(mContext.get() != null) {
                                File imageDirectory = mContext.get().getDir("content_app", Context.MODE_PRIVATE);
                                File image = new File(imageDirectory, title + ".jpg");
                                // An existing file skips both the download and the item, so only
                                // covers first saved in this run produce library items. The file
                                // is named from the title, for example Study_3.jpg.
                                if (!image.exists()) {
                                    String imagePath = image.getAbsolutePath();
                                    OutputStream output = new FileOutputStream(image.getAbsolutePath());
                                    // The cover is copied in 1024-byte chunks until read returns
                                    // -1.
                                    byte data[] = new byte[1024];
                                    int count;
                                    boolean copied = false;
                                    try {
                                        while ((count = inCover.read(data)) != -1) {
                                            // Cancelling returns false without closing the cover
                                            // stream or storing the items collected so far.
                                            if (this.isCancelled()) {
                                                return false;
                                            }
                                            output.write(data, 0, count);
                                        }
                                        output.flush();
                                        copied = true;
                                    } finally {
                                        output.close();
                                        // A copy cut short by an error or a cancel is removed, so a
                                        // later sync downloads it again and records its item.
                                        if (!copied) {
                                            image.delete();
                                        }
                                    }

                                    LibraryItem libraryItem = new LibraryItem();
                                    libraryItem.setTitle(title);
                                    libraryItem.setApp_title(appTitle);
                                    libraryItem.setImage_location(imagePath);
                                    // The uri stays empty; image_location holds the absolute path
                                    // of the saved cover.
                                    libraryItem.setUri("");
                                    libraryItems.add(libraryItem);
                                }

                                inCover.close();
                                httpCover.disconnect();
                            }
                        }
                    }
                }
            }
            // The whole batch is stored once, after the loop, including an empty list when no new
            // cover was saved.
            _userInstance.addLibraryItemList(libraryItems);
        }catch (Exception e){
            e.printStackTrace();

            // Partial progress is kept: items collected before the exception are stored, and the
            // task reports success.
            if(libraryItems.size() > 0){
                _userInstance.addLibraryItemList(libraryItems);
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Log.v("esv-sync", "sync complete");
        // This assumes the foreground fragment is a PersonalFragment. Any other fragment causes a
        // ClassCastException on the main thread. A context already collected has no screen to
        // finish.
        Context context = mContext.get();
        if (mFromSignIn && context != null) {
            ((PersonalFragment) ((SingleActivity) UtilKt.getActivityFromContext(context)).getForegroundFragment()).finishPersonalFragment();

        }
    }


    /**
     * Joins the lines without separators, which drops newlines but leaves JSON parseable; bytes
     * are decoded with the platform default charset.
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
