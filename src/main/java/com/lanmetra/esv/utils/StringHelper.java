package com.lanmetra.esv.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class StringHelper {
	/***
	 * A function that lets you read from a text file in your assets folder.
	 */
	public static String loadAssetTextAsString(Context context, String name) {
		BufferedReader in = null;
		try {
			StringBuilder buf = new StringBuilder();
			InputStream is = context.getAssets().open(name);
			in = new BufferedReader(new InputStreamReader(is));

			String str;
			boolean isFirst = true;
			while ((str = in.readLine()) != null) {
				if (isFirst){
					isFirst = false;
				}
				else{
					buf.append('\n');
				}
				buf.append(str);
			}
			return buf.toString();
		} catch (IOException e) {
			Log.e("ContentValues", "Error opening asset " + name);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.e("ContentValues", "Error closing asset " + name);
				}
			}
		}

		return null;
	}
	
	//-------------------------------------------------------------------------------------------
	/***
	 * A function that let's you read lines "x" to "y" from an html file.
	 */
	public static String getLinesFromFile(File fileName, int startHtmlLine, int endHtmlLine) throws Exception {
	    FileInputStream fstream = new FileInputStream(fileName);
	    BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
	    StringBuilder contents = new StringBuilder();
	    String strLine;
	    int counter = 0;
	    //Read File Line By Line
	    while ((strLine = br.readLine()) != null) {
	        if (counter >= startHtmlLine && counter <= endHtmlLine) {
	            contents.append(strLine.replace("\t", ""));
	        }
	        counter++;
	    }
	    br.close();
	    // split keeps the whole text when "</content>" is absent.
	    return contents.toString().split("</content>")[0];
	}
	
	//-------------------------------------------------------------------------------------------
	/***
	 * A function that writes a string to an HTML file.
	 */
	public static void writeToFile(String cssString, File toPrint, Context context) {
	    try {
	    	BufferedWriter bw = new BufferedWriter(new FileWriter(toPrint));
	    	bw.write(cssString);
	    	bw.close();

	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}

	//-------------------------------------------------------------------------------------------
	/***
	 * A function that reads an html file into a string.
	 */
	public static String getTextFromFile(File fileName) throws Exception {
	    FileInputStream fstream = new FileInputStream(fileName);
	    BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
	    StringBuilder contents = new StringBuilder();
	    String strLine;
	    //Read File Line By Line
	    while ((strLine = br.readLine()) != null) {
	        contents.append(strLine.replace("\t", ""));
	    }
	    br.close();
	    return contents.toString();
	}
	
	//-------------------------------------------------------------------------------------------
	/***
	 * Get Screen Size from Current Activity.
	 */
	public static int getScreenSize(Activity currentActivity) {
		DisplayMetrics metrics = new DisplayMetrics();
		currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		return height;
	}

	/***
	 * A function that converts DP to Pixels.
	 */
	public static float convertDpToPixel(float dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // Scales by densityDpi / 160, the baseline density; for example 10dp at 480dpi gives 30px.
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}
	
	/**
	 * This method converts device specific pixels to density independent pixels.
	 * 
	 * @param px
	 *            A value in px (pixels) unit. Which we need to convert into dp
	 * @param context
	 *            Context to get resources and device specific display metrics
	 * @return A float value to represent dp equivalent to px value
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Inverse of convertDpToPixel; for example 30px at 480dpi gives 10dp.
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}
	
	/***
	 * Read from a json file
	 */
	public static String readFromFileForJson(File fname, Context ctx) {

		String ret = "";

		InputStream inputStream = null;
		try {

			// The file is opened directly from its path.
			inputStream = new FileInputStream(fname);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			Log.e("login activity", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("login activity", "Can not read file: " + e.toString());
		} finally {
			
			if (inputStream != null){
				try {
					inputStream.close();
                } catch (IOException _e) {
                    _e.printStackTrace();
                }
			}
		}

		return ret;
	}
	
	/***
	 * A function that reads bytes from a file.
	 */
	@SuppressWarnings("resource")
	public static String getFileContent(File fin) throws IOException {
	    FileInputStream fis = new FileInputStream(fin);
	 
	    StringBuilder contents  = null;
	    //read() function read the byte of data from input stream
	    while (fis.available() > 0) {
	    	Log.e("DB", "Available: " + fis.available());
	        // create the builder lazily on the first byte
	    	if (contents == null) contents = new StringBuilder();
	        contents.append((char) fis.read());
	    }
        String toReturn = null;
        if (contents != null) {
            toReturn = contents.toString();
        }
	    // Close the inputstream
	    try {
	    	fis.close();
	    } catch(Exception _e){ }
	    
        return toReturn;
	    
	}
	
	//-------------------------------------------------------------------------------------------
	/***
	 * Read a json string from a file.
	 */
	public static String readFromFile(Context context, String fname) {

		String ret = "";

		// Returns an empty string when the file is missing or unreadable; the stream is not closed
		// if reading throws.
		try {
			InputStream inputStream = context.openFileInput(fname);

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferedReader = new BufferedReader(
						inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();

				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}

				inputStream.close();
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			Log.e("login activity", "File not found: " + e.toString());
		} catch (IOException e) {
			Log.e("login activity", "Can not read file: " + e.toString());
		}

		return ret;
	}
	
	
	//-------------------------------------------------------------------------------------------
	/***
	 * Read a json string from a file using a fixed-size buffer.
	 */
	public static String readFromSmallFile(File myFile) throws IOException {

		String out = "";
		InputStream is = new FileInputStream(myFile);
		// The 128 KiB buffer is copied per read before writing, so only the filled part is kept.
		byte[] buffer = new byte[0x20000];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (int readLen = -1; ((readLen = is.read(buffer)) != -1);) {
			byte[] buf = Arrays.copyOf(buffer, readLen);
			baos.write(buf, 0, buf.length);
		}
		// Decoded with the platform default charset.
		out = baos.toString();

		return out;
	}
	
	
	//-------------------------------------------------------------------------------------------
	/***
	 * Read a json string from a file using a buffer sized from the file length.
	 */
	public static String readFromLargeFile(File myFile) throws IOException {

		String out = "";
		InputStream is = new FileInputStream(myFile);
		// Buffer size is the file length in KiB, for example 5,242,880 bytes gives 5120; a file
		// under 1024 bytes uses a one-byte buffer.
		int bufferSize = Math.max(1, Integer.parseInt(String.valueOf(myFile.length() /1024)));
		Log.e("DB", "file size: " + bufferSize);
		byte[] buffer = new byte[bufferSize];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (int readLen = -1; ((readLen = is.read(buffer)) != -1);) {
			byte[] buf = Arrays.copyOf(buffer, readLen);
			baos.write(buf, 0, buf.length);
		}
		
		out = baos.toString();

		return out;
	}

	/***
	 * Reads a file into a character sequence. Good for reading txt files.
	 * 
	 * @param activity
	 * @param resId
	 */
	public static CharSequence readFile(Activity activity, int resId) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(activity
					.getResources().openRawResource(resId)));

			String line;
			StringBuilder buffer = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				// Each line gets '\n' and the final one is removed below; an empty resource makes
				// deleteCharAt throw.
				buffer.append(line).append('\n');
			}
			// Chomp the last newline
			buffer.deleteCharAt(buffer.length() - 1);

			return buffer;
		} catch (IOException e) {
			return "";
		} finally {
			closeStream(reader);
		}
	}

	private static void closeStream(Closeable stream) {
		if (null != stream) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Parses HTML, using the flags-based overload on API 24 and above.
	 */
	public static Spanned fromHtml(String html) {
		// The flags overload exists from API 24; older versions use the deprecated single-argument
		// form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		}

		return Html.fromHtml(html);
	}

	/**
	 * Fixes an issue with Html Spannable Strings having trailing whitespaces,
	 * because of <br>
	 * and &nbsp;
	 *
	 * @param source
	 * @return the sequence without trailing whitespace, or "" for null
	 */
	public static CharSequence trimTrailingWhitespace(CharSequence source) {

		if (source == null)
			return "";

		int i = source.length();

		// loop back to the first non-whitespace character
		while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
		}

		return source.subSequence(0, i + 1);
	}

	// -----------------------------------------------------------------

	public static boolean haveNetworkConnection(Context context) {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Considers only connected networks whose type name is WIFI or MOBILE; other types such as
        // ethernet count as offline.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
	
	
	

    /**
     * Copies the app database into the public Downloads folder; returns false when the source is
     * missing or an IOException occurs, and streams are left open if the transfer throws.
     */
    public Boolean copyAppDbToDownloadFolder(Context _context, String fromLocation, String toLocation)
            throws IOException {
        try {
            File newDb = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), toLocation);
        	File currentDb = _context.getDatabasePath(fromLocation);
            if (currentDb.exists()) {

                FileInputStream is = new FileInputStream(currentDb);
                FileOutputStream os = new FileOutputStream(newDb);
                os.getChannel().transferFrom(is.getChannel(), 0, is.getChannel().size());

                is.close();
                os.close();
                Log.i("Database successfully", " copied to download folder");
                return true;
            
            } else {
            	Log.i("Copying Database", " fail, database not found");
            	return false;
            }

        } catch (IOException _e) {
            Log.d("Copying Database", "fail, reason:", _e);
            return false;
        }
    }
}
