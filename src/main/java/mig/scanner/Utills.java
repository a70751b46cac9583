/*
 * Static helpers behind a media scanner that hides, recovers and syncs files. One group builds and
 * parses semicolon-separated "key=value" records for recovered files. Another collects hidden
 * image and video rows from DBHandler2 into name-to-row-id maps and classifies files on disk as
 * normal or encrypted images and videos, using content checks in AnotherLocationFilesActivity.
 * String lists are kept through StoreListForHiderData: updateScannedList rewrites the stored
 * scanned-file list, getFileNamesFromScannedList filters it, and deserailizationOfList pages
 * through the Dropbox lists. Shared progress lives in static AppConstent fields that
 * INIT_START_INDEX zeroes, so a fresh pass should begin with that call.
 */
package mig.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ImageView;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import mig.AppConstantsNew;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.cloud.ApplockCloudActivity;
import mig.cloud.FileThumbnailRequestHandler;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.gallerloder.HideGalleryData;
import mig.gallerloder.MediaData;
import mig.myprogress.Row;
import mig.recovery.RecoverData;

/**
 * Has no fields of its own; every member is static, and any shared state sits in AppConstent or
 * HideGalleryData fields.
 */
public class Utills {

    /**
     * Returns the bitmap Utility.getBitmap gives for the path, or null when that call returns null
     * or throws; despite the name, nothing is written anywhere.
     */
    public static Bitmap saveImageThumNail(final String pathOfInputImage) {
        try {
            Bitmap bitmap = Utility.getBitmap(pathOfInputImage);

            if (bitmap != null) {
                return bitmap;
            }

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only a type equal to "VIDEO" in any letter case looks up a thumbnail by media-store video
     * id; any other type, and any exception, gives null. AppConstent.ISA111 picks MINI_KIND over
     * the smaller MICRO_KIND, and these Images.Thumbnails constants have the same values as the
     * Video.Thumbnails ones.
     */
    public static Bitmap saveThumNail(int thumbnailId, String type,
                                      Context mycontext) {

        Bitmap bm = null;

        try {

            if (type.equalsIgnoreCase("VIDEO")) {

                if (AppConstent.ISA111) {

                    bm = MediaStore.Video.Thumbnails.getThumbnail(
                            mycontext.getContentResolver(), thumbnailId,
                            MediaStore.Images.Thumbnails.MINI_KIND, null);

                } else {

                    bm = MediaStore.Video.Thumbnails.getThumbnail(
                            mycontext.getContentResolver(), thumbnailId,
                            MediaStore.Images.Thumbnails.MICRO_KIND, null);

                }

            }
        } catch (Exception e) {

        }

        return bm;

    }

    /**
     * Builds the record that setNameAndDateAndPathImage reads back, for example
     * "_display_name=a.jpg;_data=/s/a.jpg;datetaken=1700000000000;mime_type=image/jpeg". datetaken
     * is the current clock, not the file's date, and a pos outside the list throws out of this
     * method.
     */
    public static String getImageDataToStore(int pos,
                                             List<RecoverData> recoverlist) {

        String data = "_display_name=" + recoverlist.get(pos).getDataName()
                + ";_data=" + recoverlist.get(pos).getDataPath() + ";"
                + "datetaken=" + System.currentTimeMillis() + ";" + "mime_type="
                + recoverlist.get(pos).getMimeType();

        return data;

    }

    /**
     * Same record as the image version, but any failure, such as a pos out of range, is logged and
     * returns the empty string instead of throwing.
     */
    public static String getVideoDataToStore(int pos,
                                             List<RecoverData> recoverlist2) {
        String data = "";
        try {
            data = "_display_name=" + recoverlist2.get(pos).getDataName()
                    + ";_data=" + recoverlist2.get(pos).getDataPath() + ";"
                    + "datetaken=" + System.currentTimeMillis() + ";"
                    + "mime_type=" + recoverlist2.get(pos).getMimeType();

        } catch (Exception e) {
            Utility.printDevMode(e);
        }

        return data;

    }

    public static void setNameAndDateAndPathImage(String data,
                                                  RecoverData bean) {

        // Entries are split on ";" and then on "=", so a value holding either sign is cut short:
        // "_data=/a=b.jpg" gives the parts "_data", "/a", "b.jpg", and the path becomes "/a".
        // Unknown keys, including datetaken, are ignored, so only name, path and mime type reach
        // the bean.
        String[] s1 = data.split(";");

        for (int m = 0; m < s1.length; m++) {

            String[] s2 = s1[m].split("=");

            if (s2[0].equals("_display_name")) {

                // "mime_type=" splits to one element because split drops trailing empty strings,
                // so this length check keeps the setter from reading past the end and leaves the
                // bean's old value.
                if (s2.length > 1) {

                    bean.setDataName(s2[1]);

                }

            } else if (s2[0].equals("_data")) {

                if (s2.length > 1) {

                    bean.setDataPath(s2[1]);

                }

            } else if (s2[0].equals("mime_type")) {

                if (s2.length > 1) {

                    bean.setMimeType(s2[1]);

                }
            }
        }

    }

    /**
     * Parses the record exactly like setNameAndDateAndPathImage: split on ";" then "=", and only
     * the three known keys set the bean.
     */
    public static void setNameAndDateAndPathVideo(String data,
                                                  RecoverData bean) {

        String[] s1 = data.split(";");

        for (int m = 0; m < s1.length; m++) {

            String[] s2 = s1[m].split("=");

            if (s2[0].equals("_display_name")) {

                if (s2.length > 1) {

                    bean.setDataName(s2[1]);

                }

            } else if (s2[0].equals("_data")) {

                if (s2.length > 1) {

                    bean.setDataPath(s2[1]);

                }

            } else if (s2[0].equals("mime_type")) {

                if (s2.length > 1) {

                    bean.setMimeType(s2[1]);

                }

            }
        }

    }

    /**
     * Sorts the same list in place into descending order of getSaveTpe read as a long, by swapping
     * pairs. Example with 5, 9, 7: i=0 swaps 5 and 9 to give 9, 5, 7, then i=1 swaps 5 and 7 to
     * give 9, 7, 5.
     */
    public static List<RecoverData> sortHandlingByDate(
            List<RecoverData> scannedlist) {

        try {

            int i;

            for (i = 0; i < scannedlist.size() - 1; i++) {

                for (int j = i + 1; j < scannedlist.size(); j++) {

                    // A pair where either value is the text "null" is left unswapped, so such
                    // entries keep their slots. A non-numeric value throws NumberFormatException,
                    // which ends the sort and returns the list as far as it got.
                    if (!scannedlist.get(i).getSaveTpe()
                            .equalsIgnoreCase("null")
                            && !scannedlist.get(j).getSaveTpe()
                            .equalsIgnoreCase("null")) {

                        if (!(Long.parseLong(scannedlist.get(i).getSaveTpe()) >= Long
                                .parseLong(scannedlist.get(j).getSaveTpe()))) {

                            RecoverData temp = scannedlist.get(i);

                            scannedlist.set(i, scannedlist.get(j));

                            scannedlist.set(j, temp);

                        }

                    }

                }

            }
        } catch (Exception e) {
        }

        return scannedlist;

    }


    /**
     * Adds one entry per image row from fetchAllImageRowsD into the caller's map and returns that
     * same map. Rows that reduce to the same key overwrite each other, so the last row's id wins.
     * An empty result leaves the map and the AppConstent ids untouched, and any exception returns
     * the map filled so far.
     */
    public static HashMap<String, Long> getHiddenDataImage(DBHandler2 dbhelper,
                                                           HashMap<String, Long> FileNameList2, boolean is_same_row_id) {

        List<Row> FileNameArray = dbhelper.fetchAllImageRowsD();

        try {

            if (FileNameArray.size() > 0) {

                for (int i = 0; i < FileNameArray.size(); i++) {

                    Row row = FileNameArray.get(i);

                    // Both branches end, after a full loop, with OLD_ROW_ID and ROW_ID both
                    // holding the last row's id. The false branch sets that value from the first
                    // row onward, while the true branch follows the current row.
                    if (!is_same_row_id) {

                        AppConstent.OLD_ROW_ID = FileNameArray
                                .get(FileNameArray.size() - 1)._Id;

                    } else {
                        AppConstent.OLD_ROW_ID = row._Id;

                    }

                    AppConstent.ROW_ID = row._Id;

                    String filepath = row.Data;

                    long rowId = row._Id;

                    // The key is what Utility.getData returns for the row's Data string and
                    // "_display_name", passed through Utility.stripExtension with ".", and the
                    // value is the row id.
                    FileNameList2.put(Utility.stripExtension(Utility.getData(
                            filepath, "_display_name"), "."), rowId);

                }

            }

            if (FileNameArray != null && FileNameArray.size() > 0) {
                FileNameArray.clear();
            }

        } catch (Exception e) {
        }
        return FileNameList2;

    }

    /**
     * Same mapping as getHiddenDataImage but for fetchAllVideoRowsD. There is no try here, so a
     * null list or an exception from Utility reaches the caller, and the row list is not cleared.
     */
    public static HashMap<String, Long> getHiddenDataVideo(DBHandler2 dbhelper,
                                                           HashMap<String, Long> FileNameList2, boolean is_same_row_id) {

        List<Row> FileNameArray = dbhelper.fetchAllVideoRowsD();

        if (FileNameArray.size() > 0) {

            for (int i = 0; i < FileNameArray.size(); i++) {

                Row row = FileNameArray.get(i);

                if (!is_same_row_id) {
                    AppConstent.OLD_ROW_ID = FileNameArray
                            .get(FileNameArray.size() - 1)._Id;

                } else {
                    AppConstent.OLD_ROW_ID = row._Id;

                }

                AppConstent.ROW_ID = row._Id;

                String filepath = row.Data;

                long rowId = row._Id;

                FileNameList2.put(Utility.stripExtension(Utility.getData(
                        filepath, "_display_name"), "."), rowId);

            }
        }

        return FileNameList2;

    }

    /**
     * Joins Path and name with no separator, so Path must end with "/": "/s/.h" plus "a.jpg"
     * checks "/s/.ha.jpg".
     */
    public static boolean isHiddenFileExists(String Path, String name) {
        File file = null;

        boolean exists = false;

        file = new File(Path + name);

        if (file.exists()) {

            exists = true;

        }

        return exists;
    }

    /**
     * Cuts at the last occurrence of token: "a.b.jpg" with "." gives "a.b", ".nomedia" gives "",
     * text without the token comes back unchanged, and null gives null.
     */
    public static String stripExtension(String str, String token) {
        if (str == null)
            return null;
        int pos = str.lastIndexOf(token);
        if (pos == -1)
            return str;
        return str.substring(0, pos);
    }

    /**
     * The folder at the older IMAGE_PATH or VIDEO_PATH wins whenever it exists, even if the _NEW
     * path also exists; only existence is tested, not whether the path is a directory.
     */
    public static void initializeEncryptFolderPath() {

        boolean is_data_path_exists = new File(AppConstent.IMAGE_PATH)
                .exists();

        if (is_data_path_exists) {

            AppConstent.ENCRYPT_IMAGE_PATH = AppConstent.IMAGE_PATH;

        } else {

            AppConstent.ENCRYPT_IMAGE_PATH = AppConstent.IMAGE_PATH_NEW;

        }

        is_data_path_exists = new File(AppConstent.VIDEO_PATH).exists();

        if (is_data_path_exists) {

            AppConstent.ENCRYPT_VIDEO_PATH = AppConstent.VIDEO_PATH;

        } else {

            AppConstent.ENCRYPT_VIDEO_PATH = AppConstent.VIDEO_PATH_NEW;

        }

    }

    /**
     * sendBroadcast only queues delivery, so this returns before any receiver runs.
     */
    public static void sendBroadCastToGalleryHider(Context mycontext,
                                                   String callFrom) {

        Intent intent = new Intent();

        // Carries only the action, so receivers must filter on the callFrom string. The package
        // makes it reach this app's manifest receivers, which get no implicit broadcasts on 8.0+.
        intent.setAction(callFrom);
        intent.setPackage(mycontext.getPackageName());

        mycontext.sendBroadcast(intent);

    }

    /**
     * Sets START_INDEX to s and zeroes the row ids and the other paging indexes, so
     * deserailizationOfList starts again at element 0 and the next getHiddenData pass starts from
     * zero ids.
     */
    public static void INIT_START_INDEX(int s) {

        AppConstent.START_INDEX = s;
        AppConstent.ROW_ID = 0;
        AppConstent.OLD_ROW_ID = 0;
        AppConstent.START_INDEX_RECOVERY_BEAN1 = 0;
        AppConstent.START_INDEX_RECOVERY_BEAN2 = 0;
        AppConstent.START_INDEX_DROPBOX_LIST = 0;
        AppConstent.ROW_ID_DROPBOX_ROWS = 0;
        try {
            if (HideGalleryData.FILE_NAME_LIST2 != null
                    && HideGalleryData.FILE_NAME_LIST2.size() > 0) {
                HideGalleryData.FILE_NAME_LIST2.size();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * fileType must be non-null, since each branch calls equalsIgnoreCase on it. A fileType that
     * matches none of the three constants stores nothing, yet a non-empty set is still cleared.
     */
    public static void saveDataList(Context ctx, HashSet<String> uniqueData, String fileType) {

        // A null or empty set clears the store that fileType names.
        if (uniqueData != null && uniqueData.size() > 0) {
            //Converting HashSet to ArrayList
            List<String> dataList = new ArrayList<>();
            // A HashSet has no defined iteration order, so the stored list's order is arbitrary.
            dataList.addAll(uniqueData);
            if (fileType.equalsIgnoreCase(AppConstantsNew.HIDDEN_FOLDER_DATA)) {
                //Saving data of HiddenFolder in serailizedfile.
                StoreListForHiderData.SerailizedArrayListhiddenFolder(dataList, ctx);
            } else if (fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_IMAGES)) {
                //Saving image list from Dropbox.
                StoreListForHiderData.SerailizedArrayListDropBoxIMAGES(dataList, ctx);
            } else if (fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_VIDEOS)) {
                //Saving video list from Dropbox.
                StoreListForHiderData.SerailizedArrayListDropBoxVIDEOS(dataList, ctx);
            }
            // Empties the caller's set after the write, so callers must not expect to reuse its
            // contents.
            uniqueData.clear();
            dataList.clear();
        } else if (fileType.equalsIgnoreCase(AppConstantsNew.HIDDEN_FOLDER_DATA)) {
            StoreListForHiderData.SerailizedArrayListhiddenFolder(null, ctx);
        } else if (fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_IMAGES)) {
            StoreListForHiderData.SerailizedArrayListDropBoxIMAGES(null, ctx);
        } else if (fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_VIDEOS)) {
            StoreListForHiderData.SerailizedArrayListDropBoxVIDEOS(null, ctx);
        }


    }


    /**
     * Only DROPBOX_IMAGES or DROPBOX_VIDEOS load a list; a null or other fileType returns an empty
     * list and leaves the paging index alone. The whole stored list is read on every call, and
     * only the slice from START_INDEX_DROPBOX_LIST is returned.
     */
    public static ArrayList<String> deserailizationOfList(Context ctx, String fileType) {
        ArrayList<String> tempList = null;
        if (fileType != null && fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_IMAGES)) {
            //deserailizing DropBox-IMAGES List.
            tempList = StoreListForHiderData.dSerailizedArrayListDropBoxIMAGES(ctx);
        } else if (fileType != null && fileType.equalsIgnoreCase(AppConstantsNew.DROPBOX_VIDEOS)) {
            //deserailizing DropBox-VIDEOS List.
            tempList = StoreListForHiderData.dSerailizedArrayListDropBoxVIDEOS(ctx);
        }
        ArrayList<String> fileList = new ArrayList<String>();
        if (tempList != null && tempList.size() > 0) {
            // TOTAL_COUNT is an absolute last index, not a page size. With index 0, TOTAL_COUNT 2
            // and 5 items, elements 0 to 2 come back and the index stops at 3. The next call
            // breaks at once with i=3 and returns empty unless TOTAL_COUNT has grown.
            for (int i = AppConstent.START_INDEX_DROPBOX_LIST; i < tempList.size(); i++) {
                // Written before the break test so that a break leaves the index on the first
                // element not returned.
                AppConstent.START_INDEX_DROPBOX_LIST = i;
                if (i > AppConstent.TOTAL_COUNT) {
                    break;
                }
                fileList.add(tempList.get(i));
                // After a normal end of the loop this leaves the index equal to the list size.
                AppConstent.START_INDEX_DROPBOX_LIST = i + 1;

            }
        }
        return fileList;

    }

