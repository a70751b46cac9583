/*
 * Lists the device's MediaStore images or videos in a grid, one cell per folder or one per file,
 * lets the user select items by long press or select-all, and hides the selection. The plain hide
 * moves each file to a ".mig" name under a normal-hide directory, and the encrypted hide writes it
 * through DesEncrypter; both record a thumbnail row through DBHandler2 and remove the MediaStore
 * entry. A MediaStore query fills mDataList, and chkStatus is sized from that list and handed to
 * AdopterView, so loadDataList must run before getGalleryData or refereshMediaData. Loading runs
 * on a worker thread behind launchRingDialog's dialog, and hiding runs in the HideData AsyncTask.
 * That task shares the selected1 and selected counters and the HIDE_DATA_LAST paths with the
 * listeners, and then passes the paths to the scanner update and shows a result dialog that
 * triggers a refresh.
 */
package mig.gallerloder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mig.Utility.CustomView;
import mig.Utility.CustomView.OnMyDialogResult;
import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.HandleFaceBook;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;
import mig.font.TypefaceTextView;
import mig.gallerloder.AdopterView.ViewHolder;
import mig.privatemask.CalculatorActivity;
import mig.recovery.Recovery;
import mig.scanner.Utills;

import static mig.Utility.Utility.deleteAudioFromMedia;
import static mig.Utility.Utility.deleteImageFromMedia;
import static mig.Utility.Utility.deleteVideoFromMedia;
import static mig.Utility.Utility.getDrawableTheme;
import static mig.Utility.Utility.isHidingFromApp;
import static mig.Utility.Utility.isHidingFromServices;
import static mig.Utility.Utility.isMediaScannerScanning;
import static mig.Utility.Utility.printDevMode;
import static mig.Utility.Utility.renameFile1;

public class GalleryLoderActivity extends AppCompatActivity {
    /**
     * Chooses the MediaStore table for every query, thumbnail and hide path in this class. It is
     * compared case-insensitively against "IMAGE", "VIDEO" and "AUDIO", and onCreate overwrites it
     * with the launching intent's "mediaType" extra.
     */
    private String MEDIA_DATA = "IMAGE";  // IMAGE, VIDEO, AUDIO
    private String THUMB_TYPE = "Image";  // Image, Video, Audio
    /**
     * Passed to DBHandler2 with each new row. hide_button_click sets it together with
     * NORMAL_HIDE_DATA, and hideData uses it to choose between the rename hide and the encrypted
     * hide.
     */
    public String savetype = "normal"; // normal or encryption
    private String action = "hide1";
    private List<MediaData> mDataList;
    /**
     * Results of the last move and the last database insert for one item. hideInseneData resets
     * each flag to false once it has acted on it, so a success for one item is not carried over to
     * the next.
     */
    public boolean fileMoved = false;
    public boolean infoInserted = false;
    private DBHandler2 dbh;
    private GridView mgGridView;
    /**
     * Holds one flag per entry of mDataList, indexed by grid position. It is recreated at the
     * list's size whenever the grid is rebuilt, so a position is only valid against the list that
     * was loaded when the grid was built.
     */
    boolean[] chkStatus;
    private AdopterView mAdopterView;
    /**
     * True for the plain rename hide and false for encryption. The adapter receives it as its mode
     * type, and sendFluryLog reports it.
     */
    public  boolean NORMAL_HIDE_DATA = false;
    /**
     * Fallback bitmap stored with a hidden item when no thumbnail can be made. It is decoded once
     * in onCreate, and because it is static it is shared by every instance of this activity.
     */
    private static Bitmap DEFAULTTHUMNAIL;
    /**
     * Turns on selection mode. After a long press sets it, short clicks toggle selection instead
     * of opening the item, and getGalleryData or refereshMediaData turns it off again.
     */
    private boolean islongclick;
    private LinearLayout hide_unhide_text;
    private TextView file_text, folder_text;
    private ImageView file_folder_switcher, file_view_button, folder_view_button;
    private LinearLayout file_layout, folder_layout, file_folder_switcher_layout, file_folder_layout;
    /**
     * Bucket id and name of the folder opened from the folder grid. onFolderClick queries with
     * them while isFolderClick is true, and the name becomes the toolbar title.
     */
    private String bucketid = "";
    private String bucketid_name = "";
    private LinearLayout unhide_layout;
    private Button image_button, video_button, audio_button, normal_hidden, encryption_hidden;
    private ImageButton media_button;
    private LinearLayout button_layout, audio_layout;
    private TextView image_text, audio_text, video_text, text_selectall, count_text, count_text_gallery;
    private CheckBox audio_select_all;
    private TextView app_name;
    /**
     * Holds either "folderview" or "fileview". It is static, so the choice lasts across launches
     * of this activity in the same process, and init restores the toggle images from it.
     */
    public static String viewType = "folderview";
    private ThumbNailLoder thumbNailLoder;
    FolderThumbnailLoder folderThumbnailLoder;
    /**
     * selected1 counts the grid selections made here (files, or folders in the folder grid) and
     * enforces the 50-file cap. selected counts the items processed by one hide run, drops by one
     * when a move fails, and becomes the number shown in the result prompt.
     */
    int selected1 = 0;
    int selected = 0;
    /**
     * Starts from DBHandler2's stored row count of hidden images or videos and grows by one for
     * each checked position in hideData. sendFluryLog reports it as a band from
     * getHideDataInterval.
     */
    private int fluryDataCount = 0;
    private DesEncrypter encrypter;
    View base_encrypted_tab, base_hidden_tab, base_galary_tab;
    private TextView hide_encryption1,hide_encryption2;
    /**
     * True from ScanKitKatCard.onPreExecute until its onPostExecute finishes.
     */
    public static boolean isKitRunning = false;
    /**
     * True while a single folder's files are listed inside folder view. It selects the file-style
     * click listener and the 50-file cap per file, and it makes the back key return to the folder
     * grid.
     */
    public static boolean isFolderClick = false;

