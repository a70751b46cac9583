/*
 * Holds global constants and mutable shared state for the hider: storage roots, hidden and
 * encrypted folder paths, device model flags, size limits and paging counters. Paths are built by
 * concatenation from INTERNALSDCARDPATH when the class is first loaded. STORAGELIST lists the
 * storage root once at that moment. The non-final fields act as process-wide flags and counters
 * that other classes read and write.
 */
package mig.gallerloder;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConstent {

	public static final int MIN_SDCARD_SIZE=10;
	public static final int HIDING_LIMIT =50;
	public static final int ENCRYPTION_IMAGE_LIMIT=5;
	public static final int ENCRYPTION_AUDIO_LIMIT=5;
	public static final int ENCRYPTION_VIDEO_LIMIT=1;
	public static final String EXTENSION=".mig";
	/**
	 * Not final, but the final paths below copy its value at class initialization, so reassigning
	 * it later does not change them.
	 */
	public static String INTERNALSDCARDPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public static final String MANUFRACTURE = android.os.Build.MANUFACTURER.toString();

	/**
	 * Exact, case-insensitive match on the device model string.
	 */
	public static final boolean IS_LG_E615 = android.os.Build.MODEL.toString().equalsIgnoreCase("LG-E615");

	public static final boolean ISA111 = android.os.Build.MODEL.toString().equalsIgnoreCase("A111");

	/**
	 * True for any device from that manufacturer except the A111 model.
	 */
	public static final boolean ISMICROMAX = MANUFRACTURE.equalsIgnoreCase("Micromax") && !ISA111;

	public static boolean IS_KITKAT = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	public static final String TEMPFOLDER = INTERNALSDCARDPATH + File.separator
			+ "Micromax" + File.separator + "Temp"
			+ File.separator;

	public static final String STOARGEPATH = INTERNALSDCARDPATH;

	public static final String GALLERYLOCK = INTERNALSDCARDPATH
			+ File.separator + "Gallery Hider"
			+ File.separator;

	/**
	 * Evaluated in declaration order after STOARGEPATH, so it lists the root as it exists at class
	 * load; null when the root cannot be listed.
	 */
	public static final String[] STORAGELIST = getStorageList(STOARGEPATH);

	public static final String MUSIC = "music";
	public static final String APK = "apk";
	public static final String ZIP = "zip";
	public static final String DOCUMENT = "document";
	public static final String EBOOK = "ebook";
	/**
	 * Built the same way as IMAGE_PATH and VIDEO_PATH but left mutable.
	 */
	public static String SYSTEM_FOLDER_PATH= INTERNALSDCARDPATH + "/.SystemDataPlus/";
	public static final String IMAGE_PATH = INTERNALSDCARDPATH + "/.SystemDataPlus/.Data1/";
	public static final String VIDEO_PATH = INTERNALSDCARDPATH + "/.SystemDataPlus/.Data3/";
	
	public static final String NORMAL_FILE_PATH = INTERNALSDCARDPATH + "/.SystemDataPlus/.NormalHidden/";
	/**
	 * These locations start with a separator and carry no storage root, so callers must prefix a
	 * root such as INTERNALSDCARDPATH.
	 */
	public static final String ENCRY_IMAGE_FILE_LOCATION = "/.SystemDataPlus/.Data1/";
	public static final String ENCRY_VIDEO_FILE_LOCATION = "/.SystemDataPlus/.Data3/";
	public static final String MIG_IMAGE_FILE_LOCATION = "/.SystemDataPlus/.NormalHidden/Image/";
	public static final String MIG_VIDEO_FILE_LOCATION = "/.SystemDataPlus/.NormalHidden/Video/";
	public static final String ENCRYPT_FILE_PATH_NEW = INTERNALSDCARDPATH + "/.SystemDataPlus/";
	public static final String IMAGE_PATH_NEW = ENCRYPT_FILE_PATH_NEW + ".EncryptImage/";
	public static final String VIDEO_PATH_NEW = ENCRYPT_FILE_PATH_NEW + ".EncryptVideo/";
	/**
	 * One shared mutable list for the whole process; nothing here synchronizes it.
	 */
	public static List<String> FILESTOSCAN = new ArrayList<String>();
	public static final String NORMAL_IMAGE_FILE_PATH = NORMAL_FILE_PATH + "Image/";
	public static final String NORMAL_VIDEO_FILE_PATH = NORMAL_FILE_PATH + "Video/";
	public static final String NORMAL_DOC_FILE_PATH = NORMAL_FILE_PATH + "doc/";
	public static final String NORMAL_APK_FILE_PATH = NORMAL_FILE_PATH + "apk/";
	public static final String NORMAL_ZIP_FILE_PATH = NORMAL_FILE_PATH + "zip/";
	public static final String NORMAL_MUSIC_FILE_PATH = NORMAL_FILE_PATH + "music/";
	public static final String NORMAL_EBOOK_FILE_PATH = NORMAL_FILE_PATH + "ebook/";
	
	public static final String ENCRIPTED_DOC_FILE_PATH = ENCRYPT_FILE_PATH_NEW + ".Encryptdoc/";
	public static final String ENCRIPTED_APK_FILE_PATH = ENCRYPT_FILE_PATH_NEW + ".Encryptapk/";
	public static final String ENCRIPTED_ZIP_FILE_PATH = ENCRYPT_FILE_PATH_NEW + ".Encryptzip/";
	public static final String ENCRIPTED_MUSIC_FILE_PATH  = ENCRYPT_FILE_PATH_NEW + ".Encryptmusic/";
	public static final String ENCRIPTED_EBOOK_FILE_PATH = ENCRYPT_FILE_PATH_NEW + ".Encryptebook/";
	
	public static final String ENCRY_IMAGE_FILE_LOCATION_NEW = "/.SystemDataPlus/.EncryptImage/";
	public static final String ENCRY_VIDEO_FILE_LOCATION_NEW = "/.SystemDataPlus/.EncryptVideo/";
	public static final String PRIVATE_CAMERA = "privatecamera";
	public static final String PRIVATE_VALUE = "privatevalue";
	public static final String RECOVERY_PATH = INTERNALSDCARDPATH + "/Recovery/";
	public static final String DROPBOXIMAGE =INTERNALSDCARDPATH + "/Dropbox";
	public static final String DROPBOXIMAGE1 = DROPBOXIMAGE + "/Image";
	/**
	 * Same folder as DROPBOXIMAGE; only the Image and Video subfolders set the two apart.
	 */
	public static final String DROPBOXVIDEO =INTERNALSDCARDPATH + "/Dropbox";
	public static final String DROPBOXVIDEO1 = DROPBOXVIDEO + "/Video";
	public static final String RECOVERY_PATH1 = INTERNALSDCARDPATH + "/Recovery";
	/**
	 * RECOVERY_PATH ends in a separator, so this yields root/Recovery/Encrypted with no trailing
	 * separator.
	 */
	public static final String RECOVERY_ENCRYPT_PATH = RECOVERY_PATH + "Encrypted";
	public static String DO_NOT_DELETE_FILE = "do_not_delete";
	public static String IMP_FOLDER_FILE = "Don't_delete_this_folder";
	public static String BKP_ALL_FILES = "Backup_all_files_when_required";
	public static boolean NORMAL_IMAGE=false ;
	public static boolean ENCRYPT_IMAGE=false ;
	public static boolean NORMAL_VIDEO =false;
	public static boolean ENCRYPT_VIDEO=false;
	public static boolean SCAN_SYSTEM_DATA_PLUS_FOLDER = false;
	public static boolean HIDDEN_IMAGE_CLOUD=false;
	public static boolean HIDDEN_VIDEO_CLOUD=false;
	public static String ENCRYPT_IMAGE_PATH = "NA";
	public static String ENCRYPT_DOC_PATH= "NA";
	public static String ENCRYPT_VIDEO_PATH = "NA";
	/**
	 * Absolute paths fixed to particular mount points rather than derived from INTERNALSDCARDPATH.
	 */
	public static String SYSTEM_DATA_PLUS_PATH1 = "/storage/emulated/0/.SystemDataPlus";
	public static String SYSTEM_DATA_PLUS_PATH2 = "/storage/emulated/legacy/.SystemDataPlus/";
	public static String SYSTEM_DATA_PLUS_PATH3 = "/storage/sdcard0/.SystemDataPlus/";
	/**
	 * Paging state shared across the app; TOTAL_COUNT is the page size starting at 15.
	 */
	public static int START_INDEX =0;
	public static int START_INDEX_DROPBOX_LIST =0;
	public static int ROW_ID_DROPBOX_ROWS=0;
	public static int TOTAL_COUNT=15;
	public static int START_INDEX_RECOVERY_BEAN1=0;
	public static int START_INDEX_RECOVERY_BEAN2=0;
	public static boolean IS_ALLROW_FETCHED = false;
	public static long ROW_ID = 0;
	public static long OLD_ROW_ID = 0;
	/**
	 * Keeps the text from the first separator through the second slash: "/storage/emulated/0"
	 * gives e=0, f=8 and returns "/storage/". With a leading slash and no second one, f is -1, the
	 * end index becomes 0 and the result is "". With no slash at all, e is -1 and substring
	 * throws.
	 */
	private static String getStoragePath(String root) {
		System.out.println("AppConstent.getStoragePath dddddddddddddddddd");
		System.out.println("AppConstent.getStoragePath check file name root "+root);

		int e = root.indexOf(File.separator);
		int f = root.indexOf('/', e + 1);
		System.out.println("AppConstent.getStoragePath check file name root "+"e" + e + "\t\t" + f);

		root = root.substring(e,
				(root.length() < (f + 1) ? (root.length()) : (f + 1)));
		System.out.println("AppConstent.getStoragePath check file name root "+"d" + root);

		System.out.println("Hello AppConstent.getStoragePath()"+" " + root);
		if (root == null)
			root = "";
		return root;
	}

	private static String[] getStorageList(String root) {
		try {
			File fileList = new File(root);
			// File.list gives the entry names, or null when the path is not a readable directory;
			// any exception also ends in null.
			String[] filenames = fileList.list();
			return filenames;
		} catch (Exception e) {
		}
		return null;

	}
}