    /**
     * synchronized method that fetch data and assign it to resultList,
     * according to the value of isNormal.
     *
     * @param uniqueData
     * @param resultList
     * @return resultList
     */
    public static synchronized ArrayList<MediaData> getScannedData(List<MediaData> uniqueData, ArrayList<MediaData> resultList,
                                                                   ArrayList<String> fileNameList, boolean isNormal) {
        try {
            // Keeps items whose save type matches ScanDirectory2.Normal when isNormal is true,
            // else ScanDirectory2.Encryption, in letter-case-blind comparison. Matches go into
            // resultList in input order, and when fileNameList is given, each match's name goes
            // there through Utility.stripExtension.
            for (int i = 0; i < uniqueData.size(); i++) {
                int size = 0;
                if (isNormal) {
                    if ((uniqueData.get(i).getSaveType()).equalsIgnoreCase(ScanDirectory2.Normal)) {
                        size = resultList.size();
                        resultList.add(uniqueData.get(i));
                        // The name is recorded only when the add grew resultList by exactly one,
                        // which keeps fileNameList in step with resultList.
                        if (fileNameList != null && resultList.size() == (++size)) {
                            String file_name = Utility.stripExtension(uniqueData.get(i).getName(), ".");
                            fileNameList.add(file_name);
                        }
                    }
                } else {
                    if (!isNormal && (uniqueData.get(i).getSaveType()).equalsIgnoreCase(ScanDirectory2.Encryption)) {
                        size = resultList.size();
                        resultList.add(uniqueData.get(i));
                        if (fileNameList != null && resultList.size() == (++size)) {
                            String file_name = Utility.stripExtension(uniqueData.get(i).getName(), ".");
                            fileNameList.add(file_name);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A null item, a null save type or a null uniqueData ends the loop here, and the items
            // added so far are still returned. Being static synchronized, this method shares the
            // class lock with getFileNamesFromScannedList.
            System.out.println("Hello inside getScannedData Exception ====" + ex);
        }
        return resultList;
    }

    /**
     * Updates the stored scanned list: removes the unhidden items or adds the
     * items hidden from the gallery, then clears uniqueData.
     *
     * @param ctx
     * @param uniqueData
     * @param callFrom
     */
    public static void updateScannedList(Context ctx, List<String> uniqueData, String callFrom) {

        // Holds the full stored scanned-path list, or null when none can be read; it is written
        // back at the end under this name.
        ArrayList<String> dataToDelete = StoreListForHiderData.dSerailizedArrayListScannedFile(ctx);

        try {
            // Pauses the calling thread 30 ms; an interrupt is only logged, and the method carries
            // on.
            Thread.sleep(30);
        } catch (Exception ex) {
            Utility.printDevMode(ex);
        }

        String file_name = "";
        // For "unhide", uniqueData holds bare file names, and every stored path whose part after
        // the last "/" is among them is removed. For example, "/s/.h/a.jpg" goes when uniqueData
        // holds "a.jpg".
        if (callFrom != null && callFrom
                .equalsIgnoreCase("unhide")) {

            if (dataToDelete != null) {

                for (int i = 0; i < dataToDelete.size(); i++) {

                    String file_path = dataToDelete.get(i);

                    file_name = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());

                    if (uniqueData != null && uniqueData.contains(file_name)) {
                        dataToDelete.remove(i);
                        // Steps back after remove because the next element has shifted into slot i
                        // and would otherwise be skipped.
                        i--;

                    }

                }
            }

        } else if (callFrom != null && callFrom
                .equalsIgnoreCase("gallery")) {

            // For "gallery", the entries are appended as given, with no duplicate check, so a
            // repeated call stores the same path twice; a missing stored list starts as a new
            // empty one.
            if (uniqueData != null) {
                if (dataToDelete == null) {
                    dataToDelete = new ArrayList<>();
                }
                if (dataToDelete != null) {
                    for (int i = 0; i < uniqueData.size(); i++) {
                        if (dataToDelete != null) {
                            dataToDelete.add(uniqueData.get(i));
                        }
                    }
                }
            }

        }
        try {
            Thread.sleep(100);
        } catch (Exception ex) {
            Utility.printDevMode(ex);
        }
        // The caller's list is emptied here whichever branch ran.
        if (uniqueData != null && uniqueData.size() > 0) {
            uniqueData.clear();
        }
        // Writes back even when callFrom matches neither case, so the store is rewritten with what
        // was read, which may be null.
        StoreListForHiderData.SerailizedArrayListScannedFile(dataToDelete, ctx);

    }

    /**
     * Returns the stored list exactly as read, so callers must handle null.
     */
    public static ArrayList<String> getScannedList(Context ctx) {
        ArrayList<String> dataToDelete = StoreListForHiderData.dSerailizedArrayListScannedFile(ctx);
        return dataToDelete;
    }

    /**
     * Builds file name to full path for stored paths of the kind dataType names. Normal kinds need
     * the content check to pass. Encrypted kinds need an ".EncryptImage"/".Data1" or
     * ".EncryptVideo"/".Data3" path and a failed normal check. Two paths with the same file name
     * keep the later one. A null list or an unknown dataType gives an empty map.
     */
    public static synchronized Map<String, String> getFileNamesFromScannedList(Context ctx, String dataType) {
        Map<String, String> fileNamesMap = null;
        ArrayList<String> scannedListFromFile = null;
        try {

            scannedListFromFile = StoreListForHiderData.dSerailizedArrayListScannedFile(ctx);
            fileNamesMap = new HashMap<String, String>();
            if (scannedListFromFile == null) {
                return fileNamesMap;
            }
            for (int i = 0; i < scannedListFromFile.size(); i++) {
                String file_path = scannedListFromFile.get(i);
                // A path with no "/" gives index -1, so the whole path becomes the name.
                String file_name = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                if (dataType != null && dataType.equalsIgnoreCase(AppConstantsNew.NORMAL_IMAGE)) {
                    // Each check opens the file on disk, so cost grows with the size of the stored
                    // list.
                    boolean isNormal = isNormalImage(file_path, file_name);
                    if (isNormal) {
                        fileNamesMap.put(file_name, file_path);
                    }
                } else if (dataType != null && dataType.equalsIgnoreCase(AppConstantsNew.ENCRYPT_IMAGE)) {

                    // A path holding both markers matches the first test and is stored once.
                    if (file_path.contains(".EncryptImage") && !isNormalImage(file_path, file_name)) {
                        fileNamesMap.put(file_name, file_path);

                    } else if (file_path.contains(".Data1") && !isNormalImage(file_path, file_name)) {
                        fileNamesMap.put(file_name, file_path);
                    }

                } else if (dataType != null && dataType.equalsIgnoreCase(AppConstantsNew.NORMAL_VIDEO)) {
                    boolean isNormal = isNormalVideo(file_path, file_name);
                    if (isNormal) {
                        fileNamesMap.put(file_name, file_path);
                    }
                } else if (dataType != null && dataType.equalsIgnoreCase(AppConstantsNew.ENCRYPT_VIDEO)) {
                    if (file_path.contains(".EncryptVideo") && !isNormalVideo(file_path, file_name)) {
                        fileNamesMap.put(file_name, file_path);
                    } else if (file_path.contains(".Data3") && !isNormalVideo(file_path, file_name)) {
                        fileNamesMap.put(file_name, file_path);
                    }
                }
            }

        } catch (Exception ex) {
            Utility.printDevMode(ex);
            // On an exception, returns only the pairs gathered before it.
            return fileNamesMap;
        }

        try {
            if (scannedListFromFile != null && scannedListFromFile.size() > 0) {
                scannedListFromFile.clear();
            }
        } catch (Exception ex) {

        }
        return fileNamesMap;
    }


    //checks whether the file name is a key of the scanned file names map.
    public static boolean isDbFileExistInScannedData(Map<String, String> fileNamesMap, String fileName) {

        boolean isExirs = false;
        // A null or empty map always gives false, whatever the name.
        if (fileNamesMap != null && fileNamesMap.size() > 0) {

            if (fileNamesMap.containsKey(fileName)) {
                isExirs = true;
            }

        }
        return isExirs;
    }

    /**
     * Only names for which haveMigFile returns true, with an existing file, reach the content
     * checks. These are or-ed, so the first positive check ends the test, and an exception leaves
     * the result false.
     */
    public static boolean isNormalImage(String path, String name) {

        boolean isNormalImage = false;
        boolean exists = AnotherLocationFilesActivity.haveMigFile(name);
        if (exists) {

            File file = new File(path);

            if (file.exists()) {
                try {

                    isNormalImage = (AnotherLocationFilesActivity.isJPEG(file))
                            || (AnotherLocationFilesActivity.isPng(file))
                            || (AnotherLocationFilesActivity.isbmp(file))
                            || (AnotherLocationFilesActivity.isGif(file))
                            || (AnotherLocationFilesActivity.isGifOther(file))
                            || (AnotherLocationFilesActivity.checkIsOtherImage(file));
                } catch (Exception e) {

                }

            }

        }

        return isNormalImage;
    }


    /**
     * Returns the extension without a dot from the first content check that matches, and both gif
     * checks give "gif". Otherwise it returns isOtherImage's answer as it stands. A missing file
     * or an exception gives "NA", and the path is printed to standard output.
     */
    public static String isImage(String path, String name) {

        System.out.println("====GP======isImage" + path);

        File file = new File(path);

        if (file.exists()) {
            System.out.println("====GP======isImage 222" + path);
            try {

                if (AnotherLocationFilesActivity.isJPEG(file))

                    return "jpg";

                else if (AnotherLocationFilesActivity.isPng(file))

                    return "png";

                else if (AnotherLocationFilesActivity.isbmp(file))

                    return "bmp";

                else if (AnotherLocationFilesActivity.isGif(file))

                    return "gif";

                else if (AnotherLocationFilesActivity.isGifOther(file))

                    return "gif";

                else

                    return AnotherLocationFilesActivity.isOtherImage(file);

            } catch (Exception e) {

            }

        }

        return "NA";
    }


    /**
     * Unlike isNormalImage, this does no haveMigFile name test; any existing file that passes one
     * of the content checks counts, and a missing file or an exception gives false.
     */
    public static boolean isNormalVideo(String path, String name) {
        File file = new File(path);
        if (file.exists()) {
            try {

                if (AnotherLocationFilesActivity.isMp4(file))

                    return true;

                else if (AnotherLocationFilesActivity.is3gp(file))

                    return true;

                else if (AnotherLocationFilesActivity.isflv(file))

                    return true;

                else if (AnotherLocationFilesActivity.isdefaultVideo(file))

                    return true;

                else if (AnotherLocationFilesActivity
                        .checkIsOtherVideo(file))

                    return true;

                else
                    return false;
            } catch (Exception e) {

            }

        }
        return false;
    }

    /**
     * Returns the video extension detected from the file content, or "NA"
     * when the file does not exist or cannot be read.
     *
     * @param file_path
     * @return
     */
    public static String isVideo(String file_path, String file_name) {

        File file = new File(file_path);
        if (file.exists()) {
            try {

                // The checks run in a fixed order, and isdefaultVideo also maps to "mp4", so only
                // files that fail all four reach isOtherVideo.
                if (AnotherLocationFilesActivity.isMp4(file))
                    return "mp4";

                else if (AnotherLocationFilesActivity.is3gp(file))
                    return "3gp";

                else if (AnotherLocationFilesActivity.isflv(file))
                    return "flv";

                else if (AnotherLocationFilesActivity.isdefaultVideo(file))
                    return "mp4";

                else {

                    String extension_name = AnotherLocationFilesActivity.isOtherVideo(file);
                    if (extension_name != null && extension_name
                            .equalsIgnoreCase("NA")) {
                        // An "NA" answer is replaced by ".mp4", so unrecognised content that still
                        // exists is reported as "mp4".
                        extension_name = ".mp4";
                    }
                    // Drops everything up to and including the first ".": ".mkv" gives "mkv", and
                    // "mkv" with no dot stays "mkv" since indexOf gives -1. A null answer throws
                    // here and falls through to "NA".
                    extension_name = extension_name.substring(extension_name.indexOf(".") + 1, extension_name.length());
                    return extension_name;
                }
            } catch (Exception e1) {

            }

        }
        return "NA";
    }

    /**
     * Each file has its own try, so a failure on one does not stop the others; the result of
     * delete is not checked.
     */
    public static void deleteDropBoxFiles(Context ctx) {
        try {
            File hideFile = new File(ctx.getFilesDir(), "HIDDEN_FOLDER__DATA");
            if (hideFile.exists()) {
                hideFile.delete();
            }
        } catch (Exception ex) {
        }
        try {
            //Deleting image list from DropBox.
            File hideFile = new File(ctx.getFilesDir(), "DROPBOX_IMAGES_LIST");
            if (hideFile.exists()) {
                hideFile.delete();
            }
        } catch (Exception ex) {
        }
        try {
            //Deleting video list from DropBox.
            File hideFile = new File(ctx.getFilesDir(), "DROPBOX_VIDEOS_LIST");
            if (hideFile.exists()) {
                hideFile.delete();
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Removes the scanned-list file first, then the three files deleteDropBoxFiles handles.
     */
    public static void deleteAllFiles(Context ctx) {
        try {
            File hideFile = new File(ctx.getFilesDir(), "SCANNED_FILE_LIST");
            if (hideFile.exists()) {
                hideFile.delete();
            }
        } catch (Exception ex) {
        }
        deleteDropBoxFiles(ctx);
    }


    /**
     * Loads asynchronously through Picasso with the URI from
     * FileThumbnailRequestHandler.buildPicassoUri, showing gallery_thumb while loading and again
     * if the load fails.
     */
    public static void createVideoThumbnail_new(String path, Picasso imageLoader, ImageView gridImageView) {

        imageLoader.load(FileThumbnailRequestHandler.buildPicassoUri(path))
                .placeholder(R.drawable.gallery_thumb)
                .error(R.drawable.gallery_thumb)
                .into(gridImageView);

    }

    public static Bitmap createVideoThumbnail(String path) {

        Bitmap bitmap = null;
        // Decodes a frame on the calling thread and yields null when ThumbnailUtils cannot produce
        // a bitmap.
        bitmap = ThumbnailUtils.createVideoThumbnail(path,
                MediaStore.Images.Thumbnails.MICRO_KIND);

        return bitmap;
    }

    /**
     * Prints only whether a token was given, never the token itself. Without a signed-in client
     * and with a null token, it returns null; otherwise it builds a new client on every call,
     * nothing cached.
     */
    public static DbxClientV2 getClient(String ACCESS_TOKEN) {
        DbxClientV2 client;
        System.out.println("Utills.getClient check access token main " + (ACCESS_TOKEN != null));
        // The signed-in cloud screen's client (its host setting and kept token) wins over the token given.
        if (ApplockCloudActivity.client != null) return ApplockCloudActivity.client;
        if (ACCESS_TOKEN != null) {

            // The first argument is the client identifier sent with requests, and "en_US" is the
            // locale.
            DbxRequestConfig config = new DbxRequestConfig(
                    "/Apps/Apps Lock & Gallery Hider", "en_US");

            client = new DbxClientV2(config, ACCESS_TOKEN);
            System.out.println("Utills.getClient check access token main  client " + client);
            return client;
        }
        return null;
    }


    /**
     * Returns pixels, and returns 0 when alwaysInPortrait is false on a device older than
     * Lollipop. The fallback reads the top of the window's visible frame, which needs an Activity
     * context; any other context throws, which is caught and gives 0.
     */
    public static int getStatusBarHeight(Context context, boolean alwaysInPortrait) {
        if (alwaysInPortrait || hasLollipop()) {
            int result = 0;
            // Looks up the platform's own "status_bar_height" dimension; an id of 0 means the name
            // was not found.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                try {
                    Rect rectangle = new Rect();
                    Window window = ((Activity) context).getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                    result = rectangle.top;
                } catch (Exception e) {
                    result = 0;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * True on API 21 and above.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

}
