/*
 * Lists hidden media that can be restored and restores what the user selects. It walks
 * AppConstent.STOARGEPATH for ".mig" files, typed by their leading bytes, and for files under the
 * encrypted image or video paths, then matches them by base name to database rows. LoadData runs
 * the scan (getAllData) off the main thread, and setData fills the list with every entry checked.
 * The recover button starts RecoveryData, which runs recoverData on each checked index, reports
 * progress through handler message 4 and then shows a count dialog whose OK reloads the list.
 * Tapping an item copies it to a temporary path on a worker thread, and handler message 0 opens it
 * in a viewer; those copies are deleted in onDestroy and onLowMemory.
 */
package mig.recovery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.analytics.AppAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mig.Utility.CustomView;
import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.gallerloder.DesEncrypter;
import mig.myprogress.Row;
import mig.privatemask.CalculatorActivity;
import mig.scanner.Utills;

public class Recovery extends AppCompatActivity{
	/**
	 * Ids passed to showDialog and dismissDialog; onCreateDialog builds the load spinner for
	 * LOAD_DATA and the horizontal progress bar for RECOVER_DATA.
	 */
	private static final int LOAD_DATA = 1;
	private static final int RECOVER_DATA = 2;
	/**
	 * Each table is compared, one value per FileInputStream.read() call from the start of the
	 * file, by isThis or one of the is... helpers, so every entry must be an unsigned byte value
	 * from 0 to 255.
	 */
	private static final int[] MAGIC = { 137, 80, 78, 71, 13, 10, 26, 10 };
	private static final int[] MAGIC1 = { 255, 216, 255 };
	private static final int[] MAGIC6 = { 66, 77 };
	/**
	 * MAGIC2 and MAGIC3 share their first three values with MAGIC5, and checkFolderDataVideo tests
	 * isMp4 and is3gp before isdefaultVideo. A file whose first three bytes match MAGIC5 but whose
	 * fourth is neither 24 nor 28 therefore still falls through to isdefaultVideo and is listed as
	 * ".Mp4".
	 */
	private static final int[] MAGIC2 = { 0, 0, 0, 24 };
	private static final int[] MAGIC3 = { 0, 0, 0, 28 };
	private static final int[] MAGIC4 = { 70, 76, 86, 1 };
	private static final int[] MAGIC5 = { 0, 0, 0 };
	/**
	 * MAGIC7 and MAGIC8 differ only in their fifth value, so isGif and isGifOther each accept one
	 * of two prefixes and both lead to ".gif".
	 */
	private static final int[] MAGIC7 = { 71, 73, 70, 56, 55, 97 };
	private static final int[] MAGIC8 = { 71, 73, 70, 56, 57, 97 };
	private static final int[] MAGIC_FITS = { 83, 73, 77, 80, 76, 69 };
	private static final int[] MAGIC_GKS = { 71, 75, 83, 77 };
	private static final int[] MAGIC_RGB = { 1, 218 };
	private static final int[] MAGIC_ITC = { 241, 0, 64, 187 };
	private static final int[] MAGIC_NIFF = { 73, 73, 78, 49 };
	private static final int[] MAGIC_PM = { 86, 73, 69, 87 };
	private static final int[] MAGIC_XFIG = { 35, 70, 73, 71 };
	private static final int[] MAGIC_XPM = { 47, 42, 32, 88, 80, 77, 32, 42, 47 };
	private static final int[] MAGIC_POSTSCRIPT = { 37, 33 };
	private static final int[] MAGIC_SUN = { 89, 166, 106, 149 };
	/**
	 * Both TIFF tables lead isOtherImage to the same ".tif" extension; they differ only in byte
	 * order.
	 */
	private static final int[] MAGIC_TIFFM = { 77, 77, 0, 42 };
	private static final int[] MAGIC_TIFF = { 73, 73, 42, 0 };
	private static final int[] MAGIC_XCF = { 103, 105, 109, 112, 32, 120, 99, 102, 32, 118 };
	/**
	 * MAGIC_WEBM equals the first four values of MAGIC_MKV. isOtherVideo tests MKV first, so a
	 * file matching all eight values becomes ".mkv" and one matching only the first four becomes
	 * ".webm".
	 */
	private static final int[] MAGIC_MKV = { 26, 69, 223, 163, 147, 66, 130, 136 };
	private static final int[] MAGIC_WMV = { 48, 38, 178, 117, 142, 102, 207 };
	private static final int[] MAGIC_AVI = { 82, 73, 70, 70 };
	private static final int[] MAGIC_MOV = { 109, 111, 111, 118 };
	private static final int[] MAGIC_WEBM = { 26, 69, 223, 163 };
	private static final int[] MAGIC_TS = { 71, 31, 255, 16 };
	DBHandler2 db;
	/**
	 * Maps a stripped display name to its database row id for the current media type; getAllData
	 * replaces it at each load.
	 */
	HashMap<String, Long> hiddendatainDb = new HashMap<String, Long>();
	View base_photo_tab, base_vedio_layout;
	private TextView total;
	private Button recover, photo, video;
	private LinearLayout nodata;
	private ListView listView;
	private RecoveryThumbNailLoder thumbNailLoder;
	private RecoverAdopter recadopter;
	/**
	 * Either "IMAGE" or "VIDEO", set on touch-down of a tab button. It is read by the background
	 * scan, by recovery and by item playback, so it decides which database table rows are deleted.
	 */
	private String MEDIA_TYPE = "IMAGE";
	DataHandler dataHandler;
	private CustomView progressDialog;
	private ProgressDialog mDialog;
	/**
	 * One flag per migdata entry, by index. It is null while loading and when the list is empty,
	 * and the adapter receives the same array, so its checkboxes and recovery share one set of
	 * flags.
	 */
	private boolean[] chkStatus;
	/**
	 * Holds the positions 0 to n-1 as longs for the adapter; it is filled in getAllData alongside
	 * migdata.
	 */
	long[] dataid;
	List<RecoverData> migdata;
	/**
	 * Count of items restored in the current run; it is reset at the start of
	 * RecoveryData.doInBackground and read in onPostExecute for the result dialog.
	 */
	private static int recoverItemNo = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (MainMenu.SHOW_fULL_SCREEN_aPP) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.recovery);
		Utills.INIT_START_INDEX(0);
		Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), Recovery.this);
		dataHandler=new DataHandler(Recovery.this);
		MainMenu.setFalse("3");
		base_photo_tab = findViewById(R.id.base_photo_tab);
		base_vedio_layout = findViewById(R.id.base_video_tab);
		db = new DBHandler2(this);
		init();
		// The first load starts at once in the photo mode set by MEDIA_TYPE's initial value, with
		// the spinner shown from onPreExecute.
		new LoadData().execute("");

		// The help prompt keeps appearing on each open until the user confirms it with the
		// "rec_Ok" result in showPrompt3.
		if (!dataHandler.get_prompt_shown2(Recovery.this)) {

			showPrompt3();
		}

		AppAnalytics.sendSingleLogEvent(Recovery.this, "Data Recovery Info", "Click", "Photos Recover");


		// Back via this button or the back key marks MainMenu as not requiring a password on
		// return before leaving.
		findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainMenu.setFalse(" recovery : oncreate 1");
				Recovery.this.finish();
			}
		});
	}

	/**
	 * Takes the text after the last dot, lowercased, so "/x/a.MIG" passes. With no dot,
	 * lastIndexOf gives -1 and the whole path is compared, which passes only for a path of exactly
	 * "mig".
	 */
	private boolean haveMigFile(String Path) {
		
		String extension = Path.substring(Path.lastIndexOf(".") + 1,
				Path.length()).toLowerCase();
		if (extension.equals("mig")) {
			return true;
		}
		return false;
	}

	/**
	 * Gathers entries in a HashSet, then copies them into a list, so the list order follows the
	 * set's iteration and not the directory order.
	 */
	private List<RecoverData> getMigData() {
		Set<RecoverData> hs = new HashSet<RecoverData>();
		try {

		System.out.println("Recovery.getAllData check data from recovery 1 kkk 3  getMidData"+MEDIA_TYPE);

        // Any value other than "IMAGE" (case ignored) runs the video walk.
        if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {
                System.out.println("Recovery.getAllData check data from recovery 1 kkk 3  getMidData 2 "+AppConstent.STOARGEPATH);
                checkFolderDataImage(AppConstent.STOARGEPATH,hs);
                System.out.println("Recovery.getAllData check data from recovery 1 kkk 3  getMidData 3 " + MEDIA_TYPE);
                System.out.println("Hello Recovery.getMigData() before == "+hs.size()+" root == ");

		} else {
			checkFolderDataVideo(AppConstent.STOARGEPATH, hs);

        }
        }catch(StackOverflowError hk){
            Utility.printDevModeStack(hk);
            System.out.println("Recovery.getMigData check exception "+hk);
        }
        
        List<RecoverData> migs = new ArrayList<RecoverData>();
		migs.addAll(hs);
		return migs;
	}

	/**
	 * Recursive depth-first walk that adds restorable image entries to hs. For a ".mig" file the
	 * first signature test that matches sets the extension, in the order JPEG, PNG, BMP, the two
	 * GIF prefixes, then isOtherImage. The entry is added only if no file with the same base name
	 * and that extension is already in RECOVERY_PATH. For example, "abc.mig" starting with the
	 * JPEG prefix is listed unless RECOVERY_PATH + "abc.jpg" exists.
	 */
	private void checkFolderDataImage(String Root,
			Set<RecoverData> hs) {

		System.out.println("Recovery.getAllData check data from recovery 1 kkk 3  getMidData 3 ee 1" + MEDIA_TYPE);
		File f = new File(Root);
		File[] files = f.listFiles();
        System.out.println("Recovery.getAllData check data from recovery 1 kkk 3  getMidData 3 ee 2 length"+AppConstent.STOARGEPATH);
        // listFiles returns null for an unreadable folder or one that is not a folder; such a
        // folder is skipped.
        if (files != null) {
			if (files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					if (file.isDirectory()) {
						checkFolderDataImage(file.getAbsolutePath(),hs);
					} else {

						if (haveMigFile(file.getAbsolutePath())) {
							System.out.println("Hello Recovery.getMigData() before 1== "+file.getAbsolutePath());

							try {
								if (isJPEG(file)) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getAbsolutePath());
									rd.setMimeType(".jpg");
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(file.getName(), ".");
									File rootPath = new File(AppConstent.RECOVERY_PATH + FName + ".jpg");
									if (!rootPath.exists())
										hs.add(rd);
									System.out.println("Hello Recovery.getMigData() before 2== " + file.getAbsolutePath());

								}else if (isPng(file)) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getAbsolutePath());
									rd.setMimeType(".png");
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(file.getName(), ".");
									File rootPath = new File(AppConstent.RECOVERY_PATH + FName + ".png");
									if (!rootPath.exists())
										hs.add(rd);
									System.out.println("Hello Recovery.getMigData() before 3== " + file.getAbsolutePath());

								}
								else if (isbmp(file)) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getAbsolutePath());
									rd.setMimeType(".bmp");
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(file.getName(), ".");
									File rootPath = new File(AppConstent.RECOVERY_PATH + FName + ".bmp");
									if (!rootPath.exists())
										hs.add(rd);
								} else if (isGif(file)) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getAbsolutePath());
									rd.setMimeType(".gif");
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(file.getName(), ".");
									File rootPath = new File(AppConstent.RECOVERY_PATH + FName + ".gif");
									if (!rootPath.exists())
										hs.add(rd);

								} else if (isGifOther(file)) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getAbsolutePath());
									rd.setMimeType(".gif");
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(file.getName(), ".");
									File rootPath = new File(AppConstent.RECOVERY_PATH + FName + ".gif");
									if (!rootPath.exists())
										hs.add(rd);

								} else {
									// isOtherImage returns "NA" when nothing matches, and such
									// files are left out of the list.
									String Type = isOtherImage(file);
									if (Type != null && !Type.equalsIgnoreCase("NA")) {
										RecoverData rd = new RecoverData();
										rd.setDataName(file.getName());
										rd.setDataPath(file.getPath());
										rd.setMimeType(Type);
										rd.setSaveTpe("Normal");
										rd.setDatabase(db);
										String FName = Utility.stripExtension(file.getName(), ".");
										File rootPath = new File(AppConstent.RECOVERY_PATH + FName + Type);
										if (!rootPath.exists())
											hs.add(rd);
									}
									System.out.println("Hello Recovery.getMigData() before 4== " + file.getAbsolutePath());

								}

							} catch (Exception e) {
								System.out.println("Hello inside catch block checkFolderDataImage " + e);
							}
						} else {
							// Files without the ".mig" extension count only when their path
							// contains the encrypted image folder and their name contains neither
							// marker name. They are listed as "Encryption" entries, with no mime
							// type, unless a file of the same name is already in
							// RECOVERY_ENCRYPT_PATH.
							if ((file.getAbsolutePath().contains(
									AppConstent.ENCRYPT_IMAGE_PATH)
									&& !file.getName().contains(
											AppConstent.IMP_FOLDER_FILE) && !file
									.getName().contains(
											AppConstent.BKP_ALL_FILES))
									|| (file.getAbsolutePath().contains(
											AppConstent.ENCRYPT_IMAGE_PATH)
											&& !file.getName().contains(
													AppConstent.IMP_FOLDER_FILE) && !file
											.getName().contains(
													AppConstent.BKP_ALL_FILES))) {
								RecoverData rd = new RecoverData();
								rd.setDataName(file.getName());
								rd.setDataPath(file.getPath());
								rd.setSaveTpe("Encryption");
								rd.setDatabase(db);
								File rootPath = new File(
										AppConstent.RECOVERY_ENCRYPT_PATH
												+ File.separator
												+ file.getName());
								if (!rootPath.exists())
									hs.add(rd);

							} 
						}
					}

				}
			}
		}
	}

	/**
	 * Video counterpart of checkFolderDataImage. It tests the MP4, 3GP, FLV and default prefixes
	 * in that order, then isOtherVideo, and uses the encrypted video folder for files without the
	 * ".mig" extension.
	 */
	private void checkFolderDataVideo(String Root,
			Set<RecoverData> hs) {

		File f = new File(Root);
		File[] files = f.listFiles();
		if (files != null && files.length > 0) {

			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file.isDirectory()) {
					checkFolderDataVideo(file.getAbsolutePath(),hs);
				} else {
					if (haveMigFile(file.getAbsolutePath())) {
						try {
							if (isMp4(file)) {
								RecoverData rd = new RecoverData();
								rd.setDataName(file.getName());
								rd.setDataPath(file.getAbsolutePath());
								rd.setMimeType(".Mp4");
								rd.setSaveTpe("Normal");
								rd.setDatabase(db);
								String FName = Utility.stripExtension(
										file.getName(), ".");
								File rootPath = new File(
										AppConstent.RECOVERY_PATH + FName
												+ ".Mp4");
								if (!rootPath.exists())
									hs.add(rd);

							} else if (is3gp(file)) {
								RecoverData rd = new RecoverData();
								rd.setDataName(file.getName());
								rd.setDataPath(file.getAbsolutePath());
								rd.setMimeType(".3gp");
								rd.setSaveTpe("Normal");
								rd.setDatabase(db);
								String FName = Utility.stripExtension(
										file.getName(), ".");
								File rootPath = new File(
										AppConstent.RECOVERY_PATH + FName
												+ ".3gp");
								if (!rootPath.exists())
									hs.add(rd);

							} else if (isflv(file)) {
								RecoverData rd = new RecoverData();
								rd.setDataName(file.getName());
								rd.setDataPath(file.getAbsolutePath());
								rd.setMimeType(".flv");
								rd.setSaveTpe("Normal");
								rd.setDatabase(db);
								String FName = Utility.stripExtension(
										file.getName(), ".");
								File rootPath = new File(
										AppConstent.RECOVERY_PATH + FName
												+ ".flv");
								if (!rootPath.exists())
									hs.add(rd);

							} else if (isdefaultVideo(file)) {
								RecoverData rd = new RecoverData();
								rd.setDataName(file.getName());
								rd.setDataPath(file.getAbsolutePath());
								rd.setMimeType(".Mp4");
								rd.setSaveTpe("Normal");
								rd.setDatabase(db);
								String FName = Utility.stripExtension(
										file.getName(), ".");
								File rootPath = new File(
										AppConstent.RECOVERY_PATH + FName
												+ ".Mp4");
								if (!rootPath.exists())
									hs.add(rd);

							} else {
								String Type = isOtherVideo(file);
								if (Type != null && !Type.equalsIgnoreCase("NA")) {
									RecoverData rd = new RecoverData();
									rd.setDataName(file.getName());
									rd.setDataPath(file.getPath());
									rd.setMimeType(Type);
									rd.setSaveTpe("Normal");
									rd.setDatabase(db);
									String FName = Utility.stripExtension(
											file.getName(), ".");
									File rootPath = new File(
											AppConstent.RECOVERY_PATH + FName
													+ Type);
									if (!rootPath.exists())
										hs.add(rd);
								}

							}
						} catch (Exception e) {
						}
					} else {
						if ((file.getAbsolutePath().contains(
								AppConstent.ENCRYPT_VIDEO_PATH)
								&& !file.getName().contains(
										AppConstent.IMP_FOLDER_FILE) && !file
								.getName().contains(
										AppConstent.BKP_ALL_FILES))
								|| (file.getAbsolutePath().contains(
										AppConstent.ENCRYPT_VIDEO_PATH)
										&& !file.getName().contains(
												AppConstent.IMP_FOLDER_FILE) && !file
										.getName().contains(
												AppConstent.BKP_ALL_FILES))) {
							RecoverData rd = new RecoverData();
							rd.setDataName(file.getName());
							rd.setDataPath(file.getPath());
							rd.setSaveTpe("Encryption");
							rd.setDatabase(db);
							File rootPath = new File(
									AppConstent.RECOVERY_ENCRYPT_PATH
											+ File.separator + file.getName());
							if (!rootPath.exists())
								hs.add(rd);

						}
					}
				}

			}
		}
	}
	/**
	 * Looks the URL's extension up in Android's MimeTypeMap; it returns null when the URL has no
	 * extension or the extension is unknown.
	 */
	public static String getMimeType(String url) {

		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					extension);
		}
		return type;
	}

	/**
	 * Tests each table in turn and returns the first matching extension, or "NA" when none match.
	 * The order matters, because the WebM table is a prefix of the MKV one.
	 */
	private String isOtherVideo(File f) throws Exception {

		if (isThis(f, MAGIC_MKV))
			return ".mkv";
		if (isThis(f, MAGIC_WMV))
			return ".wmv";
		if (isThis(f, MAGIC_AVI))
			return ".avi";
		if (isThis(f, MAGIC_MOV))
			return ".mov";
		if (isThis(f, MAGIC_WEBM))
			return ".webm";
		if (isThis(f, MAGIC_TS))
			return ".ts";
		return "NA";

	}

	/**
	 * Returns the extension for the first matching table, or "NA". Each test reopens the file and
	 * reads from byte zero.
	 */
	private String isOtherImage(File f) throws Exception {
		if (isThis(f, MAGIC_FITS))
			return ".fits";
		if (isThis(f, MAGIC_GKS))
			return ".gks";
		if (isThis(f, MAGIC_RGB))
			return ".rgb";
		if (isThis(f, MAGIC_ITC))
			return ".itc";
		if (isThis(f, MAGIC_NIFF))
			return ".nif";
		if (isThis(f, MAGIC_PM))
			return ".pm";
		if (isThis(f, MAGIC_XFIG))
			return ".fig";
		if (isThis(f, MAGIC_XPM))
			return ".xpm";
		if (isThis(f, MAGIC_POSTSCRIPT))
			return ".[e]ps";
		if (isThis(f, MAGIC_SUN))
			return ".ras";
		if (isThis(f, MAGIC_TIFFM))
			return ".tif";
		if (isThis(f, MAGIC_TIFF))
			return ".tif";
		if (isThis(f, MAGIC_XCF))
			return ".xcf";
		return "NA";
	}

	/**
	 * Reads one byte per table entry and stops at the first mismatch. read() returns -1 at end of
	 * file, which never equals a table value, so a file shorter than the table is rejected. The
	 * stream is closed in finally, on early return too.
	 */
	private boolean isThis(File f, int[] magic) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : magic) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}

	}

	/**
	 * Same prefix test as isThis, fixed to MAGIC7.
	 */
	private static boolean isGif(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC7) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to MAGIC8.
	 */
	private static boolean isGifOther(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC8) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to the eight-value MAGIC table.
	 */
	private static boolean isPng(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to the two-value MAGIC6 table.
	 */
	private static boolean isbmp(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC6) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to MAGIC1.
	 */
	private static boolean isJPEG(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC1) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to MAGIC2; it is tried before is3gp and isdefaultVideo.
	 */
	private static boolean isMp4(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC2) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to MAGIC3.
	 */
	private static boolean is3gp(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC3) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Same prefix test, fixed to MAGIC4.
	 */
	private static boolean isflv(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC4) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Three-byte prefix test with MAGIC5; it catches files that isMp4 and is3gp rejected.
	 */
	private static boolean isdefaultVideo(File f) throws Exception {
		FileInputStream is = new FileInputStream(f);
		try {
			for (int m : MAGIC5) {
				if (is.read() != m) {
					return false;
				}
			}
			return true;
		} finally {
			is.close();
		}
	}

	/**
	 * Fills the given map from every image row. It reads DISPLAY_NAME out of the row data, strips
	 * its extension and maps that name to the row id, so a later row with the same stripped name
	 * replaces an earlier one. An exception stops the loop and leaves the map partly filled; the
	 * same map is returned.
	 */
	public static HashMap<String, Long> getHiddenDataImage(DBHandler2 db,
                                                           HashMap<String, Long> hiddendata)

	{
		List<Row> detailList = new ArrayList<Row>();
		detailList = db.fetchAllImageRows();
		System.out.println("Recovery.getAllData check data from recovery kkkk" + detailList.size());
		try {
			if(detailList.size()>0)
			{
			for (int i = 0; i < detailList.size(); i++) {
				Row obj = detailList.get(i);
				long _id=obj._Id;
				String name = Utility.getData(obj.Data, MediaStore.MediaColumns.DISPLAY_NAME);
				hiddendata.put(Utility.stripExtension(name,
						"."), _id);

			}
		 }
		} catch (Exception e) {

		}
		System.out.println("Recovery.getAllData check data from recovery rrrrr" + hiddendata.size());
		return hiddendata;
	}

	/**
	 * Same as getHiddenDataImage for video rows, but with no exception handling, so a failure here
	 * reaches the caller.
	 */
	public static HashMap<String, Long> getHiddenDataVideo(DBHandler2 db,
			HashMap<String, Long> hiddendata)

	{

		List<Row> detailList = new ArrayList<Row>();
		detailList = db.fetchAllVideoRows();
		if(detailList.size()>0){
		for (int i = 0; i < detailList.size(); i++) {
			Row obj = detailList.get(i);
			long _id=obj._Id;
			String name = Utility.getData(detailList.get(i).Data, MediaStore.MediaColumns.DISPLAY_NAME);
			hiddendata.put(Utility.stripExtension(name,
					"."), _id);

		}
		}
		return hiddendata;
	}

	private void init() {

		photo = (Button) findViewById(R.id.button_photo);
		video = (Button) findViewById(R.id.button_video);
		photo.setOnTouchListener(ontouch);
		video.setOnTouchListener(ontouch);
		total = (TextView) findViewById(R.id.total);
		thumbNailLoder = new RecoveryThumbNailLoder(this);
		thumbNailLoder.setViewType("File View");
		recadopter = new RecoverAdopter(this);
		recadopter.setTextTotal(total);

		nodata = (LinearLayout) findViewById(R.id.no_data_layout);
		listView = (ListView) findViewById(R.id.listView1);
		recover = (Button) findViewById(R.id.button_recover);

		// Recovery is refused with a toast while Utility.isHidingFromServices is set, and needs at
		// least one checked item. The work then starts only when the in-app status listener
		// reports false. Utility.isHidingFromApp is set before it starts, and getAllData clears it
		// at the next load.
		recover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!Utility.isHidingFromServices) {

					if (getselectedItem() > 0) {
						AppAnalytics.getInAppStatus(Recovery.this, "recovery6", new InAppListener() {
							
							@Override
							public void finish(boolean ispurchased) {
								
								if(!ispurchased){
									Utility.isHidingFromApp = true;
									new RecoveryData().execute("");
								}
								
								
							}
						});

					} else {
						Toast.makeText(
								Recovery.this,
								getResources()
										.getString(R.string.select_some_data),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(Recovery.this,
							getResources().getString(R.string.hiding_inprogress),
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Playback copies the item on a worker thread, then posts message 0, so the spinner is
		// closed and the viewer started on the main thread. A failure also posts 0, so the spinner
		// never stays open.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// Cleared first so that if the copy throws, no earlier item's intent is reused.
				playIntent=null;


				progressDialog = new CustomView(Recovery.this,
						R.style.ThemeWithProgress, 20, "", true);
				progressDialog.show();
				MainMenu.setFalse(" recovery : listviewitem listener");
				Thread thread = new Thread() {
					public void run() {
						try {

							if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {

								playNormalMode(position,
										AppConstent.NORMAL_IMAGE_FILE_PATH,
										"image/*");
							} else if (MEDIA_TYPE.equalsIgnoreCase("VIDEO")) {

								playNormalMode(position,
										AppConstent.NORMAL_VIDEO_FILE_PATH,
										"video/*");
							}

							handler.sendEmptyMessage(0);

						} catch (Exception ex) {
							handler.sendEmptyMessage(0);
						}
					}

				};
				thread.start();


			}
		});

	}


	/**
	 * Counts the checked flags; it returns 0 when chkStatus is null, which is the case during
	 * loading and for an empty list.
	 */
	public int getselectedItem() {

		int select_item = 0;
		if (chkStatus != null) {
			for (int i = 0; i < chkStatus.length; i++) {

				if (chkStatus[i])
					select_item++;
			}
		}
		return select_item;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainMenu.setFalse(" recovery : onkeydown");
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Touch-down switches the mode and the visible tab underline. Touch-up clears the thumbnail
	 * cache and reloads for whatever MEDIA_TYPE is now set, even if the same tab was pressed
	 * again. Returning false leaves the button's own touch handling in place.
	 */
	View.OnTouchListener ontouch = new View.OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				if (v == photo) {

					MEDIA_TYPE = "IMAGE";
					Utills.INIT_START_INDEX(0);
					base_photo_tab.setVisibility(View.VISIBLE);
					base_vedio_layout.setVisibility(View.INVISIBLE);
					AppAnalytics.sendSingleLogEvent(Recovery.this, "Data Recovery Info", "Click", "Photos Recover");

					AppAnalytics.sendScreenName(Recovery.this, "Gallery Hider - Data Recovery Photo");
				} else if (v == video) {

					MEDIA_TYPE = "VIDEO";
					Utills.INIT_START_INDEX(0);

					base_photo_tab.setVisibility(View.INVISIBLE);
					base_vedio_layout.setVisibility(View.VISIBLE);
					AppAnalytics.sendSingleLogEvent(Recovery.this, "Data Recovery Info", "Click", "Videos Recover");

					AppAnalytics.sendScreenName(Recovery.this, "Gallery Hider - Data Recovery Videos");
				}
				break;
			case MotionEvent.ACTION_UP:

				thumbNailLoder.clearCache();
				new LoadData().execute("");

				break;
			}
			return false;
		}
	};
	/**
	 * Runs on the LoadData background thread. It builds the name-to-id map for the current type,
	 * scans storage and gives each entry its database id. String.valueOf on a missing Long yields
	 * "null", so an unmatched entry gets "0". For example "abc.mig" strips to "abc"; if the map
	 * holds abc to 42, the id becomes "42".
	 */
	private void getAllData() {
		Utility.isHidingFromApp = false;

		System.out.println("Recovery.getAllData check data from recovery "+MEDIA_TYPE);
		if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {

			thumbNailLoder.setThumbType("Image");
			System.out.println("Recovery.getAllData check data from recovery 1" + MEDIA_TYPE);
			// A fresh map is filled at each load, so only the current media type's entries are in it.
			hiddendatainDb = getHiddenDataImage(db, new HashMap<String, Long>());

		}
		else {

			thumbNailLoder.setThumbType("Video");
			hiddendatainDb = getHiddenDataVideo(db, new HashMap<String, Long>());


		}

		System.out.println("Recovery.getAllData check data from recovery 1 kkk 1");

		migdata = getMigData();
		dataid = new long[migdata.size()];
		System.out.println("Hello inside recovery total size == "+migdata.size());
		System.out.println("Recovery.getAllData check data from recovery 1 kkk 2");
		for (int i = 0; i < migdata.size(); i++) {

			String DataName = Utility
					.stripExtension(migdata.get(i).getDataName(), ".");
			String id = ""
					+ String.valueOf(hiddendatainDb.get(DataName));
			if (!id.equalsIgnoreCase("null")) {
				migdata.get(i).setId(id);

			}
			else
				migdata.get(i).setId("0");
			dataid[i] = i;

		}

	}

	/**
	 * Runs on the main thread after a load. Every entry starts checked, so the total reads, for
	 * example, "Items:5/5".
	 */
	private void setData() {

		if (migdata.size() > 0) {
			nodata.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			recadopter.setThumbLoder(thumbNailLoder);
			recadopter.setId(dataid);
			recadopter.setListItem(migdata);
			chkStatus = new boolean[migdata.size()];
			Arrays.fill(chkStatus, Boolean.TRUE);
			recadopter.setcheckStatus(chkStatus);
			listView.setAdapter(recadopter);
		} else {
			chkStatus = null;
			nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		total.setText("Items:" + migdata.size() + "/" + migdata.size());
		if (progressDialog != null) {
			// dismissDialog throws when no dialog with that id was shown through showDialog, hence
			// the empty catch.
			try {
				dismissDialog(LOAD_DATA);
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();

				}

			} catch (Exception e) {

			}

		}
	}

	/**
	 * Restores the entry at position in migdata; the index must match chkStatus. For "Normal"
	 * entries, renameFile1 places the file in RECOVERY_PATH; on success the hidden source is
	 * deleted, and the database row too when the id is not 0. The counter rises only on that path.
	 * The expected output path is queued for the media scan whether or not the rename worked.
	 */
	private void recoverData(int position) {



		RecoverData rd = migdata.get(position);
		String Type =rd.getMimeType();
		String Name = rd.getDataName();
		String fPath = rd.getDataPath();
		String saveType = rd.getSaveTpe();
		DBHandler2 db = rd.getDatabase();

		// The id is "0" for entries with no database row, which selects the branch below that
		// leaves the database alone.
		long _id = Long.parseLong(rd.getId());


		if (saveType.equalsIgnoreCase("Normal")) {

			if (_id != 0 && db !=null) {

				if (Utility.renameFile1(fPath, Name, Type,
						AppConstent.RECOVERY_PATH)) {

					try {
						File file = new File(fPath);
						file.delete();

					} catch (Exception ex) {

					}
					if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {

						db.deleteImageRow(_id, "Recovery 1");
					} else {

						db.deleteVideoRow(_id);
					}
					recoverItemNo++;
				}

			} else {
				if (Utility.renameFile1(fPath, Name, Type,
						AppConstent.RECOVERY_PATH)) {
					try {
						File file = new File(fPath);
						file.delete();

						recoverItemNo++;
					} catch (Exception ex) {

					}
				}
			}
			String FName = Utility.stripExtension(Name, ".");
			AppConstent.FILESTOSCAN.add(AppConstent.RECOVERY_PATH + FName
					+ Type);
		} else {

			recoverEncrypted(new File(fPath), MEDIA_TYPE, db, _id);

		}
	}

	
	
	/**
	 * Decrypts s into RECOVERY_ENCRYPT_PATH under its own name. It uses unHide for images and
	 * unHideVideo otherwise; the parameter shadows the field and the compare ignores case, so
	 * "IMAGE" matches "Image". On success the source and its row are deleted and the file is
	 * queued for scanning. On failure the partial output is deleted, and the source and row are
	 * kept.
	 */
	private void recoverEncrypted(File s, String MEDIA_TYPE, DBHandler2 db,
			long _Id) {

		try {
			File destinationPath = new File(AppConstent.RECOVERY_ENCRYPT_PATH);

			// create folder if not created
			if (!destinationPath.exists()) {
				destinationPath.mkdirs();
			}

			if (s.exists()) {

				String Sourcepath = s.getAbsolutePath();
				String Filename = s.getName();
				boolean isEncrypted = false;
				if (MEDIA_TYPE.equalsIgnoreCase("Image"))
					isEncrypted = new DesEncrypter()
							.unHide(
									Sourcepath,
									new FileOutputStream(destinationPath
											.toString()
											+ File.separator
											+ Filename));
				else
					isEncrypted = new DesEncrypter()
							.unHideVideo(
									Sourcepath,
									new FileOutputStream(destinationPath
											.toString()
											+ File.separator
											+ Filename));

				if (isEncrypted) {
					s.delete();
					if (MEDIA_TYPE.equalsIgnoreCase("Image"))
						db.deleteImageRow(_Id,"Recovery 2");
					else
						db.deleteVideoRow(_Id);
					recoverItemNo++;
					AppConstent.FILESTOSCAN.add(destinationPath.toString()
							+ File.separator + Filename);

				} else {
					new File(destinationPath.toString() + "/" + Filename)
							.delete();

				}
			}

		} catch (Exception e) {
			System.out.println("Hello inside catch block recoverEncryptedFile "
					+ e);

		}
	}

	/**
	 * Called through showDialog. The activity keeps the returned dialog per id and reuses it on
	 * later showDialog calls without calling this again, which is why RecoveryData.onPreExecute
	 * sets the maximum again.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case LOAD_DATA:
			progressDialog = new CustomView(this, R.style.ThemeWithProgress,
					20, "", true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			return progressDialog;
		case RECOVER_DATA:
			if (mDialog == null) {
				mDialog = new ProgressDialog(Recovery.this);
			}
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			if (chkStatus != null && chkStatus.length > 0) {
				mDialog.setMax(chkStatus.length);
			}
			mDialog.show();
			return mDialog;
		}
		return null;
	}
	/**
	 * Restores every checked item on a background thread. Exceptions are caught per item so one
	 * failure does not stop the rest. A progress message with the index is sent after each item,
	 * so the bar ends at length minus one. chkStatus is not null here because the button requires
	 * a selected item first.
	 */
	class RecoveryData extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0) {
			recoverItemNo = 0;
			for (int i = 0, len = chkStatus.length; i < len; i++) {

				try {
					if (chkStatus[i]) {
						recoverData(i);

					}
				} catch (Exception e) {

				}
				Bundle b = new Bundle();
				b.putInt("progress", i);
				Message msg = handler.obtainMessage(4, b);
				msg.sendToTarget();

			}

			// Waits a second after the last item, then asks the system to rescan media, either by
			// a mount broadcast or through Utility.scanFileForMicromax with the queued paths, so
			// restored files appear in other apps.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				Utility.printDevMode(e);
			}
			if (!AppConstent.ISMICROMAX) {
				if (!AppConstent.IS_KITKAT)
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED,
							Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
			}

			Utility.scanFileForMicromax(Recovery.this,
					AppConstent.FILESTOSCAN);
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(RECOVER_DATA);
			if (mDialog != null && chkStatus != null && chkStatus.length > 0) {
				mDialog.setMax(chkStatus.length);
			}
			
		}

		/**
		 * The prompt is shown only for a count of 1 or more. Its OK starts LoadData, after which
		 * restored items drop out of the list, since their files now exist in the recovery
		 * folders.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				dismissDialog(RECOVER_DATA);

			} catch (Exception e) {

			}
			int n=recoverItemNo;

			thumbNailLoder.clearCache();
			
			recoveryPrompt(n);

		}

	}
	/**
	 * Shows the spinner and hides the list before scanning; getAllData runs off the main thread
	 * and setData fills the views afterwards.
	 */
	class LoadData extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... arg0) {

			getAllData();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(LOAD_DATA);
			chkStatus = null;
			nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				dismissDialog(LOAD_DATA);
			} catch (Exception ex) {

			}

			setData();

		}

	}
	@Override
	protected void onResume() {
		super.onResume();

		checkPasswordPage();
		MainMenu.setTrue(" recovery : onresume");
	}
	/**
	 * When MainMenu.ask_password2 is set, opens the calculator lock screen if the private mask is
	 * enabled and its password is neither "NA" nor empty, and the standard password page
	 * otherwise.
	 */
	public void checkPasswordPage() {

		System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);

		if (MainMenu.ask_password2) {
			new DataHandler(Recovery.this);
			Intent in;
			if(DataHandler.getPrivateMAskEnable(Recovery.this) && !DataHandler.getPrivateMAskPass(Recovery.this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(Recovery.this).equalsIgnoreCase("")) {
				System.out.println("MainActivity.performTaskForMain 1");
				in = new Intent(getApplicationContext(), CalculatorActivity.class);
			}
			else
			{
				System.out.println("MainActivity.performTaskForMain 2");
				in = new Intent(getApplicationContext(), V2_Password_Page_New.class);

			}
			startActivity(in);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		AppAnalytics.startSession(Recovery.this);

	}

	@Override
	protected void onStop() {
		super.onStop();

		AppAnalytics.stopSession(Recovery.this);
	}
	/**
	 * Stops thumbnail loading and deletes the temporary viewer copies. It restarts the lock
	 * service when the app is not marked as running, and closes the recovery progress bar if it is
	 * still showing.
	 */
	@Override
	protected void onDestroy() {

		thumbNailLoder.stopThread();
		
		deleteTempData();
		
		if(!dataHandler.get_App_Running_State(Recovery.this)){
				
			AppServiceHandler.startLockService(Recovery.this,"92");
		}
		
		try {
			if (mDialog != null) {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}
		} catch (Exception e) {

		}
		super.onDestroy();

	}
	/**
	 * Paths of the temporary copies made for viewing; repeat taps on the same item reuse a copy,
	 * and deleteTempData removes them.
	 */
	List<String> tempFiles = new ArrayList<String>();

	Intent playIntent = null;
	/**
	 * Runs on the worker thread from the item click. The temporary name is the stripped name plus
	 * the detected extension, so "abc.mig" typed ".jpg" becomes path + "tempabc.jpg". When
	 * ISMICROMAX is set, the copy goes to TEMPFOLDER and is scanned, with a 1.5 s wait before the
	 * intent is built. The result is left in playIntent for message 0.
	 */
	private void playNormalMode(int position, String path, String type) {
		String name = migdata.get(position).getDataName();
		String mimeType = migdata.get(position).getMimeType();
		String tempName = Utility.stripExtension(name, ".") + mimeType;
		if (AppConstent.ISMICROMAX) {
			path = AppConstent.TEMPFOLDER;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
		}
		boolean isPrsent = false;
		for (int i = 0; i < tempFiles.size(); i++) {
			if (tempFiles.get(i).equals(path + "temp" + tempName))
				isPrsent = true;
		}
		if (!isPrsent) {
			String fromPath = migdata.get(position).getDataPath();
			String toPath = path + "temp" + tempName;
			Utility.copyFileToHiddenpath(fromPath, toPath);

			tempFiles.add(path + "temp" + tempName);
		}

		if (AppConstent.ISMICROMAX) {

			Utility.scanTempMicromaxFile(Recovery.this, path + "temp"
					+ tempName);
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				Utility.printDevMode(e);
			}
		}
		playIntent = new Intent();
		playIntent.setDataAndType(Uri.fromFile(new File(path + "temp"
				+ tempName)), type);
		playIntent.setAction(android.content.Intent.ACTION_VIEW);


	}
	/**
	 * Deletes each tracked temporary file; when ISMICROMAX is set it rescans each path with a 500
	 * ms pause. A failure on one file does not stop the others, and the list is cleared
	 * afterwards.
	 */
	public void deleteTempData() {
		if (AppConstent.ISMICROMAX)
			Utility.deleteMicromaxFiolder();
		if (tempFiles.size() > 0) {
			for (int i = 0; i < tempFiles.size(); i++) {
				File file = new File(tempFiles.get(i));
				try {
					file.delete();
					if (AppConstent.ISMICROMAX) {

						Utility.scanTempMicromaxFile(Recovery.this,
								tempFiles.get(i));
						Thread.sleep(500);
					}
				} catch (Exception e) {
					System.out
							.println("Hello inside catch Recovery.deleteTempData() "
									+ e);
				}
			}
			tempFiles.clear();
		}
	}
	/**
	 * Created on the main thread at field setup, so messages from worker threads are handled on
	 * the main thread. Message 0 closes the playback spinner and starts the viewer; message 4
	 * carries a Bundle with the progress index. The finally block closes any spinner still showing
	 * after every message, progress updates included.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				switch (msg.what) {
				case 0: {
					if (progressDialog != null) {
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
							progressDialog = null;
						}
					}

					if (playIntent != null) {
						startActivity(playIntent);
					}
					break;

				}



				case 4: {
					Bundle bundle = (Bundle) msg.obj;
					int progress = bundle.getInt("progress");

					mDialog.setProgress(progress);
					break;

				}

				}

			} catch (Exception e) {
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;

					}
				}

			} finally {
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;

					}
				}
			}

		}
	};

	/**
	 * Picks the singular or plural string by count and media type; a count of 0 shows no dialog.
	 */
	private void recoveryPrompt(int count) {
		if (MEDIA_TYPE.equalsIgnoreCase("IMAGE")) {
			if (count == 1) {
				setMediaDialog(count + " "
						+ getResources().getString(R.string.single_image_recovery));
			} else if (count > 1) {
				setMediaDialog(count
						+ " "
						+ getResources().getString(
								R.string.multiple_image_recovery));
			}
		} else if (MEDIA_TYPE.equalsIgnoreCase("VIDEO")) {
			if (count == 1) {
				setMediaDialog(count + " "
						+ getResources().getString(R.string.single_video_recovery));
			} else if (count > 1) {
				setMediaDialog(count
						+ " "
						+ getResources().getString(
								R.string.multiple_video_recovery));
			}
		}
	}

	/**
	 * Skipped while the activity is finishing. The dialog cannot be cancelled, so only its "Ok"
	 * result closes it, and that also reloads the list.
	 */
	private void setMediaDialog(String mediaString1) {

		if (!Recovery.this.isFinishing()) {

			try {

				final CustomView customMenu = new CustomView(Recovery.this,
						R.style.ThemeWithCorners, 3, mediaString1, false);
				customMenu.setCancelable(false);
				
				customMenu.setTextGravity(true);
				customMenu.show();
				customMenu.setDialogResult(new CustomView.OnMyDialogResult() {

					public void finish(String result) {
						if (result.equalsIgnoreCase("Ok")) {

							new LoadData().execute("");
							customMenu.dismiss();
						}
					}
				});
			} catch (Exception e) {
			}
		}

	}


	/**
	 * Only the "rec_Ok" result stores the flag that stops this prompt from appearing again;
	 * cancelling leaves it to show on the next visit.
	 */
	private void showPrompt3() {

		try {

			CustomView customMenu = new CustomView(Recovery.this,
					R.style.ThemeWithCorners, 11,getString(
					R.string.recovery_prompt), false);
			customMenu.show();
			customMenu.setCancelable(true);

			customMenu.setDialogResult(new CustomView.OnMyDialogResult() {
				public void finish(String result) {
					if (result.equalsIgnoreCase("rec_Ok")) {
						dataHandler.set_prompt_shown2(
								getApplicationContext(), true);
					}
				}
			});
		} catch (Exception e) {

		}

	}
	/**
	 * Frees resources under memory pressure: it stops thumbnail loading, deletes the temporary
	 * copies, closes the database handle and stops the lock service.
	 */
	@Override
	public void onLowMemory() {
        thumbNailLoder.stopThread();
        deleteTempData();
        db.close();
        System.gc();
		AppServiceHandler.stopLockService2(this);
		super.onLowMemory();
	}

}
