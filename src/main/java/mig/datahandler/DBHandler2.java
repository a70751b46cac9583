/*
 * Keeps a prebuilt SQLite database file in the folder given by AppConstent.SYSTEM_FOLDER_PATH. Two
 * of the three constructors copy it from the app assets when it cannot be opened, open one shared
 * read-write connection in db, and add the DropBox and per-type tables that a check through db
 * does not find. Image, video, DropBox and per-type (document, apk, ebook, music, zip) records
 * each hold a Data text, a date text and an optional thumb blob. Methods insert, update, delete
 * and read these records by _id, and static methods count them through short-lived connections of
 * their own. Most instance methods reopen db lazily when it is null and swallow SQL errors,
 * reporting failure as false, -1, null, an unfilled Row or an unchanged list. List fetches fill
 * ArrayList fields kept on the instance, start their loops at counter fields that survive failed
 * calls, and several of them set the shared AppConstent.IS_ALLROW_FETCHED flag.
 */
package mig.datahandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.gallerloder.AppConstent;
import mig.myprogress.Row;

/**
 * Extends SQLiteOpenHelper for its constructor and getReadableDatabase, but the working connection
 * is the db field, which is opened directly on DB_PATH + DB_NAME rather than through the helper.
 */
public class DBHandler2 extends SQLiteOpenHelper {
    /**
     * Names both the asset that is copied and the file under DB_PATH; the static counters open
     * AppConstent.SYSTEM_FOLDER_PATH + DB_NAME directly without going through an instance.
     */
    private static final String DB_NAME = "newsystemplusnew";
    /**
     * Read by copyDataBase to open the asset, so it must be set before createDataBase runs.
     */
    Context ctx;
    /**
     * Folder prefix, set from AppConstent.SYSTEM_FOLDER_PATH by every constructor. It is joined to
     * DB_NAME with no separator, so the folder string has to end with one.
     */
    private String DB_PATH = null;
    /**
     * Shared connection for all instance reads and writes. openDataBase assigns it; close() closes
     * it without clearing it, so after close() the null checks in other methods no longer reopen
     * it.
     */
    private SQLiteDatabase db = null;
    public static final String DB_NAME_OLD = "newsystemplus";
    /**
     * Images_TABLE and Videos_TABLE are not created anywhere in this class, so they must already
     * exist in the asset file; only the DropBox and per-type tables are added by the create steps.
     */
    static final String Images_TABLE = "IMAGETable";
    static final String Videos_TABLE = "VideoTable";
    /**
     * DropBox tables, created by createDropBoxTables from Image_TABLE_DROPBOX and
     * Video_TABLE_DROPBOX; their date column holds the IMAGE or VIDEO tag passed to
     * createDropBoxRow, not a date.
     */
    static final String DropBox_Images_TABLE = "IMAGETableDropBox";
    static final String DropBox_Videos_TABLE = "VideoTableDropBox";
    /**
     * Each per-type table is picked by a type string: document, apk, ebook, music or zip in
     * getDocRows and createDocRow, compared case-sensitively.
     */
    static final String DOC_TABLE = "DOCTable";
    static final String APK_TABLE = "APKTable";
    static final String ZIP_TABLE = "ZIPTable";
    static final String EBOOK_TABLE = "EBOOKTable";
    static final String MUSIC_TABLE = "MUSICTable";


    /**
     * All five per-type schemas match: _id is the autoincrement key, Data and date are required,
     * and thumb is optional. The list readers rely on this column order, reading _id at index 0,
     * Data at 1 and date at 3 when every column is selected.
     */
    String TABLE_DOC = "create table " + DOC_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";
    String TABLE_APK = "create table " + APK_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";
    String TABLE_ZIP = "create table " + ZIP_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";
    String TABLE_EBOOK = "create table " + EBOOK_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";
    String TABLE_MUSIC = "create table " + MUSIC_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";

    /**
     * This constructor and the one-argument one add the DropBox and per-type tables; this one
     * passes version 2 to the helper where the others pass 1. The file must be copied and db
     * opened first, because the table steps check existence through db.
     */
    public DBHandler2(Context context, boolean callMain) {
        super(context, DB_NAME, null, 2);
        System.out.println("DBHandler2.DBHandler2 check call main 1 www");

        // ctx and DB_PATH are set before createDataBase, because the copy reads the asset through
        // ctx and every path is built from DB_PATH.
        this.ctx = context;
        DB_PATH = AppConstent.SYSTEM_FOLDER_PATH;

        System.out.println("DBHandler2.DBHandler2 check call main 1 www");
        try {
            // createDataBase copies only when the file cannot be opened, and openDataBase then
            // fills db. An exception here is logged, and construction carries on with db possibly
            // null.
            createDataBase();
            openDataBase();
        } catch (Exception ex) {
            Utility.printDevMode(ex);
            System.out.println("Hello inside catch DBHandler2.DBHandler2() " + ex);
        }

        System.out.println("DBHandler2.DBHandler2 check call main 1 www");
        // Each create step opens its own connection to the same file, checks tables through db and
        // swallows its own errors, so construction does not fail at this point.
        createDropBoxTables();

        System.out.println("DBHandler2.DBHandler2 check call main 1 www");
        createDOCTables();
    }

    /**
     * Each fetch loop starts at its counter and sets it back to 0 after a successful pass. The
     * fetchAll...RowsAll methods start a new list on each call; the other fetches append to the
     * rows from earlier calls and return the same list instance.
     */
    private int rowIdImage = 0;
    /**
     * Appended to by fetchAllImageRows and fetchAllImageRows_, and replaced by each image and
     * per-type fetch whose name ends in All.
     */
    ArrayList<Row> retImage = new ArrayList<Row>();

