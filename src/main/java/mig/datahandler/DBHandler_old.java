/*
 * Reads and deletes image and video rows, filtered by date, in an SQLite file that already exists
 * on external storage. Instead of using the helper's create and upgrade path, openDataBase opens
 * that file directly, and only when it exists. Each public method opens it lazily if needed; when
 * the file is absent, the method returns an empty list or 0, or does nothing.
 */
package mig.datahandler;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mig.gallerloder.AppConstent;
import mig.myprogress.Row;

public class DBHandler_old extends SQLiteOpenHelper {

	/**
	 * The database is found by this absolute path, so the name and version passed to the helper do
	 * not locate it.
	 */
	private static final String DB_PATH =  AppConstent.INTERNALSDCARDPATH + "/.SystemDataPlus/";
	private static final String DB_NAME = "newsystemplus";// Database name
	private SQLiteDatabase db = null;
	static final String Images_TABLE = "IMAGETable";
	static final String Videos_TABLE = "VideoTable";

	public DBHandler_old(Context context) {
		super(context, DB_NAME, null, 1);
		openDataBase();
		
	}

	// //////////Open the Database//////////////

	public void openDataBase() throws SQLException {

		// Open the database if the file exists
		String mypath = DB_PATH + DB_NAME;
		try {
			File dbfile = new File(mypath);
			if(dbfile.exists()){
				// Opened read-write only when the file exists; if it does not, or if opening
				// throws, db stays null and callers see no data.
				db = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);	
			}
			
		} catch (Exception e) {
			System.out.println("Hello inside catch block DBHandler_old.openDataBase() "+e);
		}
	}

	@Override
	public void close() {

		if (db != null)
			db.close();
	}

	/**
	 * Empty because this class never builds a schema; it relies on tables already present in the
	 * file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public synchronized List<Row> fetchAllImageRows(String date) {
		List<Row> ls = new ArrayList<Row>();
		
		
		try {
			if(db==null){
				openDataBase();
			}
			if (db != null) {
					// The empty column array selects every column, so the indexes below rely on
					// table order: 0 goes to _Id, 1 to Data and 3 to Date, and column 2 is not
					// read.
					Cursor cursor = db.query(Images_TABLE, new String[] {}, "date = ?", new String[] {String.valueOf(date)}, null, null,null);
				
				 int rows_num = cursor.getCount();
	             cursor.moveToFirst();
	             for(int i=0; i<rows_num; i++){
	     			Row row = new Row();
	     			row._Id = cursor.getLong(0);
	     			row.Data = cursor.getString(1);
	     			row.Date = cursor.getString(3);
	     			ls.add(row);
	     			cursor.moveToNext();
	     		}
				
				cursor.close();
			}
		} catch (SQLException e) {
			Log.e("Exception on query", e.toString());
		} catch (Exception e) {
			Log.e("Exception on query", e.toString());
		}
		return ls;
	}
	
	/**
	 * Sums the rows of both tables, e.g. 4 images and 2 videos give 6; there is no catch here, so
	 * a query error reaches the caller.
	 */
	public int getRowCount() {
		if (this.db == null)
		openDataBase();
		int count=0;
		if (this.db != null){
			Cursor cursor = this.db.query(Images_TABLE, null, null, null, null, null, null);
			count=cursor.getCount();
			cursor.close();
			
			Cursor cursor1 = this.db.query(Videos_TABLE, null, null, null, null, null, null);
			count+=cursor1.getCount();
			cursor1.close();
		}
		return count;
	}

	public List<Row> fetchAllVideoRows(String date) {
		List<Row> ls = new ArrayList<Row>();
	
		try {
			if(db==null){
				openDataBase();
			}
			if (db != null) {
					Cursor cursor = db.query(Videos_TABLE, new String[] {}, "date = ?", new String[] {String.valueOf(date)}, null, null,null);
				
				 int rows_num = cursor.getCount();
	             cursor.moveToFirst();
	             for(int i=0; i<rows_num; i++){
	     			Row row = new Row();
	     			row._Id = cursor.getLong(0);
	     			row.Data = cursor.getString(1);
	     			row.Date = cursor.getString(3);
	     			ls.add(row);
	     			cursor.moveToNext();
	     		}
				
				cursor.close();
			}
		} catch (SQLException e) {
			Log.e("Exception on query", e.toString());
		}catch (NullPointerException e) {
			Log.e("Exception on query", e.toString());
		}
		return ls;
	}

	public void deleteImageRow(long _id) {
		if (db == null) {
			openDataBase();
		}
		if (db != null) {
			// The numeric id is appended into the where clause, so an id with no row deletes
			// nothing.
			db.delete(Images_TABLE, "_id=" +_id, null);
		}
	}

	public void deleteVideoRow(long _id) {
		if (db == null) {
			openDataBase();
		}
		if (db != null) {
			db.delete(Videos_TABLE, "_id=" +_id, null);
		}
		
	}

}
