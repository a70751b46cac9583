/*
 * Saves a collection of package-name strings to a private app file with Java serialization, and
 * reads it back as an ArrayList. A successful save also starts the lock service. Both methods use
 * the same LOCK_APP_FILE_NAME, so each save replaces what the last read sees.
 */
package mig.applock.smart;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import mig.app.gallery.Lockservice;

public abstract class StoreList {
	public static final String LOCK_APP_FILE_NAME = "lock_app_file_name";

	/**
	 * Writes the collection object as it is, so its runtime class must be Serializable. Because
	 * the reader casts to ArrayList, reading succeeds only when an ArrayList was written. Any
	 * failure is swallowed with a log line.
	 */
	public static void SerailizedArrayList(Collection<String> filelist,Context context) {

		try {
            for(String str : filelist){
                System.out.println("StoreList.SerailizedArrayList check value set default main "+str);

            }
			FileOutputStream out = context.openFileOutput(LOCK_APP_FILE_NAME, Context.MODE_PRIVATE);
			try {
				ObjectOutputStream os = new ObjectOutputStream(out);
				os.writeObject(filelist);
				os.flush();
				os.close();
			} finally {
				out.close();
			}
			// Reached only when the write succeeded and both streams are closed.
			Lockservice.startLockService(context, "255");
		} catch (Exception e) {
			System.out.println("StoreList.SerailizedArrayList check exception main  ");

		}

	}

	/**
	 * Returns an empty list for a null context and the stored list on success. On any failure,
	 * including a file not yet written or content that is not an ArrayList, it returns null, so
	 * callers must handle null.
	 */
	public static ArrayList<String> dSerailizedArrayList(Context context) {
		ArrayList<String> list = new ArrayList<>();

		try {
            if(context!=null) {
                FileInputStream in = context.openFileInput(LOCK_APP_FILE_NAME);
                try {
                    ObjectInputStream is = new ObjectInputStream(in);
                    list = (ArrayList<String>) is.readObject();
                    is.close();
                } finally {
                    in.close();
                }
                System.out.println("99999 Lockservice.onCreate check list >>> 22w " + list);
                System.out.println("99999 Lockservice.onCreate check list >>> 22w " + list.size());
            }else {
                return  new ArrayList<String>();
            }
		} catch (Exception exception) {
			exception.printStackTrace();
			System.out.println("99999 Lockservice.onCreate check list >>> 22 " + exception);
			return null;
		}

		return list;
	}

}