    private int imageCounter = 0;
    /**
     * List and counter for the no-argument fetchAllImageRows only; it is never replaced, so it
     * grows with every call.
     */
    ArrayList<Row> retImage2 = new ArrayList<Row>();

    private int videocounter2 = 0;
    /**
     * Filled by the date-based video fetches; both fetchAllVideoRowsAll overloads replace it,
     * while fetchAllVideoRows(date, flag) appends to it.
     */
    ArrayList<Row> retVideo2 = new ArrayList<Row>();

    private int videocounter = 0;
    /**
     * Filled by the no-argument fetchAllVideoRows, including its retries after a failure.
     */
    ArrayList<Row> retVideo = new ArrayList<Row>();

    /**
     * Copies and opens the file, then adds the DropBox and per-type tables a file from an older
     * asset lacks.
     */
    public DBHandler2(Context context) {
        // Same copy, open and create sequence as the two-argument constructor, but with helper
        // version 1.
        super(context, DB_NAME, null, 1);
        this.ctx = context;
        DB_PATH = AppConstent.SYSTEM_FOLDER_PATH;

        try {
            createDataBase();
            openDataBase();

        } catch (Exception ex) {
            Utility.printDevMode(ex);
            System.out.println("Hello inside catch DBHandler2.DBHandler2() " + ex);
        }
        createDropBoxTables();
        createDOCTables();
    }

    /**
     * Sets the path without copying, opening or adding tables. db stays null until the first
     * method calls openDataBase, so the file must already exist at DB_PATH + DB_NAME.
     */
    public DBHandler2(Context context, String dummy) {
        super(context, DB_NAME, null, 1);
        this.ctx = context;
        DB_PATH = AppConstent.SYSTEM_FOLDER_PATH;
    }

    /**
     * Left empty: the tables come from the copied asset and from createDropBoxTables and
     * createDOCTables, not from the helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so a version difference seen by the helper changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the folder alone, without DB_NAME appended.
     */
    public String returnDBPATH() {
        return DB_PATH;
    }


    /**
     * Counts every row of Images_TABLE through a connection of its own, independent of any
     * instance's db. Returns 0 when the file cannot be opened or the query throws.
     */
    public static int getImageRows() {
        String db_path = AppConstent.SYSTEM_FOLDER_PATH + DB_NAME;

        SQLiteDatabase m_db = null;
        int counter = 0;
        try {
            // Errors on opening are dropped, which leaves m_db null and the count at 0.
            m_db = SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e1) {

        }
        if (m_db != null) {
            Cursor m_dictcsr = null;
            try {
                m_dictcsr = m_db.query(Images_TABLE, null, null, null,
                        null, null, null);
                counter = m_dictcsr.getCount();
                m_dictcsr.close();
            } catch (Exception e) {

            }
            // Closed outside the inner try, so the connection is released even when the query
            // failed.
            m_db.close();
        }
        return counter;
    }
 /**
  * Counts the rows of the table matched by type (document, apk, ebook, music or zip). Any other
  * type leaves the cursor null, so getCount throws and the catch keeps 0. A null type throws at
  * the first equals, with the same result.
  */
 public static int getDocRows(String type) {
        String db_path = AppConstent.SYSTEM_FOLDER_PATH + DB_NAME;

        SQLiteDatabase m_db = null;
        int counter = 0;
        try {
            m_db = SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e1) {

        }
        if (m_db != null) {
            Cursor m_dictcsr = null;
            try {
                if(type.equals("document")){
                    m_dictcsr = m_db.query(DOC_TABLE, null, null, null,
                            null, null, null);
                }
                else if(type.equals("apk")){
                    m_dictcsr = m_db.query(APK_TABLE, null, null, null,
                            null, null, null);
                }
                else if(type.equals("ebook")){
                    m_dictcsr = m_db.query(EBOOK_TABLE, null, null, null,
                            null, null, null);
                }
                else if(type.equals("music")){
                    m_dictcsr = m_db.query(MUSIC_TABLE, null, null, null,
                            null, null, null);
                }
                else if(type.equals("zip")){
                    m_dictcsr = m_db.query(ZIP_TABLE, null, null, null,
                            null, null, null);
                }
                // Reached with a null cursor when no branch matched; the resulting exception is
                // what turns an unknown type into 0.
                counter = m_dictcsr.getCount();
                m_dictcsr.close();
            } catch (Exception e) {

            }
            m_db.close();
        }
        return counter;
    }

    /**
     * Same as getImageRows, but counts Videos_TABLE.
     */
    public static int getVideoRows() {
        String db_path = AppConstent.SYSTEM_FOLDER_PATH + DB_NAME;

        SQLiteDatabase m_db = null;
        int counter = 0;
        try {
            m_db = SQLiteDatabase.openDatabase(db_path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e1) {

        }
        if (m_db != null) {
            Cursor m_dictcsr = null;
            try {
                m_dictcsr = m_db.query(Videos_TABLE, null, null, null,
                        null, null, null);
                counter = m_dictcsr.getCount();
                m_dictcsr.close();
            } catch (Exception e) {

            }
            m_db.close();
        }
        return counter;
    }


    /**
     * Decides whether to copy the asset. If checkDataBase can open the file read-write, nothing is
     * copied, so an existing file keeps its rows and is not refreshed from the asset by this
     * method.
     */
    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();


        if (dbExist) {
            System.out.println("Hello There is no need to copy the database as it already exits");
        } else {


            // Lets the helper create or open its own DB_NAME database before the copy. Copy errors
            // are logged and swallowed, so the caller learns of a failure only when openDataBase
            // leaves db null.
            this.getReadableDatabase();

            try {
                copyDataBase();
            } catch (Exception ex) {
                Utility.printDevMode(ex);
                System.out.println("Hello DBHandler2.createDataBase() inside cathc " + ex);
            }
        }
    }

