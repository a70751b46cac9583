/*
 * Walks a directory tree and records hidden, renamed or encrypted media paths, then turns a stored
 * path list into recovery or gallery entries. scanForHiddenFiles recurses through folders and uses
 * fileFiler to fill two caller-owned sets: full paths, plus bare names for de-duplication.
 * StoreListForHiderData persists that path list. createRecoverDataBean and createMediaDataBean
 * read the list back and send each entry to scanForImages or scanForVideos. Those sniff the file
 * type and hand the result to addFiles or addFilesForHider. The lists a caller passes in
 * (alreadyRecoverList / alreadyList) are filled as entries are handled, so names seen earlier in a
 * pass are skipped later in it.
 */
package mig.scanner;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mig.AppConstantsNew;
import mig.Utility.Utility;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.gallerloder.MediaData;
import mig.recovery.RecoverData;

public class ScanDirectory2 {
    /**
     * Save-type tags put on each entry: Normal when the content was sniffed as a known image or
     * video format, Encryption when the file was kept only by its name or folder, with the
     * extension read from its name.
     */
    public static String Encryption = "Encryption";
    /**
     * Static and shared by every walk: it is cleared at the start of a top-level walk and set to
     * the next list entry while iterating.
     */
    static File temp_file;
    public static String Normal = "Normal";

    /**
     * Recursively walks path and collects matches into SCANNED_FILE_LIST and
     * SCANNED_FILE_LIST_FILE_NAME through fileFiler, returning the first set. With path_flag true,
     * the top-level entries are only listed, not recorded, so only files inside its subfolders (at
     * any depth) are collected.
     */
    public static HashSet<String> scanForHiddenFiles(String path, boolean path_flag, final HashSet<String> SCANNED_FILE_LIST, final HashSet<String> SCANNED_FILE_LIST_FILE_NAME) {
        try {
            File dir = new File(path);
            List<File> list;
            // If listFiles returns null, for example for an unreadable folder, wrapping it in a
            // list throws, and the catch below ends this branch quietly.
            if (path_flag) {
                temp_file = null;
                list = new ArrayList(Arrays.asList(dir.listFiles()));
            } else {
                // The filter records matching files while listing; every entry is still returned
                FilenameFilter filter = new FilenameFilter() {
                    public boolean accept(File dir, String filename) {
                        ScanDirectory2.fileFiler(dir, filename, SCANNED_FILE_LIST, SCANNED_FILE_LIST_FILE_NAME);
                        return true;
                    }
                };
                list = new ArrayList(Arrays.asList(dir.listFiles(filter)));
            }
            if (list != null && list.size() > 0) {
                int index = 0;
                // Files are removed and index is stepped back so that the entry shifting into the
                // freed slot is not skipped: for [a.txt, B/], a.txt is removed, index goes -1 then
                // 0, and B/ is visited next.
                while (true) {
                    if (index >= list.size()) {
                        break;
                    } else if (index + 1 < list.size()) {
                        temp_file = list.get(index + 1);
                    }
                    if (list.get(index).isDirectory()) {
                        // Children are walked with path_flag false, so every entry beneath goes
                        // through the recording filter.
                        scanForHiddenFiles(list.get(index).getPath(), false, SCANNED_FILE_LIST, SCANNED_FILE_LIST_FILE_NAME);
                    } else {
                        list.remove(index);
                        index--;
                    }
                    index++;
                }
            }

        } catch (StackOverflowError stackOverflowError2) {
            System.out.println("====GP=Hello inside getMigFiles exception====" + stackOverflowError2);
            Utility.printDevModeStack(stackOverflowError2);
        } catch (Exception e2) {
            System.out.println("====GP=Hello inside getMigFiles exception====" + e2);
            Utility.printDevMode(e2);
        }


        // Returns the same set the caller passed in, holding absolute paths such as dir + "/" +
        // name.
        return SCANNED_FILE_LIST;
    }

