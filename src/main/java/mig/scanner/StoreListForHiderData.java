/*
 * Saves and loads string lists, such as the scanned path list read by ScanDirectory2, as
 * Java-serialized ArrayLists in the app's private files. Each list has one writer and one reader
 * keyed by a file-name constant; a list must be written before its reader can return it. Every
 * reader returns null on any failure, including a missing file or content of another type. The
 * writers swallow errors, so a failed save leaves the previous file or none.
 */
package mig.scanner;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;

public abstract class StoreListForHiderData {


    /**
     * These constants are the file names in Context's private files directory, one file per list.
     */
    public static final String SCANNED_FILE_LIST = "SCANNED_FILE_LIST";
    public static final String HIDDEN_FOLDER__DATA = "HIDDEN_FOLDER__DATA";
    public static final String DROPBOX_IMAGES_LIST = "DROPBOX_IMAGES_LIST";
    public static final String DROPBOX_VIDEOS_LIST = "DROPBOX_VIDEOS_LIST";


    /**
     * Overwrites the scanned-path list with objectList; the list's elements must be serializable
     * or the write fails silently.
     */
    public static void SerailizedArrayListScannedFile(List<String> objectList, Context context) {

        FileOutputStream fileOut = null;
        try {

            fileOut = context.openFileOutput(SCANNED_FILE_LIST, Context.MODE_MULTI_PROCESS);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(objectList);
            out.flush();
            out.close();

        } catch (Exception e) {
        } finally {
            // Also closes the underlying stream when the write threw before out.close() was
            // reached.
            closeQuietly(fileOut);
        }
    }
    // de-serialized
    @SuppressWarnings("unchecked")
    public static ArrayList<String> dSerailizedArrayListScannedFile(Context context) {
        // Returns the list saved by SerailizedArrayListScannedFile, or null if nothing was saved
        // or it cannot be read.
        FileInputStream fileIn = null;
        try {
            System.out.println("ScanDirectory2.createMediaDataBean check value call main 12 ");
            fileIn = context.openFileInput(SCANNED_FILE_LIST);
            ObjectInputStream in = new ObjectInputStream(
                    fileIn);


            // The cast is unchecked: a stored list holding non-String items passes here and would
            // fail only when an element is used as a String.
            ArrayList<String> strList = (ArrayList<String>) in.readObject();
            in.close();

            for (int i = 0; i < strList.size(); i++) {
                System.out.println("Hello inside createMediaDataBean====CCC=  main checkk" + strList);
            }
            return strList;
        } catch (Exception e) {
            Utility.printDevMode(e);

            System.out.println("ScanDirectory2.createMediaDataBean check value call main 14 " + e);
        } finally {
            closeQuietly(fileIn);
        }
        return null;
    }

    /**
     * Writes the hidden-folder list that createRecoverDataBean reads when HIDDEN_FOLDER_DATA is
     * requested; failures are ignored.
     */
    public static void SerailizedArrayListhiddenFolder(List<String> objectList, Context context) {

        try {

            FileOutputStream fileOut = context.openFileOutput(HIDDEN_FOLDER__DATA, Context.MODE_MULTI_PROCESS);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(objectList);
            out.flush();
            out.close();

        } catch (Exception e) {
        }
    }

    // de-serialized
    @SuppressWarnings("unchecked")
    public static ArrayList<String> dSerailizedArrayListhiddenFolder(Context context) {
        // Returns the hidden-folder list, or null if it is missing or unreadable.
        FileInputStream fileIn = null;
        try {
            fileIn = context.openFileInput(HIDDEN_FOLDER__DATA);
            ObjectInputStream in = new ObjectInputStream(
                    fileIn);


            ArrayList<String> strList = (ArrayList<String>) in.readObject();
            in.close();

            return strList;
        } catch (Exception e) {
            Utility.printDevMode(e);
        } finally {
            closeQuietly(fileIn);
        }
        return null;
    }


    /**
     * Deletes any existing file before writing, so even if the write fails, a previous list is not
     * read back later.
     */
    public static void SerailizedArrayListDropBoxIMAGES(List<String> objectList, Context context) {
        try {
            File file = new File(context.getFilesDir(), DROPBOX_IMAGES_LIST);
            if (file.exists()) {
                file.delete();
            }
        }catch (Exception e){

        }

        try {

            FileOutputStream fileOut = context.openFileOutput(DROPBOX_IMAGES_LIST, Context.MODE_MULTI_PROCESS);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(objectList);
            out.flush();
            out.close();

        } catch (Exception e) {
        }
    }

    // de-serialized
    @SuppressWarnings("unchecked")
    public static ArrayList<String> dSerailizedArrayListDropBoxIMAGES(Context context) {
        // Returns null on any error without logging it, unlike the two readers above.
        FileInputStream fileIn = null;
        try {
            fileIn = context.openFileInput(DROPBOX_IMAGES_LIST);
            ObjectInputStream in = new ObjectInputStream(
                    fileIn);


            ArrayList<String> strList = (ArrayList<String>) in.readObject();
            in.close();

            return strList;
        } catch (Exception e) {
        } finally {
            closeQuietly(fileIn);
        }
        return null;
    }

    /**
     * Same delete-then-write sequence as the image variant, using the video list's file.
     */
    public static void SerailizedArrayListDropBoxVIDEOS(List<String> objectList, Context context) {
        try {
            File file = new File(context.getFilesDir(), DROPBOX_VIDEOS_LIST);
            if (file.exists()) {
                file.delete();
            }
        }catch (Exception e){

        }

        try {

            FileOutputStream fileOut = context.openFileOutput(DROPBOX_VIDEOS_LIST, Context.MODE_MULTI_PROCESS);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(objectList);
            out.flush();
            out.close();

        } catch (Exception e) {
        }
    }

    // de-serialized
    @SuppressWarnings("unchecked")
    public static ArrayList<String> dSerailizedArrayListDropBoxVIDEOS(Context context) {
        // Returns the stored video list, or null on any failure.
        FileInputStream fileIn = null;
        try {
            fileIn = context.openFileInput(DROPBOX_VIDEOS_LIST);
            ObjectInputStream in = new ObjectInputStream(
                    fileIn);
            ArrayList<String> strList = (ArrayList<String>) in.readObject();
            in.close();

            return strList;
        } catch (Exception e) {
        } finally {
            closeQuietly(fileIn);
        }
        return null;
    }

    /**
     * Closes c while ignoring errors, accepting null so finally blocks can call it before the
     * stream was opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