    /**
     * Probes by opening DB_PATH + DB_NAME read-write. A missing or unopenable file throws, the
     * exception is caught, and the method reports false.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {

        }
        if (checkDB != null) {
            // The probe connection is closed at once; only whether it opened is kept.
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }


    /**
     * Streams the asset named DB_NAME into DB_PATH + DB_NAME, creating or overwriting the file. If
     * the asset is missing, opening it throws before any output file is made.
     */
    private void copyDataBase() throws Exception {

        System.out.println("Hello DBHandler2.copyDataBase()" + DB_NAME);

        InputStream myInput = ctx.getAssets().open(DB_NAME);

        System.out.println("DBHandler2.copyDataBase() 00 ");


        String outFileName = DB_PATH + DB_NAME;
        System.out.println("DBHandler2.copyDataBase() 111 " + outFileName);


        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length = 0;
            // read returns -1 at the end of the stream and a count of bytes otherwise, so the loop
            // writes exactly what was read. The 1024-byte buffer bounds memory use whatever the
            // file size.
            while ((length = myInput.read(buffer)) >= 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            try {
                if (myOutput != null) {
                    myOutput.close();
                }
            } finally {
                myInput.close();
            }
        }

    }


    /**
     * Sets db to a read-write connection on DB_PATH + DB_NAME. Although it declares Exception, it
     * catches every Exception and StackOverflowError itself. On failure db keeps its earlier
     * value, which is null on first use, so callers must test db afterwards.
     */
    public void openDataBase() throws Exception {
        try {
            String myPath = DB_PATH + DB_NAME;
            db = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);

            if (db == null) {
                System.out
                        .println("Hello Database could not be opened.........................");
            }
        } catch (StackOverflowError e) {

        } catch (Exception e) {

        }
    }

    /**
     * Closes only db; the helper's own close is not called, and db is not reset to null.
     */
    @Override
    public void close() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * Tests existence by querying the table through db. A query that compiles means the table
     * exists, even when it is empty; a missing table throws and gives false. If db cannot be
     * opened, the query on null throws and the result is also false.
     */
    public boolean tableExists(String tableName) {
        boolean flag = false;
        Cursor cursor = null;
        try {
            if (db == null) {
                openDataBase();
            }

            // The cursor is closed right away; no rows are read, because only whether the query
            // compiled matters.
            cursor = db.query(tableName, null, null, null, null, null, null);
            if (cursor != null) {
                flag = true;
                cursor.close();
            }

        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Looks for a table entry with the given name in sqlite_master through the connection passed
     * in. Returns false for a null argument, a closed connection, a missing result row or any
     * error.
     */
    boolean isTableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null || db == null) {
            return false;
        }

        boolean flag = false;
        Cursor cursor = null;
        try {
            if (db.isOpen()) {
                // type and name are bound as arguments rather than spliced into the SQL, so any
                // table name can be tested.
                cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
                if (!cursor.moveToFirst()) {
                    return false;
                }
                int count = cursor.getInt(0);
                cursor.close();
                return count > 0;
            }

        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Inserts one image row and reports success as a row id other than -1. If db cannot be opened,
     * the id stays -1 and false is returned. insert itself reports SQL errors as -1 instead of
     * throwing.
     */
    public boolean createImageRow(String name, String date, byte[] bytes) {
        long id = -1;
        System.out.println("DownloadSelected.dataDownload check value call main 4");
        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", date);
        values.put("thumb", bytes);
        System.out.println("DownloadSelected.dataDownload check value call main 5");

        System.out.println("DBHandler2.createImageRow check value mean " + name + "\t\t" + date + "\t\t" + bytes);

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        try {
            if (db != null) {
                // The thumb may be null; ContentValues keeps the null and the row is stored
                // without a thumb.
                id = db.insert(Images_TABLE, null, values);
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch block createImageRow "
                    + e);
            return false;
        }
        System.out.println("Hello image inserted with id = " + id);
        return id != -1 ? true : false;
    }

    /**
     * Same insert as createImageRow, into the per-type table named by type. An unrecognised type
     * inserts nothing and returns false. With db open, a null type throws inside the try and also
     * returns false.
     */
    public boolean createDocRow(String name, String date, byte[] bytes, String type) {
        long id = -1;
        System.out.println("DownloadSelected.dataDownload check value call main 4");
        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", date);
        values.put("thumb", bytes);
        System.out.println("DownloadSelected.dataDownload check value call main 5");

        System.out.println("DBHandler2.createImageRow check value mean " + name + "\t\t" + date + "\t\t" + bytes);

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        try {
            if (db != null) {
                if (type.equals("document")) {
                    id = db.insert(DOC_TABLE, null, values);
                } else if (type.equals("apk")) {
                    id = db.insert(APK_TABLE, null, values);
                } else if (type.equals("ebook")) {
                    id = db.insert(EBOOK_TABLE, null, values);
                } else if (type.equals("music")) {
                    id = db.insert(MUSIC_TABLE, null, values);
                } else if (type.equals("zip")) {
                    id = db.insert(ZIP_TABLE, null, values);
                }
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch block createImageRow "
                    + e);
            return false;
        }
        System.out.println("Hello image inserted with id = " + id);
        return id != -1 ? true : false;
    }

    /**
     * Rewrites Data and date of the row with that _id and leaves thumb untouched. Returns true
     * only when at least one row changed, so a missing id, an unopenable db or an error all give
     * false.
     */
    public boolean updateImageRow(String name, String date, long id) {
        long result = 0;

        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", date);


        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }

        if (db != null) {
            try {
                // The id is a long, so the concatenated clause is always a plain numeric
                // comparison on _id.
                result = db.update(Images_TABLE, values, "_id="
                        + id, null);
            } catch (Exception e) {
            }
        }
        return result > 0;
    }

    /**
     * Deletes the image row with that _id. The deleted count and from_where go only to the log;
     * nothing is returned, so callers cannot tell a miss from a hit.
     */
    public void deleteImageRow(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(Images_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    /**
     * Same as deleteImageRow, but deletes from DOC_TABLE. The book, music, zip and apk variants
     * below differ only in their table.
     */
    public void deleteDocRow(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(DOC_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }

    }

    public void deleteDocRowbook(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(EBOOK_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    public void deleteDocRowMusic(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(MUSIC_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    public void deleteDocRowZip(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(ZIP_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    public void deleteDocRowapk(long rowid, String from_where) {
        try {
            if (db == null) {
                openDataBase();
            }

            int counter = -1;
            if (db != null) {
                counter = db.delete(APK_TABLE, "_id="
                        + rowid, null);
            }
            System.out.println("Hello DBHandler2.deleteImageRow() " + counter + " Rowid == " + rowid + " : from_where :-" + from_where);
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    /**
     * Empties Images_TABLE in one statement. Any error, including a missing table, is swallowed.
     */
    public void deleteAllImageRow() {

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                db.execSQL("delete from " + Images_TABLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pages image rows for one date on either side of AppConstent.OLD_ROW_ID: flag true takes ids
     * above it, false takes ids below it, and both are capped at AppConstent.TOTAL_COUNT. Rows go
     * into whatever list retImage holds, including one created by the last fetch whose name ends
     * in All.
     */
    public synchronized List<Row> fetchAllImageRows(String playing_on, boolean flag) {

        try {
            if (db == null) {
                openDataBase();
            }
            if (db != null) {

                // the limit clause is appended to the selection
                Cursor cursor = null;
                if (flag) {
                    // The empty column array makes the query select every column, which the
                    // positional reads below depend on.
                    cursor = db.query(Images_TABLE, new String[]{}, "date = ? and _id>" + AppConstent.OLD_ROW_ID + " limit " + AppConstent.TOTAL_COUNT, new String[]{String.valueOf(playing_on)}, null, null, null);
                } else {
                    cursor = db.query(Images_TABLE, new String[]{}, "date = ? and _id<" + AppConstent.OLD_ROW_ID + " limit " + AppConstent.TOTAL_COUNT, new String[]{String.valueOf(playing_on)}, null, null, null);
                }

                int length = cursor.getCount();
                cursor.moveToFirst();
                // The counter sets how many times the loop runs, not where the cursor starts. With
                // rowIdImage at 2 and 5 matching rows, i runs from 2 to 4 and the loop reads
                // cursor rows 0, 1 and 2.
                for (int i = rowIdImage; i < length; i++) {
                    // i is recorded before the reads so that the catch knows which step failed.
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg" + r.Data);
                }

                cursor.close();


                // A page shorter than the cap, for example 12 rows with a TOTAL_COUNT of 20, marks
                // the shared flag as all rows fetched. A full page leaves the flag as it was.
                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            // Reset after any pass that did not throw, including one where db stayed null, so the
            // next call starts its loop at 0.
            rowIdImage = 0;

        } catch (Exception e) {
            // On any failure a placeholder row is appended, with Data set to Image and _Id and
            // Date carrying the counter; the counter then moves one past the failing step. It is
            // not reset, so the next fetch that shares rowIdImage starts there. A failure at step
            // 3 adds a row with _Id 3 and Date 3 and leaves rowIdImage at 4.
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        return retImage;
    }

    /**
     * Reads every image row for one date, with no id bound and no cap, into a new retImage. The
     * cap is still compared afterwards to set the all-fetched flag.
     */
    public synchronized List<Row> fetchAllImageRowsAll(String playing_on) {
        // Lists returned earlier keep their contents; only later appending fetches write into this
        // new list.
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(Images_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                // The loop still starts at rowIdImage, so a counter left by an earlier failed call
                // shortens this pass too.
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Reads DOC_TABLE into a new retImage, the field the image fetches fill. The APK, ebook,
     * music and zip fetches below do the same.
     */
    public synchronized List<Row> fetchAllImageRowsAllDOC(String playing_on) {
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(DOC_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);
                System.out.println("DBHandler2.fetchAllImageRowsAllDOC check count value main " + cursor.getCount());
                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                // This method shares rowIdImage, retImage and the all-fetched flag with the image
                // fetches, so per-type calls and image calls affect each other's paging.
                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Same as fetchAllImageRowsAllDOC against APK_TABLE; the placeholder added on failure still
     * says Image.
     */
    public synchronized List<Row> fetchAllImageRowsAllAPK(String playing_on) {
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(APK_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Reads EBOOK_TABLE, the same table that createDocRow uses for the ebook type.
     */
    public synchronized List<Row> fetchAllImageRowsAllPDF(String playing_on) {
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(EBOOK_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Same pattern against MUSIC_TABLE.
     */
    public synchronized List<Row> fetchAllImageRowsAllMUSIC(String playing_on) {
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(MUSIC_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Same pattern against ZIP_TABLE.
     */
    public synchronized List<Row> fetchAllImageRowsAll_ZIP(String playing_on) {
        retImage = new ArrayList<Row>();
        System.out.println("DBHandler2.fetchAllImageRowsAll check tupe call main ss" + playing_on);
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {

                Cursor cursor = null;
                cursor = db.query(ZIP_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(playing_on)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg main" + r.Data);
                }

                cursor.close();


                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        System.out.println("DBHandler2.fetchAllImageRowsAll check size obtain main ddd " + retImage.size());
        return retImage;
    }

    /**
     * Appends every image row for one date to retImage, with no id bound and no cap. After a
     * successful query it sets the all-fetched flag to false; no other method here clears that
     * flag.
     */
    public synchronized List<Row> fetchAllImageRows_(String date, boolean flag) {

        try {
            if (db == null) {
                openDataBase();
            }
            if (db != null) {

                Cursor cursor = db.query(Images_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(date)}, null, null, null);


                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = rowIdImage; i < length; i++) {
                    this.rowIdImage = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage != null)
                        retImage.add(r);
                    cursor.moveToNext();
                    System.out.println("DBHandler2.fetchAllImageRows check value from db gggg size " + r.Data);
                }

                System.out.println("AdopterView.setListItem check list size in db " + retImage.size());


                cursor.close();
                AppConstent.IS_ALLROW_FETCHED = false;
            }
            rowIdImage = 0;

        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.rowIdImage;
            r.Data = "Image";
            r.Date = String.valueOf(rowIdImage);
            if (retImage != null)
                retImage.add(r);
            this.rowIdImage++;
            Log.e("Exception on query", e.toString());
            System.out.println("DBHandler2.fetchAllImageRows check value from db exception" + r.Data);
        }
        return retImage;
    }

    /**
     * Fetches up to 200 image rows with ids above AppConstent.START_INDEX, of any date, into
     * retImage2, counted by imageCounter. On failure only the counter moves on, and no placeholder
     * row is added.
     */
    public synchronized List<Row> fetchAllImageRows() {

        try {

            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }
            if (db != null) {
                // As in the paged fetches, the limit is carried inside the selection string.
                Cursor cursor = db.query(Images_TABLE, new String[]{}, "_id>" + AppConstent.START_INDEX + " limit 200", null, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = imageCounter; i < length; i++) {
                    this.imageCounter = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage2 != null)
                        retImage2.add(r);
                    cursor.moveToNext();
                }
                cursor.close();

                // Reset only inside the branch where db is open, so if db cannot be opened the
                // counter keeps the value left by an earlier failure.
                imageCounter = 0;
            }

        } catch (Exception e) {
            this.imageCounter++;
            Log.e("Exception on query", e.toString());
        }
        return retImage2;
    }

    /**
     * Looks up one zip row by _id and returns a new Row. A missing id or any failure leaves the
     * Row as its constructor made it. Column names match case-insensitively, so _Id selects _id,
     * and date is at index 2 because only three columns are requested.
     */
    public Row fetchImageRow_ZIp(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(ZIP_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                    cursor.close();
                }

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Same lookup against MUSIC_TABLE.
     */
    public Row fetchImageRow_Music(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(MUSIC_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                    cursor.close();
                }

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Same lookup against EBOOK_TABLE.
     */
    public Row fetchImageRow_Book(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(EBOOK_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                    cursor.close();
                }

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Same lookup against APK_TABLE.
     */
    public Row fetchImageRow_APK(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(APK_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                    cursor.close();
                }

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Same lookup against DOC_TABLE.
     */
    public Row fetchImageRow_Doc(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(DOC_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                    cursor.close();
                }

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Same lookup against Images_TABLE, with date read at index 2 of the three-column projection.
     */
    public Row fetchImageRow(long id) {
        Row r = new Row();

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(Images_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                }
                cursor.close();

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Returns the thumb blob of one image row, or null when the row is missing, its thumb is null
     * or the query fails.
     */
    public byte[] fetchImageThumb(int id) {
        byte[] bytes = null;

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(Images_TABLE, new String[]{"_id",
                                "thumb"}, "_id=" + id, null, null,
                        null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    bytes = cursor.getBlob(1);
                }
                cursor.close();

            } catch (Exception e) {
            }
        }
        return bytes;
    }

    /**
     * Same thumb read against the DropBox image table.
     */
    public byte[] fetchImageThumbDropBox(int id) {
        byte[] bytes = null;

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(DropBox_Images_TABLE, new String[]{"_id", "thumb"}, "_id=" + id, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    bytes = cursor.getBlob(1);
                }
                cursor.close();

            } catch (Exception e) {
            }
        }
        return bytes;
    }

    /**
     * Walks the whole DropBox image table. The loop logs columns 0, 1 and 3 of each row and
     * advances the cursor once per step, running from imageCounter up to the row count. Column 1
     * is then read as a blob wherever the cursor stopped; any error leaves the result null.
     */
    public byte[] fetchImageThumbDropBoxAll(int id) {

        System.out.println("DBHandler2.fetchImageThumbDropBoxAll check row id " + id);
        byte[] bytes = null;

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(DropBox_Images_TABLE, null, null, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();


                    for (int i = imageCounter; i < cursor.getCount(); i++) {
                        System.out.println("DBHandler2.fetchImageThumbDropBoxAll" + cursor.getInt(0) + "\t\t" + cursor.getString(1) + "\t\t" + cursor.getString(3));
                        cursor.moveToNext();
                    }

                    bytes = cursor.getBlob(1);
                }

            } catch (Exception e) {
            }
        }
        return bytes;
    }

    /**
     * Inserts a video row. There is no try here, but insert itself turns SQL errors into -1, so a
     * failed insert still returns false.
     */
    public boolean createVideoRow(String name, String date, byte[] bytes) {
        long id = -1;
        System.out.println("");
        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", date);
        values.put("thumb", bytes);

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            id = db.insert(Videos_TABLE, null, values);
        }
        System.out.println("Hello video inserted with id = " + id);
        return id != -1 ? true : false;
    }

    /**
     * Same update as updateImageRow, against Videos_TABLE.
     */
    public boolean updateVideoRow(String name, String date, long id) {
        long result = 0;

        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", date);


        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }

        if (db != null) {
            try {
                result = db.update(Videos_TABLE, values, "_id="
                        + id, null);
            } catch (Exception e) {
            }
        }
        return result > 0;
    }

    /**
     * Deletes the video row with that _id; neither a miss nor an error is reported to the caller.
     */
    public void deleteVideoRow(long rowid) {
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {
                db.delete(Videos_TABLE, "_id="
                        + rowid, null);
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteVideoRow() " + e);
        }
    }

    /**
     * Empties Videos_TABLE; errors are swallowed.
     */
    public void deleteAllVideoRow() {

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                db.execSQL("delete from " + Videos_TABLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pages video rows for one date around OLD_ROW_ID, as the image version does, but into
     * retVideo2 with videocounter2 and with a Video placeholder on failure. flag is a Boolean, so
     * a null flag throws when unboxed and takes the failure path.
     */
    public List<Row> fetchAllVideoRows(String date, Boolean flag) {

        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {
                Cursor cursor = null;
                if (flag) {
                    cursor = db.query(Videos_TABLE, new String[]{}, "date = ? and _id>" + AppConstent.OLD_ROW_ID + " limit " + AppConstent.TOTAL_COUNT, new String[]{String.valueOf(date)}, null, null, null);
                } else {
                    cursor = db.query(Videos_TABLE, new String[]{}, "date = ? and _id<" + AppConstent.OLD_ROW_ID + " limit " + AppConstent.TOTAL_COUNT, new String[]{String.valueOf(date)}, null, null, null);
                }

                int length = cursor.getCount();
                cursor.moveToFirst();

                for (int i = videocounter2; i < length; i++) {
                    videocounter2 = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);

                    if (retVideo2 != null)
                        retVideo2.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
                // Reset only when db is open, so after a failure to open db the counter keeps its
                // earlier value.
                videocounter2 = 0;
            }
        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.videocounter2;
            r.Data = "Video";
            r.Date = String.valueOf(this.videocounter2);
            if (retVideo2 != null)
                retVideo2.add(r);
            this.videocounter2++;

            Log.e("Exception on query", e.toString());
        }
        return retVideo2;
    }

    /**
     * Creates a new retVideo2 holding every video row for one date, with no id bound and no cap.
     */
    public List<Row> fetchAllVideoRowsAll(String date) {
        retVideo2 = new ArrayList<Row>();
        try {

            if (db == null) {
                openDataBase();
            }

            if (db != null) {
                Cursor cursor = null;

                cursor = db.query(Videos_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(date)}, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();

                for (int i = videocounter2; i < length; i++) {
                    videocounter2 = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);

                    if (retVideo2 != null)
                        retVideo2.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
                videocounter2 = 0;
            }
        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.videocounter2;
            r.Data = "Video";
            r.Date = String.valueOf(this.videocounter2);
            if (retVideo2 != null)
                retVideo2.add(r);
            this.videocounter2++;

            Log.e("Exception on query", e.toString());
        }
        return retVideo2;
    }


    /**
     * Runs the same date-only read as the one-argument form, also into a new retVideo2. A null
     * flag throws when unboxed and takes the failure path.
     */
    public List<Row> fetchAllVideoRowsAll(String date, Boolean flag) {
        retVideo2 = new ArrayList<Row>();
        try {

            if (db == null) {
                openDataBase();
            }

            if (db != null) {
                Cursor cursor = null;
                if (flag) {
                    cursor = db.query(Videos_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(date)}, null, null, null);
                } else {
                    cursor = db.query(Videos_TABLE, new String[]{}, "date = ?", new String[]{String.valueOf(date)}, null, null, null);
                }

                int length = cursor.getCount();
                cursor.moveToFirst();

                for (int i = videocounter2; i < length; i++) {
                    videocounter2 = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);

                    if (retVideo2 != null)
                        retVideo2.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                if (length < AppConstent.TOTAL_COUNT) {
                    AppConstent.IS_ALLROW_FETCHED = true;
                }
                videocounter2 = 0;
            }
        } catch (Exception e) {
            Row r = new Row();
            r._Id = this.videocounter2;
            r.Data = "Video";
            r.Date = String.valueOf(this.videocounter2);
            if (retVideo2 != null)
                retVideo2.add(r);
            this.videocounter2++;

            Log.e("Exception on query", e.toString());
        }
        return retVideo2;
    }

    /**
     * Fetches up to 300 video rows with ids above START_INDEX into retVideo, counted by
     * videocounter. queried becomes true only after the query has run, so a failure inside the row
     * loop retries the whole call, while a failure in the query itself does not.
     */
    public List<Row> fetchAllVideoRows() {
        boolean queried = false;
        try {
            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }

            if (db != null) {
                Cursor cursor = db.query(Videos_TABLE, new String[]{}, "_id>" + AppConstent.START_INDEX + " limit 300", null, null, null, null);

                int length = cursor.getCount();
                queried = true;
                cursor.moveToFirst();

                for (int i = videocounter; i < length; i++) {
                    videocounter = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retVideo != null)
                        retVideo.add(r);
                    cursor.moveToNext();
                }

                cursor.close();
                videocounter = 0;
            }

        } catch (Exception e) {
            videocounter++;
            if (queried) {
                // Each retry starts one step later. With 300 rows and a throw at step 5, the
                // counter becomes 6 and the retry runs i from 6 to 299, reading cursor rows 0 to
                // 293. Rows added before the throw stay in retVideo, and once the counter reaches
                // the row count the loop is empty and the recursion stops.
                fetchAllVideoRows();
            }
            Log.e("Exception on query", e.toString());
        }

        return retVideo;
    }

    /**
     * Looks up one video row by _id, with date at index 2 of the three-column projection; the id
     * is logged first.
     */
    public Row fetchVideoRow(long id) {
        Row r = new Row();
        System.out.println("rowId = " + id);
        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(Videos_TABLE, new String[]{"_Id",
                                "Data", "date"}, "_id=" + id, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(2);

                }
                cursor.close();

            } catch (Exception e) {
            }
        }
        return r;
    }

    /**
     * Returns the thumb blob of one video row, or null when the row is missing, the thumb is null
     * or the query fails.
     */
    public byte[] fetchVideoThumb(int id) {
        byte[] bytes = null;

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(Videos_TABLE, new String[]{"_id",
                                "thumb"}, "_id=" + id, null, null,
                        null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    bytes = cursor.getBlob(1);
                }
                cursor.close();

            } catch (Exception e) {
            }

        }
        return bytes;
    }

    /**
     * Same thumb read against the DropBox video table.
     */
    public byte[] fetchVideoThumbDropBox(int id) {
        byte[] bytes = null;

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        if (db != null) {
            try {
                Cursor cursor = db.query(DropBox_Videos_TABLE, new String[]{"_id", "thumb"}, "_id=" + id, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    bytes = cursor.getBlob(1);
                }
                cursor.close();

            } catch (Exception e) {
            }

        }
        return bytes;
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount or any other state gives false.
     */
    public static boolean isSdCardPresent() {
        if ((Environment.getExternalStorageState()) != null) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Adds the two DropBox tables when they are missing. The local DB_PATH holds the full file
     * path and hides the folder field. Existence is checked through db by tableExists, while
     * creation goes through this separate connection.
     */
    private void createDropBoxTables() {
        String DB_PATH = AppConstent.SYSTEM_FOLDER_PATH + DB_NAME;
        try {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);

            if (database != null) {
                // If tableExists reports false because db could not be opened, the create runs
                // anyway; it throws if the table is present, and the rest of the method is
                // skipped.
                if (!tableExists(DropBox_Images_TABLE)) {
                    database.execSQL(Image_TABLE_DROPBOX);
                }

                if (!tableExists(DropBox_Videos_TABLE)) {
                    database.execSQL(Video_TABLE_DROPBOX);
                }
                database.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same pattern for the five per-type tables, in the order music, zip, doc, apk,
     * ebook. A throw on one table skips the tables after it, and the exception is swallowed.
     */
    private void createDOCTables() {
        String DB_PATH = AppConstent.SYSTEM_FOLDER_PATH + DB_NAME;
        try {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);

            if (database != null) {
                System.out.println("DBHandler2.DBHandler2 check db have doc 2" );
                if (!tableExists(MUSIC_TABLE))
                    database.execSQL(TABLE_MUSIC);
                if (!tableExists(ZIP_TABLE))
                    database.execSQL(TABLE_ZIP);
                if (!tableExists(DOC_TABLE))
                {
                    System.out.println("DBHandler2.DBHandler2 check db have doc 3" );
                    database.execSQL(TABLE_DOC);
                }
                if (!tableExists(APK_TABLE))
                    database.execSQL(TABLE_APK);
                if (!tableExists(EBOOK_TABLE))
                    database.execSQL(TABLE_EBOOK);
                database.close();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Instance initializers run before any constructor body, so these strings are already set when
     * the constructors call createDropBoxTables, although they are declared further down.
     */
    String Image_TABLE_DROPBOX = "create table " + DropBox_Images_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text not null" +
            ");";

    /**
     * Unlike the image variant, date may be null in this table.
     */
    String Video_TABLE_DROPBOX = "create table " + DropBox_Videos_TABLE + "(" +
            "_id integer primary key autoincrement," +
            "Data text not null," +
            "thumb BLOB," +
            "date text" +
            ");";

    /**
     * Stores a DropBox entry whose date column holds the extension itself. IMAGE or VIDEO, matched
     * case-insensitively, picks the table; anything else inserts nothing and returns false. The
     * stored text keeps the caller's case, so a row saved with image holds image, not IMAGE.
     */
    public boolean createDropBoxRow(String name, String extension, byte[] bytes) {
        long id = -1;
        ContentValues values = new ContentValues();
        values.put("Data", name);
        values.put("date", extension);
        values.put("thumb", bytes);

        if (db == null) {
            try {
                openDataBase();
            } catch (Exception e) {
            }
        }
        try {
            if (extension.equalsIgnoreCase("IMAGE")) {
                if (db != null) {
                    id = db.insert(DropBox_Images_TABLE, null, values);
                }
                System.out.println("Hello IMAGE inserted with id = " + id);
            } else if (extension.equalsIgnoreCase("VIDEO")) {
                if (db != null) {
                    id = db.insert(DropBox_Videos_TABLE, null, values);
                }
                System.out.println("Hello video inserted with id = " + id);
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch block createImageRow " + e);
            return false;
        }
        System.out.println("Hello image inserted with id = " + id);
        return id != -1 ? true : false;
    }

    /**
     * Counter and list shared by both DropBox list fetches, for image and video queries alike, so
     * their results accumulate in one list.
     */
    private int imageCounterDrobBox = 0;
    ArrayList<Row> retImageDrobBox = new ArrayList<Row>();

    /**
     * Pages DropBox rows around AppConstent.ROW_ID_DROPBOX_ROWS: flag true takes ids above it,
     * false takes ids below it, capped at TOTAL_COUNT, and rows are appended to retImageDrobBox.
     * The extension picks the table case-insensitively but is compared to date with SQLite's
     * default case-sensitive equality, so a row stored as image matches only a fetch made with
     * image.
     */
    public synchronized List<Row> fetchAllRowsDrobBox(String extension, boolean flag) {

        try {
            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }
            if (db != null) {

                Cursor cursor = null;
                if (extension.equalsIgnoreCase("IMAGE")) {
                    if(flag){
                        cursor = db.query(DropBox_Images_TABLE, new String[]{}, "date = '" + extension + "' and _id>" + AppConstent.ROW_ID_DROPBOX_ROWS +" limit "+AppConstent.TOTAL_COUNT, null, null, null, null);
                    }
                    else{
                        cursor = db.query(DropBox_Images_TABLE, new String[]{}, "date = '" + extension + "' and _id<" + AppConstent.ROW_ID_DROPBOX_ROWS +" limit "+AppConstent.TOTAL_COUNT, null, null, null, null);
                    }
                } else if (extension.equalsIgnoreCase("VIDEO")) {
                    if(flag){
                        cursor = db.query(DropBox_Videos_TABLE, new String[]{}, "date = '" + extension + "' and _id>" + AppConstent.ROW_ID_DROPBOX_ROWS +" limit "+AppConstent.TOTAL_COUNT, null, null, null, null);
                    }
                    else{
                        cursor = db.query(DropBox_Videos_TABLE, new String[]{}, "date = '" + extension + "' and _id<" + AppConstent.ROW_ID_DROPBOX_ROWS +" limit "+AppConstent.TOTAL_COUNT, null, null, null, null);
                    }
                }

                // An extension other than IMAGE or VIDEO leaves the cursor null; getCount then
                // throws, and the catch only advances the counter.
                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = imageCounterDrobBox; i < length; i++) {
                    this.imageCounterDrobBox = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImageDrobBox != null)
                        retImageDrobBox.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                imageCounterDrobBox = 0;
            }

        } catch (Exception e) {
            this.imageCounterDrobBox++;
            Log.e("Exception on query", e.toString());
        }
        return retImageDrobBox;
    }


    /**
     * Same as fetchAllRowsDrobBox but without a cap, and only for ids above ROW_ID_DROPBOX_ROWS.
     */
    public synchronized List<Row> fetchAllRowsDrobBox_(String extension) {

        try {
            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }
            if (db != null) {

                Cursor cursor = null;
                if (extension.equalsIgnoreCase("IMAGE")) {
                    cursor = db.query(DropBox_Images_TABLE, new String[]{}, "date = '" + extension + "' and _id>" + AppConstent.ROW_ID_DROPBOX_ROWS, null, null, null, null);
                } else if (extension.equalsIgnoreCase("VIDEO")) {
                    cursor = db.query(DropBox_Videos_TABLE, new String[]{}, "date = '" + extension + "' and _id>" + AppConstent.ROW_ID_DROPBOX_ROWS, null, null, null, null);
                }

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = imageCounterDrobBox; i < length; i++) {
                    this.imageCounterDrobBox = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImageDrobBox != null)
                        retImageDrobBox.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                imageCounterDrobBox = 0;
            }

        } catch (Exception e) {
            this.imageCounterDrobBox++;
            Log.e("Exception on query", e.toString());
        }
        return retImageDrobBox;
    }

    /**
     * Deletes by _id from the DropBox table that the extension names; any other extension does
     * nothing.
     */
    public void deleteRowDrobBox(long rowid, String extension) {
        try {
            if (db == null) {
                openDataBase();
            }

            if (db != null) {
                if (extension.equalsIgnoreCase("IMAGE")) {
                    db.delete(DropBox_Images_TABLE, "_id="+ rowid, null);
                }
                else if (extension.equalsIgnoreCase("VIDEO")) {
                    db.delete(DropBox_Videos_TABLE, "_id="+ rowid, null);
                }
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch DBHandler2.deleteImageRow() " + e);
        }
    }

    /**
     * Reads every image row with an id below OLD_ROW_ID, of any date, into retImage2D, counted by
     * imageCounterD.
     */
    public synchronized List<Row> fetchAllImageRowsD() {

        try {

            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }
            if (db != null) {

                Cursor cursor = db.query(Images_TABLE, new String[]{}, "_id<" + AppConstent.OLD_ROW_ID, null, null, null, null);

                int length = cursor.getCount();
                cursor.moveToFirst();
                for (int i = imageCounterD; i < length; i++) {
                    this.imageCounterD = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);
                    if (retImage2D != null)
                        retImage2D.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                imageCounterD = 0;

            }

        } catch (Exception e) {
            this.imageCounterD++;
            // On failure it also runs the no-argument fetchAllImageRows, which fills retImage2 and
            // moves imageCounter; this method still returns retImage2D.
            fetchAllImageRows();
            Log.e("Exception on query", e.toString());
        }
        return retImage2D;
    }

    /**
     * Counter and list used only by fetchAllImageRowsD; like the other fetch fields, they keep
     * their values across calls.
     */
    private int imageCounterD = 0;
    ArrayList<Row> retImage2D = new ArrayList<Row>();
    /**
     * Counter and list used only by fetchAllVideoRowsD.
     */
    private int videocounterD = 0;
    ArrayList<Row> retVideoD = new ArrayList<Row>();

    /**
     * Reads every video row with an id below OLD_ROW_ID into retVideoD. A failure inside the row
     * loop retries the call one step later, as in fetchAllVideoRows, and the error is not logged.
     */
    public List<Row> fetchAllVideoRowsD() {
        boolean queried = false;
        try {
            if (db == null) {
                try {
                    openDataBase();
                } catch (Exception e) {
                }
            }
            if (db != null) {

                Cursor cursor = db.query(Videos_TABLE, new String[]{}, "_id<" + AppConstent.OLD_ROW_ID, null, null, null, null);

                int length = cursor.getCount();
                queried = true;
                cursor.moveToFirst();

                for (int i = videocounterD; i < length; i++) {
                    videocounterD = i;
                    Row r = new Row();
                    r._Id = cursor.getLong(0);
                    r.Data = cursor.getString(1);
                    r.Date = cursor.getString(3);

                    if (retVideoD != null)
                        retVideoD.add(r);
                    cursor.moveToNext();
                }

                cursor.close();

                videocounterD = 0;
            }

        } catch (Exception e) {
            videocounterD++;
            if (queried) {
                fetchAllVideoRowsD();
            }
        }
        return retVideoD;
    }

}