    /**
     * Routes one stored file into recoverySet (isFromGalleryHider false) or saveHiddenImageSet
     * (true). Names accepted by haveMigFile are content-sniffed; other names are taken by name as
     * Encryption entries unless they contain the IMP_FOLDER_FILE or BKP_ALL_FILES markers.
     */
    public static void scanForImages(String fileName, String currentPath, DBHandler2 mydb, Set<RecoverData> recoverySet, boolean isNormalImage, Set<MediaData> saveHiddenImageSet, boolean isFromGalleryHider, ArrayList<String> alreadyRecoverList, int index) {
        if (AnotherLocationFilesActivity.haveMigFile(fileName)) {
            File imageFile = new File(currentPath);
            // A path that no longer exists on disk is dropped without any entry.
            if (imageFile.exists()) {
                try {
                    String extension = "";
                    // Checks run in a fixed order and the first match wins; isOtherImage is the
                    // last resort and may return null or "NA".
                    if (AnotherLocationFilesActivity.isJPEG(imageFile)) {
                        extension = ".jpg";
                    } else if (AnotherLocationFilesActivity.isPng(imageFile)) {
                        extension = ".png";
                    } else if (AnotherLocationFilesActivity.isbmp(imageFile)) {
                        extension = ".bmp";
                    } else if (AnotherLocationFilesActivity.isGif(imageFile) || AnotherLocationFilesActivity.isGifOther(imageFile)) {
                        extension = ".gif";
                    } else {
                        extension = AnotherLocationFilesActivity.isOtherImage(imageFile);
                    }
                    if (extension == null || extension.equalsIgnoreCase("NA")) {
                        // Not a recognised image, try it as a video instead
                        if (!isFromGalleryHider) {

                            scanForVideos(fileName, currentPath, mydb, recoverySet, isNormalImage, null, isFromGalleryHider, alreadyRecoverList, index);
                        } else if (isFromGalleryHider) {

                            scanForVideos(fileName, currentPath, mydb, null, isNormalImage, saveHiddenImageSet, isFromGalleryHider, alreadyRecoverList, index);
                        }
                        return;
                    }
                    if (!isFromGalleryHider) {
                        addFiles(fileName, currentPath, mydb, recoverySet, Normal, extension, alreadyRecoverList);
                    } else if (isFromGalleryHider) {
                        addFilesForHider(fileName, currentPath, saveHiddenImageSet, Normal, extension, alreadyRecoverList, index);
                    }

                } catch (Exception e) {
                    System.out.println("Hello inside scanForMigFiles exception ====" + e);
                }
            }
        } else if (!fileName.contains(AppConstent.IMP_FOLDER_FILE) && !fileName.contains(AppConstent.BKP_ALL_FILES)) {
            if (!isFromGalleryHider) {
                addFiles(fileName, currentPath, mydb, recoverySet, Encryption, Utility.getExtension(fileName), alreadyRecoverList);
            } else if (isFromGalleryHider) {
                if (isNormalImage) {
                    if (currentPath.contains(".EncryptImage") || currentPath.contains(".Data1")) {
                        addFilesForHider(fileName, currentPath, saveHiddenImageSet, Encryption, Utility.getExtension(fileName), alreadyRecoverList, index);
                    }
                } else if (!isNormalImage) {
                    if (currentPath.contains(".EncryptVideo") || currentPath.contains(".Data3")) {
                        addFilesForHider(fileName, currentPath, saveHiddenImageSet, Encryption, Utility.getExtension(fileName), alreadyRecoverList, index);
                    }
                }

            }

        }

    }

    /**
     * Video counterpart of scanForImages, taking the same arguments. It returns at once when
     * isNormalImage is true, so callers must pass false to get any video entry.
     */
    public static void scanForVideos(String fileName, String currentPath, DBHandler2 mydb, Set<RecoverData> recoverySet, boolean isNormalImage, Set<MediaData> saveHiddenVideoSet, boolean isFromGalleryHider, ArrayList<String> alreadyRecoverList, int index) {
        if (!isNormalImage) {
            if (AnotherLocationFilesActivity.haveMigFile(fileName)) {
                File videoFile = new File(currentPath);
                if (videoFile.exists()) {

                    try {

                        String extension = "";
                        // isdefaultVideo is checked after the mp4, 3gp and flv tests and also maps
                        // to ".Mp4"; isOtherVideo is the fallback and may return null or "NA".
                        if (AnotherLocationFilesActivity.isMp4(videoFile)) {
                            extension = ".Mp4";

                        } else if (AnotherLocationFilesActivity.is3gp(videoFile)) {
                            extension = ".3gp";
                        } else if (AnotherLocationFilesActivity.isflv(videoFile)) {
                            extension = ".flv";
                        } else if (AnotherLocationFilesActivity.isdefaultVideo(videoFile)) {
                            extension = ".Mp4";
                        } else {
                            extension = AnotherLocationFilesActivity.isOtherVideo(videoFile);
                        }
                        try {
                            // An unrecognised format adds nothing and falls through silently.
                            if (extension != null && !extension.equalsIgnoreCase("NA")) {
                                if (!isFromGalleryHider) {
                                    addFiles(fileName, currentPath, mydb, recoverySet, Normal, extension, alreadyRecoverList);
                                } else if (isFromGalleryHider) {
                                    addFilesForHider(fileName, currentPath, saveHiddenVideoSet, Normal, extension, alreadyRecoverList, index);
                                }

                            }
                        } catch (Exception e) {
                            Utility.printDevMode(e);
                        }
                    } catch (Exception e) {
                        System.out.println("Hello inside scanForMigFiles exception ====" + e);

                    }

                }
            } else if (!fileName.contains(AppConstent.IMP_FOLDER_FILE) && !fileName.contains(AppConstent.BKP_ALL_FILES)) {

                if (!isFromGalleryHider) {
                    addFiles(fileName, currentPath, mydb, recoverySet, Encryption, Utility.getExtension(fileName), alreadyRecoverList);
                } else if (isFromGalleryHider) {
                    addFilesForHider(fileName, currentPath, saveHiddenVideoSet, Encryption, Utility.getExtension(fileName), alreadyRecoverList, index);
                }

            }
        }

    }

