/*
 * Keeps browser bookmarks in a local SQLite database, and also creates a guest table keyed by
 * name. onCreate builds both tables the first time the database is opened. Bookmarks are added
 * through insertBookmark. getBookmarks reads every row back into BookmarkBean objects, and
 * deleteBookmark removes one bookmark by its URL.
 */
package mig.browserandguestdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import mig.Utility.Utility;
import mig.browser.BookmarkBean;

public class BrowserGuestDbHelper extends SQLiteOpenHelper{
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "browserguest.db";
	private Context context;
	
	private final String BOOKMARK_TABLE = "bookmark_table";
	private final String BOOKMARK_ID = "bookmark_id";
	private final String BOOKMARK_TITLE = "bookmark_title";
	private final String BOOKMARK_URL = "bookmark_url";
	
	private final String GUEST_TABLE = "guest_table";
	private final String GUEST_NAME = "guest_name";
	private final String GUEST_APP_LIST = "guest_app_list";
	
	/**
	 * The URL is the primary key. SQLiteDatabase.insert returns -1 instead of throwing when the
	 * same URL is added again, so the first stored title is kept.
	 */
	String CREATE_BOOKMARK_TABLE = "CREATE TABLE " + BOOKMARK_TABLE
			+ "(" + BOOKMARK_URL + " TEXT PRIMARY KEY ," + BOOKMARK_TITLE + " TEXT" + ")";
	
	String CREATE_GUEST_TABLE = "CREATE TABLE " + GUEST_TABLE
			+ "(" + GUEST_NAME + " TEXT PRIMARY KEY ," + GUEST_APP_LIST + " TEXT" + ")"; 
	public BrowserGuestDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("BrowserGuestDbHelper.onCreate");
		// Both statements share one try, so a failure in the first leaves the second table
		// uncreated, and the error is only printed.
		try {
			db.execSQL(CREATE_BOOKMARK_TABLE);
			db.execSQL(CREATE_GUEST_TABLE);
		} catch (Exception e) {
			System.out.println("BrowserGuestDbHelper.onCreate exception "+e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}
	
	public void insertBookmark(String title,String url){
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(BOOKMARK_TITLE, title);
		values.put(BOOKMARK_URL, url);

		db.insert(BOOKMARK_TABLE, null, values);
	}
	
	public ArrayList<BookmarkBean> getBookmarks()
	{
        final SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
              ArrayList<BookmarkBean> info = null;
        try {
        	info = new ArrayList<BookmarkBean>();
    		BookmarkBean  mBookmarkBean = null;
    		// With null columns the query returns every column in table order, URL first and title
    		// second, which the getString(0) and getString(1) calls below depend on.
    		cursor = db.query(false, BOOKMARK_TABLE, null, null, null, null, null, null, null);
			
			if (cursor == null)
				return null;
			
			//Move the "cursor" to first row of query result
			cursor.moveToFirst();
			
			// On an empty table the count is 0, so an empty list is returned rather than null.
			for (int i = 0; i < cursor.getCount(); i++) {
				mBookmarkBean = new BookmarkBean();
				
				mBookmarkBean.url = cursor.getString(0);
				mBookmarkBean.title= cursor.getString(1);
				
				info.add(mBookmarkBean);
				
				//Move the cursor to next pointer/row
				cursor.moveToNext();
			}
        }catch (Exception e) {
			Utility.printDevMode(e);
			// Any failure returns null, so callers must handle both null and an empty list.
			return null;
		} finally {
			if (cursor != null) {
				//release the cursor resource
				cursor.close();
			}
		}
        return info;
    }
	
	public void deleteBookmark(BookmarkBean  mBookmarkBean) {
		// Creating the instance of SQLiteDatabase
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Only the URL identifies the row to delete; the bean's title is not used.
		db.delete(BOOKMARK_TABLE, BOOKMARK_URL + " = ?",new String[] { mBookmarkBean.url });
		
		db.close();
	}
}
