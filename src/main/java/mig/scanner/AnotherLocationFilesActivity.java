/*
 * Identifies file types by reading a file's leading bytes and comparing them with fixed signature
 * tables. It also offers two name-based checks: a lowercase extension test and an Android
 * MimeTypeMap lookup. Every byte check follows one pattern: open a fresh FileInputStream, read one
 * byte per table entry, fail on the first mismatch, then close the stream. The isOther* and
 * checkIsOther* pairs run the same signatures in the same order through isThis; one returns an
 * extension string or "NA", the other a boolean. No state is shared between calls, and every check
 * reopens the file from its start.
 */
package mig.scanner;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mig.Utility.Utility;

public class AnotherLocationFilesActivity {
	/**
	 * Signature tables hold unsigned byte values from 0 to 255 as ints, so they compare directly
	 * with FileInputStream.read(), which returns each byte as 0 to 255; a Java byte literal above
	 * 127 would be negative and never match.
	 */
	private static final int[] PNG_SIGNATURE = { 137, 80, 78, 71, 13, 10, 26,
			10 };

	private static final int[] JPEG_SIGNATURE = { 255, 216, 255 };
	private static final int[] BMP_SIGNATURE = { 66, 77 };
	private static final int[] MP4_SIGNATURE = { 0, 0, 0, 24 };
	private static final int[] THREE_GP_SIGNATURE = { 0, 0, 0, 28 };
	private static final int[] FLV_SIGNATURE = { 70, 76, 86, 1 };
	/**
	 * This table is a prefix of both MP4_SIGNATURE and THREE_GP_SIGNATURE, so every file that
	 * passes isMp4 or is3gp also passes isdefaultVideo.
	 */
	private static final int[] DEFAULT_VIDEO_SIGNATURE = { 0, 0, 0 };
	private static final int[] GIF87A_SIGNATURE = { 71, 73, 70, 56, 55, 97 };
	private static final int[] GIF89A_SIGNATURE = { 71, 73, 70, 56, 57, 97 };

	private static final int[] FITS_SIGNATURE = { 83, 73, 77, 80, 76, 69 };
	private static final int[] GKS_SIGNATURE = { 71, 75, 83, 77 };
	private static final int[] RGB_SIGNATURE = { 01, 0xDA };
	private static final int[] ITC_SIGNATURE = { 241, 0, 64, 187 };
	private static final int[] NIFF_SIGNATURE = { 73, 73, 78, 49 };
	private static final int[] PM_SIGNATURE = { 86, 73, 69, 87 };
	private static final int[] XFIG_SIGNATURE = { 35, 70, 73, 71 };
	private static final int[] XPM_SIGNATURE = { 47, 42, 32, 88, 80, 77, 32, 42,
			47 };
	private static final int[] POSTSCRIPT_SIGNATURE = { 37, 33 };
	private static final int[] SUN_SIGNATURE = { 89, 166, 106, 149 };
	private static final int[] TIFF_MM_SIGNATURE = { 77, 77, 0, 42 };
	private static final int[] TIFF_II_SIGNATURE = { 73, 73, 42, 0 };
	private static final int[] XCF_SIGNATURE = { 103, 105, 109, 112, 32, 120,
			99, 102, 32, 118 };

	private static final int[] MKV_SIGNATURE = { 26, 69, 223, 163, 147, 66,
			130, 136 };
	private static final int[] WMV_SIGNATURE = { 48, 38, 178, 117, 142, 102,
			207 };
	private static final int[] AVI_SIGNATURE = { 82, 73, 70, 70 };
	private static final int[] MOV_SIGNATURE = { 109, 111, 111, 118 };
	/**
	 * Equals the first four entries of MKV_SIGNATURE, so the video chains test MKV first: a file
	 * matching all eight MKV bytes is reported as .mkv, and one matching only the first four falls
	 * through to .webm.
	 */
	private static final int[] WEBM_SIGNATURE = { 26, 69, 223, 163 };
	private static final int[] TS_SIGNATURE = { 71, 31, 255, 16 };