    /**
     * Builds a RecoverData for one file and adds it to recoverySet. Synchronized on the class so
     * concurrent scans do not interleave their set and list updates.
     */
    public synchronized static void addFiles(String fileName, String CurrentFilePath, DBHandler2 mydb, Set<RecoverData> recoverySet, String saveType, String extension, ArrayList<String> alreadyRecoverList) {
        try {
            RecoverData recoverData = new RecoverData();
            recoverData.setDataName(fileName);
            recoverData.setDataPath(CurrentFilePath);
            recoverData.setMimeType(extension);
            recoverData.setSaveTpe(saveType);
            recoverData.setDatabase(mydb);
            // For fileName "abc.dat" with sniffed extension ".jpg", the existence checks below use
            // the stripped name plus ".jpg" under both recovery folders.
            String tempName = Utility.stripExtension(fileName, ".");
            // The entry is skipped when tempName plus extension already exists under RECOVERY_PATH
            // or RECOVERY_ENCRYPT_PATH.
            if (!(new File(AppConstent.RECOVERY_PATH + tempName + extension).exists()) && !(new File(AppConstent.RECOVERY_ENCRYPT_PATH + "/" + tempName + extension).exists())) {
                recoverySet.add(recoverData);
            }
            // The name is recorded even when the entry was skipped as already recovered, so later
            // entries with the same name in this pass are ignored.
            if (alreadyRecoverList != null)
                alreadyRecoverList.add(fileName);


        } catch (Exception e) {
            System.out.println("Hello inside addNormalFile exeption=====" + e);
        }
    }

    /**
     * Builds a MediaData for the gallery view with placeholder bucket values. It is added only
     * when no recovered copy exists, and only then is the name recorded in alreadyRecoverList.
     */
    private synchronized static void addFilesForHider(String fileName, String CurrentFilePath, Set<MediaData> saveHiddenImageSet, String saveType, String extension, ArrayList<String> alreadyRecoverList, int index) {
        try {
            MediaData mediaData = new MediaData();

            mediaData.setMime(extension);

            mediaData.setName(fileName);
            mediaData.setPath(CurrentFilePath);
            mediaData.setSaveType(saveType);
            mediaData.setCamera(false);
            // Date is the current time in milliseconds, not the file's own date.
            mediaData.setDate(String.valueOf(System.currentTimeMillis()));
            // Id is "0" followed by the list index, so index 12 gives "012".
            mediaData.setId(0 + "" + index);
            mediaData.setBucket_count(String.valueOf(0));
            mediaData.setBucketId(String.valueOf(0));
            mediaData.setBucketName(fileName);
            String tempName = Utility.stripExtension(fileName, ".");
            if (!(new File(AppConstent.RECOVERY_PATH +tempName + extension).exists()) && !(new File(AppConstent.RECOVERY_ENCRYPT_PATH + "/" + tempName + extension).exists())) {
                saveHiddenImageSet.add(mediaData);
                if (alreadyRecoverList != null)
                    alreadyRecoverList.add(fileName);
            }


        } catch (Exception e) {
            System.out.println("Hello inside addFilesForHider exeption=====" + e);
        }

    }