    /**
     * Set to "Updating your Gallery!" by hidePrompt. The next launchRingDialog then builds its
     * dialog with style code 99 and resets this field to "NA". Because the field is static,
     * onDestroy also resets it.
     */
    private static String setMediaDialog = "NA";
    Button btn_vedios, btn_photo;
    private TypefaceTextView textviewid;
    private static final String SECTION_TYPE = "Unhide";
    /**
     * Set when a refresh scan starts. tabButton clears it once the content resolver reports that
     * the media scanner is idle, and ScanKitKatCard clears it when it finishes.
     */
    public static boolean CHECK_FOR_MEDIA_SCANNING=false;
    LinearLayout do_refresh;
    private static LinearLayout do_media_scan_progress;
    FrameLayout banner;
    PopupWindow menuoption;
    private CustomView customMenu1, customMenu2, customMenu3;
    private CustomView ringProgressDialog1;
    private ImageView ghomneWaliImage;
    private ProgressDialog myprogress;
    DataHandler dataHandler;
    /**
     * Handles clicks in the per-file grid. In selection mode it toggles the cell's check and its
     * chkStatus flag; otherwise it opens the item in an external viewer chosen by media type.
     */
    OnItemClickListener onFileItem = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            if (islongclick) {
                ViewHolder holder =  (ViewHolder) arg1.getTag();
                holder.tick.setVisibility(View.GONE);
                if (!holder.chk.isChecked()) {
                    // A selection cannot pass 50 files. For example, with 50 already checked, the
                    // click leaves the cell unchecked and shows the limit dialog instead.
                    if(selected1 < 50) {
                        selected1++;
                        holder.chk.setChecked(true);
                        holder.main_layout_select.setVisibility(View.VISIBLE);
                        chkStatus[arg2] = true;
                    } else {
                        show50File(false);
                    }
                } else {
                    selected1--;
                    holder.chk.setChecked(false);
                    holder.main_layout_select.setVisibility(View.GONE);
                    chkStatus[arg2] = false;
                    getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                }
                // The select-all label takes the highlight colour only when every item is
                // selected. For example, 12 of 12 highlights it, while 11 of 12 keeps the theme
                // colour.
                if (selected1 >= mDataList.size()) {
                    getDrawableTheme(text_selectall, getResources().getColor(R.color.colorlist_start));
                } else {
                    getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                }
                // The counter reads selected/total, for example "3/120".
                count_text_gallery.setText(selected1+"/"+mDataList.size());
            } else {
                if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    showImage(arg2);
                } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    playVideo(arg2);
                } else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                    playAudio(arg2);
                }
            }
        }
    };

    /**
     * Handles clicks in the folder grid. In selection mode it toggles a whole folder, checking the
     * summed file count of all checked folders against the 50-file cap. Otherwise it opens the
     * folder, replacing mDataList with that folder's files on the main thread.
     */
    OnItemClickListener onFolderItem = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            try {
                if (arg2 <= mDataList.size() + 1) {
                    if (islongclick) {
                        ViewHolder holder = (ViewHolder) arg1.getTag();
                        holder.tick.setVisibility(View.GONE);
                        if (!holder.chk.isChecked()) {
                            // The folder is marked first so that getTotalFilesInFolder includes
                            // it. For example, checked folders of 30 and 25 files sum to 55, so
                            // the mark is undone and the limit dialog appears.
                            chkStatus[arg2] = true;
                            if(getTotalFilesInFolder(chkStatus) > 50) {
                                chkStatus[arg2] = false;
                                show50File(false);
                            } else {
                                // Here selected1 counts folders, not files, so the "n/total"
                                // counter compares checked folders with the number of folders.
                                selected1++;
                                holder.chk.setChecked(true);
                                holder.main_layout_select.setVisibility(View.VISIBLE);
                                chkStatus[arg2] = true;
                            }
                        } else {
                            selected1--;
                            holder.chk.setChecked(false);
                            holder.main_layout_select.setVisibility(View.GONE);
                            chkStatus[arg2] = false;
                            getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                        }
                        if (selected1 >= mDataList.size()) {
                            getDrawableTheme(text_selectall, getResources().getColor(R.color.colorlist_start));
                        } else {
                            getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                        }
                        count_text_gallery.setText(selected1 + "/" + mDataList.size());
                    } else {
                        // Opening a folder stores its bucket id and name and sets isFolderClick
                        // before loading, so loadDataList(true) takes the per-folder branch. Both
                        // thumbnail caches are cleared so cells do not reuse images cached for the
                        // folder grid.
                        bucketid = mDataList.get(arg2).getBucketId();
                        bucketid_name = mDataList.get(arg2).getBucketName();
                        app_name.setText(bucketid_name);
                        isFolderClick = true;
                        thumbNailLoder.clearCache();
                        folderThumbnailLoder.clearCache();
                        loadDataList(true);
                        // Because isFolderClick is now true, refereshMediaData installs
                        // onFileItem, so later clicks act on single files.
                        refereshMediaData();
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Builds the screen: window flags, layout, header, banner and helper objects, then the
     * required "mediaType" extra, init, and the first load through launchRingDialog. An exception
     * at any step skips the remaining steps and is only logged through printDevMode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // requestWindowFeature has to come before setContentView, because the platform rejects
            // it once content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (MainMenu.SHOW_fULL_SCREEN_aPP) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setContentView(R.layout.gallery_dataads_gallery);
            iniHeader();
            findViewById(R.id.hider_line).setVisibility(View.VISIBLE);
            System.out.println("<<<< testing...");
            text_selectall = (TextView) findViewById(R.id.text_selectall);
            text_selectall.setOnClickListener(selectAll);
            System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 1");

            base_encrypted_tab=findViewById(R.id.base_encrypted_tab);
            base_hidden_tab=findViewById(R.id.base_hidden_tab);

            btn_vedios=(Button)findViewById(R.id.btn_vedios);
            btn_photo=(Button)findViewById(R.id.btn_photo);
            do_refresh=(LinearLayout)findViewById(R.id.do_refresh);
            textviewid=(TypefaceTextView)findViewById(R.id.textviewid);

            do_refresh.setVisibility(View.VISIBLE);

            banner=(FrameLayout)findViewById(R.id.banner);
            /*********** Banner ADS ************/
            try{
                EngineHandler.getInstance(GalleryLoderActivity.this).callBannerAd(banner);
            }catch(Exception e){
                printDevMode(e);
            }

            findViewById(R.id.main_back).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenu.setFalse(" galleryloaderactivity : oncreate");
                    finish();
                }
            });



            MainMenu.setFalse(" galleryloaderactivity : oncreate 1");
            new Lockservice().setAppIsRunning(true);

            dataHandler = new DataHandler(this);
            dbh = new DBHandler2(this);
            // Decoded once here, before any hide can run, because the hide methods fall back to it
            // whenever a thumbnail cannot be made.
            DEFAULTTHUMNAIL =  BitmapFactory.decodeResource(getResources(), R.drawable.gallery_thumb);
            mgGridView = (GridView) findViewById(R.id.gridView1);
            mAdopterView = new AdopterView(this);
            thumbNailLoder = new ThumbNailLoder(this);
            folderThumbnailLoder = new FolderThumbnailLoder(this);
            encrypter = new DesEncrypter();

            // getExtras() must not be null, so the activity has to be started with a "mediaType"
            // extra. The value decides THUMB_TYPE and the highlighted media button in init.
            MEDIA_DATA = getIntent().getExtras().getString("mediaType");
            System.out.println("GalleryLoderActivity.onCreate check value min tupe sss"+MEDIA_DATA);
            // Any value other than IMAGE is reported under the video screen name.
            if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Photo");
            } else {
                AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Video");
            }


            // init must run after MEDIA_DATA is read, because it picks THUMB_TYPE from it. It must
            // also run before launchRingDialog, whose callbacks use the views and counters that
            // init looks up.
            init();

            try {
                // The first load ("load") runs on a worker thread, and the grid is rebuilt with
                // getGalleryData once the list is ready.
                launchRingDialog("load");
            } catch (Exception e) {
            }

            // A long press enters selection mode and toggles the pressed cell. It uses the same
            // limits as the click listeners: 50 files in file view, or 50 files summed over the
            // checked folders otherwise. It then shows select-all, the counter and the hide
            // buttons, and redraws the adapter in selection mode.
            mgGridView.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    ViewHolder holder =  (ViewHolder) arg1.getTag();
                    holder.tick.setVisibility(View.GONE);
                    System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 1 ");
                    if (!holder.chk.isChecked()) {
                        System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 2 ");
                        // Only viewType decides which limit applies here. Inside an opened folder
                        // (folder view with isFolderClick set), the folder-sum branch below is the
                        // one that runs.
                        if (viewType.equalsIgnoreCase("fileview")) {
                            if (selected1 < 50) {
                                selected1++;
                                holder.chk.setChecked(true);
                                holder.main_layout_select.setVisibility(View.VISIBLE);
                                chkStatus[arg2] = true;
                            } else {
                                show50File(false);
                            }
                        } else {
							System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 3 ");
                            chkStatus[arg2] = true;
							if(getTotalFilesInFolder(chkStatus) > 50) {
								chkStatus[arg2] = false;
                            	show50File(false);
								System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 4 ");
							} else {
								selected1++;
                                holder.chk.setChecked(true);
                                holder.main_layout_select.setVisibility(View.VISIBLE);
                                chkStatus[arg2] = true;
								System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 5 ");
							}
                        }
                    } else {
                        selected1--;
                        holder.main_layout_select.setVisibility(View.GONE);
                        holder.chk.setChecked(false);
                        System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 6 ");
                        chkStatus[arg2] = false;
                        getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                    }
                    System.out.println("GalleryLoderActivity.onItemLongClick check lomg click main 7 ");
                    text_selectall.setVisibility(View.VISIBLE);
                    islongclick = true;
                    mAdopterView.setLongClick(true);
                    mAdopterView.notifyDataSetChanged();
                    count_text_gallery.setText(selected1 + "/" + mDataList.size());
                    button_layout.setVisibility(View.VISIBLE);
                    // Returning true consumes the press, so the item click listener does not fire
                    // for the same gesture.
                    return true;
                }
            });

            if(dataHandler.get_show_hider(GalleryLoderActivity.this))
                setremService();

        } catch (Exception e) {
            printDevMode(e);
        }
    }

    /**
     * Installs the toolbar, using the engine library's layout id, as the action bar with an up
     * arrow and an empty title. The visible title is app_name, a TextView inside the toolbar that
     * folder navigation rewrites.
     */
    private void iniHeader() {
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        app_name = (TextView) toolbar.findViewById(R.id.appp_name);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), this);
    }

    /**
     * The up arrow finishes the activity directly. The back key, in contrast, first leaves
     * selection mode or an opened folder.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            MainMenu.setFalse("applock : onbackpressed");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * HideData.onPostExecute sends message 2 on the main thread. Handling it passes the paths
     * hidden in that run to Utills.updateScannedList under the "gallery" tag.
     */
    Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            if (msg.what == 2) {
                try {
                    Utills.updateScannedList(GalleryLoderActivity.this, HIDE_DATA_LAST,"gallery");
                    Thread.sleep(50);

                } catch (InterruptedException e) {
                    printDevMode(e);
                }
            }
        }
    };
    /**
     * State shared by the name-collision helpers: filecount is the next suffix number and newname
     * is the last free candidate name. Callers reset both once they have used newname, and an
     * empty newname means there was no collision.
     */
    int filecount = 0;
    String newname = "";
    // Paths of the files hidden in the last run, passed on to the scanner
    private List<String> HIDE_DATA_LAST = new ArrayList<String>();

    /**
     * Lists the files of one folder, newest first. Images and videos are matched by bucket_id,
     * while audio rows are matched by treating buck_id as a path prefix with LIKE, for example
     * "/sdcard/Music/" followed by "%". The LinkedHashSet keeps cursor order and drops entries
     * that MediaData treats as equal.
     */
    private List<MediaData> onFolderClick(String buck_id, String buck_name) {
        MediaData data;
        Set<MediaData>  objectList = new LinkedHashSet<MediaData>();
        System.out.println("GalleryLoderActivity.onFolderClick check name "+buck_name+"\t\t"+MEDIA_DATA);
        Cursor cursor = null;
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = '" + buck_id + "'", null, "datetaken DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = '" + buck_id + "'", null, "datetaken DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, MediaStore.Audio.Media.DATA + " LIKE ?", new String[] {buck_id + "%"}, MediaStore.Audio.Media.DISPLAY_NAME);
            }

            // A null cursor, from a media type outside the three or a failed query, throws here.
            // The catch absorbs it and the method returns an empty list.
            cursor.moveToFirst();
            int rowcount = cursor.getCount();
            System.out.println("GalleryLoderActivity.onFolderClick() ggggg " + rowcount);
            for (int i = 0; i < rowcount; i++) {
                data = new MediaData();
                // Columns 0 to 6 are read as id, name, path, date, mime, bucket id and bucket
                // name, so the projection arrays in GalleryDataManager must list them in that
                // order.
                data.setId(cursor.getString(0));
                data.setName(cursor.getString(1));
                String path = cursor.getString(2);
                // MediaStore rows whose file no longer exists are skipped, so later hide code
                // never tries to move a missing file.
                if(Utility.isFileExits(path)) {
                    data.setPath(path);
                    System.out.println("GalleryLoderActivity.onFolderClick check ordr main sss sss  "+cursor.getString(3));
                    data.setDate(cursor.getString(3));
                    data.setMime(cursor.getString(4));
                    data.setBucketId(cursor.getString(5));
                    data.setBucketName(cursor.getString(6));
                    objectList.add(data);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            printDevMode(e);
            System.out.println("GalleryLoderActivity.onFolderClick check error get "+e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<MediaData> list = new ArrayList<MediaData>();
        list.addAll(objectList);
        // Sorts newest first by comparing the date strings in reverse. Strings compare character
        // by character, which matches numeric order only while the timestamps have the same number
        // of digits. A null date makes compareTo throw; the catch around the sort absorbs that and
        // returns the list as it stands.
        Comparator<MediaData> comparator = new Comparator<MediaData>() {

            @Override
            public int compare(MediaData file1, MediaData file2) {
                if (file1.getDate() != null && file2.getDate() != null) {
                    if (file1.getDate().compareTo(file1.getDate()) != 0) {
                        return file2.getDate().compareTo(file1.getDate());
                    } else {
                        return file2.getDate().compareTo(file1.getDate());
                    }
                } else {
                    return file2.getDate().compareTo(file1.getDate());
                }
            }

        };
        try {
            Collections.sort(list, comparator);
        } catch (Exception e) {
            printDevMode(e);
        }
        return list;
    }
    /**
     * Builds the folder grid: the grouped selection returns one row per bucket, and a second query
     * fills in each folder's file count. A folder is kept only if its representative file exists.
     * Audio gets no cursor here, so it yields an empty list.
     */
    private List<MediaData> getGalleryFolderData(String mediaType) {
        Cursor cursor = null;
        Set<MediaData>  objectList = new LinkedHashSet<MediaData>();
        MediaData data;
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k");
        try {
            // The selection closes the WHERE clause early to group the rows by folder
            String selectionVideoImage = null;
            if (mediaType.equalsIgnoreCase("IMAGE")) {
                selectionVideoImage = "0==0" + ") GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_ID;
                cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, selectionVideoImage, null, "datetaken DESC");
            } else if (mediaType.equalsIgnoreCase("VIDEO")) {
                selectionVideoImage = "0==0" + ") GROUP BY (" + MediaStore.Video.VideoColumns.BUCKET_ID;
                cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, selectionVideoImage, null, "datetaken DESC");
            }

            if (cursor != null) {
                cursor.moveToFirst();
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cursor.getCount());
                for (int i = 0; i < cursor.getCount(); i++) {
                    data = new MediaData();
                    System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cursor.getString(1));
                    data.setId(cursor.getString(0));
                    data.setName(cursor.getString(1));
                    String path = cursor.getString(2);
                    if (Utility.isFileExits(path)) {
                        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + Utility.isFileExits(path));
                        data.setPath(path);
                        data.setDate(cursor.getString(3));
                        data.setMime(cursor.getString(4));
                        data.setBucketId(cursor.getString(5));
                        data.setBucketName(cursor.getString(6));
                        // The count comes from one extra query per folder. The stored string is
                        // what getTotalFilesInFolder(boolean[]) later parses to enforce the
                        // 50-file cap.
                        data.setBucket_count(getTotalFilesInFolder(mediaType, cursor.getString(5)) + "");
                        objectList.add(data);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            printDevMode(e);
            System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k "+e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<MediaData> list = new ArrayList<MediaData>();
        list.addAll(objectList);
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k "+list.size());
        return list;

    }

    /**
     * Flat file list for any of the three media types. Images and videos come newest first by
     * datetaken, and audio comes by display name. The order is taken from the query alone, with no
     * sort afterwards.
     */
    private List<MediaData> getGalleryData(String mediaType) {
        Cursor cursor = null;
        Set<MediaData>  objectList = new LinkedHashSet<MediaData>();
        MediaData data;
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr5");
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4");
        try {
            if (mediaType.equalsIgnoreCase("IMAGE")) {
                cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, null, null, "datetaken DESC");
            } else if (mediaType.equalsIgnoreCase("VIDEO")) {
                cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, null, null, "datetaken DESC");
            } else if (mediaType.equalsIgnoreCase("AUDIO")) {
                cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, null, null, MediaStore.Audio.Media.DISPLAY_NAME);
            }
            if (cursor != null) {
                cursor.moveToFirst();
                int rowcount = cursor.getCount();
                for (int i = 0; i < rowcount; i++) {
                    data = new MediaData();
                    data.setId(cursor.getString(0));
                    data.setName(cursor.getString(1));
                    if(Utility.isFileExits(cursor.getString(2))) {
                        data.setPath(cursor.getString(2));
                        data.setDate(cursor.getString(3));
                        data.setMime(cursor.getString(4));
                        data.setBucketId(cursor.getString(5));
                        data.setBucketName(cursor.getString(6));
                        objectList.add(data);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            printDevMode(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<MediaData> list = new ArrayList<MediaData>();
        list.addAll(objectList);
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 5 "+list.size());
        return list;
    }

    /**
     * Rebuilds the grid from scratch for the current mDataList. It resets selection state and
     * thumbnail caches, leaves any opened folder, picks the click listener for the view type, and
     * attaches a freshly configured adapter. Callers must load mDataList first, because chkStatus
     * is sized from it here.
     */
    private void getGalleryData() {
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 2");
        isHidingFromApp = false;
        unhide_layout.setEnabled(true);
        selected1 = 0;
        thumbNailLoder.clearCache();
        folderThumbnailLoder.clearCache();
        isFolderClick = false;
        // Audio has no grid here; only the shared counters and the empty-state text below are
        // updated for it.
        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            mgGridView.setVisibility(View.VISIBLE);
            if (viewType.equalsIgnoreCase("folderview")) {
                mgGridView.setOnItemClickListener(onFolderItem);
                mgGridView.setNumColumns(3);
                unhide_layout.setVisibility(View.GONE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                mgGridView.setNumColumns(3);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
                mgGridView.setOnItemClickListener(onFileItem);
            }
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                fluryDataCount = DBHandler2.getImageRows();
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                fluryDataCount = DBHandler2.getVideoRows();
            }
            // A new array is created rather than an old one cleared, so a selection made on a
            // previous, longer list can never index into this one.
            chkStatus = new boolean[mDataList.size()];
            mAdopterView.setCheckStatus(chkStatus);
            mAdopterView.setListItem(mDataList);
            // activity is a static field on AdopterView, so this value applies to every adapter
            // instance in the process.
            AdopterView.activity = "Gallery";
            thumbNailLoder.setThumbType(THUMB_TYPE);
            thumbNailLoder.setViewType("File View");
            thumbNailLoder.setSection(SECTION_TYPE);
            mAdopterView.setThumbnail(thumbNailLoder);
            folderThumbnailLoder.setThumbType(THUMB_TYPE);
            mAdopterView.setFolderThumnail(folderThumbnailLoder);
            mAdopterView.setViewType(viewType);
            mAdopterView.setMediaType(MEDIA_DATA);
            mAdopterView.setModeType(NORMAL_HIDE_DATA);
            mgGridView.setAdapter(mAdopterView);
        }
        islongclick = false;
        mAdopterView.setLongClick(false);
        text_selectall.setVisibility(View.GONE);
        // Both counters restart at zero against the new size, for example "0/245".
        count_text_gallery.setText("0" + "/" + mDataList.size());
        count_text.setText("0" + "/" + mDataList.size());
        getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
        audio_select_all.setChecked(false);
        // Empty state: every media type other than IMAGE, audio included, shows the video message.
        if (mDataList.size() == 0) {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                textviewid.setText("No Photos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            } else {
                textviewid.setText("No Videos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            }
        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A lighter rebuild than getGalleryData. It keeps the attached adapter and the thumbnail
     * caches, swaps in the new list with a fresh chkStatus, and notifies the adapter. Callers that
     * change folders clear the caches themselves before calling it.
     */
    private void refereshMediaData() {
        isHidingFromApp = false;
        unhide_layout.setEnabled(true);
        selected1 = 0;
        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            mgGridView.setVisibility(View.VISIBLE);
            // On the folder grid the click listener is left as it is, so it stays whatever
            // getGalleryData or an earlier call installed.
            if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                unhide_layout.setVisibility(View.GONE);
                mgGridView.setNumColumns(3);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
                mgGridView.setNumColumns(3);
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick) {
                mgGridView.setOnItemClickListener(onFileItem);
                mgGridView.setNumColumns(3);
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            }
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                fluryDataCount = DBHandler2.getImageRows();
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                fluryDataCount = DBHandler2.getVideoRows();
            }
            chkStatus = new boolean[mDataList.size()];
            mAdopterView.setCheckStatus(chkStatus);
            mAdopterView.setListItem(mDataList);
            mAdopterView.setViewType(viewType);
            mAdopterView.setMediaType(MEDIA_DATA);
            mAdopterView.notifyDataSetChanged();
        }
        islongclick = false;
        mAdopterView.setLongClick(false);
        count_text_gallery.setText("0" + "/" + mDataList.size());
        count_text.setText("0" + "/" + mDataList.size());
        text_selectall.setVisibility(View.GONE);
        getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
        audio_select_all.setChecked(false);
        if (mDataList.size() == 0) {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                textviewid.setText("No Photos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            } else {
                textviewid.setText("No Videos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            }
        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Encrypted hide of one list entry. It makes a thumbnail, finds a free target name, and
     * encrypts the file into the encrypted image or video directory. The database row is inserted
     * only if encryption succeeds, and the MediaStore entry and the original file are removed only
     * if the insert succeeds, so a failure at either step leaves the original in place.
     */
    private void hideInseneData(int aLv, String aMT) {
        Bitmap bitmap = null;
        // An index past the end of the list is ignored without any message.
        if(mDataList.size() > aLv) {
            String sql = null;
            if(aMT.equalsIgnoreCase("IMAGE")) {
                bitmap = saveImageThumNail(mDataList.get(aLv).getPath());
                if(bitmap == null) {
                    bitmap = DEFAULTTHUMNAIL;
                }
            } else if(aMT.equalsIgnoreCase("VIDEO")) {
                // Video thumbnails come from MediaStore by numeric id. A non-numeric id throws
                // NumberFormatException here, which ends the whole loop in hideData's catch.
                bitmap = saveThumNail(Integer.parseInt(mDataList.get(aLv).getId()), aMT);
                if(bitmap == null) {
                    bitmap = DEFAULTTHUMNAIL;
                }
            }
            String path = mDataList.get(aLv).getPath();
            byte[] img;
            if(aMT.equalsIgnoreCase("IMAGE")) {
                // checkFileExits may rename this list entry so the encrypted target does not
                // overwrite an earlier file. The row text and the target path below are then built
                // from the new name.
                checkFileExits(AppConstent.ENCRYPT_IMAGE_PATH, aLv, mDataList.get(aLv).getName());
                img = Utility.bitmaptoByteArray(bitmap);
                sql = getImageDataToStore(aLv);
                fileMoved = encrypter.encryptFile(path, ((AppConstent.ENCRYPT_IMAGE_PATH + mDataList.get(aLv).getName())));
                // A failed encryption takes back the increment hideData made, so selected ends as
                // the number of items actually hidden. The floor at zero keeps the result prompt
                // from getting a negative count.
                if(!fileMoved) {
                    selected--;
                }
                if(selected < 0) {
                    selected = 0;
                }
                if (fileMoved) {
                    fileMoved = false;
                    try{
                        // infoInserted is reset after each use, so it is true below only when this
                        // insert succeeded.
                        infoInserted = dbh.createImageRow(sql, savetype, img);
                    } catch(Exception e) {
                        printDevMode(e);
                    }
                }
                if (infoInserted) {
                    infoInserted = false;
                    // The MediaStore entry is removed by id before the file is deleted, so the
                    // gallery stops listing it. The encrypted path is recorded for the scanner
                    // update that runs after the whole hide run.
                    this.getContentResolver().delete(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mDataList.get(aLv).getId()), null, null);
                    HIDE_DATA_LAST.add(AppConstent.ENCRYPT_IMAGE_PATH+mDataList.get(aLv).getName());
                    try {
                        File fdelete = new File(path);
                        fdelete.delete();
                    } catch (Exception e) {
                    }
                }
            } else if(aMT.equalsIgnoreCase("VIDEO")) {
                checkFileExits(AppConstent.ENCRYPT_VIDEO_PATH, aLv, mDataList.get(aLv).getName());
                img = Utility.bitmaptoByteArray(bitmap);
                sql = getVideoDataToStore(aLv);
                // This is the only per-item operation that receives the progress dialog; the image
                // branch passes no dialog to encryptFile.
                fileMoved = encrypter.encryptVideoFile(path, ((AppConstent.ENCRYPT_VIDEO_PATH + mDataList.get(aLv).getName())), myprogress);
                if(!fileMoved) {
                    selected--;
                }
                if(selected < 0) {
                    selected = 0;
                }
                if (fileMoved) {
                    fileMoved = false;
                    try{
                        infoInserted = dbh.createVideoRow(sql, savetype, img);
                    } catch(Exception e) {
                        printDevMode(e);
                    }
                }
                if (infoInserted) {
                    infoInserted = false;
                    this.getContentResolver().delete(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mDataList.get(aLv).getId()), null, null);
                    HIDE_DATA_LAST.add(AppConstent.ENCRYPT_VIDEO_PATH+mDataList.get(aLv).getName());
                    try {
                        File fdelete = new File(path);
                        fdelete.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Finds a free name in the encrypted directory by appending "(n)" to the name without its
     * extension and re-adding the extension, recursing until no such file exists; the list entry
     * is renamed once at the end. For example, base "a" tries "a(0)", and if that is taken,
     * "a(0)(1)", because each step suffixes the already-suffixed name while filecount keeps
     * rising.
     */
    private void checkFileExits(String path, int a, String name){
        if(Utility.isFileExits(path+name)) {
            String extension = Utility.getExtension(name);
            String sub = Utility.stripExtension(name, ".");
            sub = sub+"("+filecount+")";
            name = sub+extension;
            filecount++;
            newname = name;
            checkFileExits(path, a, name);
        } else {
            // This is a reference comparison. It works only while newname is assigned either the
            // literal "" or a freshly built string, so any reset must keep using the literal.
            if(newname	!= "") {
                renameFile(a, newname);
                newname = "";
                filecount = 0;
            }
        }
    }

    /**
     * Same free-name search as checkFileExits, but the collision test checks the ".mig" name that
     * the rename hide produces. For example, a file with base name "a" collides when "a.mig"
     * already exists in the normal directory.
     */
    private void checkFileExitsnormal(String path, int a, String name){
        if(Utility.isFileExits(path+Utility.stripExtension(name, ".")+".mig")) {
            String extension = Utility.getExtension(name);
            String sub = Utility.stripExtension(name, ".");
            sub = sub+"("+filecount+")";
            name = sub+extension;
            filecount++;
            newname = name;
            checkFileExitsnormal(path, a, name);
        } else {
            if(newname	!= "") {
                renameFile(a, newname);
                newname = "";
                filecount = 0;
            }
        }
    }

    /**
     * Rewrites entry a in place with the new name and a path from Utility.changePath. Nothing on
     * disk is renamed here: the new name only changes the target name and the stored _data value.
     * The id, mime and date setters reassign values the same object already holds, and the bucket
     * fields are left as they were.
     */
    private void renameFile(int a, String name) {
        MediaData data;
        String extension = Utility.getExtension(name);
        String path = Utility.changePath(mDataList.get(a).getPath(), name, extension);
        data = mDataList.get(a);
        data.setId(mDataList.get(a).getId());
        data.setName(name);
        data.setPath(path);
        data.setMime(mDataList.get(a).getMime());
        data.setDate(mDataList.get(a).getDate());
        mDataList.set(a, data);
    }

    /**
     * Serialises the entry as key=value pairs joined by ";", for example
     * "_display_name=a.jpg;_data=/x/a.jpg;datetaken=1600000000000;mime_type=image/jpeg", for
     * DBHandler2 to store. Values are inserted as they are, with no escaping of ";" or "=".
     */
    private String getImageDataToStore(int a) {
        String sql = "_display_name="+mDataList.get(a).getName();
        sql = sql+";_data="+mDataList.get(a).getPath();
        sql = sql+";datetaken="+mDataList.get(a).getDate();
        sql = sql+";mime_type="+mDataList.get(a).getMime();
        return sql;
    }

    /**
     * Builds the same key set and format as getImageDataToStore, so rows for videos and images are
     * stored alike.
     */
    private String getVideoDataToStore(int a) {
        String sql = "_display_name="+mDataList.get(a).getName();
        sql = sql+";_data="+mDataList.get(a).getPath();
        sql = sql+";datetaken="+mDataList.get(a).getDate();
        sql = sql+";mime_type="+mDataList.get(a).getMime();
        return sql;
    }

    /**
     * Plain hide of one entry. The thumbnail is taken from the original before it moves, then a
     * free ".mig" name is found, and renameFile1 moves the file into the normal image or video
     * directory. The MediaStore row is removed and the DBHandler2 row written only after a
     * successful move: the image branch deletes before it inserts, and the video branch inserts
     * before it deletes.
     */
    private void hideNormalMode(int aLv, String aMT) {
        Bitmap bitmap = null;
        if(mDataList.size() > aLv) {
            String name = mDataList.get(aLv).getName();
            String path = mDataList.get(aLv).getPath();
            // Name, path and id are captured before the collision check may rewrite the entry, so
            // path still points at the current file for the move and for the MediaStore delete.
            String id = mDataList.get(aLv).getId();
            System.out.println("GalleryLoderActivity.hideNormalMode check path image"+path);
            if(aMT.equalsIgnoreCase("IMAGE")) {
                bitmap = saveImageThumNail(mDataList.get(aLv).getPath());
                if (bitmap == null) {
                    bitmap = DEFAULTTHUMNAIL;
                }
            } else if(aMT.equalsIgnoreCase("VIDEO")) {
                bitmap = saveThumNail(Integer.parseInt(mDataList.get(aLv).getId()), aMT);
                if (bitmap == null) {
                    bitmap = DEFAULTTHUMNAIL;
                }
            }
            byte[] img;
            if(aMT.equalsIgnoreCase("IMAGE")) {
                checkFileExitsnormal(AppConstent.NORMAL_IMAGE_FILE_PATH, aLv, name);
                // The name is read again because checkFileExitsnormal may have renamed the entry.
                name = mDataList.get(aLv).getName();
                fileMoved = renameFile1(path, name, ".mig", AppConstent.NORMAL_IMAGE_FILE_PATH);
            } else if(aMT.equalsIgnoreCase("VIDEO")) {
                checkFileExitsnormal(AppConstent.NORMAL_VIDEO_FILE_PATH, aLv, name);
                name = mDataList.get(aLv).getName();
                fileMoved = renameFile1(path, name, ".mig", AppConstent.NORMAL_VIDEO_FILE_PATH);
            }
            if (fileMoved && aMT.equalsIgnoreCase("IMAGE")) {
                img = Utility.bitmaptoByteArray(bitmap);
                // The stored _data is the entry's path in its original directory, possibly with
                // the new name, not the ".mig" location that HIDE_DATA_LAST records.
                String sql = getImageDataToStore(aLv);
                deleteImageFromMedia(this.getContentResolver(), id, path, "a66");
                dbh.createImageRow(sql, savetype, img);
                HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH+Utility.stripExtension(name, ".")+".mig");
            } else if(fileMoved && aMT.equalsIgnoreCase("VIDEO")) {
                img = Utility.bitmaptoByteArray(bitmap);
                String sql = getVideoDataToStore(aLv);
                dbh.createVideoRow(sql, savetype, img);
                deleteVideoFromMedia(this.getContentResolver(), id);
                HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH+Utility.stripExtension(name, ".")+".mig");
            }
            // Same count correction as in the encrypted hide: a failed move does not count towards
            // the result, and selected never drops below zero.
            if(!fileMoved) {
                selected--;
            }
            if(selected < 0) {
                selected = 0;
            }
        }

    }

    /**
     * Loads a bitmap through Utility.getBitmap to store with the row. A null result or any
     * exception gives DEFAULTTHUMNAIL, so the callers' null checks matter only if that default
     * itself failed to decode.
     */
    private Bitmap saveImageThumNail(String path) {
        Bitmap thumb = null;
        try {
            thumb = Utility.getBitmap(path);
            if (thumb != null) {
                return thumb;
            } else {
                return DEFAULTTHUMNAIL;
            }
        } catch (Exception e) {
            return DEFAULTTHUMNAIL;
        }
    }

    /**
     * Fetches the MediaStore video thumbnail by id: MINI_KIND when AppConstent.ISA111 is set,
     * MICRO_KIND otherwise. getThumbnail can still return null, which the callers replace with
     * DEFAULTTHUMNAIL. Every other media type gets the default directly.
     */
    private Bitmap saveThumNail(int id, String modeType) {
        try {
            if (modeType.equalsIgnoreCase("VIDEO")) {
                if(AppConstent.ISA111) {
                    return MediaStore.Video.Thumbnails.getThumbnail(this.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                }
                return MediaStore.Video.Thumbnails.getThumbnail(this.getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
            }
        } catch (Exception e) {
            return DEFAULTTHUMNAIL;
        }
        return DEFAULTTHUMNAIL;
    }

    /**
     * Opens the image by its MediaStore content Uri, which is the external images Uri with the row
     * id appended, for example ".../images/media/1234". A missing viewer or a bad index shows a
     * retry toast.
     */
    private void showImage(int a) {
        try {
            MainMenu.setFalse(" galleryloaderactivity : showimage");
            startActivity(new Intent(Intent.ACTION_VIEW, (Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mDataList.get(a).getId()))));
        } catch (Exception e) {
            Toast.makeText(this.getApplicationContext(), "Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens audio by its content Uri in the same way as images and videos, but without a
     * surrounding try block.
     */
    private void playAudio(int a) {
        startActivity(new Intent(Intent.ACTION_VIEW, (Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mDataList.get(a).getId()))));
    }

    /**
     * A failure to start a video player is caught and ignored, with no toast, unlike showImage.
     */
    private void playVideo(int a) {
        MainMenu.setFalse(" galleryloaderactivity : playvedio");
        try {
            Intent i=new Intent(Intent.ACTION_VIEW, (Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mDataList.get(a).getId())));
            startActivity(i);
        } catch (Exception e) {
        }
    }

    /**
     * Finishes when an update dialog has asked the app to exit or install. Otherwise it re-creates
     * dbh if it is missing and may start a password screen through checkPasswordPage.
     * super.onResume runs last, after all of this.
     */
    @Override
    protected void onResume() {
        try {
            System.out.println("Last Week  gallery onResume  MEdia Data"+MEDIA_DATA);
            MEDIA_DATA.equalsIgnoreCase("VIDEO");
            HandleFaceBook.handleFaceBook(getApplicationContext());
            if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
                finish();
            }
            updateKitkatUi();
            if (dbh == null) {
                dbh = new DBHandler2(this);
            }
            checkPasswordPage();
            MainMenu.setTrue(" galleryloaderactivity : onResume");

        } catch (Exception e) {
            printDevMode(e);
        }

        super.onResume();
    }

    /**
     * Dismisses the three CustomView dialogs and the ring progress dialog if they were created, so
     * no dialog outlives the window. It then stops both thumbnail loader threads and closes dbh.
     * If the stored app-running state is false, the lock service is started again with tag "912".
     */
    protected void onDestroy() {
        try {
            if (customMenu1 != null) {
                customMenu1.dismiss();
            }
            if (customMenu2 != null) {
                customMenu2.dismiss();
            }
            if (customMenu3 != null) {
                customMenu3.dismiss();
            }
            if (ringProgressDialog1 != null)
                ringProgressDialog1.dismiss();
        } catch (Exception e) {
        }
        Utility.isHidingFromApp = false;
        try {
            if(thumbNailLoder != null) {
                thumbNailLoder.stopThread();
            }
        } catch (Exception e) {
            printDevMode(e);
        }
        folderThumbnailLoder.stopThread();
        dbh.close();

        if(!dataHandler.get_App_Running_State(GalleryLoderActivity.this))
            AppServiceHandler.startLockService(GalleryLoderActivity.this, "912");
        // setMediaDialog is static, so it is reset here to keep a pending value from reaching the
        // next instance.
        setMediaDialog = "NA";
        super.onDestroy();
    }

    protected void onPause() {
        System.out.println("Last Week  gallery onpause");
        super.onPause();
    }

    /**
     * Spins the refresh icon while a reload runs in the background. For "refresh_new" it reloads
     * mDataList off the main thread, waits 5000 ms and then clears both thumbnail caches.
     * onPostExecute rebuilds the grid on the main thread and stops the animation.
     */
    private class ScanKitKatCard extends AsyncTask<String, Void, String> {
        Animation animation;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isKitRunning = true;
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
            System.out.println("<<<< animation starts : " + animation);
            ghomneWaliImage.startAnimation(animation);
            updateKitkatUi();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (params[0] != null && params[0].equals("refresh_new"))
                {
                    loadDataList(true);
                    try {
                        Thread.sleep(5000);
                    } catch (Exception e) {
                        printDevMode(e);
                    }
                    thumbNailLoder.clearCache();
                    folderThumbnailLoder.clearCache();
                }
            } catch (Exception e) {
                isKitRunning = false;
            }
            // The argument is returned so that onPostExecute can choose refereshMediaData for
            // "refresh_new" and the full getGalleryData rebuild for anything else.
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && result.equals("refresh_new")) {
                refereshMediaData();
            } else {
                getGalleryData();
            }

            isKitRunning = false;
            ghomneWaliImage.clearAnimation();
            System.out.println("Hello onPostExecute()");
            updateKitkatUi();
            isKitRunning = false;
            CHECK_FOR_MEDIA_SCANNING = false;
        }
    }

    /**
     * Without the stored scan consent (get_hider_ms false), it asks first through showPrompt6.
     * Otherwise it broadcasts ACTION_MEDIA_MOUNTED for the internal storage path, unless
     * AppConstent.ISMICROMAX or IS_KITKAT is set, and then starts ScanKitKatCard. The options
     * popup is closed and the click is logged in both cases.
     */
    public void onClickRefresh(View view) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
        if (!dataHandler.get_hider_ms(this.getApplicationContext()))
        {
           showPrompt6();
        } else {
            if(!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT)
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
            new ScanKitKatCard().execute("refresh_new");
            CHECK_FOR_MEDIA_SCANNING=true;
        }
            if (menuoption != null) {
                menuoption.dismiss();
            }
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Refresh");
        }

    /**
     * Opens the Recovery screen and closes the options popup if it is showing.
     */
    public void onClickDatarecoveryLayout(View view) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
        MainMenu.setFalse(" galleryloaderactivity : onclickdatarecovery");
        Intent intent = new Intent(GalleryLoderActivity.this, Recovery.class);
        startActivity(intent);
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Data Recovery");
    }


    /**
     * Shows the custom popup anchored to gg_menu_option in place of the system options menu.
     * Returning false stops the system menu from opening.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        View view = findViewById(R.id.gg_menu_option);
        onClickMenu(view);
        return false;
    }

    public void onClickMenu(View view) {
        showMenu(GalleryLoderActivity.this, view);
    }

    /**
     * Each call inflates a new PopupWindow and keeps it in menuoption, which the action handlers
     * dismiss. The labels name the target of each toggle rather than the current state: in video
     * mode the media item shows the image text, and in file view the view item shows the folder
     * text.
     */
    private void showMenu(Context context, View view) {
        View view1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gallery_menu, null);
        menuoption = new PopupWindow(context);
        menuoption.setContentView(view1);

        if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            TextView gallery_media_type = (TextView) view1.findViewById(R.id.gallery_media_type);
            gallery_media_type.setText(context.getResources().getString(R.string.image_text));
        } else if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            TextView gallery_media_type = (TextView) view1.findViewById(R.id.gallery_media_type);
            gallery_media_type.setText(context.getResources().getString(R.string.video_text));
        }

        if(viewType.equalsIgnoreCase("fileview")) {
            TextView gallery_media_type = (TextView) view1.findViewById(R.id.gallery_view_type);
            gallery_media_type.setText(context.getResources().getString(R.string.folder));
        } else if(viewType.equalsIgnoreCase("folderview")) {
            TextView gallery_media_type = (TextView) view1.findViewById(R.id.gallery_view_type);
            gallery_media_type.setText(context.getResources().getString(R.string.file));
        }
        menuoption.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        menuoption.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        menuoption.setFocusable(true);
        menuoption.setAnimationStyle(R.style.slidAnimation);
        // A non-null background drawable together with setFocusable lets the popup close on a
        // touch outside it.
        menuoption.setBackgroundDrawable(new BitmapDrawable());
        menuoption.showAsDropDown(view);
    }


    /**
     * Opens HighTechHelp with helpMode 5 and logs the click twice, once as a tutorial event and
     * once as an option-tray event.
     */
    public void onClickInfoPage(View view) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
        Intent infoIntent = new Intent(getApplicationContext(), HighTechHelp.class);
        infoIntent.putExtra("helpMode", 5);
        MainMenu.setFalse(" galleryloaderactivity : onclickinfopage");
        startActivity(infoIntent);
        AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Help");
    }


    /**
     * Under memory pressure it stops both thumbnail threads, closes dbh, stops the lock service
     * through stopLockService2, and drops the progress dialog.
     */
    @Override
    public void onLowMemory() {
        thumbNailLoder.stopThread();
        folderThumbnailLoder.stopThread();
        dbh.close();
        System.gc();
        AppServiceHandler.stopLockService2(this);
        try {
            if (myprogress != null && myprogress.isShowing())
                myprogress.dismiss();
            myprogress = null;
        } catch (Exception e) {
        }
        super.onLowMemory();
    }

    /**
     * Both branches make the refresh control visible, so the result does not depend on
     * AppConstent.IS_KITKAT.
     */
    private void updateKitkatUi() {
        if (AppConstent.IS_KITKAT) {
            do_refresh.setVisibility(View.VISIBLE);
        }
        else {
            do_refresh.setVisibility(View.VISIBLE);
        }
    }




    /**
     * The menu key opens the custom popup. The back key is handled in steps: in selection mode it
     * reloads the current list and leaves selection mode; inside an opened folder it returns to
     * the folder grid; otherwise it falls through to the default handling, which closes the
     * screen. Returning without calling super.onKeyDown keeps the default back handling from
     * running for the handled steps.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("Last Week  gallery onkeydown");
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            View view = findViewById(R.id.gg_menu_option);
            onClickMenu(view);
            return false;
        } else if (islongclick && keyCode == KeyEvent.KEYCODE_BACK) {
            // loadDataList(true) keeps an opened folder, because isFolderClick is still set, so
            // leaving selection mode stays inside the same folder.
            loadDataList(true);
            refereshMediaData();
            app_name.setText(getResources().getString(R.string.gallery));
            button_layout.setVisibility(View.GONE);
            return false;
        } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick && keyCode == KeyEvent.KEYCODE_BACK) {
            // loadDataList(false) loads the folder grid, and getGalleryData then clears
            // isFolderClick and reinstalls onFolderItem.
            loadDataList(false);
            getGalleryData();
            app_name.setText(getResources().getString(R.string.gallery));
            button_layout.setVisibility(View.GONE);
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainMenu.setFalse(" galleryloaderactivity : onKeyBack");
        }

        app_name.setText(getResources().getString(R.string.gallery));
        button_layout.setVisibility(View.GONE);
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the HideData worker thread and walks chkStatus, hiding each checked position. In
     * normal mode, file view or an opened folder hides one file per position and posts a tick onto
     * a grid cell, while the folder grid passes the whole bucket to hidefolderData. In encrypted
     * mode each item goes through hideInseneData. Any exception ends the loop, and items already
     * done stay hidden.
     */
    private void hideData() {
        selected = 0;
        try {
            for (int a = 0; a < chkStatus.length; a++) {
                if (chkStatus[a]) {
                    if (savetype.equalsIgnoreCase("normal")) {
                        Runnable runnable;
                        if ((viewType.equalsIgnoreCase("fileview")) || isFolderClick) {
                            myprogress.setProgress(selected);
                            selected++;
                            hideNormalMode(a, MEDIA_DATA);
                            System.out.println("GalleryLoderActivity.run check call run main rrr" + a + "\t\t");
                            // The Runnable needs its own final copy of the index, because the loop
                            // variable keeps changing.
                            final int position = a;
                            // Marks the hidden item in the grid on the main thread
                            runnable = new Runnable()
                            {
                                public void run() {
                                    try{
                                        System.out.println("GalleryLoderActivity.run check call run main "+position+"\t\t");
                                        ImageView ss =(ImageView)(mgGridView.getChildAt(position).findViewById(R.id.tick));
                                        ss.setVisibility(View.VISIBLE);
                                        System.out.println("GalleryLoderActivity.run check call run main "+position+"\t\tsssss");


                                    }catch (Exception e){
                                        printDevMode(e);
                                        System.out.println("GalleryLoderActivity.hideData exception "+e);
                                    }

                                }
                            };
                            Handler mHandler = new Handler(Looper.getMainLooper());
                            mHandler.post(runnable);
                        } else if ((viewType.equalsIgnoreCase("folderview"))) {
                            hidefolderData(a);
                        }
                    } else {
                        // This checks the adapter's selection count. hideDataInternalExternal has
                        // already refused encrypted runs of more than 5 images or more than 1
                        // video before this task starts.
                        if (mAdopterView.getSelected() < 15) {
                            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                                myprogress.setProgress(selected);
                                selected++;
                                hideInseneData(a, MEDIA_DATA);
                            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                                selected++;
                                hideInseneData(a, MEDIA_DATA);
                            }
                        } else {
                            Toast.makeText(this, "Cannot hide more then 15 Photos at a time.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Counted once per checked position, so a checked folder adds one however many
                    // files it holds.
                    fluryDataCount++;
                }
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch bloack GalleryLoderActivity.hideData() "+e);
        }
    }

	/**
	 * Sums bucket_count over the checked entries. For example, checked folders holding 12 and 40
	 * files give 52, which is above the cap. A missing or non-numeric count adds 0, so the sum is
	 * only meaningful for the folder grid, where getGalleryFolderData fills the counts.
	 */
	private  int getTotalFilesInFolder(boolean[] chkStatus) {
		int count = 0; 
		for (int i = 0; i < chkStatus.length; i++) {
			if(chkStatus[i]) {
                int folderCount = 0;
                try {
                    folderCount = Integer.valueOf(mDataList.get(i).getBucket_count());
                } catch (Exception e) {
                    folderCount = 0;
                }
				count = count + folderCount;
			}
		}
		return count;
	}

	/**
	 * Counts the MediaStore rows in one bucket, choosing the table from MEDIA_DATA. Audio, or any
	 * failed query, yields 0.
	 */
	private  int getTotalFilesInFolder(String modeType, String id) {
        Cursor cursor = null;
        int count = 0;
		try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = '" + id + "'", null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = '" + id + "'", null, null);
            }
            cursor.moveToFirst();
            count = count + cursor.getCount();
		} catch (Exception e){
		} finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return count;
	}

    /**
     * Plain hide of every file in one folder entry. For each row in the bucket it makes a
     * thumbnail, picks a free ".mig" name with fileExitsinFolder, moves the file with renameFile1,
     * then writes the DBHandler2 row and deletes the MediaStore row. selected and the progress bar
     * advance for every file, moved or not, and an exception abandons the rest of the folder.
     */
    private void hidefolderData(int aLv) {
        Cursor cursor = null;
        String name, path;
        Bitmap bitmap = null;

        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, "bucket_id = '" + mDataList.get(aLv).getBucketId() + "'", null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, "bucket_id = '" + mDataList.get(aLv).getBucketId() + "'", null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                // Audio rows are matched by path prefix, using the entry's path with "%" appended.
                cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio, MediaStore.Audio.Media.DATA + " LIKE ?", new String[] {mDataList.get(aLv).getPath() + "%"}, null);
            }

            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    bitmap = saveImageThumNail(cursor.getString(2));
                    if(bitmap == null) {
                        bitmap = DEFAULTTHUMNAIL;
                    }
                } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    bitmap = saveThumNail(cursor.getInt(0), MEDIA_DATA);
                    if(bitmap == null) {
                        bitmap = DEFAULTTHUMNAIL;
                    }
                }
                name = cursor.getString(1);
                path = cursor.getString(2);
                if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    fileExitsinFolder(AppConstent.NORMAL_IMAGE_FILE_PATH, name);
                    // After a collision, newname holds the free name. It replaces both the name
                    // and the stored path, and the shared state is then reset for the next file.
                    if(newname	!= "") {
                        name = newname;
                        path = Utility.changePath(path, name, Utility.getExtension(name));
                        newname = "";
                        filecount = 0;
                    }
                    // The move always starts from the cursor's original path; only the target name
                    // is the adjusted one.
                    fileMoved = renameFile1(cursor.getString(2), name, ".mig", AppConstent.NORMAL_IMAGE_FILE_PATH);
                } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    fileExitsinFolder(AppConstent.NORMAL_VIDEO_FILE_PATH, name);
                    if(newname	!= "") {
                        name = newname;
                        path = Utility.changePath(path, name, Utility.getExtension(name));
                        newname = "";
                        filecount = 0;
                    }
                    fileMoved = renameFile1(cursor.getString(2), name, ".mig", AppConstent.NORMAL_VIDEO_FILE_PATH);
                }
                System.out.println("GalleryLoderActivity.hidefolderData check value main call sss"+cursor.getString(4)+"\t\t"+cursor.getString(3));
                if(fileMoved && MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    byte[] img = Utility.bitmaptoByteArray(bitmap);
                    // Uses the same key=value format as getImageDataToStore, but the date and mime
                    // come from cursor columns 3 and 4 instead of a list entry.
                    String sql = "_display_name="+name+";_data="+path+";datetaken="+cursor.getString(3)+";mime_type="+cursor.getString(4);
                    dbh.createImageRow(sql, savetype, img);
                    deleteImageFromMedia(this.getContentResolver(), cursor.getString(0), "", "a4");
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH+Utility.stripExtension(name, ".")+".mig");
                } else if(fileMoved && MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    byte[] img = Utility.bitmaptoByteArray(bitmap);
                    String sql = "_display_name="+name+";_data="+path+";datetaken="+cursor.getString(3)+";mime_type="+cursor.getString(4);
                    dbh.createVideoRow(sql, savetype, img);
                    deleteVideoFromMedia(this.getContentResolver(), cursor.getString(0));
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH+Utility.stripExtension(name, ".")+".mig");
                } else if(fileMoved && MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                    cursor.getString(4);
                    deleteAudioFromMedia(this.getContentResolver(), cursor.getString(0));
                }
                // The progress bar shows how many files have been attempted so far, and its
                // maximum was set from the summed folder counts when the task started.
                myprogress.setProgress(selected);
                selected++;
                cursor.moveToNext();
            }
        } catch (Exception e) {
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Works like checkFileExitsnormal but never touches mDataList: it leaves only the final free
     * candidate in newname. When the first name is already free, newname is not written at all, so
     * callers must have reset it beforehand.
     */
    private void fileExitsinFolder(String path, String name) {
        if(Utility.isFileExits(path+Utility.stripExtension(name, ".")+".mig")) {
            String extension = Utility.getExtension(name);
            String sub = Utility.stripExtension(name, ".");
            sub = sub+"("+filecount+")";
            name = sub+extension;
            filecount++;
            newname = name;
            fileExitsinFolder(path, name);
        }
    }

    /**
     * Reports the hide type, the media type (anything other than IMAGE is reported as "Videos"),
     * the view, and, when fluryDataCount is positive, its band. For example, 73 images report
     * "50-100" under the key "No. of IMAGE".
     */
    private void sendFluryLog() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Hiding Type", NORMAL_HIDE_DATA ? "Hide" : "Hide with Encrption");
        map.put("Media Type", MEDIA_DATA.equalsIgnoreCase("IMAGE") ? "Images" : "Videos");
        map.put("Hiding View", viewType.equalsIgnoreCase("fileview") ? "File" : "Folder");
        if(fluryDataCount > 0) {
            String result = getHideDataInterval(fluryDataCount);
            if(!result.equalsIgnoreCase("0")) {
                map.put("No. of "+MEDIA_DATA, result);
            }
        }
        AppAnalytics.logEvent(this, "Gallery Hider Info", map);
    }

    /**
     * Picks the result text by media type and count: 1 uses the singular string, more than 1 the
     * plural string, and 0 the not-exist string. For example, 3 images in normal mode give "3 "
     * followed by multiple_image_hide. Setting setMediaDialog first makes the refresh after this
     * dialog use style code 99.
     */
    private void hidePrompt(int selected, boolean finish) {
        System.out.println("Hello GalleryLoderActivity.hidePrompt11() "+selected);
        setMediaDialog = "Updating your Gallery!";
        if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            if(selected == 1) {
                setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal") ? "" +getResources().getString(R.string.single_image_hide):"" +getResources().getString(R.string.single_image_encrypted)), finish);
            } else if(selected > 1) {
                setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal") ? "" +getResources().getString(R.string.multiple_image_hide):"" +getResources().getString(R.string.multiple_image_encrypted)), finish);
            } else {
                setMediaDialog(getResources().getString(R.string.image_not_exist), finish);
            }
        } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            if(selected == 1) {
                setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal") ? "" +getResources().getString(R.string.single_video_hide):"" +getResources().getString(R.string.single_video_encrypted)), finish);
            } else if(selected > 1) {
                setMediaDialog(selected+" "+ (savetype.equalsIgnoreCase("normal") ? "" +getResources().getString(R.string.multiple_video_hide):"" +getResources().getString(R.string.multiple_video_encrypted)), finish);
            } else {
                setMediaDialog(getResources().getString(R.string.video_not_exist), finish);
            }
        } else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            if(selected == 1) {
                setMediaDialog(selected+" "+getResources().getString(R.string.single_audio_hide), finish);
            } else if(selected > 1) {
                setMediaDialog(selected+" "+getResources().getString(R.string.multiple_audio_hide), finish);
            } else {
                setMediaDialog(getResources().getString(R.string.audio_not_exist), finish);
            }
		}
    }

    /**
     * Shows the result dialog. "Ok", or cancelling the dialog, reloads through
     * launchRingDialog("refresh") so the hidden files drop out of the grid, while "Cancel" only
     * closes it.
     */
    private void setMediaDialog(String msg, final boolean finishDialog) {
        try {
            customMenu2 = new CustomView(GalleryLoderActivity.this, R.style.ThemeWithCorners, 3, msg, finishDialog);
            customMenu2.setTextGravity(true);
            customMenu2.setCancelable(true);
            customMenu2.show();
            customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {
                @Override
                public void finish(String result) {
                    if (result.equalsIgnoreCase("Ok")) {
                        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh");
                        launchRingDialog("refresh");
                        customMenu2.dismiss();
                    }
                    if (result.equalsIgnoreCase("Cancel")) {
                        customMenu2.dismiss();
                    }
                }
            });
            customMenu2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh 1");
                    launchRingDialog("refresh");
                    customMenu2.dismiss();
                }
            });
        } catch(Exception e) {
            System.out.println("Hello inside catch block  setMediaDialog() "+e);
        }
    }

    /**
     * Looks up and wires every control the handlers use, so it must run before any load.
     * THUMB_TYPE and the highlighted media button follow MEDIA_DATA, and the file/folder toggle
     * images follow the static viewType. hide_unhide_text (plain hide) and unhide_layout
     * (encrypted hide) share hide_button_click, which tells them apart by identity.
     */
    private void init() {
        do_media_scan_progress = (LinearLayout) findViewById(R.id.do_media_scan_progress);
        ghomneWaliImage = (ImageView) findViewById(R.id.ghomneWaliImage);

        button_layout = (LinearLayout) findViewById(R.id.button_layout);

        normal_hidden = (Button) findViewById(R.id.normal_hidden);
        encryption_hidden = (Button) findViewById(R.id.encryption_hidden);
        normal_hidden.setOnClickListener(tabButton);
        encryption_hidden.setOnClickListener(tabButton);

        image_text = (TextView) findViewById(R.id.image_text);
        audio_text = (TextView) findViewById(R.id.audio_text);
        video_text = (TextView) findViewById(R.id.video_text);
        image_button = (Button) findViewById(R.id.image_button);
        audio_button = (Button) findViewById(R.id.audio_button);
        video_button = (Button) findViewById(R.id.video_button);
        image_button.setOnTouchListener(mediaChange);
        audio_button.setOnTouchListener(mediaChange);
        video_button.setOnTouchListener(mediaChange);

        file_text = (TextView) findViewById(R.id.file_text);
        folder_text = (TextView) findViewById(R.id.folder_text);
        file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
        folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
        count_text_gallery = (TextView) findViewById(R.id.count_image);
        count_text_gallery.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
        
        audio_layout = (LinearLayout) findViewById(R.id.audio_layout);
        
        count_text = (TextView) findViewById(R.id.count_text);
        count_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.solid_green));
        audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);
        audio_layout.setVisibility(View.GONE);	
        audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);
        audio_select_all.setOnClickListener(selectAll);
        if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            THUMB_TYPE = "Image";
            image_button.setBackgroundResource(R.drawable.image_b_sel);
            image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            count_text_gallery.setVisibility(View.VISIBLE);
        } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            THUMB_TYPE = "Video";
            video_button.setBackgroundResource(R.drawable.video_b_sel);
            video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            count_text_gallery.setVisibility(View.VISIBLE);
        } else if(MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            THUMB_TYPE = "Audio";
            audio_button.setBackgroundResource(R.drawable.audio_b_page);
            audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            audio_layout.setVisibility(View.VISIBLE);
            text_selectall.setVisibility(View.GONE);
            count_text_gallery.setVisibility(View.GONE);
        }
        file_folder_switcher = (ImageView) findViewById(R.id.file_folder_switcher);
        hide_unhide_text = (LinearLayout) findViewById(R.id.hide_unhide_text);
        hide_unhide_text.setOnClickListener(hide_button_click);
        file_folder_layout = (LinearLayout) findViewById(com.fenririx.Engine.R.id.linearLayout4);
        file_folder_layout.setVisibility(View.VISIBLE);
        file_layout = (LinearLayout) findViewById(R.id.file_button_layout);
        folder_layout = (LinearLayout) findViewById(R.id.folder_button_layout);
        file_folder_switcher_layout = (LinearLayout) findViewById(R.id.file_folder_switcher_layout);
        file_view_button = (ImageView) findViewById(R.id.file_button);
        file_view_button.setImageResource(R.drawable.file_view_b_sel);
        folder_view_button = (ImageView) findViewById(R.id.folder_button);
        file_layout.setOnClickListener(viewChangListner);
        folder_layout.setOnClickListener(viewChangListner);
        if(viewType.equalsIgnoreCase("folderview")) {
            folder_view_button.setImageResource(R.drawable.folder_b_sel);
            file_view_button.setImageResource(R.drawable.file_view);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
        } else {
            file_view_button.setImageResource(R.drawable.file_view_b_sel);
            folder_view_button.setImageResource(R.drawable.folder);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
        }
        file_folder_switcher_layout.setOnClickListener(viewChangListner);
        unhide_layout = (LinearLayout) findViewById(R.id.unhide_layout);
        hide_encryption2 = (TextView) findViewById(R.id.unhideencryption2);
        // Returning false leaves the touch unconsumed, so the click listener set below still
        // receives it.
        unhide_layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isPressed = v.isPressed();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
        unhide_layout.setOnClickListener(hide_button_click);
    }

    /**
     * Switches between images and videos, updates the button colours, and reloads through
     * launchRingDialog("load2") on a worker thread. Any other media type, such as audio, only
     * triggers the reload.
     */
    public void onClickMediaChange(View view) {
        if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            MEDIA_DATA = "IMAGE";
            THUMB_TYPE = "Image";
            text_selectall.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Videos");
        } else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            MEDIA_DATA = "VIDEO";
            THUMB_TYPE = "Video";
            text_selectall.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Photos");
        }
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f load2");
        launchRingDialog("load2");
        if (menuoption != null) {
            menuoption.dismiss();
        }
    }

    /**
     * Loads and rebuilds with the current media type first, then switches to VIDEO. The
     * launchRingDialog("load2") that follows is the load that actually brings in the videos.
     */
    public void show_Videos(View view) {
        loadDataList(false);
        getGalleryData();
        if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            MEDIA_DATA = "VIDEO";
            THUMB_TYPE = "Video";
            text_selectall.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Photos");
        }
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh load2 2");
        launchRingDialog("load2");
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Video");
    }

    /**
     * Mirrors show_Videos: the first load uses the current type, and the ring-dialog load after
     * the switch to IMAGE brings in the photos.
     */
    public void show_Photos(View view) {
        loadDataList(false);
        getGalleryData();
        if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            MEDIA_DATA = "IMAGE";
            THUMB_TYPE = "Image";
            text_selectall.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Videos");
        }
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh 2 2 2");
        launchRingDialog("load2");
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Photo");
    }

    /**
     * Toggles between file view and folder view, updates the toggle images, then loads and
     * rebuilds on the main thread with loadDataList(false) and getGalleryData.
     */
    public void onClickViewType(View view) {
        if (viewType.equalsIgnoreCase("folderview")) {
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Files");
            viewType = "fileview";
            file_folder_switcher.setImageResource(R.drawable.slide_2);
            file_view_button.setImageResource(R.drawable.file_view_b_sel);
            folder_view_button.setImageResource(R.drawable.folder);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
            unhide_layout.setVisibility(View.VISIBLE);
        } else if (viewType.equalsIgnoreCase("fileview")) {
            AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Option Tray", "Folder");
            viewType = "folderview";
            file_folder_switcher.setImageResource(R.drawable.slide1);
            folder_view_button.setImageResource(R.drawable.folder_b_sel);
            file_view_button.setImageResource(R.drawable.file_view);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            unhide_layout.setVisibility(View.GONE);
        }
        Utility.hideKeyBoard(GalleryLoderActivity.this, view);
        loadDataList(false);
        getGalleryData();
        if (menuoption != null) {
            menuoption.dismiss();
        }
    }

    /**
     * Handles the file button, the folder button and the switcher. Each click reloads the list and
     * rebuilds the grid, even when the view chosen is the one already shown.
     */
    View.OnClickListener viewChangListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == file_layout) {
                viewType = "fileview";
                file_folder_switcher.setImageResource(R.drawable.slide_2);
                file_view_button.setImageResource(R.drawable.file_view_b_sel);
                folder_view_button.setImageResource(R.drawable.folder);
                file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                unhide_layout.setVisibility(View.VISIBLE);
            } else if (v == folder_layout) {
                viewType = "folderview";
                file_folder_switcher.setImageResource(R.drawable.slide1);
                folder_view_button.setImageResource(R.drawable.folder_b_sel);
                file_view_button.setImageResource(R.drawable.file_view);
                file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                unhide_layout.setVisibility(View.GONE);
            } else if (v == file_folder_switcher_layout) {
                if (viewType.equalsIgnoreCase("folderview")) {
                    viewType = "fileview";
                    file_folder_switcher.setImageResource(R.drawable.slide_2);
                    file_view_button.setImageResource(R.drawable.file_view_b_sel);
                    folder_view_button.setImageResource(R.drawable.folder);
                    file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                    folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                    unhide_layout.setVisibility(View.VISIBLE);
                } else if (viewType.equalsIgnoreCase("fileview")) {
                    viewType = "folderview";
                    file_folder_switcher.setImageResource(R.drawable.slide1);
                    folder_view_button.setImageResource(R.drawable.folder_b_sel);
                    file_view_button.setImageResource(R.drawable.file_view);
                    file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                    folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                    unhide_layout.setVisibility(View.GONE);
                }
            }
            Utility.hideKeyBoard(GalleryLoderActivity.this, v);
            loadDataList(false);
            getGalleryData();
        }
    };

    /**
     * Fills mDataList for the current mode. With flag true an opened folder is reloaded, since
     * isFolderClick is respected; with flag false, folder view always returns to the folder grid.
     * It only replaces the list, so callers must then rebuild with getGalleryData or
     * refereshMediaData, which resize chkStatus. A viewType matching no branch leaves the list
     * unchanged.
     */
    private void loadDataList(boolean flag) {
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr3");
        if(flag) {
            if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr3");
                // the list is loaded before any view is touched: off the main thread that throws
                mDataList = getGalleryFolderData(MEDIA_DATA);
                mgGridView.setNumColumns(3);
            } else if (viewType.equalsIgnoreCase("fileview")){
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr4");
                mDataList = getGalleryData(MEDIA_DATA);
                app_name.setText(getResources().getString(R.string.gallery));
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick) {
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr3");
                mDataList = onFolderClick(bucketid, bucketid_name);
            }
        } else {
            if (viewType.equalsIgnoreCase("folderview")) {
                mDataList = getGalleryFolderData(MEDIA_DATA);
                mgGridView.setNumColumns(3);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                mDataList = getGalleryData(MEDIA_DATA);
                app_name.setText(getResources().getString(R.string.gallery));
            }
        }
    }

    /**
     * The hidden and encrypted tabs open HideGalleryData with "Mode_Type" true for hidden items
     * and false for encrypted ones, passing the current media type, and then finish this screen.
     */
    View.OnClickListener tabButton =  new View.OnClickListener() {
        @Override
            public void onClick(View v) {
            if(v == media_button) {
                base_hidden_tab.setVisibility(View.GONE);
                base_encrypted_tab.setVisibility(View.GONE);
                // The scan flag is cleared only once the content resolver reports that the media
                // scanner has stopped.
                if(CHECK_FOR_MEDIA_SCANNING)
                {
                    if(!isMediaScannerScanning(getContentResolver()))
                    {
                        CHECK_FOR_MEDIA_SCANNING=false;
                    }
                }
                loadDataList(false);
                getGalleryData();

                AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Click", "Gallery");
            } else if(v == normal_hidden) {
                base_hidden_tab.setVisibility(View.VISIBLE);
                base_encrypted_tab.setVisibility(View.GONE);

                System.out.println("<<<< to the other activity before");
                Intent it = new Intent(GalleryLoderActivity.this, HideGalleryData.class);
                it.putExtra("Mode_Type", true);
                it.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : "+MEDIA_DATA);
                startActivity(it);
                AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Click", "Hidden");
                finish();
            } else if(v == encryption_hidden) {
                base_hidden_tab.setVisibility(View.GONE);
                base_encrypted_tab.setVisibility(View.VISIBLE);

                Intent it = new Intent(GalleryLoderActivity.this, HideGalleryData.class);
                it.putExtra("Mode_Type", false);
                it.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : "+MEDIA_DATA);
                startActivity(it);
                AppAnalytics.sendSingleLogEvent(GalleryLoderActivity.this, "Gallery Hider Info", "Click", "Encrypted");
                finish();
            }
        }
    };

    /**
     * On finger down it switches MEDIA_DATA and the button highlights; on finger up it reloads
     * through launchRingDialog("load2"). Returning false leaves the event for other handlers. The
     * audio branch does not set THUMB_TYPE, so it keeps the last image or video value.
     */
    View.OnTouchListener mediaChange = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent arg1) {
            switch (arg1.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(v == image_button) {
                        audio_layout.setVisibility(View.GONE);
                        MEDIA_DATA = "IMAGE";
                        THUMB_TYPE = "Image";
                        image_button.setBackgroundResource(R.drawable.image_b_sel);
                        video_button.setBackgroundResource(R.drawable.videos);
                        audio_button.setBackgroundResource(R.drawable.aodios);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        text_selectall.setVisibility(View.VISIBLE);
                        count_text_gallery.setVisibility(View.VISIBLE);
                    } else if(v == video_button) {
                        audio_layout.setVisibility(View.GONE);
                        MEDIA_DATA = "VIDEO";
                        THUMB_TYPE = "Video";
                        image_button.setBackgroundResource(R.drawable.images);
                        video_button.setBackgroundResource(R.drawable.video_b_sel);
                        audio_button.setBackgroundResource(R.drawable.aodios);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        text_selectall.setVisibility(View.VISIBLE);
                        count_text_gallery.setVisibility(View.VISIBLE);
                    } else if(v == audio_button) {
                        audio_layout.setVisibility(View.VISIBLE);
                        MEDIA_DATA = "AUDIO";
                        image_button.setBackgroundResource(R.drawable.images);
                        video_button.setBackgroundResource(R.drawable.videos);
                        audio_button.setBackgroundResource(R.drawable.audio_b_page);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        text_selectall.setVisibility(View.GONE);
                        count_text_gallery.setVisibility(View.GONE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh load2 2 2 2 2 ");
                    launchRingDialog("load2");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;

            }
            Utility.hideKeyBoard(GalleryLoderActivity.this, v);
            return false;
        }
    };

    /**
     * Blocked with a toast while isHidingFromServices is set. Otherwise the pressed control sets
     * both NORMAL_HIDE_DATA and savetype before hideDataClick, which reads them.
     */
    View.OnClickListener hide_button_click = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            System.out.println("isHidingFromServices stage  1 "+isHidingFromServices);
            AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
            if(!isHidingFromServices) {
                System.out.println("isHidingFromServices stage  2 ");
                if(arg0 == hide_unhide_text) {
                    System.out.println("isHidingFromServices stage  3 ");
                    NORMAL_HIDE_DATA = true;
                    savetype = "normal";
                    hideDataClick();
                } else if(arg0 == unhide_layout) {
                    NORMAL_HIDE_DATA = false;
                    savetype = "encryption";
                    hideDataClick();
                }
            } else {
                Toast.makeText(GalleryLoderActivity.this, getResources().getString(R.string.hiding_inprogress), Toast.LENGTH_LONG).show();
            }			
            Utility.hideKeyBoard(GalleryLoderActivity.this, arg0);
        }
    };

    /**
     * Needs at least one selected item and a non-empty list. It sets isHidingFromApp, which the
     * next getGalleryData or refereshMediaData clears.
     */
    private void hideDataClick() {
        if (mAdopterView.getSelected() > 0 && mDataList.size() > 0){
            System.out.println("isHidingFromServices stage  5 ");
            isHidingFromApp = true;
            hideDataInternalExternal();
        } else {
            Toast.makeText(GalleryLoderActivity.this, getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encryption is limited to 5 images or 1 video per run; for example, 6 selected images show
     * the limit toast and nothing runs. An allowed run starts HideData only when
     * AppAnalytics.getInAppStatus calls back with false. Plain hide starts HideData directly for
     * images and videos, and audio starts nothing in either mode.
     */
    private void hideDataInternalExternal() {
        System.out.println("isHidingFromServices stage  6 ");
        if(!NORMAL_HIDE_DATA) {
            System.out.println("isHidingFromServices stage  7 ");
            if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                System.out.println("isHidingFromServices stage  8 ");
                if(mAdopterView.getSelected() > 5) {
                    Toast.makeText(GalleryLoderActivity.this, getResources().getString(R.string.encryption_image), Toast.LENGTH_SHORT).show();
                } else {
                    AppAnalytics.getInAppStatus(GalleryLoderActivity.this, "hideencrypt3", new InAppListener() {
                        public void finish(boolean flag) {
                            if(!flag) {
                                action = "hide";
                                new HideData().execute("");
                            }
                        }
                    });
                }
            } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                if(mAdopterView.getSelected() > 1) {
                    Toast.makeText(GalleryLoderActivity.this, getResources().getString(R.string.encryption_video), Toast.LENGTH_SHORT).show();
                } else {
                    AppAnalytics.getInAppStatus(GalleryLoderActivity.this, "Video4038", new InAppListener() {
                        public void finish(boolean flag) {
                            if(!flag) {
                                action = "hide";
                                new HideData().execute("");
                            }
                        }
                    });
                }
            } 
        } else {
            System.out.println("isHidingFromServices stage  11 ");
            if(MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                System.out.println("isHidingFromServices stage  11 A");
                action = "hide";
                new HideData().execute("");
            } else if(MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                action = "hide";
                new HideData().execute("");
            }

        }
    }

    /**
     * The label text holds the toggle state. "Select all" checks items and the other label clears
     * them. In file view or an opened folder, more than 50 items send the choice to show50File. In
     * the folder grid, every folder is marked first and all marks are dropped again if their files
     * sum to more than 50; for example, folders of 20, 20 and 15 files give 55, so the limit
     * dialog appears.
     */
    View.OnClickListener selectAll = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView button_selelctall = (TextView) v;
            if(chkStatus != null) {
                // The comparison uses the exact label text, so the strings set below are also the
                // state this check reads next time.
                if(button_selelctall.getText().toString().equalsIgnoreCase("Select all")) {
                    button_selelctall.setText("Deselect all");
                    getDrawableTheme(text_selectall, getResources().getColor(R.color.colorlist_start));
                    if(viewType.equalsIgnoreCase("folderview") && isFolderClick == false) {
                        Arrays.fill(chkStatus, Boolean.TRUE);
                    }
                    // In this branch nothing is checked yet; only "Ok" in the limit dialog checks
                    // the first 50 positions.
                    if((viewType.equalsIgnoreCase("fileview") || isFolderClick == true) && mDataList.size() > 50) {
                        show50File(true);	
                    } else if (viewType.equalsIgnoreCase("folderview")
							&& getTotalFilesInFolder(chkStatus) > 50) {
						button_selelctall.setText("Select all");
                        getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
						Arrays.fill(chkStatus, Boolean.FALSE);
						count_text_gallery.setText("0"+"/"+mDataList.size());
						count_text.setText("0"+"/"+mDataList.size());
						selected1 = 0;
						show50File(false);
					} else {
                        for(int a = 0; a < chkStatus.length; a++) {
                            chkStatus[a] = true;
                        }
						count_text_gallery.setText(mDataList.size()+"/"+mDataList.size());
                        count_text.setText(mDataList.size()+"/"+mDataList.size());
                        selected1 = mDataList.size();
					}
                } else {
                    button_selelctall.setText("Select all");
                    getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                    for(int a = 0; a < chkStatus.length; a++) {
                        chkStatus[a] = false;
                    }
                    count_text_gallery.setText("0"+"/"+mDataList.size());
                    count_text.setText("0"+"/"+mDataList.size());
                    selected1 = 0;
                }
				// Audio has no grid adapter to refresh here.
				if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
					mAdopterView.notifyDataSetChanged();
				}
           } else {
                button_selelctall.setText("Select all");
                getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
            }
            Utility.hideKeyBoard(GalleryLoderActivity.this, v);
        }
    };

    /**
     * onPreExecute, on the main thread, shows a non-cancelable progress dialog sized to the work:
     * the summed file counts of the checked folders in the folder grid, otherwise the adapter's
     * selection count. doInBackground runs hideData. onPostExecute sends the scanner update, logs
     * the run, closes the dialog and shows the result for selected, which is copied first.
     */
    class HideData extends AsyncTask<String, Void, Void> {

        protected Void doInBackground(String... params) {
        	hideData();
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            myprogress = new ProgressDialog(GalleryLoderActivity.this);
            myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            myprogress.setCancelable(false);
            myprogress.setCanceledOnTouchOutside(false);
            myprogress.show();
            if(!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                if(viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                    myprogress.setMax(getTotalFilesInFolder(chkStatus));
                } else {
                    myprogress.setMax(mAdopterView.getSelected());
                }
            }
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            handler.sendEmptyMessage(2);
            sendFluryLog();
            int tempSelection = selected;
            if (myprogress != null && myprogress.isShowing()) {
            	myprogress.setProgress(0);
            	myprogress.dismiss();
            	myprogress = null;
            }
            hidePrompt(tempSelection, false);
        }
    }
    
    /**
     * Opens the analytics session for as long as the screen is visible, and onStop closes it.
     */
    protected void onStart() {
		super.onStart();
		AppAnalytics.startSession(this);

	}

	/**
	 * Dismisses and drops the progress dialog when the screen stops, so it is not left attached to
	 * a window that is no longer visible.
	 */
	protected void onStop() {
		super.onStop();
		try {
			if (myprogress != null && myprogress.isShowing()) {
				myprogress.dismiss();
				myprogress = null;
			}
		} catch (Exception e) {
		}
		AppAnalytics.stopSession(this);
	}

    /**
     * Shows the limit dialog. When opened from select-all, "Ok" checks exactly the first 50
     * positions; for example, 120 files become "50/120" with selected1 set to 50. "Cancel" or
     * dismissing the dialog only restores the label colour. When opened from a single click,
     * closing the dialog does nothing more.
     */
    private void show50File(final boolean selectAllbutton) {
    	try {
    		customMenu1 = new CustomView(GalleryLoderActivity.this, R.style.ThemeWithCorners, 3, getResources().getString(R.string.hide_gallery_item), selectAllbutton);
    		customMenu1.show();
    		customMenu1.setCancelable(true);
    		customMenu1.setDialogResult(new OnMyDialogResult() {
    			public void finish(String result) {
    				customMenu1.dismiss();
                    if (selectAllbutton) {
                        if (result.equalsIgnoreCase("Ok")) {
                            Arrays.fill(chkStatus, Boolean.FALSE);
                            // Indices 0 to 49 are safe here because this path runs only when the
                            // list holds more than 50 entries.
                            for (int a = 0; a < 50; a++) {
                                chkStatus[a] = true;
                            }
                            count_text_gallery.setText("50" + "/" + mDataList.size());
                            count_text.setText("50" + "/" + mDataList.size());
                            mAdopterView.setCheckStatus(chkStatus);
                            mAdopterView.notifyDataSetChanged();
                            selected1 = 50;
                        }
                        if (result.equalsIgnoreCase("Cancel")) {

                            getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                        }
                    }
    			}
    		});
    		customMenu1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                    if (selectAllbutton) {
                        getDrawableTheme(text_selectall, getResources().getColor(R.color.theme_color));
                    }
                }
    		});
    	} catch(Exception e) {
        }
    }
    
    /**
     * Maps a count to a band whose upper bound is included: 50 gives "0-50", 51 gives "50-100",
     * 200 gives "100-200" and 501 gives "500+". Zero or a negative count gives "0", which
     * sendFluryLog leaves out.
     */
    private String getHideDataInterval(int mi) {
    	if(mi > 0 && mi <= 50) {
    		return "0-50";
    	} else if(mi > 50 && mi <= 100) {
    		return "50-100"; 
    	} else if(mi > 100 && mi <= 200) {
    		return "100-200"; 
    	}  else if(mi > 200 && mi <= 500) {
    		return "200-500";
    	} else if(mi > 500) {
    		return "500+";
    	}
		return "0";
    }

    /**
     * When MainMenu.ask_password2 is set, it starts the calculator screen if the private mask is
     * enabled with a stored value other than "NA" or empty, and the password page otherwise.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in "+MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            DataHandler dataHandler = new DataHandler(this);
            Intent passIntent;
            if (dataHandler.getPrivateMAskEnable(this) && !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !dataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain 1");
                passIntent = new Intent(getApplicationContext(), CalculatorActivity.class);
            } else {
                System.out.println("MainActivity.performTaskForMain 2");
                passIntent = new Intent(getApplicationContext(), V2_Password_Page_New.class);
            }
            startActivity(passIntent);
        }
    }

    /**
     * Shows a cancellable progress dialog, with style code 99 right after a hide result and 20
     * otherwise. A new thread then loads mDataList ("load" and "load2" load the top-level list,
     * "refresh" also keeps an opened folder), waits 500 ms, and posts the grid rebuild back.
     * Cancelling the dialog repeats the load and rebuild synchronously inside the cancel listener.
     */
    private void launchRingDialog(final String result) {
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss" + result);
        if (myprogress != null && myprogress.isShowing()) {
            myprogress.dismiss();
        }
        // This Handler is bound to the calling thread's looper, so the rebuild posted from the
        // worker runs on the main thread whenever this method is called from it.
        final Handler handle = new Handler();
        if (setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")) {
            ringProgressDialog1 = new CustomView(GalleryLoderActivity.this, R.style.ThemeWithProgress, 99, "", true);
            setMediaDialog = "NA";
        } else {
            ringProgressDialog1 = new CustomView(GalleryLoderActivity.this, R.style.ThemeWithProgress, 20, "", true);
        }
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr0");
        ringProgressDialog1.setCancelable(true);
        ringProgressDialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                if (result.equals("load") || result.equals("load2")) {
                    loadDataList(false);
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        printDevMode(e);
                    }
                    getGalleryData();
                } else if (result.equals("refresh")) {
                    loadDataList(true);
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        printDevMode(e);
                    }
                    thumbNailLoder.clearCache();
                    folderThumbnailLoder.clearCache();
                    refereshMediaData();
                }
                ringProgressDialog1.dismiss();
            }
        });
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr01");
        ringProgressDialog1.show();
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (result.equals("load") || result.equals("load2")) {
                        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr1");
                        loadDataList(false);
                    } else if(result.equals("refresh")) {
                        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 rrrrr2");
                        loadDataList(true);
                    }
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                handle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.equals("load") || result.equals("load2")) {
                            getGalleryData();
                        } else if(result.equals("refresh")) {
                            thumbNailLoder.clearCache();
                            folderThumbnailLoder.clearCache();
                            refereshMediaData();
                        }
                    }
                });
                ringProgressDialog1.dismiss();
            }
        }).start();
    }

    /**
     * Prompts for media-scan consent. Any result containing "rec_Ok" starts the same refresh as
     * onClickRefresh. Every such result except "rec_Ok_no" also stores the consent, so later
     * refreshes skip this prompt.
     */
    private void showPrompt6() {
        try {
            customMenu3 = new CustomView(GalleryLoderActivity.this, R.style.ThemeWithCorners, 11, getResources().getString(R.string.do_media_scan_prompt), false);
            customMenu3.show();
            customMenu3.setCancelable(true);
            customMenu3.setDialogResult(new OnMyDialogResult() {
                public void finish(String result) {

                    if (result.contains("rec_Ok")) {
                        if (!AppConstent.ISMICROMAX && !AppConstent.IS_KITKAT)
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
                        new ScanKitKatCard().execute("refresh_new");
                        CHECK_FOR_MEDIA_SCANNING=true;
                        if (!result.equalsIgnoreCase("rec_Ok_no"))
                            dataHandler.set_hider_ms(GalleryLoderActivity.this.getApplicationContext(), true);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void setremService() {
    }
}