	/**
	 * Takes the text after the last dot, lowercased, and compares it with "mig": "photo.MIG" gives
	 * "mig" and true, while "a.mig.jpg" gives "jpg" and false. With no dot, lastIndexOf returns -1
	 * and substring starts at 0, so the bare name "mig" also returns true.
	 */
	public static boolean haveMigFile(String s) {
		String extention = s.substring(s.lastIndexOf(".") + 1, s.length())
				.toLowerCase();
		if (extention.equals("mig")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Extracts the extension from the URL string and maps it through the platform MimeTypeMap
	 * singleton; the result is null when the platform has no type for that extension.
	 */
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			type = mime.getMimeTypeFromExtension(extension);
		}
		return type;
	}

	/**
	 * Returns the extension of the first matching video signature, or "NA" if none matches. Each
	 * attempt reopens the file, so a file that matches nothing is opened six times. A file that
	 * cannot be opened makes this throw.
	 */
	public static String isOtherVideo(final File file) throws Exception {

		if (isThis(file, MKV_SIGNATURE)) {
			return ".mkv";
		} else if (isThis(file, WMV_SIGNATURE)) {
			return ".wmv";
		} else if (isThis(file, AVI_SIGNATURE)) {
			return ".avi";
		} else if (isThis(file, MOV_SIGNATURE)) {
			return ".mov";
		} else if (isThis(file, WEBM_SIGNATURE)) {
			return ".webm";
		} else if (isThis(file, TS_SIGNATURE)) {
			return ".ts";
		} else {
			return "NA";
		}
	}

	/**
	 * Uses the same first-match chain as isOtherVideo over thirteen image signatures, and both
	 * TIFF byte orders map to ".tif". The order must stay the same as in checkIsOtherImage.
	 */
	public static String isOtherImage(final File file) throws Exception {

		if (isThis(file, FITS_SIGNATURE)) {
			return ".fits";
		} else if (isThis(file, GKS_SIGNATURE)) {
			return ".gks";
		} else if (isThis(file, RGB_SIGNATURE)) {
			return ".rgb";
		} else if (isThis(file, ITC_SIGNATURE)) {
			return ".itc";
		} else if (isThis(file, NIFF_SIGNATURE)) {
			return ".nif";
		} else if (isThis(file, PM_SIGNATURE)) {
			return ".pm";
		} else if (isThis(file, XFIG_SIGNATURE)) {
			return ".fig";
		} else if (isThis(file, XPM_SIGNATURE)) {
			return ".xpm";
		} else if (isThis(file, POSTSCRIPT_SIGNATURE)) {
			return ".[e]ps";
		} else if (isThis(file, SUN_SIGNATURE)) {
			return ".ras";
		} else if (isThis(file, TIFF_MM_SIGNATURE)) {
			return ".tif";
		} else if (isThis(file, TIFF_II_SIGNATURE)) {
			return ".tif";
		} else if (isThis(file, XCF_SIGNATURE)) {
			return ".xcf";
		} else {
			return "NA";
		}
	}