    /**
     * Reads a stored path list and returns RecoverData entries for images (isNormalImage true) or
     * videos (false). hiddenData equal to HIDDEN_FOLDER_DATA selects the hidden-folder list;
     * anything else, including null, selects the scanned-file list. Each list has its own start
     * index. Returns an empty list when the store is missing or nothing matches.
     */
    public static ArrayList<RecoverData> createRecoverDataBean(Context context, ArrayList<String> alreadyRecoverList, DBHandler2 db, boolean isNormalImage, String hiddenData) {
        System.out.println("Hello inside recovery total 121= = ==hiddenData==");
        Set<RecoverData> scanedListSet = new HashSet<>();
        ArrayList<String> list = null;
        int indexToStart = 0;

        if (hiddenData != null && hiddenData.equalsIgnoreCase(AppConstantsNew.HIDDEN_FOLDER_DATA)) {
            list = StoreListForHiderData.dSerailizedArrayListhiddenFolder(context);
            indexToStart = AppConstent.START_INDEX_RECOVERY_BEAN1;
        } else {
            list = StoreListForHiderData.dSerailizedArrayListScannedFile(context);
            indexToStart = AppConstent.START_INDEX_RECOVERY_BEAN2;

        }


        if (list != null) {
            // Entries before indexToStart are not examined; if it is at least list.size(), the
            // result is empty.
            for (int i = indexToStart; i < list.size(); i++) {
                String currentFilePath = list.get(i);
                // Keeps the text after the last slash: "/storage/x/.Data1/img01" gives "img01",
                // and a path without a slash is kept whole.
                String fileName = (currentFilePath.substring(currentFilePath.lastIndexOf("/") + 1, currentFilePath.length()));

                // A null alreadyRecoverList makes every entry fail this test, so nothing is
                // scanned.
                if (alreadyRecoverList != null && !(alreadyRecoverList.contains(fileName))) {
                    // Names accepted by haveMigFile win over folder checks; other names qualify
                    // only by their folder marker and the requested media kind.
                    if (AnotherLocationFilesActivity.haveMigFile(fileName)) {
                        if (isNormalImage) {
                            scanForImages(fileName, currentFilePath, db, scanedListSet, true, null, false, alreadyRecoverList, i);
                        } else if (!isNormalImage) {
                            scanForVideos(fileName, currentFilePath, db, scanedListSet, false, null, false, alreadyRecoverList, i);
                        }

                    } else if (currentFilePath.contains(".EncryptImage") || currentFilePath.contains(".Data1")) {
                        if (isNormalImage) {
                            scanForImages(fileName, currentFilePath, db, scanedListSet, true, null, false, alreadyRecoverList, i);
                        }
                    } else if (currentFilePath.contains(".EncryptVideo") || currentFilePath.contains(".Data3")) {
                        if (!isNormalImage) {
                            scanForVideos(fileName, currentFilePath, db, scanedListSet, false, null, false, alreadyRecoverList, i);
                        }
                    }
                }

            }
        }
        // Copying from the HashSet means the returned order is not the stored path order.
        ArrayList<RecoverData> recoverDataList = new ArrayList<>();
        if (scanedListSet.size() > 0) {
            recoverDataList.addAll(scanedListSet);
            scanedListSet.clear();
        }

        return recoverDataList;
    }

    private static void sendBroadCastToGalleryHider(Context context) {
    }

