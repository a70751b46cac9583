/*
 * Static helpers for a media-hiding app: they parse the app's "column=value;" row strings, move
 * hidden images and videos back out by rename, byte copy or decryption, build its folder tree with
 * empty marker files, pick free file names, decode and rotate bitmaps, and wrap assorted Android
 * UI and system calls. A typical restore reads a Row's Data with getData, asks
 * checkFileExitsRetName for a free name, restores through renameFile1 or setFileDirectlyToMedia,
 * and in moveImageFile and moveVideoFile deletes the database row only when that restore reports
 * success. The free-name search shares the static fields newname and filecount, so callers must
 * reset newname to "" around each search. saveToGallery adds paths to AppConstent.FILESTOSCAN,
 * which scanFileForMicromax empties after scanning. devMode decides whether exceptions passed to
 * printDevMode are printed or dropped.
 */
package mig.Utility;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.R;

import dmax.dialog.SpotsDialog;
import me.zhanghai.android.patternlock.PatternView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.breakin.ViewImageGallery;
import mig.datahandler.DBHandler2;
import mig.datahandler.DBHandler_old;
import mig.gallerloder.AppConstent;
import mig.gallerloder.DesEncrypter;
import mig.myprogress.Row;

/**
 * Utility class is used for writing all the utility method whose logic used at
 * multiple places or cant be written in a specific class.
 */

public class Utility {

    public static boolean	 isHidingFromServices = false;
    public static boolean	 isHidingFromApp      = false;
    /**
     * Per-channel multiplier used by changeColorHSB to darken a colour; 0.7 turns a channel value
     * of 200 into 140.
     */
    private static final float   SHADE_FACTOR         = 0.7f;
    /**
     * When true, printDevMode and printDevModeStack print stack traces; when false, the exceptions
     * passed to them are dropped without output.
     */
    public static boolean	 devMode 				= false;

    /**
     * Hides the soft keyboard.
     */
    public static void hideKeyBoard(Activity activity, View view)
    {
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Deletes the MediaStore image row whose id is String_Id; the id is appended as the last path
     * segment of the external images URI.
     */
    public static void
    deleteImageFromMedia(ContentResolver cr, String String_Id,
                         String path, String string) {
        cr.delete(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String_Id), null, null);
    }