	/**
	 * Returns true exactly when isOtherImage would return something other than "NA"; a signature
	 * added to one of the two methods has to be added to the other.
	 */
	public static boolean checkIsOtherImage(final File file) throws Exception {
		if (isThis(file, FITS_SIGNATURE)) {
			return true;
		} else if (isThis(file, GKS_SIGNATURE)) {
			return true;
		} else if (isThis(file, RGB_SIGNATURE)) {
			return true;
		} else if (isThis(file, ITC_SIGNATURE)) {
			return true;
		} else if (isThis(file, NIFF_SIGNATURE)) {
			return true;
		} else if (isThis(file, PM_SIGNATURE)) {
			return true;
		} else if (isThis(file, XFIG_SIGNATURE)) {
			return true;
		} else if (isThis(file, XPM_SIGNATURE)) {
			return true;
		} else if (isThis(file, POSTSCRIPT_SIGNATURE)) {
			return true;
		} else if (isThis(file, SUN_SIGNATURE)) {
			return true;
		} else if (isThis(file, TIFF_MM_SIGNATURE)) {
			return true;
		} else if (isThis(file, TIFF_II_SIGNATURE)) {
			return true;
		} else if (isThis(file, XCF_SIGNATURE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true exactly when isOtherVideo would return something other than "NA", because it
	 * tests the same six tables.
	 */
	public static boolean checkIsOtherVideo(final File file) throws Exception {

		if (isThis(file, MKV_SIGNATURE)) {
			return true;
		} else if (isThis(file, WMV_SIGNATURE)) {
			return true;
		} else if (isThis(file, AVI_SIGNATURE)) {
			return true;
		} else if (isThis(file, MOV_SIGNATURE)) {
			return true;
		} else if (isThis(file, WEBM_SIGNATURE)) {
			return true;
		} else if (isThis(file, TS_SIGNATURE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads as many bytes from the start of the file as the table passed as pngSignature holds,
	 * whatever format that table describes. read() returns -1 at end of file, which never equals a
	 * table entry, so a file shorter than the signature returns false. The finally block closes
	 * the stream on both the early false return and the full match.
	 */
	public static boolean isThis(final File file, final int[] pngSignature)
			throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < pngSignature.length; i++) {
				if (fis.read() != pngSignature[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	/**
	 * Runs the isThis loop inline against the GIF87A table, and isGifOther does the same for the
	 * GIF89A table. The two tables differ in their fifth entry, so accepting either GIF variant
	 * needs both calls.
	 */
	public static boolean isGif(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < GIF87A_SIGNATURE.length; i++) {
				if (fis.read() != GIF87A_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	public static boolean isGifOther(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < GIF89A_SIGNATURE.length; i++) {
				if (fis.read() != GIF89A_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	public static boolean isPng(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < PNG_SIGNATURE.length; i++) {
				if (fis.read() != PNG_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	public static boolean isbmp(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < BMP_SIGNATURE.length; i++) {
				if (fis.read() != BMP_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	/**
	 * Unlike the other checks, this catches every exception, including a missing file, and returns
	 * false instead of throwing. A failure while closing is only logged through
	 * Utility.printDevMode and leaves the result unchanged.
	 */
	public static boolean isJPEG(final File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);

			for (int i = 0; i < JPEG_SIGNATURE.length; i++) {
				if (fis.read() != JPEG_SIGNATURE[i]) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException ioe) {
				Utility.printDevMode(ioe);
			}
		}
	}

	/**
	 * isMp4 and is3gp differ only in their fourth table entry (24 versus 28), and both share their
	 * first three bytes with DEFAULT_VIDEO_SIGNATURE.
	 */
	public static boolean isMp4(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < MP4_SIGNATURE.length; i++) {
				if (fis.read() != MP4_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	public static boolean is3gp(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < THREE_GP_SIGNATURE.length; i++) {
				if (fis.read() != THREE_GP_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	public static boolean isflv(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < FLV_SIGNATURE.length; i++) {
				if (fis.read() != FLV_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}

	/**
	 * As a three-byte prefix check, this accepts more files than isMp4 or is3gp, so those must be
	 * tried first to get the more specific answer.
	 */
	public static boolean isdefaultVideo(final File file) throws Exception {
		final FileInputStream fis = new FileInputStream(file);
		try {
			for (int i = 0; i < DEFAULT_VIDEO_SIGNATURE.length; i++) {
				if (fis.read() != DEFAULT_VIDEO_SIGNATURE[i]) {
					return false;
				}
			}
		} finally {
			fis.close();
		}

		return true;
	}
}