    /**
     * Gallery counterpart of createRecoverDataBean, always reading the scanned-file list from
     * index 0. An entry is scanned only when its category (name-based or folder-based, image or
     * video) matches both isNormalImage and typeOfView. alreadyList must be non-null; a null list
     * makes the contains call throw.
     */
    public synchronized static ArrayList<MediaData> createMediaDataBean(Context context, DBHandler2 db, boolean isNormalImage, ArrayList<String> alreadyList, int tatalMigFile, String typeOfView) {

        System.out.println("ScanDirectory2.createMediaDataBean check value call main 1 ");
        Set<MediaData> scanedListSet = new HashSet<>();
        System.out.println("ScanDirectory2.createMediaDataBean check value call main 2 ");
        ArrayList<String> list = StoreListForHiderData.dSerailizedArrayListScannedFile(context);
        if (list != null) {
            System.out.println("ScanDirectory2.createMediaDataBean check value call main 3 ");
            // Scanning stops once the set holds tatalMigFile entries; a value of 0 or less skips
            // the loop and returns an empty list.
            for (int i = 0; i < list.size() && scanedListSet.size() < tatalMigFile; i++) {
                System.out.println("ScanDirectory2.createMediaDataBean check value call main 4 ");
                String currentFilePath = list.get(i);
                String fileName = (currentFilePath.substring(currentFilePath.lastIndexOf("/") + 1, currentFilePath.length()));
                System.out.println("ScanDirectory2.createMediaDataBean check value call main 5 ");
                // alreadyList is appended to by addFilesForHider, so duplicate names later in the
                // list are skipped.
                if (!alreadyList.contains(fileName)) {
                    System.out.println("ScanDirectory2.createMediaDataBean check value call main 6 ");

                    if (AnotherLocationFilesActivity.haveMigFile(fileName)) {
                        System.out.println("ScanDirectory2.createMediaDataBean check value call main 8 ");
                        if (isNormalImage) {
                            if (typeOfView != null && typeOfView.equalsIgnoreCase(AppConstantsNew.NORMAL_IMAGE)) {
                                scanForImages(fileName, currentFilePath, db, null, true, scanedListSet, true, alreadyList, i);
                            }


                        } else if (!isNormalImage) {
                            if (typeOfView != null && typeOfView.equalsIgnoreCase(AppConstantsNew.NORMAL_VIDEO)) {
                                scanForVideos(fileName, currentFilePath, db, null, false, scanedListSet, true, alreadyList, i);
                            }
                        }

                    } else if (currentFilePath.contains(".EncryptImage") || currentFilePath.contains(".Data1")) {
                        if (isNormalImage) {
                            if (typeOfView != null && typeOfView.equalsIgnoreCase(AppConstantsNew.ENCRYPT_IMAGE)) {
                                scanForImages(fileName, currentFilePath, db, null, true, scanedListSet, true, alreadyList, i);
                            }
                        }
                    } else if (currentFilePath.contains(".EncryptVideo") || currentFilePath.contains(".Data3")) {
                        if (!isNormalImage) {
                            if (typeOfView != null && typeOfView.equalsIgnoreCase(AppConstantsNew.ENCRYPT_VIDEO)) {
                                scanForVideos(fileName, currentFilePath, db, null, false, scanedListSet, true, alreadyList, i);
                            }
                        }
                    }
                }
                System.out.println("ScanDirectory2.createMediaDataBean check value call main 7 ");
            }
        }
        ArrayList<MediaData> mediaDataList = new ArrayList<>();
        if (scanedListSet.size() > 0) {
            mediaDataList.addAll(scanedListSet);
            scanedListSet.clear();
        }
        // The list is a freshly read copy, so clearing it here does not touch the stored file.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        System.out.println("Hello inside createMediaDataBean=====" + mediaDataList.size());
        return mediaDataList;
    }

    /**
     * Filter callback that records dir/filename in both sets, keyed by bare name, so a second file
     * with the same name in another folder is not recorded. It accepts names passing haveMigFile,
     * or files whose absolute folder path contains .EncryptImage/.EncryptVideo (skipping
     * IMP_FOLDER_FILE and BKP_ALL_FILES) or .Data1/.Data3 (skipping only IMP_FOLDER_FILE). Because
     * the whole absolute path is tested, files in subfolders of those folders also match.
     */
    private static void fileFiler(File dir, String filename, HashSet<String> SCANNED_FILE_LIST, HashSet<String> SCANNED_FILE_LIST_FILE_NAME) {
        System.out.println("===GP==fileFiler=" + dir.getPath() + "/" + filename + "====");
        if (AnotherLocationFilesActivity.haveMigFile(filename)) {
            // Nothing is recorded when the name set is null, even for a matching file.
            if (SCANNED_FILE_LIST_FILE_NAME != null) {
                if (!(SCANNED_FILE_LIST_FILE_NAME.contains(filename))) {
                    SCANNED_FILE_LIST.add(dir.getAbsolutePath() + "/" + filename);
                    SCANNED_FILE_LIST_FILE_NAME.add(filename);
                }
            }
        } else if ((dir.getAbsolutePath().contains(".EncryptImage") && !filename.contains(AppConstent.IMP_FOLDER_FILE) && !filename.contains(AppConstent.BKP_ALL_FILES)) || (dir.getAbsolutePath().contains(".Data1") && !filename.contains(AppConstent.IMP_FOLDER_FILE))) {
            if (SCANNED_FILE_LIST_FILE_NAME != null) {
                if (!(SCANNED_FILE_LIST_FILE_NAME.contains(filename))) {
                    SCANNED_FILE_LIST.add(dir.getAbsolutePath() + "/" + filename);
                    SCANNED_FILE_LIST_FILE_NAME.add(filename);
                }
            }
        } else if ((dir.getAbsolutePath().contains(".EncryptVideo") && !filename.contains(AppConstent.IMP_FOLDER_FILE) && !filename.contains(AppConstent.BKP_ALL_FILES)) || (dir.getAbsolutePath().contains(".Data3") && !filename.contains(AppConstent.IMP_FOLDER_FILE))) {
            if (SCANNED_FILE_LIST_FILE_NAME != null && !(SCANNED_FILE_LIST_FILE_NAME.contains(filename))) {

                SCANNED_FILE_LIST.add(dir.getAbsolutePath() + "/" + filename);
                SCANNED_FILE_LIST_FILE_NAME.add(filename);
            }
        }

    }
}