    /**
     * Same deletion as deleteImageFromMedia, against the external video table.
     */
    public static void deleteVideoFromMedia(ContentResolver cr, String string_Id){
        cr.delete(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,string_Id),null,null);
    }
    /**
     * Same deletion as deleteImageFromMedia, against the external audio table.
     */
    public static void deleteAudioFromMedia(ContentResolver cr, String string_Id){
        cr.delete(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,string_Id),null,null);
    }

    /**
     * Loads the banner ad into the given container.
     */
    public static void callBannerAd(Context mContext, FrameLayout bannerContainer) {
        // The cast makes this usable only with an Activity context; any other Context type throws
        // ClassCastException before the ad call.
        Activity activity = ( Activity ) mContext;
        EngineHandler.getInstance(activity).callBannerAd(bannerContainer);
    }

    /* Scans the given file so that the media store picks it up. */
    public static void scanTempMicromaxFile(Context mContext, final String filePath) {

        // Requests a scan of one path and returns at once; the completion listener is empty, so
        // the caller is never told when the media store has the file.
        MediaScannerConnection.scanFile(mContext, new String[]{new File(filePath).toString()}, null, new MediaScannerConnection.OnScanCompletedListener()

        {
            @Override
            public void onScanCompleted(String path, Uri uri) {

            }

        });

    }

    public static void scanFileForMicromax(Context context, List<String> filesToScan) {

        System.out.println("Hello inside scanfileformicromax total 1 == " + filesToScan.size());

        try {

            // One scanFile request per path with a 50 ms pause after each, so a list of 100 paths
            // blocks the calling thread for at least 5 seconds.
            for (final String filePath : filesToScan) {

                MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        System.out.println("Hello Utility.onScanCompleted() " + path);

                    }
                });

                // InterruptedException from this sleep lands in the catch below, which skips the
                // rest of the list and the clear.
                Thread.sleep(50);

            }

            // Clears the shared AppConstent.FILESTOSCAN list even when filesToScan is a different
            // list; saveToGallery is what fills that shared list.
            AppConstent.FILESTOSCAN.clear();

        }

        catch (Exception e) {
            System.out.println("Hello inside catch block scanFileForMicromax " + e);
        }

    }

    /**
     * Parses "col=value;col=value" into ContentValues; for example
     * "_data=/a/b.jpg;title=<NOTHING>;size" gives _data "/a/b.jpg", title "" and size "". Null
     * input returns an empty ContentValues, and an exception stops parsing and returns the pairs
     * put so far.
     */
    public static ContentValues splitData(String data) {

        ContentValues values = new ContentValues();

        if (data != null) {

            try {

                String[] tokens = data.split(";");

                String value = "";

                for (int j = 0; j < tokens.length; j++) {

                    if (tokens[j] != null) {
                        // Only the piece after the first "=" is kept, so "k=a=b" stores k as "a".
                        String[] columnotToken = tokens[j].split("=");
                        String column = columnotToken[0];
                        value = "";
                        if (columnotToken.length > 1) {
                            // The marker value "<NOTHING>" and a missing value both store an empty
                            // string, never null.
                            if (columnotToken[1] == null || columnotToken[1].equals( "<NOTHING>" )) {

                                value = "";

                            } else {

                                value = columnotToken[1];

                            }

                        }

                        // ContentValues is keyed by column, so a repeated column keeps only its
                        // last value.
                        values.put(column, value);

                    }

                }

            } catch (Exception e) {

            }

        }

        return values;

    }
    /**
     * Method to show alert notification
     */

    public static void showPrompt(Context context, String message) {

        // Builds and shows a modal alert titled "Note:" whose single OK button only dismisses it;
        // context must be able to host a dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle( "Note:" );
        alertDialog.setMessage(message);
        alertDialog.setButton( "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        alertDialog.show();

    }

    /**
     * Checks whether the media scanner is currently scanning the external volume.
     */
    public static boolean isMediaScannerScanning(ContentResolver cr) {
        Uri MEDIA_SCANNER_URI = MediaStore.getMediaScannerUri();
        String[] projection = new String[] { MediaStore.MEDIA_SCANNER_VOLUME };

        boolean result = false;

        // The media scanner URI reports the volume currently being scanned; a null cursor or any
        // row count other than one yields false.
        Cursor cursor = cr.query(MEDIA_SCANNER_URI, projection, null, null, null);
        if (cursor != null) {
            System. out.println("Hello cursor hear");
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                // True only when the reported volume is the external one; a scan of any other
                // volume also returns false.
                result = MediaStore.VOLUME_EXTERNAL.equals( cursor.getString(0) );
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Method to get the data from column return the corresponding value
     *
     * @param imageData
     * @param which_typ
     * @return String, or null if the column is not present
     */

    public static String getData(String imageData, String which_typ) {
        // Returns the value of the first pair whose key equals which_typ;
        // getData("_display_name=a.jpg;_data=/x/a.jpg", "_data") gives "/x/a.jpg". A key written
        // as "k=" with no value is skipped, because it splits into one piece, and a missing key
        // returns null; imageData must not be null.
        String tocken = ";";
        String tockens[] = imageData.split( tocken );

        String newtocken = "=";
        for (int j = 0; j < tockens.length; j++) {

            String newsubtoken[] = tockens[j].split( newtocken );
            if (newsubtoken.length > 1 && newsubtoken[0].equals( which_typ )) {
                // A value containing "=" is cut at its first "=", since only the second split
                // piece is returned.
                return newsubtoken[1];
            }
        }

        return null;
    }

    /**
     * Method to get the contacts data
     *
     * @param imageData
     * @param which_one
     * @return String
     */

    public static ArrayList<String> getContactHideData(String imageData, String which_one) {

        // Groups the pairs into records that each end at a which_one key; with which_one "number",
        // "name=A;number=1;name=B;number=2" gives ["name=A;number=1;", "name=B;number=2;"]. Pairs
        // after the last which_one key are dropped, and input with no ";" returns null instead of
        // a list.
        ArrayList<String> allNumber = new ArrayList<String>();

        if (imageData.indexOf(";") != -1) {

            String tocken = ";";
            String tockens[] = imageData.split( tocken );

            String columnName[] = new String[tockens.length];
            String number_contactId_displayname[] = new String[tockens.length];

            String newtocken = "=";
            String numberwithColum = "";
            for (int j = 0; j < tockens.length; j++) {

                String newsubtoken[] = tockens[j].split( newtocken );
                columnName[j] = newsubtoken[0];
                // Exactly two pieces keep the value; no value or more than one "=" stores "", so
                // "k=a=b" is rebuilt as "k=;", unlike getData which would return "a".
                if (newsubtoken.length == 2)
                    number_contactId_displayname[j] = newsubtoken[1];
                else
                    number_contactId_displayname[j] = "";

                // Each pair is re-serialised with a trailing ";" and accumulated until the
                // grouping key is reached, then the buffer restarts empty.
                numberwithColum = numberwithColum + columnName[j] + newtocken + number_contactId_displayname[j] + tocken;

                if (columnName[j].equals( which_one )) {

                    allNumber.add( numberwithColum );
                    numberwithColum = "";

                }

            }

            return allNumber;
        } else
            return null;

    }

    /**
     * Method to get the images data from column return the corresponding value
     *
     * @param imageData
     * @return ArrayList
     */

    public static ArrayList<String[]> getDataFromList(String imageData) {
        // Returns two parallel arrays of the same length, index 0 the column names and index 1 the
        // values; "a=1;b=" gives [["a","b"],["1",""]]. A string with no ";" returns null, even
        // when it holds one valid pair.
        if (imageData.indexOf(";") != -1) {

            String tocken = ";";
            String tockens[] = imageData.split( tocken );

            String columnName[] = new String[tockens.length];
            String number_contactId_displayname[] = new String[tockens.length];

            String newtocken = "=";
            for (int j = 0; j < tockens.length; j++) {

                String newsubtoken[] = tockens[j].split( newtocken );
                columnName[j] = newsubtoken[0];
                // Same rule as getContactHideData: anything other than exactly one "=" stores an
                // empty value.
                if (newsubtoken.length == 2)
                    number_contactId_displayname[j] = newsubtoken[1];
                else
                    number_contactId_displayname[j] = "";

            }
            ArrayList<String[]> allColumnData = new ArrayList<String[]>();
            allColumnData.add( columnName );
            allColumnData.add( number_contactId_displayname );

            return allColumnData;
        } else
            return null;

    }

    /**
     * Method to get current date and time
     *
     * @return String
     */
    public static String getCurrentTime() {

        // The "hh" pattern is a 12-hour clock with no AM/PM marker, so 09:30 and 21:30 both format
        // as "09:30"; getCurrentTime_new uses 24-hour time with seconds.
        SimpleDateFormat simpledateformat = new SimpleDateFormat( "dd/MM/yyyy hh:mm" );
        Date date = new Date();

        return simpledateformat.format( date );
    }

    /**
     * Method to convert bitmap into byte[] for insert into DB
     *
     * @param bitmap
     * @return byte[]
     */

    public static byte[] bitmaptoByteArray(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inSampleSize = 4;
                // Encodes the bitmap at its full pixel size as JPEG at quality 60; null input or
                // an exception during compression returns null.
                bitmap.compress( Bitmap.CompressFormat.JPEG, 60, out );
                byte[] Byte = out.toByteArray();
                return Byte;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Method to create the marker files in the given folder.
     *
     * @param Foldername name of the first marker file
     * @param message
     * @param dirpath
     */

    public static void writeToFile(String Foldername, String message , String dirpath) {

        try {
            // Makes dirpath and three empty marker files in it: Foldername.txt,
            // IMP_FOLDER_FILE.txt and BKP_ALL_FILES.txt. Each file has its own try block so one
            // failure does not stop the others, and existing files are left as they are, so
            // repeated calls change nothing.
            File dir = new File( dirpath );
            if (!dir.exists())
                dir.mkdirs();
            File file = new File( dir, Foldername + ".txt" );
            if (!file.exists())
                file.createNewFile();
        } catch (Exception e) {
            Utility.printDevMode( e );
        }

        try {
            File dir = new File( dirpath );
            if (!dir.exists())
                dir.mkdirs();
            File file = new File( dir, AppConstent.IMP_FOLDER_FILE + ".txt" );
            if (!file.exists())
                file.createNewFile();
        } catch (Exception e) {
            Utility.printDevMode( e );
        }

        try {
            File dir = new File( dirpath );
            if (!dir.exists())
                dir.mkdirs();
            File file = new File( dir, AppConstent.BKP_ALL_FILES + ".txt" );
            if (!file.exists())
                file.createNewFile();
        } catch (Exception e) {
            Utility.printDevMode( e );
        }

    }


    /**
     * Methode craete folder for image and video and Hider Data
     */
    public static void createFolders() {

        // Builds the app's folder tree in a fixed order: the system folder markers, the image,
        // video and normal-file folders with their markers, then the unhide, recovery and gallery
        // folders, and the temp folder when the ISMICROMAX flag is set.
        writeToFile("_donot_delete", "Do No Delete", AppConstent.SYSTEM_FOLDER_PATH);

        File folder = new File(AppConstent.IMAGE_PATH);

        // The old image folder is checked first; when it is absent the new folder is created with
        // markers only if it is also absent, so an existing new folder is not checked for missing
        // markers.
        if (!folder.exists()) {
			/* Create the new image folder with its marker files */
            File newfolder = new File( AppConstent.IMAGE_PATH_NEW );
            if (!newfolder.exists()) {
                // mkdir creates only the last path level; if the parent is missing it returns
                // false and the marker creation below fails into printDevMode.
                newfolder.mkdir();

                File file1_show_folder = new File(new File( AppConstent.IMAGE_PATH_NEW ), AppConstent.IMP_FOLDER_FILE+".txt");
                File file2_backup_folder = new File(new File( AppConstent.IMAGE_PATH_NEW ), AppConstent.BKP_ALL_FILES+".txt");

                if(!file1_show_folder.exists()){
                    try {
                        file1_show_folder.createNewFile();
                    }catch (Exception e){
                        printDevMode( e );
                    }
                }

                if(!file2_backup_folder.exists()){
                    try {
                        file2_backup_folder.createNewFile();
                    }catch (Exception e){
                        printDevMode( e );
                    }
                }

            }
        } else {
            /* Rename the existing image folder to the new name */

            folder.renameTo( new File( AppConstent.IMAGE_PATH_NEW ) );

            // The renameTo result is not checked; whatever is at IMAGE_PATH_NEW afterwards gets
            // any missing marker files, while the old folder stays in place if the rename did not
            // happen.
            File file1_show_folder = new File(new File( AppConstent.IMAGE_PATH_NEW ), AppConstent.IMP_FOLDER_FILE+".txt");
            File file2_backup_folder = new File(new File( AppConstent.IMAGE_PATH_NEW ), AppConstent.BKP_ALL_FILES+".txt");

            if(!file1_show_folder.exists()){
                try {
                    file1_show_folder.createNewFile();
                }catch (Exception e){
                    printDevMode( e );
                }
            }

            if(!file2_backup_folder.exists()){
                try {
                    file2_backup_folder.createNewFile();
                }catch (Exception e){
                    printDevMode( e );
                }
            }

        }

        // The video folders follow the same rule as the image folders: the old path is renamed to
        // the new one when present, otherwise the new one is created with markers when missing.
        File Vfolder = new File(AppConstent.VIDEO_PATH);

        if (!Vfolder.exists()) {
			/* Create the new video folder with its marker files */
            File newfolder = new File( AppConstent.VIDEO_PATH_NEW );
            if (!newfolder.exists()) {
                newfolder.mkdir();

                File file1_show_folder = new File(new File( AppConstent.VIDEO_PATH_NEW ), AppConstent.IMP_FOLDER_FILE+".txt");
                File file2_backup_folder = new File(new File( AppConstent.VIDEO_PATH_NEW ), AppConstent.BKP_ALL_FILES+".txt");

                if(!file1_show_folder.exists()){
                    try {
                        file1_show_folder.createNewFile();
                    }catch (Exception e){
                        printDevMode( e );
                    }
                }

                if(!file2_backup_folder.exists()){
                    try {
                        file2_backup_folder.createNewFile();
                    }catch (Exception e){
                        printDevMode( e );
                    }
                }

            }

        } else {

            /* Rename the existing video folder to the new name */
            Vfolder.renameTo( new File( AppConstent.VIDEO_PATH_NEW ) );
            File file1_show_folder = new File(new File( AppConstent.VIDEO_PATH_NEW ), AppConstent.IMP_FOLDER_FILE+".txt");
            File file2_backup_folder = new File(new File( AppConstent.VIDEO_PATH_NEW ), AppConstent.BKP_ALL_FILES+".txt");

            if(!file1_show_folder.exists()){
                try {
                    file1_show_folder.createNewFile();
                }catch (Exception e){
                    printDevMode( e );
                }
            }

            if(!file2_backup_folder.exists()){
                try {
                    file2_backup_folder.createNewFile();
                }catch (Exception e){
                    printDevMode( e );
                }
            }

        }

		// Unlike the image and video folders, the normal-file folder gets any missing markers in
		// both branches, so an existing folder is also checked.
		File nfolder = new File(AppConstent.NORMAL_FILE_PATH);
		if (!nfolder.exists()) {
			// folder create
			nfolder.mkdir();
			// marker files create
			File file = new File(new File(AppConstent.NORMAL_FILE_PATH),
					AppConstent.IMP_FOLDER_FILE+".txt");
			File file2 = new File(new File(AppConstent.NORMAL_FILE_PATH),
					AppConstent.BKP_ALL_FILES+".txt");

			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (Exception e) {
					Utility.printDevMode( e );
				}
			}

			if(!file2.exists()){
				try {
					file2.createNewFile();
				} catch (Exception e) {
					Utility.printDevMode( e );
				}
			}

		}else {

			File file = new File(new File(AppConstent.NORMAL_FILE_PATH),
					AppConstent.IMP_FOLDER_FILE+".txt");

			File file2 = new File(new File(AppConstent.NORMAL_FILE_PATH),
					AppConstent.BKP_ALL_FILES+".txt");

			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (Exception e) {
					Utility.printDevMode( e );
				}
			}

			if(!file2.exists()){
				try {
					file2.createNewFile();
				} catch (Exception e) {
					Utility.printDevMode( e );
				}
			}
		}

		// The unhide, recovery and gallery folders are created without marker files, each with
		// mkdir so their parents must already exist.
		File normalImageFolder = new File(AppConstent.NORMAL_IMAGE_FILE_PATH);

		if (!normalImageFolder.exists()) {
			/* Craete Normal Mode(Unhide The Image) Folder */
			normalImageFolder.mkdir();
		}

		File normalVideoFolder = new File(AppConstent.NORMAL_VIDEO_FILE_PATH);
		if (!normalVideoFolder.exists()) {
			/* Craete Normal Mode(Unhide The Video) Folder */
			normalVideoFolder.mkdir();
		}

		File recoveryFolder = new File(AppConstent.RECOVERY_PATH);
		if (!recoveryFolder.exists()) {
			/*Craete RecoveryFolder folder*/
			recoveryFolder.mkdir();
		}

		File view_imageGallery = new File( ViewImageGallery.imagepath2);
		if(!view_imageGallery.exists()){

			/*Craete the image gallery folder*/
			view_imageGallery.mkdir();
		}

		// The temp folder is made with mkdirs only when the ISMICROMAX flag is set;
		// deleteMicromaxFiolder is what removes it.
		if(AppConstent.ISMICROMAX) {

			File file = new File(AppConstent.TEMPFOLDER);
			if (!file.exists())
				file.mkdirs();

		}

    }

    /**
     * Method to rename any Image or Video file
     *
     * @param path
     * @param newname
     * @param extension
     * @return Boolean
     */
    public static boolean renameFile(String path, String newname, String extension) {

        // Renames within the same folder to the new name without its last extension plus
        // extension: path "/s/x.mig", newname "photo.jpg", extension ".jpg" gives "/s/photo.jpg".
        // A null path, a missing source or a failed renameTo all return false.
        String StripNewName = Utility.stripExtension( newname, "." );
        boolean rename = false;
        if (path != null) {

            File from = new File( path );

            if (from.exists()) {

                File Parentfrom = new File( from.getParent() );
                File to = new File( Parentfrom, StripNewName + extension );
                rename = from.renameTo( to );

            }

        }
        return rename;

    }

    /**
     * Method to change file Extension
     */
    public static String changePath(String path, String newname, String extension) {
        File from = new File( path );
        if (from.exists()) {
            String stripnew = Utility.stripExtension( newname, "." );

            // Builds the same target path renameFile would use without renaming anything; a source
            // that does not exist yields "".
            return from.getParent() + "/" + stripnew + extension;

        } else
            return "";

    }

    public static String changePath1(String path, String newname, String extension) {

        // Treats path as the target folder with no existence check: changePath1("/s", "a.png",
        // ".jpg") gives "/s/a.jpg".
        return path + "/" + Utility.stripExtension( newname, "." ) + extension;

    }

    /**
     * Check file is exits or not
     *
     * @param path
     * @return boolean
     */
    public static boolean isFileExits(String path) {

        // Both name searches call this once per candidate name, so every probe also prints a log
        // line.
        File from = new File( path );

        System.out.println("Hello Utility.isFileExits() " + path + "=" + from.toString());
        if (from.exists())
            return true;

        return false;

    }

    /**
     * Method to remove the file extension
     *
     * @param str
     * @param stripChars
     * @return
     */

    public static String stripExtension(String str, String stripChars) {
        if (str == null)
            return null;
        // Cuts at the last occurrence of stripChars, so "a.b.jpg" becomes "a.b", ".hidden" becomes
        // "" and "/x.y/file" becomes "/x" because a dot in a folder name also counts.
        int pos = str.lastIndexOf( stripChars );
        if (pos == -1)
            return str;
        return str.substring( 0, pos );
    }

    /**
     * Method to get the file Extension sothat we can check the file type.
     *
     * @param f
     * @return extension
     */
    public static String getExtension(String f) {
        String ext = null;
        // The result keeps the dot and is lower-cased: "A.JPG" gives ".jpg"; null input or a name
        // with no dot gives null.
        int i = f != null ? f.lastIndexOf( '.' ) : -1;

        if (i == -1)
            return null;
        else
            ext = f.substring( i );
        return ext.toLowerCase();

    }

    /**
     * Method to remove the Hyphen and space from any mobile number
     */

    public static String removeHifen(String value) {

        // Removes only '-' and ' ' characters, so "+1 555-0100" becomes "+15550100"; null input
        // returns null.
        String sample = null;

        if (value != null) {
            char[] data = value.toCharArray();

            StringBuffer strBuf = new StringBuffer();

            for (int i = 0; i < value.length(); i++) {

                if (data[i] == '-' || data[i] == ' ') {

                } else {

                    strBuf.append( data[i] );

                }

            }

            sample = strBuf.toString();

        }

        return sample;

    }

    /**
     * Method to check match number
     *
     * @param localnumber
     * @param currenNumber
     * @return boolean
     */

    public static boolean isNumberMatch(String localnumber, List<String> currenNumber) {

        // Numbers of 10 or more characters are compared by their last 10 only; shorter ones are
        // compared whole.
        if (localnumber.length() >= 10) {
            localnumber = localnumber.substring( localnumber.length() - 10, localnumber.length() );
        }

        for (int i = 0; i < currenNumber.size(); i++) {

            if (currenNumber.get( i ).length() >= 10) {

                // Writes the trimmed number back into the caller's list, so the list must support
                // set and is changed after the call; entries after the first match are left
                // untrimmed.
                currenNumber.set( i, currenNumber.get( i ).substring( currenNumber.get( i ).length() - 10, currenNumber.get( i ).length() ) );
            }
            // For example "+15551234567" and "05551234567" both reduce to "5551234567" and match.
            if (currenNumber.get( i ).equalsIgnoreCase( localnumber )) {
                System.out.println("<<< Number is match");
                return true;
            }
        }
        return false;

    }

    /**
     * Method to check the file type
     *
     * @param mfile
     * @return boolean
     */
    public static boolean isrequridType(String mfile, String checktype) {

        // checktype is matched case-insensitively against IMAGE, VIDEO or AUDIO; any other value,
        // or a name with no extension, returns false. getExtension already lower-cases, so equals
        // and equalsIgnoreCase give the same result here.
        String extension = Utility.getExtension( mfile );

        if (extension != null && checktype.equalsIgnoreCase( "IMAGE" )) {

            if (extension.equals( ".jpg" ) || extension.equals( ".png" ) || extension.equals( ".bmp" ) || extension.equals( ".gif" ) || extension.equals( ".tif" ) || extension.equals( ".jpeg" ) || extension.equals( ".tiff" ))
                return true;

        } else if (extension != null && checktype.equalsIgnoreCase( "VIDEO" )) {

            // ".mp4" appears in both the VIDEO and AUDIO lists, so it passes either check.
            if (extension.equalsIgnoreCase( ".mp4" ) || extension.equalsIgnoreCase( ".avi" ) || extension.equalsIgnoreCase( ".3gp" ) || extension.equalsIgnoreCase( ".wmv" ) ||
                    extension.equalsIgnoreCase( ".asf" ) || extension.equalsIgnoreCase( ".3g2" ) || extension.equalsIgnoreCase( ".asp" ) || extension.equalsIgnoreCase( ".asx" ) ||
                    extension.equalsIgnoreCase( ".flv" ) || extension.equalsIgnoreCase( ".mov" ) || extension.equalsIgnoreCase( ".mpg" ) || extension.equalsIgnoreCase( ".rm" )) {

                return true;
            }

        } else if (extension != null && checktype.equalsIgnoreCase( "AUDIO" )) {

            if (extension.equals( ".wav" ) || extension.equals( ".mp3" ) || extension.equals( ".mp4" ) ||
                    extension.equals( ".amr" ) || extension.equals( ".wma" ) || extension.equals( ".m4a" ) ||
                    extension.equals( ".aif" ) || extension.equals( ".iff" ) || extension.equals( ".m3u" ) ||
                    extension.equals( ".mid" ) || extension.equals( ".mpa" ) || extension.equals( ".ra" )) {

                return true;
            }

        }


        return false;

    }

    /**
     * Method to place Actual file to SD card
     */
    public static void placeActualFile(Row row, DesEncrypter desencrpter) {

        try {

            // Decrypts ENCRYPT_IMAGE_PATH plus the row's display name back to the row's original
            // _data path, and deletes the encrypted copy only when decryptFile returns true.
            String Actualpath = getData( row.Data, "_data" );
            String fileName = getData( row.Data, "_display_name" );

            File actualFile = new File( Actualpath );

            // The output stream is opened before the encrypted file, so the destination is created
            // or truncated even when the encrypted file turns out to be missing.
            FileOutputStream fout = new FileOutputStream( actualFile );
            File f = new File( AppConstent.ENCRYPT_IMAGE_PATH + fileName );
            if (desencrpter.decryptFile( new FileInputStream( f ), fout )) {
                f.delete();
            }

        } catch (Exception e) {
            // A row without _data or _display_name makes getData return null and fails in a File
            // constructor; that exception is only reported through printDevMode.
            Utility.printDevMode(e);
        }


    }

    public static void unhideNormalModeImage(Row imgRow){
        // Restores a normal-mode image by renaming its stored _data path to its display name in
        // the same folder; no copy or decryption, and the rename result is ignored.
        String fileName = getData( imgRow.Data, "_display_name" );
        String ActualPath = getData( imgRow.Data, "_data" );
        Utility.renameFile( ActualPath, fileName, getExtension( fileName ) );
    }

	public static void unhideVideoData(DBHandler2 db,DesEncrypter desEncrypter){

		// Each DBHandler2 video row whose Date field equals "encryption" in any case is decrypted,
		// every other row is renamed back, and the row is then deleted whether or not the restore
		// worked.
		List<Row> list = db.fetchAllVideoRows();
		for (int i = 0; i < list.size(); i++) {
			Row row = list.get( i );
			if(row.Date.equalsIgnoreCase( "encryption" )){
				placeActualFileVideo(row,desEncrypter);
			}
			else{
				unhideNormalModeVideo( row );
			}
			db.deleteVideoRow( row._Id );
		}

	}


    public static void placeActualFileVideo(Row row, DesEncrypter desencrpter) {

        try {

            // Same steps as placeActualFile, but the encrypted copy is read from
            // ENCRYPT_VIDEO_PATH.
            String Actualpath = getData( row.Data, "_data" );
            String filename = getData( row.Data, "_display_name" );
            File F = new File( Actualpath );
            FileOutputStream fout = new FileOutputStream( F );

            File f = new File( AppConstent.ENCRYPT_VIDEO_PATH + filename );
            if (desencrpter.decryptFile( new FileInputStream( f ), fout )) {
                f.delete();
            }


        }

        catch (Exception e) {
            Utility.printDevMode(e);
        }


    }


    public static void unhideNormalModeVideo(Row str) {
        // Same rename-in-place restore as unhideNormalModeImage, used for video rows.
        String fileName = getData( str.Data, "_display_name" );
        String ActualPath = getData( str.Data, "_data" );
        Utility.renameFile( ActualPath, fileName, getExtension( fileName ) );
    }

    /**
     * Method to move Image NormalMode Encrypted and Recovery to NormaPath
     *
     * @param db
     */

    public static void moveImageFile(DBHandler_old db) {
        try {
            // First pass: normal-mode rows, whose hidden copy sits at NORMAL_IMAGE_FILE_PATH plus
            // the base name plus ".mig" and is moved back into the original folder.
            List<Row> list = db.fetchAllImageRows( "normal" );

            if (list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {

                    Row row = list.get( i );

                    String nameOfVideo = getData( row.Data, "_display_name" );
                    String path = getData( row.Data, "_data" );
                    String extension = Utility.getExtension( nameOfVideo );
                    String newname = Utility.stripExtension( nameOfVideo, "." );

                    if (path != null)
                    {
                        // Returns "" when the display name is free in the original folder,
                        // otherwise the first free numbered name; for example with a.jpg taken the
                        // row comes back as "a(0).jpg".
                        String rename = Utility.checkFileExitsRetName( new File( path ).getParent() + "/", nameOfVideo );
                        // Reset after the search so the next row's search starts from an empty
                        // result.
                        Utility.newname = "";

                        if (rename.equals( "" )) {


                        } else {

                            nameOfVideo = rename;
                        }
                        final File Parent = new File( path ).getParentFile();
                        String Destination = Parent + "/";
                        // The source uses newname, taken from the original display name, because
                        // the hidden copy was stored under it; renameFile1 strips the possibly
                        // renumbered nameOfVideo and adds extension, so "a(0).jpg" with ".jpg"
                        // lands as "a(0).jpg".
                        boolean isfilertname = Utility.renameFile1( AppConstent.NORMAL_IMAGE_FILE_PATH + newname + ".mig", nameOfVideo, extension, Destination );

                        if (isfilertname) {

                            db.deleteImageRow( row._Id );

                        }
                    }

                }
            }

            // Second pass: encrypted rows, decrypted from ENCRYPT_IMAGE_PATH plus the display name
            // into the original folder under a free name.
            List<Row> all_list = db.fetchAllImageRows( "encryption" );
            if (all_list.size() > 0) {
                for (int all_list_size = 0; all_list_size < all_list.size(); all_list_size++) {
                    Row row = all_list.get( all_list_size );

                    String str_path = AppConstent.ENCRYPT_IMAGE_PATH + getData( row.Data, "_display_name" );
                    String nameOfImge = getData( row.Data, "_display_name" );
                    String path = getData( row.Data, "_data" );
                    // A row with no _data makes this throw, which ends both passes in the catch
                    // below; rows already handled are deleted, the rest stay for a later call.
                    final File Parent = new File( path ).getParentFile();

                    /*--for duplicate file--*/
                    String rename = Utility.checkFileExitsRetName( Parent + "/", nameOfImge );
                    Utility.newname = "";
                    if (rename.equals( "" )) {

                    } else {
                        nameOfImge = rename;
                    }
                    /*--*/

                    String Destination = Parent + "/" + nameOfImge;
                    DesEncrypter desencrpter = new DesEncrypter();

                    // The row and the encrypted file are removed only when setFileDirectlyToMedia
                    // succeeded.
                    if (setFileDirectlyToMedia( str_path, desencrpter, Destination )) {
                        db.deleteImageRow( row._Id );
                        new File( str_path ).delete();
                    }
                }
            }
        } catch (Exception e) {

            // Any exception ends the remaining rows of both passes; db.close still runs in the
            // finally block.
            System.out.println("Hello inside catch block Utility.moveImageFile() " + e);

        } finally {
            // Reached whether or not both passes finish without an exception.
            db.close();
        }


    }


    /**
     * Decrypts every file of the encrypted image and video folders into the recovery folder.
     */
    public static void recoverEncryptedFile() {

        // Decrypts every entry of both encrypted folders into RECOVERY_PATH under a free name and
        // deletes each encrypted file only when decryption reports success; no database rows are
        // touched.
        try {

            List<File> fileList = new ArrayList<File>();
            // getListFiles appends to the same list, so it ends with the image folder's entries
            // followed by the video folder's; a missing folder throws and the catch below skips
            // recovery entirely.
            fileList = Utility.getListFiles( new File( AppConstent.ENCRYPT_IMAGE_PATH ), fileList );
            fileList = Utility.getListFiles( new File( AppConstent.ENCRYPT_VIDEO_PATH ), fileList );
            String recoveryPath = AppConstent.RECOVERY_PATH;


            for (File f : fileList) {

                String fullHidePath = f.getAbsolutePath();
                String name = f.getName();

                // Here newname is reset before each search, whereas moveImageFile and
                // moveVideoFile reset it after.
                Utility.newname = "";
                String fileName = Utility.checkFileExitsRetName( recoveryPath, name );

                if (!fileName.equals( "" ))
                    name = fileName;


                DesEncrypter desencrpter = new DesEncrypter();
                String dest = recoveryPath + "/" + name;
                // setFileDirectlyToMedia creates dest before decrypting, so a failed decryption
                // can leave a file in the recovery folder while the encrypted source is kept.
                boolean encryptFlag = setFileDirectlyToMedia( fullHidePath, desencrpter, dest );


                if (encryptFlag) {

                    f.delete();

                }


            }
        } catch (Exception e) {

            System.out.println("Hello inside catch block recoverEncryptedFile " + e);

        }


    }

    private static List<File> getListFiles(File parentDir, List<File> fln) {

        // Appends every entry of parentDir, subfolders included, to fln and returns that same
        // list; a missing folder or a non-directory makes listFiles return null and the loop
        // throws.
        File[] files = parentDir.listFiles();
        for (File file : files) {
            fln.add( file );

        }
        return fln;

    }

    /**
     * Opens dest for writing, creating or truncating it, then lets DesEncrypter.unHide write the
     * decrypted bytes; the result is unHide's flag, any exception gives false, and the stream is
     * closed in every case.
     */
    private static boolean setFileDirectlyToMedia(String str_path, DesEncrypter desencrpter, String dest) {
        boolean flag = false;
        FileOutputStream fout = null;

        try {
            fout = new FileOutputStream( dest );
            flag = desencrpter.unHide( str_path, fout );
            System.out.println("Hello setFileDirectly flag == " + flag);

        } catch (Exception ex) {

        } finally {
            if (fout != null)
                try {
                    fout.close();
                } catch (Exception ex) {

                }

        }

        return flag;
    }


    /**
     * Builds a Data string in the format getData reads:
     * "_display_name=<fileName>;_data=<pathtoStore>;datetaken=<v>;mime_type=<v>" with the last two
     * copied from the row. A key missing from row.Data is written as the text "null", since
     * StringBuilder appends a null String that way.
     */
    private static String getImageDataToStore(Row row, String pathtoStore, String fileName) {
        StringBuilder imagedetail = new StringBuilder();
        imagedetail.append( "_display_name" );
        imagedetail.append( "=" );
        imagedetail.append( fileName );
        imagedetail.append( ";" );
        imagedetail.append( "_data" );
        imagedetail.append( "=" );
        imagedetail.append( pathtoStore );
        imagedetail.append( ";" );
        imagedetail.append( "datetaken" );
        imagedetail.append( "=" );
        String data = getData( row.Data, "datetaken" );

        imagedetail.append( data );
        imagedetail.append( ";" );
        imagedetail.append( "mime_type" );
        imagedetail.append( "=" );
        imagedetail.append( getData( row.Data, "mime_type" ) );
        return imagedetail.toString();

    }

    /**
     * Method to move Video NormalMode Encrypted and Recovery to NormaPath
     */


    public static void moveVideoFile(DBHandler_old db) {

        // Mirror of moveImageFile for videos, using NORMAL_VIDEO_FILE_PATH and ENCRYPT_VIDEO_PATH;
        // this first fetch is outside the try, so an exception from it propagates and db.close is
        // not reached.
        List<Row> list_normal_video = db.fetchAllVideoRows( "normal" );
        try {

            if (list_normal_video.size() > 0) {

                for (int i = 0; i < list_normal_video.size(); i++) {

                    Row row = list_normal_video.get( i );

                    String nameOfVideo = getData( row.Data, "_display_name" );
                    String path = getData( row.Data, "_data" );
                    String extension = Utility.getExtension( nameOfVideo );
                    String newname = Utility.stripExtension( nameOfVideo, "." );

                    if (path != null) {

                        String rename = Utility.checkFileExitsRetName( new File( path ).getParent() + "/", nameOfVideo );
                        Utility.newname = "";

                        if (rename.equals( "" )) {


                        } else {

                            nameOfVideo = rename;
                        }
                        final File Parent = new File( path ).getParentFile();
                        String Destination = Parent + "/";
                        // The hidden copy name comes from the original display name, the target
                        // name from the possibly renumbered one, as in moveImageFile.
                        boolean isfilertname = Utility.renameFile1( AppConstent.NORMAL_VIDEO_FILE_PATH + newname + ".mig", nameOfVideo, extension, Destination );

                        if (isfilertname) {

                            db.deleteVideoRow( row._Id );

                        }

                    }
                }

            }

            // Encrypted videos are decrypted in place of their original path; the row and the
            // encrypted copy are kept if decryption fails.
            List<Row> list_encryption_video = db.fetchAllVideoRows( "encryption" );
            System.out.println("Hello video  eccryption size == " + list_encryption_video.size());
            if (list_encryption_video.size() > 0) {
                for (int all_list_size = 0; all_list_size < list_encryption_video.size(); all_list_size++) {

                    Row row = list_encryption_video.get( all_list_size );
                    String str_path = AppConstent.ENCRYPT_VIDEO_PATH + getData( row.Data, "_display_name" );


                    String nameOfImge = getData( row.Data, "_display_name" );
                    String path = getData( row.Data, "_data" );
                    // A row without _data throws here and ends the pass in the catch below,
                    // leaving the remaining rows.
                    final File Parent = new File( path ).getParentFile();

                    /*--for duplicate file--*/
                    String rename = Utility.checkFileExitsRetName( Parent + "/", nameOfImge );
                    Utility.newname = "";
                    if (rename.equals( "" )) {

                    } else {
                        nameOfImge = rename;
                    }
                    /*--*/

                    String Destination = Parent + "/" + nameOfImge;
                    DesEncrypter desencrpter = new DesEncrypter();
                    // The row and the encrypted file are removed only when setFileDirectlyToMedia
                    // succeeded.
                    if (setFileDirectlyToMedia( str_path, desencrpter, Destination )) {
                        db.deleteVideoRow( row._Id );
                        new File( str_path ).delete();
                    }


                }
            }

        } catch (Exception e) {

            System.out.println("Hello inside catch block Utility.moveImageFile() " + e);

        } finally {
            db.close();
        }


    }

    /**
     * Produces the same four-key Data string as getImageDataToStore, with missing values written
     * as "null".
     */
    private static String getVideoDataToStore(Row row, String pathtoStore, String fileName) {
        StringBuilder Videodetail = new StringBuilder();
        Videodetail.append( "_display_name" );
        Videodetail.append( "=" );
        Videodetail.append( fileName );
        Videodetail.append( ";" );
        Videodetail.append( "_data" );
        Videodetail.append( "=" );
        Videodetail.append( pathtoStore );
        Videodetail.append( ";" );
        Videodetail.append( "datetaken" );
        Videodetail.append( "=" );
        String data = getData( row.Data, "datetaken" );

        Videodetail.append( data );
        Videodetail.append( ";" );
        Videodetail.append( "mime_type" );
        Videodetail.append( "=" );
        Videodetail.append( getData( row.Data, "mime_type" ) );

        return Videodetail.toString();
    }

    /**
     * Shared state of the two name searches: filecount is the next number to append and isexits
     * becomes true once fileExitsinFolder finds a clash; nothing here sets isexits back to false.
     */
    static boolean isexits = false;
    static int filecount = 0;

    /**
     * Method to check the file exits in the SDdcard or not.
     *
     * @param parentpath
     * @param filename
     * @return boolean
     */

    private static boolean fileExitsinFolder(String parentpath, String filename) {

        // Probes for the hidden ".mig" copy rather than the file itself: parentpath + base name +
        // ".mig". On a clash it tries "name(n).ext" with the next filecount and recurses, leaving
        // the last candidate in newname.
        if (isFileExits( parentpath + Utility.stripExtension( filename, "." ) + ".mig" )) {

            isexits = true;
            String extension = Utility.getExtension( filename );
            String newname = Utility.stripExtension( filename, "." ) + "(" + filecount + ")" + extension;
            filecount++;
            Utility.newname = newname;
            fileExitsinFolder( parentpath, newname );


        }

        return isexits;

    }

    /**
     * Result slot of the free-name searches: checkFileExitsRetName returns this field, so it must
     * be "" before a search or a stale name from an earlier search is returned.
     */
    public static String newname = "";

    /*
     * Check the File exitst or not in the SD card. If the file already exists,
     * a counter is appended to the name until the name is free.
     */
    public static String checkFileExitsRetName(String parentpath, String filename) {

        // With a.jpg taken and filecount 0 the first candidate is "a(0).jpg"; if that is taken too
        // the next is "a(0)(1).jpg", since each step strips only the last extension of the
        // previous candidate. Recursion depth equals the number of taken candidates, and the
        // extension is lower-cased by getExtension.
        if (isFileExits( parentpath + filename )) {

            String extension = Utility.getExtension( filename );
            String newname = Utility.stripExtension( filename, "." ) + "(" + filecount + ")" + extension;
            filecount++;
            Utility.newname = newname;
            checkFileExitsRetName( parentpath, newname );

        } else
        if (!newname.equals( "" ))
            filecount = 0;

        // The local newname is out of scope here, so this returns the static field: "" when the
        // first name was free, otherwise the first free candidate; filecount goes back to 0 once a
        // search that found clashes ends.
        return newname;

    }

    /**
     * Method to parse the semicolon separated file.
     *
     * @param path
     * @return String[]
     */

    public static String[] parseSemiColomnFile(String path) {
        // Splits the whole file text on ";"; an unreadable file gives null, and trailing empty
        // tokens are dropped by String.split, so "a;b;" yields two tokens.
        String getstringData = Utility.getContactStatus( path );
        String tockens[] = null;
        if (getstringData == null) {
            return null;
        } else
            tockens = getstringData.split( ";" );

        return tockens;

    }

    /**
     * Method to get the contact Status.
     *
     * @param filename
     * @return String
     */

    public static String getContactStatus(String filename) {
        FileInputStream statusFile = null;
        String fileitems = null;
        try {
            File file = new File( filename );
            statusFile = new FileInputStream( file );
            int fileLength = statusFile.available();
            // The buffer is sized by available() before reading; an empty file gives a zero-length
            // buffer, read returns 0 at once and the result is "".
            byte[] b = new byte[fileLength];
            while (statusFile.read( b ) > 0) {
            }
            // Bytes are decoded with the platform default charset; any failure returns null
            // instead of an empty string.
            fileitems = new String( b );
        } catch (Exception e) {

        } finally {

            if (statusFile != null) {
                try {
                    statusFile.close();
                } catch (Exception e) {

                }
            }

        }
        return fileitems;
    }

    /**
     * Method to set the contact Status in the file.
     *
     * @param status
     * @param path
     */

    public static void setContactStatus(String status, String path) {

        FileOutputStream statusFile = null;
        try {

            // Overwrites the file with status in the platform default charset; any failure is
            // ignored without signal.
            statusFile = new FileOutputStream( path );
            statusFile.write( status.getBytes() );
            statusFile.flush();
            statusFile.close();
        } catch (Exception e) {

        }

    }

    /**
     * Method to check External memory available in the SD Card.
     *
     * @return available size in MB
     */
    public static long getAvailableExternalMemorySize() {
        try {
            if (DBHandler2.isSdCardPresent()) {
                File path = new File( Environment.getExternalStorageDirectory().getAbsolutePath() );
                StatFs stat = new StatFs( path.getPath() );
                // Both values are stored as long before multiplying, so large volumes do not
                // overflow int; the result is truncated whole MiB, so 3.9 MiB reports 3, and 0
                // means no card or a StatFs failure.
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return (availableBlocks * blockSize) / 1024 / 1024;
            }
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * getExternalSDCardStatus get External SD Card.
     *
     * @return boolean
     */
    public static boolean getExternalSDCardStatus(String externalsdcardpath) {
        // True when StatFs accepts the path and reports a positive block size; "" or any StatFs
        // failure gives false, while a null path throws.
        if (!externalsdcardpath.equals( "" )) {
            try {
                StatFs seStat = new StatFs( externalsdcardpath );
                float  his    = seStat.getBlockSize();
                if (his > 0)
                    return true;
            } catch (Exception e) {
                System.out.println("Hello inside catch Utility.getExternalSDCardStatus() " + e);
                return false;
            }
        }

        return false;

    }

    /**
     * Copies sourceFolder/FolderName to destinationFolder under a free name, deletes the source
     * after a successful copy and returns the name used, or "" when the source is missing or the
     * copy fails. destinationFolder is joined by plain concatenation, so it must end with a
     * separator.
     */
    private static String moveHiddenFile(String FolderName, String sourceFolder, String destinationFolder) {
        try {
            String DestinationFolder = destinationFolder;
            String Filename = Utility.checkFileExitsRetName( DestinationFolder, FolderName );

            if (Filename.equals( "" )) {
                Filename = FolderName;

            }

            DestinationFolder = DestinationFolder + Filename;

            File file = new File( sourceFolder + File.separator + FolderName );
            if (file.exists()) {
                Boolean afterCopy = Utility.copyFileToHiddenpath( file.toString(), DestinationFolder );
                if (afterCopy) {
                    file.delete();

                    return Filename;
                }
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch block Utility.moveHiddenFiles() " + e);
        }

        return "";
    }

    /**
     * Tries three ways in order: renameTo into Destination (created when needed), then a byte copy
     * followed by deleting the source, then saveToGallery into the GALLERYLOCK tree. The target
     * name is newname without its last extension plus extension, and any exception returns
     * whatever the flag held at that point.
     */
    public static boolean renameFile1(String path, String newname, String extension, String Destination) {

        String stripExtension = Utility.stripExtension( newname, "." );
        boolean rename = false;
        if (path != null) {

            File from = new File( path );
            System.out.println("Hello Destination = " + Destination + stripExtension + extension);

            if (from.exists()) {
                try {

                    File dest_dir = new File( Destination );
                    if (!dest_dir.exists()) {
                        dest_dir.mkdirs();
                    }
                    // File(parent, child) joins the two, so Destination works with or without a
                    // trailing separator.
                    File destination = new File( Destination, stripExtension + extension );
                    rename = from.renameTo( destination );
                    System.out.println("Hello after rename = " + rename + "  " + destination.toString());


                    if (!rename) {
                        rename = Utility.copyFileToHiddenpath( from.toString(), destination.toString() );
                        System.out.println("Hello AfterCopy = " + rename);
                        if (rename) {
                            // The source is deleted only once the copy succeeded; the delete
                            // result is not checked.
                            from.delete();

                        } else {

                            // Last fallback, used only when both the rename and the copy failed.
                            rename = saveToGallery( from, Destination, stripExtension, extension );
                        }

                    }

                    System.out.println("Hello rename=" + rename);
                } catch (Exception e) {


                }
            }
        }
        return rename;
    }

    public static boolean
    DeleteFile(String path, String newname,
               String extension, String Parent) {

        // Deletes path when it exists and returns false in every case, so the result says nothing
        // about the deletion; the other parameters do not affect the outcome.
        boolean rename = false;
        if (path != null) {
            File from = new File( path );
            if (from.exists()) {
                try {

                    System.out.println("Hello AfterCopy = " + false);
                    from.delete();
                    System.out.println("Hello rename=" + rename);
                } catch (Exception e) {


                }
            }
        }
        return rename;
    }


    public static FileOutputStream getEncryptedStream(String str_path, String newname) {

        try {
            // Mirrors the source path under GALLERYLOCK: getFolderPath removes the matching
            // storage-root prefix, so root + "DCIM/a.jpg" maps to GALLERYLOCK + "DCIM/a.jpg" and
            // its parent folder becomes the destination. With no matching root the relative part
            // is "" and the parent of GALLERYLOCK itself is used.
            String getStripFilenameExt = AppConstent.GALLERYLOCK + Utility.getFolderPath(str_path);

            File P = new File(getStripFilenameExt).getParentFile();


            File dest_dir = new File(P.toString());
            if (!dest_dir.exists()) {
                dest_dir.mkdirs();

            }
            String Destination = (new File(P.toString())).toString() + File.separator;

            // pick a free file name in the destination folder
            String filename = Utility.checkFileExitsRetName(Destination, newname);
            FileOutputStream out;

            if (filename != null && !filename.equals(""))
                out = new FileOutputStream(Destination + filename);

            else
                out = new FileOutputStream(Destination + newname);

            // The caller owns this stream and must close it; any failure returns null.
            return out;

        } catch (Exception e) {
        }

        return null;
    }


    private static boolean saveToGallery(File source, String destination, String newname, String extension) {

        boolean rename = false;
        try {

            // Places the file in the same relative folder under GALLERYLOCK that it had under its
            // storage root, creating the folders as needed.
            File dest_dir = new File(AppConstent.GALLERYLOCK + Utility.getFolderPath( destination ));
            if (!dest_dir.exists()) {
                dest_dir.mkdirs();
            }

            File dest = new File(dest_dir, newname + extension);

            System.out.println("Hello dest = " + dest);

            rename = source.renameTo( dest );

            if (rename) {
                source.delete();

                // Successful moves are queued in AppConstent.FILESTOSCAN for a later
                // scanFileForMicromax call, which scans and clears them.
                AppConstent.FILESTOSCAN.add( dest.toString() );

            } else {

                // Falls back to a byte copy when renameTo fails, which it does, for example,
                // across storage volumes.
                rename = Utility.copyFileToHiddenpath( source.toString(), dest.toString() );

                if (rename) {

                    source.delete();

                    AppConstent.FILESTOSCAN.add( dest.toString() );

                }

            }
        } catch (Exception e) {

        }

        return rename;
    }

    private static String getFolderPath(String destination) {

        try {

            // Returns destination with the first matching STOARGEPATH + entry + separator prefix
            // removed, so the order of STORAGELIST decides between overlapping roots; no match, or
            // an exception such as a null list, gives "".
            for (String path : AppConstent.STORAGELIST) {

                String tempPath = AppConstent.STOARGEPATH + path + File.separator;

                if (destination.startsWith( tempPath )) {

                    return destination.substring( tempPath.length(), destination.length() );

                }

            }
        }

        catch (Exception e) {

            return "";

        }

        return "";

    }

    /**
     * Copies in 1 KB chunks and overwrites Dest; true only after every byte was written and both
     * streams closed. On failure it closes what it opened and returns false, and Dest may be left
     * partly written; Source is never changed.
     */
    public static boolean copyFileToHiddenpath(String Source, String Dest) {
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            File f = new File( Source );
            fin = new FileInputStream( f );
            File f1 = new File( Dest );
            fout = new FileOutputStream( f1 );
            byte[] buffer = new byte[1024];
            int noOfBytes = 0;
            while ((noOfBytes = fin.read( buffer )) > 0) {

                fout.write( buffer, 0, noOfBytes );
            }
            fout.flush();
            fout.close();
            fin.close();
        } catch (Exception e) {
            try {
                if (fout != null)
                    fout.close();
            } catch (Exception ex) {
            }
            try {
                if (fin != null)
                    fin.close();
            } catch (Exception ex) {
            }
            return false;
        }
        return true;
    }

    public static Bitmap decodeSampledBitmapFromResource(String profile_path, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        Bitmap BM = null;
        try {
            FileInputStream fis = new FileInputStream( new File( profile_path ) );
            // First pass reads only the dimensions into options, so no pixel memory is used; a
            // failure is logged and the second pass still runs.
            BitmapFactory.decodeStream( fis, null, options );
            fis.close();
        } catch (Exception e) {
            System.out.println("<<123 bitmap exception");
            printDevMode( e );
        }


        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize( options, reqWidth, reqHeight );

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            FileInputStream fis = new FileInputStream( new File( profile_path ) );
            // Second pass decodes pixels with the computed sample size; a failure returns null.
            BM = BitmapFactory.decodeStream( fis, null, options );
            fis.close();
        } catch (Exception e) {
            printDevMode( e );

        }
        return BM;
    }

    /**
     * Picks the smaller of the two rounded ratios so neither side falls below its request: a
     * 4000x3000 image with 1000x1000 requested gives widthRatio 4 and heightRatio 3, so 3. Images
     * already within both limits use 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round( (float) height / (float) reqHeight );
            final int widthRatio = Math.round( (float) width / (float) reqWidth );

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        } else {
            inSampleSize = 1;
        }

        return inSampleSize;
    }

    public static boolean isSimExists(Context ctx) {
        TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService( Context.TELEPHONY_SERVICE );
        // Only SIM_STATE_READY counts; an absent, locked or unknown SIM all give false.
        return telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void deleteMicromaxFiolder() {

        if (new File(AppConstent.TEMPFOLDER).exists()) {


            // Runtime.exec splits the command on whitespace and returns without waiting, so the
            // folder may still exist when this method returns, and failures are ignored.
            String deleteCmd = "rm -r " + AppConstent.TEMPFOLDER;
            Runtime runtime = Runtime.getRuntime();

            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {


            }
        }

    }

    /**
     * Walks the folder tree depth-first and requests a scan for every file, pausing 10 ms after
     * each request. Being synchronized on the class, concurrent calls run one after another, and
     * the recursive calls re-enter the same lock. Any exception, including an interrupted sleep,
     * ends the rest of the walk.
     */
    public static synchronized void scanKitKatFiles(final Context mContext, String folderPath ){
        try {
            if ((folderPath == null) || folderPath.equalsIgnoreCase( "" ))
                return;
            File filesDirectory = new File( folderPath );
            File[] fileList     = filesDirectory.listFiles();
            if (fileList != null && fileList.length > 0) {
                int  length   = fileList.length;
                File fil      = null;
                for (int i = 0; i < length; i++) {
                    fil = fileList[i];
                    // the temp folder is skipped on Micromax devices
                    if ((fil.toString().equalsIgnoreCase( AppConstent.TEMPFOLDER )) && AppConstent.ISMICROMAX)
                        continue;
                    else if (fil.isDirectory()) {
                        scanKitKatFiles(mContext, fil.getPath());
                    } else {

                        MediaScannerConnection.scanFile( mContext, new String[]{ fil.toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String file, Uri uri) { }
                        });

                        Thread.sleep( 10 );
                    }
                }

            }
        } catch (Exception e) {
            System.out.println("Hello inside catch block Utility.scanKitKatFiles() " + e);

        }
    }

    /**
     * Returns true in every case; its only effect is the MainMenu.setFalse call.
     */
    public static boolean check_for_RemoteService(Activity mainActivity) {

        MainMenu.setFalse( " uitlity : check_for_RemoteService" );

        return true;
    }

    public static Bitmap getBitmap(String src) {
        Bitmap photoBitmap = null;
        File   inputFile   = null;
        try {

            inputFile = new File(src);

            // Decodes with WIDTH 40 and ROTATE 0, so the EXIF orientation is applied; catching
            // Throwable also turns an OutOfMemoryError into a null result.
            photoBitmap = decodeFile(inputFile, 40, 0);
            if (photoBitmap != null)
                return photoBitmap;

        } catch (Throwable ee) {
        }

        return photoBitmap;
    }

    /**
     * Decodes the file, rotates it by ROTATE degrees (or by its EXIF orientation
     * when ROTATE is not positive) and scales it to fit into WIDTH.
     */
    public static Bitmap
    decodeFile_new_new(File f, int WIDTH, int ROTATE) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream( f );
            BitmapFactory.decodeStream( fis, null, o );
            fis.close();

            int scale = 1;
            int wi    = o.outWidth;
            int hi    = o.outHeight;
            // Halves while both halved sides stay at least WIDTH, then backs off one step:
            // 4000x3000 with WIDTH 300 reaches scale 8 (500x375) and stops before 250x187, so 8
            // becomes 4 and a 1000x750 bitmap is decoded, larger than needed, for the exact
            // scaling below.
            while (true) {
                if (wi / 2 >= WIDTH && hi / 2 >= WIDTH) {
                    wi /= 2;
                    hi /= 2;
                    scale *= 2;
                } else {
                    break;
                }
            }
            if (scale >= 2) scale = scale / 2;
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream( f );
            Bitmap bimp = BitmapFactory.decodeStream( fis, null, o2 );
            fis.close();

            int rotate = ROTATE;
            if (rotate <= 0) {
                ExifInterface      ei          = new ExifInterface( f.getPath() );
                String             orient      = ei.getAttribute( ExifInterface.TAG_ORIENTATION );
                // EXIF orientation 6, 3 and 8 map to 90, 180 and 270 degrees; any other value,
                // mirrored ones included, means no rotation, and a non-numeric tag throws into the
                // catch and returns null.
                int                orientation = orient != null ? Integer.parseInt( orient ) : 1;
                rotate = 0;
                if (orientation == 6) rotate = 90;
                if (orientation == 3) rotate = 180;
                if (orientation == 8) rotate = 270;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate( rotate, (float) bimp.getWidth() / 2, (float) bimp.getHeight() / 2 );

            float scaleWidth  = ((float) WIDTH / bimp.getWidth());
            float scaleHeight = ((float) WIDTH / bimp.getHeight());
            // One factor for both sides keeps the aspect ratio and makes the longer side WIDTH:
            // 1000x750 with WIDTH 300 uses 0.3 and gives 300x225; smaller images are scaled up the
            // same way.
            scaleWidth = scaleHeight = Math.min( scaleWidth, scaleHeight );
            int newWidth  = Math.round( (float) bimp.getWidth() * scaleWidth );
            int newHeight = Math.round( (float) bimp.getHeight() * scaleHeight );

            Bitmap        b2;
            b2 = Bitmap.createScaledBitmap( bimp, newWidth, newHeight, true );
            System.out.println("Utility.decodeFile_new check height   after long  hh" + b2.getWidth() + "\t\t" + b2.getHeight() + "\t\t" + WIDTH);

            // Rotation is applied after scaling, so a 90-degree turn makes that 300x225 bitmap
            // 225x300.
            Bitmap rotatedBitmap = Bitmap.createBitmap( b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true );
            System.out.println("Utility.decodeFile_new check height   after long" + rotatedBitmap.getWidth() + "\t\t" + rotatedBitmap.getHeight());
            return rotatedBitmap;
        } catch (FileNotFoundException e) { }
        catch (IOException x) {
            // Only IOException is reported through printDevMode; a missing file and any other
            // exception return null without output.
            Utility.printDevMode( x );


        } catch (Exception e) { }
        return null;
    }

    public static Bitmap
    decodeFile_new(File f, int WIDTH, int ROTATE) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream( f );
            BitmapFactory.decodeStream( fis, null, o );
            fis.close();

            int scale = 1;
            int wi    = o.outWidth;
            int hi    = o.outHeight;
            while (true) {
                if (wi / 2 >= WIDTH && hi / 2 >= WIDTH) {
                    wi /= 2;
                    hi /= 2;
                    scale *= 2;
                } else {
                    break;
                }
            }
            if (scale >= 2) scale = scale / 2;
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream( f );
            Bitmap bimp = BitmapFactory.decodeStream( fis, null, o2 );
            fis.close();

            int rotate = ROTATE;
            if (rotate <= 0) {
                ExifInterface      ei          = new ExifInterface( f.getPath() );
                String             orient      = ei.getAttribute( ExifInterface.TAG_ORIENTATION );
                int                orientation = orient != null ? Integer.parseInt( orient ) : 1;
                rotate = 0;
                if (orientation == 6) rotate = 90;
                if (orientation == 3) rotate = 180;
                if (orientation == 8) rotate = 270;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate( rotate, (float) bimp.getWidth() / 2, (float) bimp.getHeight() / 2 );

            Bitmap   b2;
            // Takes a fixed 1000x1000 region from the top-left of the sampled bitmap; a bitmap
            // smaller than that in either direction makes createBitmap throw
            // IllegalArgumentException, which the catch turns into null.
            b2 = Bitmap.createBitmap( bimp, 0, 0, 1000, 1000, matrix, true );
            System.out.println("Utility.decodeFile_new check height" + b2.getWidth());

            return b2;
        } catch (FileNotFoundException e) { }
        catch (IOException x) {
            Utility.printDevMode( x );


        } catch (Exception e) { }
        return null;
    }


    public static Bitmap decodeFile(File f, int WIDTH, int ROTATE) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream( f );
            BitmapFactory.decodeStream( fis, null, o );
            fis.close();

            int scale = 1;
            int wi    = o.outWidth;
            int hi    = o.outHeight;
            while (true) {
                if (wi / 2 >= WIDTH && hi / 2 >= WIDTH) {
                    wi /= 2;
                    hi /= 2;
                    scale *= 2;
                } else {
                    break;
                }
            }
            if (scale >= 2) scale = scale / 2;
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream( f );
            Bitmap bimp = BitmapFactory.decodeStream( fis, null, o2 );
            fis.close();

            int rotate = ROTATE;
            if (rotate <= 0) {
                ExifInterface ei          = new ExifInterface( f.getPath() );
                String        orient      = ei.getAttribute( ExifInterface.TAG_ORIENTATION );
                int           orientation = orient != null ? Integer.parseInt( orient ) : 1;
                rotate = 0;
                if (orientation == 6) rotate = 90;
                if (orientation == 3) rotate = 180;
                if (orientation == 8) rotate = 270;
            }

            Matrix matrix = new Matrix();
            matrix.setRotate( rotate, (float) bimp.getWidth() / 2, (float) bimp.getHeight() / 2 );

            Bitmap       b2= null ;
            // o2.outWidth and outHeight hold the decoded size, so the whole sampled bitmap is
            // rotated and never scaled to WIDTH. With WIDTH 40, as getBitmap uses, a 4000x3000
            // image reaches scale 64 (62x46), backs off to 32 and yields roughly 125x93.
            b2 = Bitmap.createBitmap( bimp, 0, 0, o2.outWidth, o2.outHeight, matrix, true );

            return b2;
        } catch (FileNotFoundException e) { }
        catch (IOException x) {
            Utility.printDevMode( x );


        } catch (Exception e) { }
        return null;
    }





    public static void clearMem(Context context) {
        ActivityManager backgroundTaskManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        // Only running processes listing MainMenu.APP_PACKAGE_NAME are passed to
        // killBackgroundProcesses, which needs the KILL_BACKGROUND_PROCESSES permission; a null
        // process list does nothing.
        List<ActivityManager.RunningAppProcessInfo> list = backgroundTaskManager.getRunningAppProcesses();
        System.out.println("Memory stage 1 " + System.currentTimeMillis());

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {

                ActivityManager.RunningAppProcessInfo apinfo = list.get( i );
                System.out.println("Memory stage 2 " + System.currentTimeMillis());

                String[] pkgNames = apinfo.pkgList;

                for (int k = 0; k < pkgNames.length; k++) {
                    System.out.println("Memory stage 3 " + System.currentTimeMillis());

                    if (pkgNames[k].equalsIgnoreCase( MainMenu.APP_PACKAGE_NAME )) {

                        backgroundTaskManager.killBackgroundProcesses( pkgNames[k] );
                        System.out.println("Memory stage 4 " + System.currentTimeMillis());

                    }

                }
            }

        }

    }

    public static void customeToast(Context context,String text,int isone) {


        // A null context shows nothing; any failure while inflating or showing is logged instead
        // of thrown.
        if(context!= null){


            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View toastLayout = inflater.inflate( R.layout.toast_layout, null);

                TextView text1 = (TextView) toastLayout.findViewById( R.id.text1 );
                // The second line is looked up with an id from the androidx.media R class, not the
                // app's own R.
                TextView text2 = (TextView) toastLayout.findViewById( androidx.media.R.id.text2 );

                text1.setText( text );
                // Only isone == 0 makes the second line visible; other values leave it as the
                // layout defines it.
                if(isone==0)
                    text2.setVisibility( View.VISIBLE );

                Toast toast = new Toast( context );
                toast.setGravity( Gravity.BOTTOM, 0, 0 );
                toast.setDuration( Toast.LENGTH_SHORT );
                toast.setView( toastLayout );
                toast.show();
            }catch (Exception e)
            {
                System.out.println("====OLLEH==== exception in showing toast :"+e);
            }

        }


    }


    public static void
    copyDirectoryOneLocationToAnotherLocation(File sourceLocation, File targetLocation) {
        try {

            // Moves a tree by copying: each file is copied then deleted, and each directory is
            // deleted only when its listing is empty afterwards. Any exception ends the whole walk
            // without signal.
            if (sourceLocation.isDirectory()) {
                if (!targetLocation.exists()) {
                    targetLocation.mkdir();
                }

                String[] children = sourceLocation.list();
                for (int i = 0; i < sourceLocation.listFiles().length; i++) {

                    copyDirectoryOneLocationToAnotherLocation( new File( sourceLocation, children[i] ), new File( targetLocation, children[i] ) );

                }

                // A directory that still holds entries after its children were processed is kept,
                // so a partial move leaves the source in place.
                if (sourceLocation.listFiles().length > 0) {

                } else {
                    sourceLocation.delete();

                }

            } else {

                InputStream in = new FileInputStream( sourceLocation );
                OutputStream out = new FileOutputStream( targetLocation );

                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                int len;

                // A file reporting nothing available is neither copied nor deleted, though the
                // target is already created empty by the output stream above.
                if (in.available() > 0) {

                    while ((len = in.read( buf )) > 0) {

                        out.write( buf, 0, len );

                    }

                    // The source file is deleted only when the input reports nothing left after
                    // the copy loop.
                    if (in.available() > 0) {

                    } else {

                        sourceLocation.delete();

                    }

                }
                in.close();
                out.flush();
                out.close();
            }
        } catch (Exception e) {

        }
    }

    public static boolean deleteDir(File dir) {

        // Deletes depth-first and stops at the first failure, returning false and leaving the
        // remaining entries; a plain file is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir( new File( dir, children[i] ) );
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();

    }


    /**
     * Sums sizes breadth-first with a queue of directories; a missing file gives 0 and a plain
     * file its own length. The length of each subdirectory entry is added as well as that of its
     * files.
     */
    public static long
    getFileSize(File file) {
        if (file == null || !file.exists())
            return 0;
        if (!file.isDirectory())
            return file.length();
        List<File> dirs  = new LinkedList<File>();
        dirs.add( file );
        long result = 0;

        while (!dirs.isEmpty()) {
            File dir = dirs.remove( 0 );
            if (!dir.exists())
                continue;
            File[] listFiles = dir.listFiles();
            if (listFiles == null || listFiles.length == 0)
                continue;
            for (File child : listFiles) {
                result += child.length();
                if (child.isDirectory())
                    dirs.add( child );
            }
        }

        return result;
    }

    public static void deleteFiles(File file) {

        // Empties the folder through deleteDir but keeps the folder itself; deletion results are
        // not checked.
        if (file.exists()) {

            String[] children = file.list();

            for (int i = 0; i < children.length; i++) {
                Utility.deleteDir( new File( file, children[i] ) );

            }

        }


    }

    public static void UpdateMedia(String path , Context context){

        ContentValues values = new ContentValues();
        // Adds a row to the external images table with DATA set to path and DATE_TAKEN set to the
        // current time in milliseconds, then notifies observers of the matching file URI.
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                values);
        context.getContentResolver().notifyChange(

                Uri.parse( "file://" + path ), null);


    }
    public static boolean
    getIsServiceRunning(Context context, Class serviceName) {

        ActivityManager manager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE )) {

            // Matches on the fully qualified class name of each running service.
            if (service.service.getClassName().equals( serviceName.getName() )) {
                return true;
            }

        }
        return false;
    }

    public static void
    setstatusBarColor(int color, Activity activity) {
        // Only API 21 and above can colour the status bar; on older releases the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( changeColorHSB( color ) );
        }
    }

    public static int
    changeColorHSB(int color) {

        // Each channel is multiplied by SHADE_FACTOR and truncated, so rgb(200, 100, 50) becomes
        // rgb(140, 70, 35); Color.rgb sets full alpha, so any transparency in color is dropped.
        return Color.rgb( (int) (Color.red( color ) * SHADE_FACTOR), (int) (Color.green( color ) * SHADE_FACTOR), (int) (Color.blue( color ) * SHADE_FACTOR) );
    }

    public static boolean isOnline(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm        =  (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online; no active network gives false.
        if ((activeNetwork != null) && activeNetwork.isConnectedOrConnecting())
            isConnected = true;
        return isConnected;
    }

    public static boolean isValid(String s) {
        // Null, "" and "NA" in any case are invalid; everything else is valid.
        if (s != null && !s.equals( "" ) && !s.equalsIgnoreCase( "NA" ))
            return true;
        return false;
    }

    public static void getDrawableThemeStrokeGradient(View item, int color){
        // The view's background must already be a GradientDrawable or the cast throws; the stroke
        // is 5 px wide.
        GradientDrawable bgShape = (GradientDrawable) item.getBackground();
        bgShape.setStroke( 5,color);
    }

    public static String getFileType(String path){
        // Compares the text after the last dot case-sensitively, so "a.PDF" gives ""; a path with
        // no dot is compared whole, so "apk" alone gives "apk".
        String name = path.substring( path.lastIndexOf( "." ) + 1 );

        if(name.equals( "apk" ))
            return "apk";
        else if(name.equals( "txt" ))
            return "document";
        else if(name.equals( "pdf" ))
            return "ebook";
        else if(name.equals( "zip" ))
            return "zip";
        else if(name.equals( "mp3" ) || name.equals( "ogg" ))
            return "music";
        else
            return "";
    }

    public static Bitmap getBitmapFromPath(Context activity, String path)
    {
        Bitmap bitmaplocal = null;
        // Any path containing "http" anywhere is opened as a content URI through the
        // ContentResolver, including a file path with that text in a folder name.
        if( path.contains( "http" ) )
        {
            InputStream image_stream = null;
            try {
                image_stream = activity.getContentResolver().openInputStream(Uri.parse(path));
            } catch (FileNotFoundException e) {
                Utility.printDevMode( e );
                return null;
            }
            BitmapFactory.Options bitmap_options = new BitmapFactory.Options();
            bitmaplocal = BitmapFactory.decodeStream(image_stream, null, bitmap_options);
        }
        else
        {
            File f = new File( path );
            System.out.println("Utility.getBitmapFromPath check value call main "+path+"\t\t"+f+"\t\t"+f.exists());
            // Local files are decoded with WIDTH 300 and EXIF rotation through decodeFile, so the
            // result is the sampled bitmap, not one exactly 300 wide.
            bitmaplocal = Utility.decodeFile( f, 300, 0 );
        }

        return bitmaplocal;
    }

    public static String getRealPathFromUriNew(Context con, Uri contentUri)
    {
        String strPicturePath = "";

        try
        {
            String picturePath = "";
            // Below API 11 the cursor is queried directly; API 11 and above both go through
            // getRealPathFromURI_API11to18. Any exception returns "", while an empty lookup can
            // return null.
            if (Build.VERSION.SDK_INT < 11)
            {
                picturePath = Utility.getRealPathFromURI_BelowAPI11( con, contentUri );
            }
            else if (Build.VERSION.SDK_INT < 19)
            {
                picturePath = Utility.getRealPathFromURI_API11to18( con, contentUri );
            }
            else
            {
                picturePath = Utility.getRealPathFromURI_API11to18( con, contentUri );
            }

            strPicturePath = picturePath;
        }
        catch (Exception ex)
        {
            Utility.printDevMode( ex );
        }

        return strPicturePath;
    }

    public static String getRealPathFromURI_API19(Context context, Uri uri)
    {
        String filePath = "";
        // The document id has the form "type:id", for example "image:42", and the part after the
        // colon is used as the image _ID; an id with no colon throws
        // ArrayIndexOutOfBoundsException.
        String wholeID = DocumentsContract.getDocumentId( uri );

        // Split at colon, use second item in the array
        String id[] = wholeID.split( ":" );
        String  id1 = id[1];

        String[] column = { MediaStore.Images.Media.DATA };

        // where id is equal to
        String   sel    = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{ id1 }, null );

        int columnIndex = cursor.getColumnIndex( column[0] );

        // No matching row leaves the result as "".
        if (cursor.moveToFirst()) {
            filePath = cursor.getString( columnIndex );
        }
        cursor.close();
        return filePath;
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        // loadInBackground runs the query on the calling thread and returns the cursor directly.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {

        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries the DATA column of the given URI directly through the ContentResolver.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * <p>get Width Function</p>
     * @param activity
     * @return
     **/
    public static int
    getWidth(Context activity){
        int metricWidth = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm      = (WindowManager) activity.getSystemService( Context.WINDOW_SERVICE);

        // Reports the default display's metrics in pixels at the time of the call.
        wm.getDefaultDisplay().getMetrics( metrics );

        metricWidth  = metrics.widthPixels;

        return metricWidth;
    }

    public static int
    getHeight(Context activity){
        int metricHeight = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm      = (WindowManager) activity.getSystemService( Context.WINDOW_SERVICE);

        // Same lookup as getWidth, returning the height in pixels.
        wm.getDefaultDisplay().getMetrics( metrics );

        metricHeight = metrics.heightPixels;

        return metricHeight;
    }

    public static String
    getGoogleEmailID(Context activity){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            System.out.println("Utility.getGoogleEmailID check accounts value >>>>>> accountList first");

            // On API 21 and above this only starts the account picker with request code 234 and
            // returns "" at once; the chosen account arrives in the activity's onActivityResult,
            // and the context must be an Activity.
            Intent googlePicker = AccountPicker.newChooseAccountIntent(null, null,new String[]{ "com.google", "com.google.android.legacyimap" }
            ,false, null, null,null, null);
            ((Activity) activity).startActivityForResult(googlePicker, 234);

        }else{
            // Below API 21 the first Google account name is returned directly, or "" when there is
            // none.
            Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
            if (accounts != null && accounts.length > 0){
                return  accounts[0].name;
            }
        }

        return "";

    }

    public static String
    getSaveEmail(Context activity) {

        DataHandler dataHandler = new DataHandler( activity );

        // The stored login email wins when isValid accepts it; otherwise the first Google account
        // is used, and with no Google account at all accounts[0] throws
        // ArrayIndexOutOfBoundsException.
        if(isValid( dataHandler.getEmailLogined( activity ) )){

            return dataHandler.getEmailLogined( activity );

        }else{

            Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
            return accounts[0].name;

        }

    }

    public static SpotsDialog
    startProgressDialogDownload(Context context, String messageofProgress){

        // The dialog is only created, not shown; the caller shows and dismisses it, and it can be
        // cancelled by back press or a touch outside.
        SpotsDialog MprogressDialog = new SpotsDialog( context, messageofProgress );

        MprogressDialog.setCancelable( true );

        MprogressDialog.setCanceledOnTouchOutside( true );

        return MprogressDialog;

    }


    public static void getDrawableTheme(View item, int color){
        // The background must be a GradientDrawable; its fill colour is replaced.
        GradientDrawable grad = (GradientDrawable) item.getBackground();
        grad.setColor( color );
    }

    public static void printDevMode(Exception e)
    {
        if(devMode)
        {
            System.out.println("Utility.printDevMode it call ");
            e.printStackTrace();
        }
    }

    /**
     * Separate overload because StackOverflowError is an Error, not an Exception, so printDevMode
     * cannot take it.
     */
    public static void printDevModeStack(StackOverflowError e)
    {
        if(devMode)
        {

            System.out.println("Utility.printDevMode it call ");
            e.printStackTrace();
        }
    }


    public static String getCurrentTime_new() {
        // 24-hour clock with seconds, for example "05/03/2020 21:30:15".
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    public static void writeStringAsFile(Context ctx , String state , String name_of_file) {

        // Appends one line "<time> state = <state>" to the named file at the external storage
        // root; creation failures are only printed, and opening in append mode creates the file
        // anyway.
        String fileContents = Utility.getCurrentTime_new() +" state = "+state;
        File storageDir = new File(Environment.getExternalStorageDirectory() + "/"+name_of_file);

        if (!storageDir.exists()) {

            try {
                storageDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        try {
            FileOutputStream out = new FileOutputStream(storageDir,true);
            OutputStreamWriter outWriter = new OutputStreamWriter(out);

            outWriter.append(fileContents);
            outWriter.append("\n");
            outWriter.close();
            out.close();

        }catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }


    }

    /** A drawn pattern as the stored pattern string: cell numbers 1..9, row by row, concatenated. */
    public static String setLockDataFormet(List<PatternView.Cell> pattern) {
        String data = "";
        for (PatternView.Cell cell : pattern) {
            // Cell (row, column) becomes row*3 + column + 1: top-left gives 1, centre 5,
            // bottom-right 9, so a pattern through (0,0), (1,0), (2,0), (2,1) is stored as "1478".
            data = data + (cell.getRow() * 3 + cell.getColumn() + 1);
        }
        return data;
    }

}
