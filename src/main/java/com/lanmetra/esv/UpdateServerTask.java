/*
 * Pushes one round of local annotation changes (favorites, notes, red/blue/gold bookmarks and
 * highlights) to a remote REST API over HttpURLConnection, then writes the result back to the
 * local database. The constructor stores whichever records the caller passes, where null means
 * skip, along with two routing flags, and pulls a DatabaseClient from the Hilt singleton graph.
 * runTasks then visits each non-null record in a fixed order and sends it to one delete, create or
 * update method. Each of those builds a URL from BaseUrls, sets the same three headers, serializes
 * its body through writeStream and compares the response code with the one it expects. On a
 * mismatch or an exception, most methods set offline to 1 or modified to "DELETE" on the record;
 * on success they store offline 0 and, for creates, a server id taken from the Location header.
 */
package com.lanmetra.esv;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue;
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold;
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed;
import com.lanmetra.esv.dbclient.models.bible.Favorite;
import com.lanmetra.esv.dbclient.models.bible.Highlight;
import com.lanmetra.esv.dbclient.models.bible.Note;
import com.lanmetra.esv.remote.BaseUrls;
import com.lanmetra.esv.sync.ApiManager;
import com.lanmetra.esv.utils.ApiManagerImpl;
import com.lanmetra.esv.utils.Util;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is set once in the constructor. The request methods then change the passed model
 * objects in place before saving them, so the caller's own instances hold the sync result
 * afterwards.
 */
public class UpdateServerTask {

    /**
     * Sent as the X-APIKEY header on every request below, next to the user's auth key in
     * X-USERAUTH.
     */
    private static final String ESV_API_KEY = "YOUR_ESV_API_KEY";

    /**
     * Held weakly so this task does not keep the context alive. get() returns null once the
     * context has been collected, and both users of this field, the note body in writeStream and
     * the Toast in deleteHighlight, read it at call time.
     */
    WeakReference<Context> mContext;
    Favorite mFavorite;
    Note mNote;
    BookmarkRed mBookmarkRed;
    BookmarkBlue mBookmarkBlue;
    BookmarkGold mBookmarkGold;
    Highlight mHighlight;
    DatabaseClient dbClient;
    /**
     * When true, every non-null record goes to its delete method and the update flag is ignored.
     */
    boolean shouldDelete = false;
    private ApiManagerImpl apiManager;
    /**
     * Only affects notes: true sends a PUT to the existing server id, false sends a POST that
     * creates a new note.
     */
    boolean update;

    /**
     * Hilt entry point that lets this non-injected class get the singleton DatabaseClient from the
     * application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DatabaseClientInterface {
        DatabaseClient getDatabaseClient();
    }

    public UpdateServerTask(
            Context context,
            ApiManager apiManager,
            Favorite favorite,
            Note note,
            BookmarkRed bookmarkRed,
            BookmarkBlue bookmarkBlue,
            BookmarkGold bookmarkGold,
            Highlight highlight,
            boolean shouldDelete,
            boolean update) {
        mContext = new WeakReference<>(context);
        mFavorite = favorite;
        mNote = note;
        mBookmarkRed = bookmarkRed;
        mBookmarkBlue = bookmarkBlue;
        mBookmarkGold = bookmarkGold;
        mHighlight = highlight;
        this.shouldDelete = shouldDelete;
        this.update = update;
        // This cast requires the ApiManager to be an ApiManagerImpl instance; any other
        // implementation throws ClassCastException here, before the database client is fetched.
        this.apiManager = (ApiManagerImpl) apiManager;

        // Resolving from the application context reaches the SingletonComponent no matter which
        // Context was passed in.
        DatabaseClientInterface dbClientInterface = EntryPointAccessors.fromApplication(context.getApplicationContext(), DatabaseClientInterface.class);
        dbClient = dbClientInterface.getDatabaseClient();
    }

    /**
     * Runs in a fixed order: favorite, note, red, blue and gold bookmarks, then highlight. An
     * exception thrown by any step, such as a bad URL, a null getter value or the uncaught network
     * call in deleteHighlight, skips the remaining steps and returns false. So true only means
     * nothing threw, not that the server accepted each change, because most methods catch their
     * own network failures.
     */
    public boolean runTasks() {
        try {
            if (mFavorite != null) {
                if (shouldDelete) {
                    this.deleteFavorite();
                } else {
                    this.syncFavorite();
                }
            }

            if (mNote != null) {
                if (shouldDelete) {
                    this.deleteNote();
                } else if(update) {
                    this.updateNote();
                } else {
                    this.addNote();
                }
            }

            if (mBookmarkRed != null) {
                // A bookmark is also deleted when its own modified value is "DELETE"
                // (case-insensitive), the marker the delete methods below store when the server
                // call fails. If getModified() returns null this throws NullPointerException,
                // which the outer catch turns into a false result.
                if (shouldDelete || mBookmarkRed.getModified().equalsIgnoreCase("DELETE")) {
                    deleteRedBookmark();
                } else {
                    updateRedBookmark();
                }
            }

            if (mBookmarkBlue != null) {
                if (shouldDelete || mBookmarkBlue.getModified().equalsIgnoreCase("DELETE")) {
                    deleteBlueBookmark();
                } else {
                    updateBlueBookmark();
                }
            }

            if (mBookmarkGold != null) {
                if (shouldDelete || mBookmarkGold.getModified().equalsIgnoreCase("DELETE")) {
                    deleteGoldBookmark();
                } else {
                    updateGoldBookmark();
                }
            }

            if (mHighlight != null) {
                // Highlights, like favorites, only check shouldDelete and have no "DELETE" marker
                // check.
                if (shouldDelete) {
                    deleteHighlight();
                } else {
                    updateHighlight();
                }
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FAIL", "SUPER FAIL!!!!!!!!!!!!!!!!!!~~~~~~~~~~~~`");
            return false;
        }
    }

    /**
     * The type string picks both the source record and the JSON keys. The matching field must be
     * non-null or a NullPointerException is thrown, and an unknown type writes nothing. The JSON
     * text is encoded with the platform default charset and flushed so the whole body is sent
     * before the caller reads the response code.
     */
    public void writeStream(OutputStream outputStream, String type) throws IOException, JSONException {
        switch (type) {
            case "favorites":
                JSONObject jsonObjectAdd = new JSONObject();
                // A favorite covers one verse, so start_ref and end_ref both carry the same
                // location.
                jsonObjectAdd.put("start_ref", mFavorite.getVerse_location());
                jsonObjectAdd.put("end_ref", mFavorite.getVerse_location());
                outputStream.write(jsonObjectAdd.toString().getBytes());
                outputStream.flush();
                break;
            case "notes":
                JSONObject jsonObjectNotes = new JSONObject();
                // The passage is a readable title converted from the stored verse id, which needs
                // the context behind the weak reference.
                jsonObjectNotes.put("passage", Util.INSTANCE.getLocationTitleFromVerseId(mNote.getVerse_location(), mContext.get()));
                jsonObjectNotes.put("content", mNote.getNote_string());
                outputStream.write(jsonObjectNotes.toString().getBytes());
                outputStream.flush();
                break;
            // The update body holds only the content, because updateNote puts the note's server id
            // in the URL.
            case "notes_update":
                JSONObject noteJson = new JSONObject();
                noteJson.put("content", mNote.getNote_string());
                outputStream.write(noteJson.toString().getBytes());
                outputStream.flush();

                Log.e("WRITE", "WRITE SUCCESSFUL FOR notes_update");

                break;
            case "highlights":
                JSONObject jsonObjectHigh = new JSONObject();
                jsonObjectHigh.put("start_ref", mHighlight.getVerse_location());
                jsonObjectHigh.put("end_ref", mHighlight.getVerse_location());
                // The highlight color is sent under the key class_name.
                jsonObjectHigh.put("class_name", mHighlight.getColor());
                outputStream.write(jsonObjectHigh.toString().getBytes());
                outputStream.flush();
                break;
            // Bookmark bodies carry only the verse reference; the color is chosen by the URL path
            // in the calling method.
            case "bookmark_red":
                JSONObject jsonObjectBookR = new JSONObject();
                jsonObjectBookR.put("ref", mBookmarkRed.getVerse_location());
                outputStream.write(jsonObjectBookR.toString().getBytes());
                outputStream.flush();
                break;
            case "bookmark_blue":
                JSONObject jsonObjectBookB = new JSONObject();
                jsonObjectBookB.put("ref", mBookmarkBlue.getVerse_location());
                outputStream.write(jsonObjectBookB.toString().getBytes());
                outputStream.flush();
                break;
            case "bookmark_gold":
                JSONObject jsonObjectBookG = new JSONObject();
                jsonObjectBookG.put("ref", mBookmarkGold.getVerse_location());
                outputStream.write(jsonObjectBookG.toString().getBytes());
                outputStream.flush();
                break;
        }
    }

    /**
     * Sends DELETE to favorites/{server_id}/ and expects 204. On success the local favorite is
     * removed by verse location. A different code or a network exception records the failure with
     * updateFavorite(..., 1, true, true); syncFavorite's failure path makes the same call with
     * false as the last argument.
     */
    public void deleteFavorite() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "favorites/" + mFavorite.getServer_id() + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("DELETE");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
        try {
            // getResponseCode is what actually sends the request. When the host cannot be reached
            // it throws IOException, which the catch handles the same way as a non-204 reply.
            if (connection.getResponseCode() != 204) {
                Log.e("SYNCED", "SYNCED FAILED FAVORITES DELETED");
                Log.e("CONNECTION", "No connection, adding task to favorites");
                dbClient.updateFavorite(mFavorite, 1, true, true);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS FAVORITES DELETED");
                dbClient.serverDeleteSuccessForFavorite(mFavorite.getVerse_location());
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to favorites");
            dbClient.updateFavorite(mFavorite, 1, true, true);
            e.printStackTrace();

        }
        connection.disconnect();

    }

    /**
     * POSTs the favorite's verse range and expects 201. On success the new server id is read from
     * the Location header and stored with 0 through updateFavoriteWithServerId. On failure,
     * updateFavorite is called with 1 and a final false.
     */
    public void syncFavorite() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "favorites/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // setDoOutput must be set before getOutputStream, or the request cannot carry a body.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());

        try {

            // Opening the output stream connects to the server, so an unreachable host throws here
            // and goes to the catch before any body is written.
            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            writeStream(outputStream, "favorites");
            if (connection.getResponseCode() != 201) {
                Log.e("SYNCED", "SYNCED FAILED FAVORITES");
                Log.e("CONNECTION", "No connection, adding task to favorites");
                dbClient.updateFavorite(mFavorite, 1, true, false);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS FAVORITES");
                String locationHeader = connection.getHeaderField("Location");
                // Example: "/api/favorites/42/".split("/") gives ["", "api", "favorites", "42"]
                // because trailing empty strings are dropped, so index 3 is "42". An absolute URL
                // or a different depth gives another length, and then no id is stored. A missing
                // header makes split throw, which sends the flow to the failure path in the catch.
                String[] locationHeaderArr = locationHeader.split("/");
                if (locationHeaderArr.length == 4) {
                    dbClient.updateFavoriteWithServerId(mFavorite, 0, true, locationHeaderArr[3]);
                }
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to favorites");
            dbClient.updateFavorite(mFavorite, 1, true, false);

            e.printStackTrace();
        }

        connection.disconnect();
    }

    /**
     * Sends DELETE to my-notes/{server_id}/ and expects 204. Success removes the local note by
     * verse location. A failure keeps the row but sets modified to "DELETE" and offline to 1
     * before saving, so the pending delete stays recorded locally.
     */
    public void deleteNote() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "my-notes/" + mNote.getServer_id() + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("DELETE");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
        try {
            if (connection.getResponseCode() != 204) {
                Log.e("SYNCED", "SYNCED FAILED NOTES DELETED");
                mNote.setModified("DELETE");
                mNote.setOffline(1);
                dbClient.updateNoteLocally(mNote);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS NOTES DELETED");
                dbClient.deleteNoteLocally(mNote.getVerse_location());
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to notes");
            mNote.setModified("DELETE");
            mNote.setOffline(1);
            dbClient.updateNoteLocally(mNote);
            e.printStackTrace();
        }
        connection.disconnect();
    }

    /**
     * PUTs the new content to my-notes/{server_id}/ and expects 200. The note is saved locally
     * exactly once, after disconnect, whatever the outcome; only the offline value differs.
     */
    public void updateNote() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "my-notes/" + mNote.getServer_id() + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
        // Setting offline to 1 first means that any path that does not reach the 200 branch leaves
        // the note saved as offline.
        mNote.setOffline(1);
        try {
            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            writeStream(outputStream, "notes_update");
            if (connection.getResponseCode() != 200) {
                Log.e("CONNECTION", "No connection, adding task to notes");
                mNote.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS NOTES");
                mNote.setOffline(0);
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to notes");
            mNote.setOffline(1);
            e.printStackTrace();
        }
        connection.disconnect();
        dbClient.updateNoteLocally(mNote);

    }

    /**
     * POSTs a new note and expects 201, then saves it locally after disconnect. The original
     * offline value is read before being overwritten, because it decides between updating an
     * existing local row and inserting a new one.
     */
    public void addNote() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "my-notes/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
        int offline = mNote.getOffline();
        // Starts at 1, so only a 201 reply with a usable Location header clears it to 0.
        mNote.setOffline(1);
        try {
            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            writeStream(outputStream, "notes");
            if (connection.getResponseCode() != 201) {
                Log.e("CONNECTION", "No connection, adding task to notes");
                mNote.setOffline(1);
            } else {
                String locationHeader = connection.getHeaderField("Location");
                String[] locationHeaderArr = locationHeader.split("/");
                // If the Location header does not split into four parts, the note keeps offline 1
                // and no server id, but the branch below still sets its modified value.
                if (locationHeaderArr.length == 4) {
                    mNote.setServer_id(locationHeaderArr[3]);
                    mNote.setOffline(0);
                }
                // modified takes the response's HTTP Date header text, or null if the server sent
                // none.
                String dateHeader = connection.getHeaderField("Date");
                mNote.setModified(dateHeader);
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to notes");
            mNote.setOffline(1);
            e.printStackTrace();
        }
        connection.disconnect();
        // Example: a new note arrives with offline 0 and the POST fails. offline becomes 1, but
        // the saved branch uses the original 0, so addNoteLocally inserts it. A later retry
        // arriving with offline 1 takes updateNoteLocally instead.
        if (offline == 1) {
            dbClient.updateNoteLocally(mNote);
        } else {
            dbClient.addNoteLocally(mNote);
        }
    }

    /**
     * POSTs the verse reference to the red collection and expects 201. The result is always saved
     * through updateRedBookmarkLocally with the verse location, modified value and offline flag,
     * success or not. The null check guards direct calls; runTasks already checks before calling.
     */
    public void updateRedBookmark() throws IOException {
        if (mBookmarkRed != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/red/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                writeStream(outputStream, "bookmark_red");
                if (connection.getResponseCode() != 201) {
                    Log.e("CONNECTION", "No connection, adding task to bookmark red");
                    mBookmarkRed.setOffline(1);
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK red");
                    mBookmarkRed.setOffline(0);
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to bookmarks red");
                mBookmarkRed.setOffline(1);
                e.printStackTrace();
            }
            connection.disconnect();
            // The unchanged modified value is passed back, so a bookmark keeps whatever marker it
            // arrived with; only offline reflects this request.
            dbClient.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(),mBookmarkRed.getOffline());
        }

    }

    /**
     * Same flow as updateRedBookmark, against the blue collection path and the blue local table.
     */
    public void updateBlueBookmark() throws IOException {
        if (mBookmarkBlue != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/blue/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                writeStream(outputStream, "bookmark_blue");
                if (connection.getResponseCode() != 201) {
                    Log.e("CONNECTION", "No connection, adding task to bookmark blue");
                    mBookmarkBlue.setOffline(1);
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK blue");
                    mBookmarkBlue.setOffline(0);
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to bookmarks blue");
                mBookmarkBlue.setOffline(1);
                e.printStackTrace();
            }
            connection.disconnect();
            dbClient.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(),mBookmarkBlue.getOffline());
        }

    }

    /**
     * Same flow as updateRedBookmark, against the gold collection path and the gold local table.
     */
    public void updateGoldBookmark() throws IOException {
        if (mBookmarkGold != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/gold/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                writeStream(outputStream, "bookmark_gold");
                if (connection.getResponseCode() != 201) {
                    Log.e("CONNECTION", "No connection, adding task to bookmark gold");
                    mBookmarkGold.setOffline(1);
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS BOOKMARK gold");
                    mBookmarkGold.setOffline(0);
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to bookmarks gold");
                mBookmarkGold.setOffline(1);
                e.printStackTrace();
            }
            connection.disconnect();
            dbClient.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(),mBookmarkGold.getOffline());
        }
    }

    /**
     * Sends DELETE to the red collection path with no id and no body, so only the color path
     * decides what is removed. Every outcome clears verse_location to "" before saving locally.
     * Success stores modified "" with offline 0, while a non-204 reply or an exception stores
     * "DELETE" with offline 1, which makes runTasks send this bookmark to this method again.
     */
    public void deleteRedBookmark() throws IOException {
        if (mBookmarkRed != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/red/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("DELETE");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                if (connection.getResponseCode() != 204) {
                    Log.e("SYNCED", "SYNCED FAILED Red Bookmark DELETED");
                    mBookmarkRed.setVerse_location("");
                    mBookmarkRed.setModified("DELETE");
                    mBookmarkRed.setOffline(1);
                    dbClient.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(),mBookmarkRed.getOffline());
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS RED BOOKMARK DELETED");
                    mBookmarkRed.setVerse_location("");
                    mBookmarkRed.setModified("");
                    mBookmarkRed.setOffline(0);
                    dbClient.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(),mBookmarkRed.getOffline());
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to RED BOOKMARKS");
                mBookmarkRed.setVerse_location("");
                mBookmarkRed.setModified("DELETE");
                mBookmarkRed.setOffline(1);
                dbClient.updateRedBookmarkLocally(mBookmarkRed.getVerse_location(),mBookmarkRed.getModified(),mBookmarkRed.getOffline());
                e.printStackTrace();

            }
            connection.disconnect();
        }
    }

    /**
     * Same flow as deleteRedBookmark, against the blue path and the blue local table.
     */
    public void deleteBlueBookmark() throws IOException {
        if (mBookmarkBlue != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/blue/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("DELETE");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                if (connection.getResponseCode() != 204) {
                    Log.e("SYNCED", "SYNCED FAILED blue Bookmark DELETED");
                    mBookmarkBlue.setVerse_location("");
                    mBookmarkBlue.setModified("DELETE");
                    mBookmarkBlue.setOffline(1);
                    dbClient.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(),mBookmarkBlue.getOffline());
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS blue BOOKMARK DELETED");
                    mBookmarkBlue.setVerse_location("");
                    mBookmarkBlue.setModified("");
                    mBookmarkBlue.setOffline(0);
                    dbClient.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(),mBookmarkBlue.getOffline());
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to blue BOOKMARKS");
                mBookmarkBlue.setVerse_location("");
                mBookmarkBlue.setModified("DELETE");
                mBookmarkBlue.setOffline(1);
                dbClient.updateBlueBookmarkLocally(mBookmarkBlue.getVerse_location(),mBookmarkBlue.getModified(),mBookmarkBlue.getOffline());
                e.printStackTrace();

            }
            connection.disconnect();
        }
    }

    /**
     * Same flow as deleteRedBookmark, against the gold path and the gold local table.
     */
    public void deleteGoldBookmark() throws IOException {
        if (mBookmarkGold != null) {
            URL url = new URL(BaseUrls.INSTANCE.getApi() + "bookmarks/gold/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("DELETE");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
            connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
            try {
                if (connection.getResponseCode() != 204) {
                    Log.e("SYNCED", "SYNCED FAILED Gold Bookmark DELETED");
                    mBookmarkGold.setVerse_location("");
                    mBookmarkGold.setModified("DELETE");
                    mBookmarkGold.setOffline(1);
                    dbClient.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(),mBookmarkGold.getOffline());
                } else {
                    Log.e("SYNCED", "SYNCED SUCCESS Gold BOOKMARK DELETED");
                    mBookmarkGold.setVerse_location("");
                    mBookmarkGold.setModified("");
                    mBookmarkGold.setOffline(0);
                    dbClient.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(),mBookmarkGold.getModified(),mBookmarkGold.getOffline());
                }
            } catch (Exception e) {
                Log.e("CONNECTION", "No connection, adding task to Gold BOOKMARKS");
                mBookmarkGold.setVerse_location("");
                mBookmarkGold.setModified("DELETE");
                mBookmarkGold.setOffline(1);
                dbClient.updateGoldBookmarkLocally(mBookmarkGold.getVerse_location(), mBookmarkGold.getModified(), mBookmarkGold.getOffline());
                e.printStackTrace();

            }
            connection.disconnect();
        }
    }

    /**
     * POSTs the highlight's verse range and color and expects 201. The highlight is then saved
     * locally after disconnect, whatever the outcome.
     */
    public void updateHighlight() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "highlights/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());

        try {

            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            writeStream(outputStream, "highlights");
            if (connection.getResponseCode() != 201) {
                Log.e("SYNCED", "SYNCED FAILED HIGHLIGHT");
                Log.e("CONNECTION", "No connection, adding task to highlight");
                mHighlight.setOffline(1);
            } else {
                Log.e("SYNCED", "SYNCED SUCCESS HIGHLIGHT");
                String locationHeader = connection.getHeaderField("Location");
                String[] locationHeaderArr = locationHeader.split("/");
                // offline is cleared and the server id stored only when the Location header splits
                // into four parts, as in syncFavorite. A 201 reply with any other shape leaves
                // offline at the value the highlight arrived with.
                if (locationHeaderArr.length == 4) {
                    mHighlight.setOffline(0);
                    mHighlight.setServer_id(locationHeaderArr[3]);
                }
            }
        } catch (Exception e) {
            Log.e("CONNECTION", "No connection, adding task to highlights");
            mHighlight.setOffline(1);
            e.printStackTrace();
        }

        connection.disconnect();
        dbClient.updateHighlightLocally(mHighlight);
    }

    /**
     * Sends DELETE to highlights/{server_id}/ and expects 204. Unlike the other methods, there is
     * no try/catch, so a network failure propagates out of runTasks' try block and makes it return
     * false. A non-204 reply leaves the local row in place and shows a short Toast on the weakly
     * held context.
     */
    public void deleteHighlight() throws IOException {
        URL url = new URL(BaseUrls.INSTANCE.getApi() + "highlights/" + mHighlight.getServer_id() + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("DELETE");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("X-APIKEY", ESV_API_KEY);
        connection.setRequestProperty("X-USERAUTH", dbClient.getUser().getAuth_key());
        if (connection.getResponseCode() != 204) {
            Log.e("SYNCED", "SYNCED FAILED HIGHLIGHT DELETED");
            Toast.makeText(mContext.get(),"Internet connection required to delete highlight",Toast.LENGTH_SHORT).show();
        } else {
            Log.e("SYNCED", "SYNCED SUCCESS HIGHLIGHT DELETED");
            // Only a confirmed 204 removes the highlight locally, keyed by its verse location.
            dbClient.deleteHighlightLocally(mHighlight.getVerse_location());
        }
    }

}
