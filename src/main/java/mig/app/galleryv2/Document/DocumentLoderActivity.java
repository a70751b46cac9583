/*
 * Lists the files of one category handed over in the launching intent (a "mediaType" extra plus a
 * serialized "data" list) and hides the rows the user checks. Hiding either moves each file into a
 * per-category folder under a ".mig" name or encrypts it into an encrypted folder, stores a
 * thumbnail and a property string through DBHandler2, and records the new path. onCreate binds the
 * views, then launchRingDialog loads mDataList on a worker thread and binds it on the main thread.
 * A hide tap runs the HideData task, which walks the chkStatus flags and then refetches the
 * category lists. mDataList and chkStatus share row indexes, and viewType and isFolderClick are
 * static, so they outlive any one instance of the screen.
 */
package mig.app.galleryv2.Document;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.AppConstants;
import com.fenririx.Engine.UpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mig.Utility.CustomView;
import mig.Utility.InAppListener;
import mig.Utility.Utility;
import mig.app.gallery.AppServiceHandler;
import mig.app.gallery.HandleFaceBook;
import mig.app.gallery.HighTechHelp;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.Document.documenthidermodel.AllFilesOfCategories;
import mig.app.galleryv2.MainMenu;
import mig.datahandler.DBHandler2;
import mig.font.TypefaceTextView;
import mig.gallerloder.AdopterView;
import mig.gallerloder.AppConstent;
import mig.gallerloder.DesEncrypter;
import mig.gallerloder.FolderThumbnailLoder;
import mig.gallerloder.GalleryDataManager;
import mig.gallerloder.HideGalleryData;
import mig.gallerloder.MediaData;
import mig.gallerloder.ThumbNailLoder;
import mig.privatemask.CalculatorActivity;
import mig.recovery.Recovery;
import mig.scanner.Utills;

@SuppressLint("NewApi")
public class DocumentLoderActivity extends AppCompatActivity {

    /**
     * Set to true when a refresh scan starts from onClickRefresh or showPrompt6, and cleared by
     * ScanKitKatCard.onPostExecute. The media_button branch of tabButton also clears it once the
     * platform media scanner reports it has stopped scanning.
     */
    public static boolean  CHECK_FOR_MEDIA_SCANNING = false;
    /**
     * Created in HideData.onPreExecute and advanced from the worker thread through
     * setHideProgress. onPostExecute's fetch callback, onStop and onLowMemory dismiss it and set
     * it to null, so every reader must null-check it.
     */
    private ProgressDialog myprogress;
    private static LinearLayout do_media_scan_progress;
    private ImageView ghomneWaliImage;
    /**
     * Decoded once in onCreate. It is the fallback thumbnail for every path that cannot produce
     * one, so each hide step always has a bitmap to turn into bytes for the database row.
     */
    private static Bitmap DEFAULTTHUMNAIL;
    /**
     * Holds "NA" normally. hidePrompt sets it to "Updating your Gallery!", so the next
     * launchRingDialog builds the alternate progress dialog and resets it to "NA". Because it is
     * static, onDestroy also resets it so a later instance starts clean.
     */
    private static String setMediaDialog = "NA";
    private static final String SECTION_TYPE = "Unhide";
    private CustomView customMenu1, customMenu2,customMenu3;
    private ThumbNailLoder thumbNailLoder;
    private FolderThumbnailLoder folderThumbnailLoder;
    private List<MediaData> mDataList;
    private boolean islongclick;
    /**
     * Holds the current category. onCreate overwrites it from the intent's "mediaType" extra. It
     * is compared case-insensitively against IMAGE, VIDEO, AUDIO, document, apk, ebook, music and
     * zip, and it picks the MediaStore table, the destination folder, the thumbnail source and
     * whether the adapter is bound at all.
     */
    private String MEDIA_DATA = "IMAGE";
    private String THUMB_TYPE = "Image";
    public static boolean isKitRunning = false;
    public boolean NORMAL_HIDE_DATA;
    public String savetype = "normal";
    /**
     * Holds either "fileview" or "folderview". Being static, it carries the last chosen layout
     * into a new instance, and init reads it to decide which of the file and folder buttons starts
     * highlighted.
     */
    public static String viewType = "fileview";
    /**
     * True means the list shows files inside one bucket rather than one row per bucket.
     * loadDataList(true) then reloads with onFolderClick(bucketid), and selection counts files
     * instead of bucket totals. getGalleryData resets it to false.
     */
    public static boolean isFolderClick = false;
    /**
     * fileMoved and infoInserted pass the result of the last move or encryption and of the last
     * database insert between the steps of a hide method. hideInseneData resets each one to false
     * once it has acted on it.
     */
    public boolean fileMoved = false;
    public boolean infoInserted = false;
    /**
     * Runs on the main thread. HideData.onPostExecute sends what == 2, which hands the accumulated
     * destination paths in HIDE_DATA_LAST to Utills.updateScannedList under the gallery scanner
     * key. The 50 ms sleep runs on the UI thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                try {
                    Utills.updateScannedList(DocumentLoderActivity.this, HIDE_DATA_LAST, GALLERY_SCANNER);
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Utility.printDevMode(e);
                }
            }
        }
    };
    /**
     * filecount is the numeric suffix counter, and newname is the last collision-free name built
     * by the recursive collision checks. Both are reset once a caller has used the name, so the
     * next file starts again from suffix 0.
     */
    int filecount = 0;
    String newname = "";
    /**
     * Collects the destination path of every file that was moved or encrypted successfully. The
     * handler passes it to Utills.updateScannedList after each hide run.
     */
    private List<String> HIDE_DATA_LAST = new ArrayList<String>();
    private DBHandler2 dbh;
    DataHandler dataHandler;
    private String action = "hide1";
    private DesEncrypter encrypter;
    /**
     * Bucket id used by loadDataList(true) when the list shows the contents of a single folder. It
     * starts as an empty string.
     */
    private String bucketid = "";
    /**
     * selected1 counts the checked rows in the list. The row listener caps it at 50, and selectAll
     * and show50File set it directly.
     */
    int selected1 = 0;
    /**
     * selected counts items handled in the current hide run. It feeds the progress bar and the
     * final prompt, and each failed move or encryption subtracts one, with a floor of 0.
     */
    int selected = 0;
    private RecyclerView mgGridView;

    private TextView hide_encryption1;
    private TextView hide_encryption2;

    private Button normal_hidden;
    private Button encryption_hidden;
    private TextView image_text;
    private TextView audio_text;
    private TextView video_text;
    private TextView count_text;
    private TextView count_text_gallery;
    private TextView folder_text;
    private TextView file_text;

    private Button image_button;
    private Button audio_button;
    private Button video_button;

    private LinearLayout audio_layout;
    private ImageView file_view_button;
    private ImageView folder_view_button;
    private ImageView file_folder_switcher;
    private CheckBox audio_select_all;
    private LinearLayout unhide_layout;
    private LinearLayout hide_unhide_text;
    private LinearLayout file_layout;
    FrameLayout banner;
    LinearLayout do_refresh;
    private LinearLayout folder_layout;
    private LinearLayout file_folder_switcher_layout;
    private LinearLayout file_folder_layout;

    Button btn_photo, btn_vedios;
    private ImageButton media_button;
    PopupWindow menuoption;
    private TypefaceTextView textviewid;
    View base_hidden_tab;
    View base_encrypted_tab;
    private CheckBox select_all;
    /**
     * Starts as the number of stored rows for the category, read from DBHandler2 when the list is
     * bound. It grows by one for each flagged index hidden, and sendFluryLog reports it as a
     * range.
     */
    private int fluryDataCount=0;
    private CustomView ringProgressDialog1;
    private AdopterViewDocumentFile mAdopterView;
    private LinearLayout Button_select_all_layout;
    /**
     * One flag per mDataList entry at the same index. It is shared with the adapter through
     * setCheckStatus and read by hideData. It is reallocated every time the list is rebound,
     * because the row listener writes to it by position.
     */
    boolean[] chkStatus;
    private static final String GALLERY_SCANNER = "gallery";
    /**
     * file_layout and folder_layout each select their own layout, while the switcher toggles
     * between the two. The file layout shows the encrypt button (unhide_layout) and the folder
     * layout hides it. The list is then reloaded without refresh, so file view takes the intent's
     * data list and folder view queries MediaStore buckets, and the adapter is rebound from
     * scratch.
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
            Utility.hideKeyBoard(DocumentLoderActivity.this, v);
            loadDataList(false);
            getGalleryData();
        }
    };
    /**
     * The normal_hidden and encryption_hidden tabs open HideGalleryData with Mode_Type true for
     * normal hiding or false for encrypted hiding, passing the same category. Each then calls
     * finish so this screen leaves the back stack. The media_button branch instead reloads the
     * list in place.
     */
    View.OnClickListener tabButton = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == media_button) {
                base_hidden_tab.setVisibility(View.INVISIBLE);
                base_encrypted_tab.setVisibility(View.INVISIBLE);
                if(CHECK_FOR_MEDIA_SCANNING){
                    if(!Utility.isMediaScannerScanning(DocumentLoderActivity.this.getContentResolver())){
                        CHECK_FOR_MEDIA_SCANNING = false;
                    }
                }
                loadDataList(false);
                getGalleryData();
                AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Click", "Gallery");

            } else if (v == normal_hidden) {
                base_hidden_tab.setVisibility(View.VISIBLE);
                base_encrypted_tab.setVisibility(View.INVISIBLE);
                Intent intent = null;
                System.out.println("<<<< to the other activity before");
                intent = new Intent(DocumentLoderActivity.this, HideGalleryData.class);
                intent.putExtra("Mode_Type", true);
                intent.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : " + MEDIA_DATA);
                startActivity(intent);
                AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Click", "Hidden");
                finish();

            } else if (v == encryption_hidden) {
                base_hidden_tab.setVisibility(View.INVISIBLE);
                base_encrypted_tab.setVisibility(View.VISIBLE);
                Intent intent = null;
                intent = new Intent(DocumentLoderActivity.this, HideGalleryData.class);
                intent.putExtra("Mode_Type", false);
                intent.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : " + MEDIA_DATA);
                startActivity(intent);
                AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Click", "Encrypted");
                finish();
            }
        }
    };
    /**
     * ACTION_DOWN switches the category and highlights the touched button. ACTION_UP starts the
     * "load2" progress dialog, which reloads and rebinds for the new MEDIA_DATA. The AUDIO branch
     * leaves THUMB_TYPE at its previous value. Returning false leaves the touch unconsumed, so
     * normal click handling still runs.
     */
    View.OnTouchListener mediaChange = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (v == image_button) {
                        audio_layout.setVisibility(View.GONE);
                        MEDIA_DATA = "IMAGE";
                        THUMB_TYPE = "Image";
                        image_button.setBackgroundResource(R.drawable.image_b_sel);
                        video_button.setBackgroundResource(R.drawable.videos);
                        audio_button.setBackgroundResource(R.drawable.aodios);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        select_all.setVisibility(View.VISIBLE);
                        count_text_gallery.setVisibility(View.VISIBLE);
                    } else if (v == video_button) {
                        audio_layout.setVisibility(View.GONE);
                        MEDIA_DATA = "VIDEO";
                        THUMB_TYPE = "Video";
                        image_button.setBackgroundResource(R.drawable.images);
                        video_button.setBackgroundResource(R.drawable.video_b_sel);
                        audio_button.setBackgroundResource(R.drawable.aodios);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        select_all.setVisibility(View.VISIBLE);
                        count_text_gallery.setVisibility(View.VISIBLE);
                    } else if (v == audio_button) {
                        audio_layout.setVisibility(View.VISIBLE);
                        MEDIA_DATA = "AUDIO";
                        image_button.setBackgroundResource(R.drawable.images);
                        video_button.setBackgroundResource(R.drawable.videos);
                        audio_button.setBackgroundResource(R.drawable.audio_b_page);
                        image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                        video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                        select_all.setVisibility(View.INVISIBLE);
                        Button_select_all_layout.setVisibility(View.GONE);
                        count_text_gallery.setVisibility(View.GONE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    launchRingDialog("load2");

                    break;

                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            Utility.hideKeyBoard(DocumentLoderActivity.this, v);
            return false;
        }
    };
    /**
     * Sets AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER and refuses to start while
     * Utility.isHidingFromServices is true. hide_unhide_text chooses normal hiding and
     * unhide_layout chooses encryption. savetype is the mode string stored with each database row.
     */
    View.OnClickListener hide_button_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            System.out.println("isHidingFromServices stage  1 " + Utility.isHidingFromServices);

            AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
            if (!Utility.isHidingFromServices) {
                System.out.println("isHidingFromServices stage  2 ");
                if (v == hide_unhide_text) {
                    System.out.println("isHidingFromServices stage  3 ");
                    NORMAL_HIDE_DATA = true;
                    savetype = "normal";
                    hideDataClick();
                } else if (v == unhide_layout) {
                    NORMAL_HIDE_DATA = false;
                    savetype = "encryption";
                    hideDataClick();
                }
            } else {
                Toast.makeText(DocumentLoderActivity.this, getResources().getString(R.string.hiding_inprogress), Toast.LENGTH_LONG).show();
            }
            Utility.hideKeyBoard(DocumentLoderActivity.this, v);
        }
    };
    /**
     * A null chkStatus means no list has been bound yet, so the box is simply unchecked. Example:
     * in file view with 120 rows, checking opens show50File(true), and OK selects the first 50. In
     * folder view with buckets of 30 and 40 files the total is 70, which is over 50, so everything
     * is cleared and a notice is shown. Otherwise every row is flagged and selected1 becomes the
     * list size.
     */
    View.OnClickListener selectAll = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox check = (CheckBox) v;
            if (chkStatus == null) {
                check.setChecked(false);
                Utility.hideKeyBoard(DocumentLoderActivity.this, v);
                return;
            }
            if (check.isChecked()) {
                if (viewType.equalsIgnoreCase("folderview") && isFolderClick == false) {
                    // Every bucket is flagged first so that the following getTotalFilesInFolder
                    // sums all buckets. That sum decides whether the 50-file limit is exceeded.
                    Arrays.fill(chkStatus, true);
                }
                if ((viewType.equalsIgnoreCase("fileview") || isFolderClick) && mDataList.size() > 50) {
                    show50File(true);
                } else if (viewType.equalsIgnoreCase("folderview") && getTotalFilesInFolder(chkStatus) > 50) {
                    check.setChecked(false);
                    Arrays.fill(chkStatus, false);
                    count_text_gallery.setText("0/" + mDataList.size());
                    count_text.setText("0/" + mDataList.size());
                    selected1 = 0;
                    show50File(false);
                } else {
                    for (int j = 0; j < chkStatus.length; j++) {
                        chkStatus[j] = true;
                    }
                    count_text_gallery.setText(mDataList.size() + "/" + mDataList.size());
                    count_text.setText(mDataList.size() + "/" + mDataList.size());
                    selected1 = mDataList.size();
                }
            } else {
                for (int i = 0; i < chkStatus.length; i++) {
                    chkStatus[i] = false;
                }
                count_text_gallery.setText("0/" + mDataList.size());
                count_text.setText("0/" + mDataList.size());
                selected1 = 0;
            }
            // For AUDIO the adapter is never bound by getGalleryData, so there is nothing to
            // redraw.
            if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                mAdopterView.notifyDataSetChanged();
            }
            Utility.hideKeyBoard(DocumentLoderActivity.this, v);
        }
    };

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
                setContentView(R.layout.gallery_dataads_doc);
            iniHeader();
            findViewById(R.id.hider_line).setVisibility(View.VISIBLE);
            base_encrypted_tab=findViewById(R.id.base_encrypted_tab);
            base_hidden_tab=findViewById(R.id.base_hidden_tab);
            btn_vedios=(Button)findViewById(R.id.btn_vedios);
            btn_photo=(Button)findViewById(R.id.btn_photo);
            do_refresh = (LinearLayout) findViewById(R.id.do_refresh);

            textviewid = (TypefaceTextView) findViewById(R.id.textviewid);
            do_refresh.setVisibility(View.VISIBLE);
            banner = (FrameLayout) findViewById(R.id.banner);
            // The banner request has its own try so a failure in the ad engine does not abort the
            // rest of the setup.
            try{
                EngineHandler.getInstance(this).callBannerAd(banner);
            }catch(Exception e){
                Utility.printDevMode(e);
            }
            findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainMenu.setFalse(" galleryloaderactivity : oncreate");
                    finish();
                }
            });
            MainMenu.setFalse(" galleryloaderactivity : oncreate 1");
            // Marks the app as running before the lock checks in onResume and onDestroy consult
            // the running state.
            new Lockservice().setAppIsRunning(true);

            dataHandler = new DataHandler(this);
            dbh = new DBHandler2(this);
            DEFAULTTHUMNAIL = BitmapFactory.decodeResource(getResources(), R.drawable.gallery_thumb);
            mgGridView = (RecyclerView) findViewById(R.id.gridView1);
            mgGridView.setLayoutManager(new LinearLayoutManager(this));

            // Tapping an unchecked row checks it only while fewer than 50 rows are selected. At
            // 50, the row stays unchecked and show50File(false) shows the limit notice. The
            // select-all box mirrors whether selected1 has reached the list size. Example: with 3
            // rows, checking the third makes selected1 equal 3, so select_all becomes checked.
            AdopterViewDocumentFile.RecyclerViewClickListener listener = new AdopterViewDocumentFile.RecyclerViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    System.out.println("FileViewHolder.onClick check call 2");
                    AdopterViewDocumentFile.FileViewHolder holder = (AdopterViewDocumentFile.FileViewHolder) view.getTag();
                    if (!holder.checkBox.isChecked()) {
                        if (selected1 < 50) {
                            selected1++;
                            holder.checkBox.setChecked(true);
                            chkStatus[position] = true;
                        } else {
                            show50File(false);
                        }
                    } else {
                        selected1--;
                        holder.checkBox.setChecked(false);
                        chkStatus[position] = false;
                        select_all.setChecked(false);
                    }
                    if (selected1 >= mDataList.size()) {
                        select_all.setChecked(true);
                    } else {
                        select_all.setChecked(false);
                    }
                    count_text_gallery.setText(selected1 + "/" + mDataList.size());
                }
            };

            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // If the intent carries no extras, getExtras returns null. The resulting exception is
            // caught by the outer handler, which ends setup before the first load.
            MEDIA_DATA = extras.getString("mediaType");
            System.out.println("GalleryLoderActivity.onCreate check value min tupe sss"+MEDIA_DATA);

            mAdopterView = new AdopterViewDocumentFile(this, listener,MEDIA_DATA);
            thumbNailLoder = new ThumbNailLoder(this);
            folderThumbnailLoder = new FolderThumbnailLoder(this);
            encrypter = new DesEncrypter();

            init();
        } catch (Exception e) {
            Utility.printDevMode(e);
            return;
        }
        try {
            launchRingDialog("load");
        } catch (Exception ignored) {

        }
    }

    private void iniHeader(){
        // The toolbar id comes from the engine library's resources. Titles are emptied and the up
        // arrow is enabled; onOptionsItemSelected routes it to onBackPressed.
        Toolbar toolbar = (Toolbar) findViewById(com.fenririx.Engine.R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme_color)));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color),this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first refresh without the stored hider flag shows showPrompt6 instead of scanning.
     * Otherwise it broadcasts ACTION_MEDIA_MOUNTED for the internal card path, except when
     * ISMICROMAX or IS_KITKAT is set. It then starts ScanKitKatCard with "refresh_new" and marks a
     * media scan in progress.
     */
    public void onClickRefresh(View v) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

        if (!dataHandler.get_hider_ms(getApplicationContext())) {

            showPrompt6();
        } else {
            if (!AppConstent.ISMICROMAX&&!AppConstent.IS_KITKAT) {

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
            }

            new ScanKitKatCard().execute("refresh_new");
            CHECK_FOR_MEDIA_SCANNING = true;
        }

        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Option Tray", "Refresh");
    }

    /**
     * Opens the Recovery screen and dismisses the option popup if it is open.
     */
    public void onClickDatarecoveryLayout(View v) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

        MainMenu.setFalse(" galleryloaderactivity : onclickdatarecovery");
        Intent i = new Intent(DocumentLoderActivity.this, Recovery.class);
        startActivity(i);
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Option Tray", "Data Recovery");
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        // The system menu is replaced by the custom popup anchored at the toolbar's menu item.
        // Returning false keeps the default menu from opening.
        View menuItemView = findViewById(R.id.gg_menu_option); // SAME ID AS
        // MENU ID
        onClickMenu(menuItemView);
        return false;
    }

    @SuppressLint("InflateParams")
    public void onClickMenu(View v) {
        showMenu(this, v);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    private void showMenu(Context context, View anchor) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.gallery_menu, null);
        menuoption = new PopupWindow(context);
        menuoption.setContentView(popupView);
        if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {

            TextView image_text = (TextView) popupView.findViewById(R.id.gallery_media_type);
            image_text.setText(context.getResources().getString(R.string.image_text));
        } else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

            TextView video_text = (TextView) popupView.findViewById(R.id.gallery_media_type);
            video_text.setText(context.getResources().getString(R.string.video_text));

        }
        if (viewType.equalsIgnoreCase("fileview")) {
            TextView folder_text = (TextView) popupView.findViewById(R.id.gallery_view_type);
            folder_text.setText(context.getResources().getString(R.string.folder));

        } else if (viewType.equalsIgnoreCase("folderview")) {
            TextView file_text = (TextView) popupView.findViewById(R.id.gallery_view_type);
            file_text.setText(context.getResources().getString(R.string.file));
        }
        menuoption.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuoption.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuoption.setFocusable(true);
        menuoption.setAnimationStyle(R.style.slidAnimation);
        menuoption.setBackgroundDrawable(new BitmapDrawable());
        menuoption.showAsDropDown(anchor);
    }

    /**
     * Opens the help screen with helpMode 5 and logs two analytics events, one for the tutorial
     * and one for the option tray.
     */
    public void onClickInfoPage(View v) {
        AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;

        Intent i = new Intent(getApplicationContext(), HighTechHelp.class);
        i.putExtra("helpMode", 5);
        MainMenu.setFalse(" galleryloaderactivity : onclickinfopage");
        startActivity(i);
        AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Tutorial Info", "Tutorial Pages", "Gallery Tuorial");
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendSingleLogEvent(DocumentLoderActivity.this, "Gallery Hider Info", "Option Tray", "Help");
    }

    @Override
    protected void onStart() {

        super.onStart();
        AppAnalytics.startSession(this);
    }

    @Override
    protected void onStop() {

        // The progress dialog is dismissed and cleared when the screen stops, so no window stays
        // attached to a stopped activity. Any later setHideProgress call then does nothing.
        super.onStop();
        try {
            if (myprogress != null && myprogress.isShowing()) {
                myprogress.dismiss();
                myprogress = null;
            }
        } catch (Exception ignored) {
        }
        AppAnalytics.stopSession(this);
    }

    /**
     * With isHide true (from select-all), OK clears every flag and checks the first 50, and Cancel
     * or back unchecks the select-all box. With isHide false the dialog is only a notice, and the
     * selection is left as the caller set it.
     */
    private void show50File(final boolean isHide) {
        try {
            customMenu1 = new CustomView(this, R.style.ThemeWithCorners, 3, getResources().getString(R.string.hide_gallery_item), isHide);

            customMenu1.show();
            customMenu1.setCancelable(true);
            customMenu1.setDialogResult(new CustomView.OnMyDialogResult() {

                @Override
                public void finish(String result) {

                    customMenu1.dismiss();
                    if (isHide) {
                        if (result.equalsIgnoreCase("Ok")) {
                            Arrays.fill(chkStatus, false);
                            // Indexes 0 to 49 exist because the isHide path is reached only when
                            // mDataList holds more than 50 entries.
                            for (int j = 0; j < 50; j++) {
                                chkStatus[j] = true;
                            }
                            count_text_gallery.setText("50/" + mDataList.size());
                            count_text.setText("50/" + mDataList.size());
                            mAdopterView.setCheckStatus(chkStatus);
                            mAdopterView.notifyDataSetChanged();
                            selected1 = 50;
                        }
                        if (result.equalsIgnoreCase("Cancel")) {
                            select_all.setChecked(false);
                        }
                    }
                }
            });
            customMenu1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (isHide) {
                        select_all.setChecked(false);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Only assigns mDataList and may run on a worker thread. Binding to views is left to
     * getGalleryData or refereshMediaData on the main thread. With refreshData, file view copies
     * the current mDataList, folder view re-queries buckets, and an opened folder re-queries its
     * bucket. Without it, file view takes the intent's "data" list again.
     */
    private void loadDataList(boolean refreshData) {
        if (refreshData) {
            if (viewType.equalsIgnoreCase("folderview") && isFolderClick == false) {
                mDataList = getGalleryFolderData(MEDIA_DATA);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                mDataList = getGalleryData(MEDIA_DATA, true);
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick == true) {
                mDataList = onFolderClick(bucketid);
            }
        } else {
            if (viewType.equalsIgnoreCase("folderview")) {

                mDataList = getGalleryFolderData(MEDIA_DATA);
            } else if (viewType.equalsIgnoreCase("fileview")) {

                mDataList = getGalleryData(MEDIA_DATA, false);
            }
        }
    }

    /**
     * Performs a full rebind. It clears both thumbnail caches, closes any opened folder, resets
     * the selection and allocates a fresh chkStatus. It then configures the adapter and sets it on
     * the list again. For AUDIO the binding is skipped and only the counters and checkboxes are
     * reset. An empty list shows "No Data Available" instead of the list.
     */
    private void getGalleryData() {
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 2");

        Utility.isHidingFromApp = false;
        unhide_layout.setEnabled(true);
        selected1 = 0;
        thumbNailLoder.clearCache();
        folderThumbnailLoder.clearCache();
        isFolderClick = false;
        System.out.println("DocumentLoderActivity.getGalleryData main doc hide 1");
        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            mgGridView.setVisibility(View.VISIBLE);
            if (viewType.equalsIgnoreCase("folderview")) {
                unhide_layout.setVisibility(View.GONE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
            }
            System.out.println("DocumentLoderActivity.getGalleryData main doc hide 2");
            // The stored-row count for the category becomes the starting value that sendFluryLog
            // later reports as a range.
            fluryDataCount = DBHandler2.getDocRows(MEDIA_DATA);
            // The flags array must match the new list size, since the row listener and hideData
            // index it by list position.
            chkStatus = new boolean[mDataList.size()];
            mAdopterView.setCheckStatus(chkStatus);
            mAdopterView.setListItem(mDataList);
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
            System.out.println("DocumentLoderActivity.getGalleryData main doc hide 3");
        }
        islongclick = false;
        mAdopterView.setLongClick(false);
        select_all.setVisibility(View.GONE);
        Button_select_all_layout.setVisibility(View.GONE);
        count_text_gallery.setText("0" + "/" + mDataList.size());
        count_text.setText("0" + "/" + mDataList.size());
        select_all.setChecked(false);
        audio_select_all.setChecked(false);
        System.out.println("DocumentLoderActivity.getGalleryData main doc hide 4");
        if (mDataList.size() == 0) {

            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                textviewid.setText("No Data Available");

                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);

            } else {
                textviewid.setText("No Data Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            }
        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility(View.VISIBLE);
        }
        System.out.println("DocumentLoderActivity.getGalleryData main doc hide 5");

    }

    /**
     * A lighter rebind used after refreshes. It keeps the adapter instance and calls
     * notifyDataSetChanged, and it leaves cache clearing to its callers. Inside an opened folder
     * the encrypt button stays visible. Only IMAGE and VIDEO reset fluryDataCount, so other
     * categories keep their current count.
     */
    private void refereshMediaData() {
        Utility.isHidingFromApp = false;
        unhide_layout.setEnabled(true);
        selected1 = 0;
        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            mgGridView.setVisibility(View.VISIBLE);
            if (viewType.equalsIgnoreCase("folderview") && isFolderClick == false) {
                unhide_layout.setVisibility(View.GONE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick == true) {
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
        select_all.setVisibility(View.GONE);
        Button_select_all_layout.setVisibility(View.GONE);
        select_all.setChecked(false);
        audio_select_all.setChecked(false);
        if (mDataList.size() == 0) {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                textviewid.setText("No Data Available");

                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);

            } else {
                textviewid.setText("No Data Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility(View.GONE);
            }
        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists one bucket's files, newest first. Image and video rows are matched by bucket_id, while
     * audio rows are matched by a path prefix ("_data LIKE id%") and sorted by name. Columns are
     * read by position 0 to 6 as id, name, path, date, mime, bucket id and bucket name, so this
     * relies on that projection order. Rows whose file no longer exists are skipped.
     */
    private List<MediaData> onFolderClick(String bucketId) {

        // The LinkedHashSet keeps cursor order and drops entries that MediaData's equality treats
        // as duplicates.
        Set<MediaData> list_temp = new LinkedHashSet<MediaData>();
        Cursor cur = null;
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

                cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage,
                        "bucket_id = ?", new String[]{String.valueOf(bucketId)}, "datetaken DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {

                cur = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo,
                        "bucket_id = ?", new String[]{String.valueOf(bucketId)}, "datetaken DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {

                cur = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio,
                        "_data LIKE ?", new String[]{bucketId + "%"},
                        "_display_name");
            }

            // For any other category no query runs and cur is null. The resulting exception is
            // caught and an empty list is returned.
            cur.moveToFirst();
            int count1 = cur.getCount();
            System.out.println("GalleryLoderActivity.onFolderClick() " + count1);
            for (int i = 0; i < count1; i++) {
                MediaData mData = new MediaData();
                mData.setId(cur.getString(0));
                mData.setName(cur.getString(1));
                String img_path = cur.getString(2);
                if (Utility.isFileExits(img_path)) {
                    mData.setPath(img_path);
                    mData.setDate(cur.getString(3));
                    mData.setMime(cur.getString(4));
                    mData.setBucketId(cur.getString(5));
                    mData.setBucketName(cur.getString(6));
                    list_temp.add(mData);
                }
                cur.moveToNext();
            }
        }catch (Exception ignored) {

        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        List<MediaData> list = new ArrayList<MediaData>();
        list.addAll(list_temp);
        return list;
    }

    /**
     * Builds one row per bucket for IMAGE or VIDEO. Any other category leaves cur null and returns
     * an empty list. Each kept row records its bucket's file count, so selectAll and HideData can
     * add up how many files the checked folders hold.
     */
    private List<MediaData> getGalleryFolderData(String mediatype) {

        Set<MediaData> list_temp = new LinkedHashSet<MediaData>();
        Cursor cur = null;

        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k");
        try {
            if (mediatype.equalsIgnoreCase("IMAGE")) {
                // closes the WHERE clause early so the query is grouped by bucket
                String selection = "0==0) GROUP BY (" + "bucket_id";

                cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage, selection, null,
                        "datetaken DESC");
            } else if (mediatype.equalsIgnoreCase("VIDEO")) {
                String selection = "0==0) GROUP BY (" + "bucket_id";

                cur = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo, selection, null,
                        "datetaken DESC");
            }

            if (cur != null) {
                cur.moveToFirst();
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cur.getCount());
                for (int i = 0; i < cur.getCount(); i++) {
                    MediaData mData = new MediaData();
                    System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + cur.getString(1));
                    mData.setId(cur.getString(0));
                    mData.setName(cur.getString(1));
                    String img_path = cur.getString(2);
                    if (Utility.isFileExits(img_path)) {
                        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + Utility.isFileExits(img_path));
                        mData.setPath(img_path);
                        mData.setDate(cur.getString(3));
                        mData.setMime(cur.getString(4));
                        mData.setBucketId(cur.getString(5));

                        mData.setBucketName(cur.getString(6));
                        // Each bucket needs one extra count query, so N buckets cost N + 1
                        // queries.
                        mData.setBucket_count("" + getTotalFilesInFolder(mediatype, cur.getString(5)));
                        list_temp.add(mData);
                    }
                    cur.moveToNext();
                }
            }
        }catch (Exception e) {
            Utility.printDevMode(e);
            System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k "+e);

        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        List<MediaData> list = new ArrayList<MediaData>();
        list.addAll(list_temp);
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k "+list.size());

        return list;
    }

    /**
     * With isRefreshData it returns a new list holding the same MediaData objects as mDataList,
     * which must already be set. Otherwise it reads the intent's "data" extra as an ArrayList of
     * MediaData. The first load of file view always comes from the intent, not from MediaStore.
     */
    private List<MediaData> getGalleryData(String MEDIA_TYPE, boolean isRefreshData) {
    	System.out.println("DocumentLoderActivity.getGalleryData click 1g");

        List<MediaData> properties = new ArrayList<MediaData>();
        System.out.println("DocumentLoderActivity.getGalleryData click 1 1s");
        System.out.println("DocumentLoderActivity.getGalleryData aftre success hide a" + isRefreshData + "\t\t\t\t");
        if (mDataList != null)
        	System.out.println("DocumentLoderActivity.getGalleryData aftre success hide b" + isRefreshData + "\t\t" + mDataList.size());

        if (isRefreshData) {

            properties.addAll(mDataList);
        } else {

            Intent intent = getIntent();
            Bundle extras = intent.getExtras();

            properties.addAll((ArrayList<MediaData>) (extras.getSerializable("data")));

        }
        System.out.println("DocumentLoderActivity.getGalleryData click 2nn t");
        System.out.println("DocumentLoderActivity.getGalleryData click 2nn " + properties.size());

        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 5 "+properties.size());

        return properties;
    }

    /**
     * Maps a category, ignoring case, to its encrypted destination folder. Any unlisted value,
     * IMAGE and VIDEO included, falls back to the document folder.
     */
    public String getFolderPathName(String mediaType1) {

        String folderPath = "";

        System.out.println("HideGalleryDataNewDocument.getFolderPathName check type get name mainnn " + mediaType1);
        if (mediaType1.equalsIgnoreCase("document")) {

            folderPath = AppConstent.ENCRIPTED_DOC_FILE_PATH;
        } else if (mediaType1.equalsIgnoreCase("apk")) {

            folderPath = AppConstent.ENCRIPTED_APK_FILE_PATH;
        } else if (mediaType1.equalsIgnoreCase("ebook")) {

            folderPath = AppConstent.ENCRIPTED_EBOOK_FILE_PATH;
        } else if (mediaType1.equalsIgnoreCase("music")) {

            folderPath = AppConstent.ENCRIPTED_MUSIC_FILE_PATH;
        } else if (mediaType1.equalsIgnoreCase("zip")) {

            folderPath = AppConstent.ENCRIPTED_ZIP_FILE_PATH;
        } else {
            folderPath = AppConstent.ENCRIPTED_DOC_FILE_PATH;
        }
        return folderPath;

    }

    /**
     * Encrypts one file. The source path is read before checkFileExits, which may rename the list
     * entry, so the original file is encrypted under the new unique name. The properties are built
     * after the rename and store that new name and path. The source is deleted only after both the
     * encryption and the database insert succeed.
     */
    private void hideInseneData(int index, String mediaType1) {
        if (mDataList.size() > index) {
            String filePath = "";

            Bitmap outPut = saveImageThumNail(mDataList.get(index).getPath(), mediaType1);
            if (outPut == null) {
                outPut = DEFAULTTHUMNAIL;
            }
            System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 4 " + savetype);

            filePath = mDataList.get(index).getPath();

            System.out.println("DocumentLoderActivity.hideInseneData check path outer main222 " + filePath);
            checkFileExits(getFolderPathName(mediaType1), index, mDataList.get(index).getName());

            // The category icon is stored as bytes with the row to serve as the hidden item's
            // thumbnail.
            byte[] byteData = Utility.bitmaptoByteArray(outPut);
            System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 5 " + filePath);
            String props = getImageDataToStore(index);
            fileMoved = encrypter.encryptFile(filePath, getFolderPathName(mediaType1) + mDataList.get(index).getName());
            System.out.println("DocumentLoderActivity.hideInseneData check fileMoved" + fileMoved);

            System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 6 " + fileMoved);

            // A failed encryption is taken off the running count so the final prompt reports only
            // files that were hidden. The floor at 0 keeps the count from going negative.
            if (!fileMoved) {
                selected -= 1;
            }
            if (selected < 0) {
                selected = 0;
            }

            if (fileMoved) {
                fileMoved = false;
                try {
                    infoInserted = dbh.createDocRow(props, savetype, byteData, mediaType1);

                } catch (Exception e) {

                    Utility.printDevMode(e);

                }

            }

            if (infoInserted) {
                infoInserted = false;

                HIDE_DATA_LAST.add(getFolderPathName(mediaType1) + mDataList.get(index).getName());
                try {
                    File fdelete = new File(filePath);

                    fdelete.delete();

                } catch (Exception ignored) {

                }

            }
            System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 7 " + filePath);

        }
        System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 8 ");

    }

    /**
     * Recursively builds a unique name in the encrypted folder. Each collision strips the
     * extension, appends "(filecount)" and the extension again, then retries with the new name.
     * Example: if report.pdf and report(0).pdf both exist, the next try is report(0)(1).pdf,
     * because the suffix is added to the already suffixed name. Only when a new name was produced
     * is the list entry renamed and the counters reset.
     */
    private void checkFileExits(String filePath, int index, String img_name) {

        if (Utility.isFileExits(filePath + img_name)) {
            String ext = Utility.getExtension(img_name);
            String str = Utility.stripExtension(img_name, ".") + "(" + filecount + ")" + ext;
            filecount++;
            newname = str;
            checkFileExits(filePath, index, str);

        } else {

            if (newname != "") {
                renameFile(index, newname);
                newname = "";
                filecount = 0;
            }

        }

    }

    /**
     * Same search as checkFileExits, but the collision test looks for the base name plus ".mig",
     * because normal mode stores files that way. Example: notes.txt collides when notes.mig
     * already exists, which leads to notes(0) with the extension.
     */
    private void checkFileExitsnormal(String filePath, int index, String img_name) {

        if (Utility.isFileExits(filePath + Utility.stripExtension(img_name, ".") + ".mig")) {
            String ext = Utility.getExtension(img_name);

            String str = Utility.stripExtension(img_name, ".") + "(" + filecount + ")" + ext;
            filecount++;
            newname = str;
            checkFileExitsnormal(filePath, index, str);

        } else {

            if (newname != "") {
                renameFile(index, newname);
                newname = "";
                filecount = 0;
            }

        }

    }

    /**
     * Rewrites the list entry's name and path through Utility.changePath. mData is the same object
     * as the list entry, so the setId, setMime and setDate calls write back the entry's own
     * values.
     */
    private void renameFile(int index, String name) {
        String ext1 = Utility.getExtension(name);
        String newpath = Utility.changePath(mDataList.get(index).getPath(),
                name, ext1);
        MediaData mData = mDataList.get(index);
        mData.setId(mDataList.get(index).getId());
        mData.setName(name);
        mData.setPath(newpath);
        mData.setMime(mDataList.get(index).getMime());
        mData.setDate(mDataList.get(index).getDate());
        mDataList.set(index, mData);

    }

    /**
     * Produces the row's property string: MediaStore column names and values joined as key=value
     * pairs separated by semicolons. Example:
     * "_display_name=a.pdf;_data=/dir/a.pdf;datetaken=<date>;mime_type=<mime>".
     */
    private String getImageDataToStore(int index) {
        String props = "";
        props += "_display_name" + "=" + mDataList.get(index).getName();
        props += ";" + "_data" + "=" + mDataList.get(index).getPath();
        props += ";" + "datetaken" + "=" + mDataList.get(index).getDate();
        props += ";" + "mime_type" + "=" + mDataList.get(index).getMime();
        return props;

    }

    /**
     * Builds the same string as getImageDataToStore.
     */
    private String getVideoDataToStore(int index) {
        String props = "";
        props += "_display_name" + "=" + mDataList.get(index).getName();
        props += ";" + "_data" + "=" + mDataList.get(index).getPath();
        props += ";" + "datetaken" + "=" + mDataList.get(index).getDate();
        props += ";" + "mime_type" + "=" + mDataList.get(index).getMime();
        return props;

    }

    /**
     * Moves one file into the category's normal folder under a ".mig" name through
     * Utility.renameFile1. When the move succeeds, it stores the row and records the destination
     * path. "document" is tested by its own if ahead of the else-if chain; a document value
     * matches none of the chain's branches, so each category is moved once.
     */
    private void hideNormalMode(int i, String mediaType1) {
        if (mDataList.size() > i) {

            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 11");
            String path = "", name = "";
            name = mDataList.get(i).getName();
            path = mDataList.get(i).getPath();
            mDataList.get(i).getId();

            System.out.println("GalleryLoderActivity.hideNormalMode check path image" + path);

            Bitmap outPut;

            outPut = saveImageThumNail(mDataList.get(i).getPath(), mediaType1);
            if (outPut == null) {
                outPut = DEFAULTTHUMNAIL;
            }

            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 12");

            if (mediaType1.equalsIgnoreCase("document")) {
                // The name is read again after the collision check because it may have renamed the
                // list entry. The source path was captured earlier and still points at the
                // original file.
                checkFileExitsnormal(AppConstent.NORMAL_DOC_FILE_PATH, i, name);
                name = mDataList.get(i).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig",
                        AppConstent.NORMAL_DOC_FILE_PATH);
            }
            if (mediaType1.equalsIgnoreCase("music")) {
                checkFileExitsnormal(AppConstent.NORMAL_MUSIC_FILE_PATH, i, name);
                name = mDataList.get(i).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig",
                        AppConstent.NORMAL_MUSIC_FILE_PATH);
            } else if (mediaType1.equalsIgnoreCase("zip")) {

                checkFileExitsnormal(AppConstent.NORMAL_ZIP_FILE_PATH, i, name);
                name = mDataList.get(i).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig",
                        AppConstent.NORMAL_ZIP_FILE_PATH);
            } else if (mediaType1.equalsIgnoreCase("ebook")) {
                checkFileExitsnormal(AppConstent.NORMAL_EBOOK_FILE_PATH, i, name);

                name = mDataList.get(i).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig",
                        AppConstent.NORMAL_EBOOK_FILE_PATH);
            } else if (mediaType1.equalsIgnoreCase("apk")) {
                checkFileExitsnormal(AppConstent.NORMAL_APK_FILE_PATH, i, name);

                name = mDataList.get(i).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig",
                        AppConstent.NORMAL_APK_FILE_PATH);
            }

            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 10");

            byte[] thumb;
            String props;

            if (fileMoved) {
                thumb = Utility.bitmaptoByteArray(outPut);
                // The properties are built after any rename, so the stored name and path match the
                // .mig file's base name.
                props = getImageDataToStore(i);
                dbh.createDocRow(props, savetype, thumb, mediaType1);

                if (mediaType1.equalsIgnoreCase("document")) {
                    HIDE_DATA_LAST
                            .add(AppConstent.NORMAL_DOC_FILE_PATH
                                    + Utility.stripExtension(name, ".") + ".mig");
                }
                if (mediaType1.equalsIgnoreCase("music")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_MUSIC_FILE_PATH
                            + Utility.stripExtension(name, ".") + ".mig");
                } else if (mediaType1.equalsIgnoreCase("zip")) {

                    HIDE_DATA_LAST.add(AppConstent.NORMAL_ZIP_FILE_PATH
                            + Utility.stripExtension(name, ".") + ".mig");

                } else if (mediaType1.equalsIgnoreCase("ebook")) {

                    HIDE_DATA_LAST.add(AppConstent.NORMAL_EBOOK_FILE_PATH
                            + Utility.stripExtension(name, ".") + ".mig");

                } else if (mediaType1.equalsIgnoreCase("apk")) {

                    HIDE_DATA_LAST.add(AppConstent.NORMAL_APK_FILE_PATH
                            + Utility.stripExtension(name, ".") + ".mig");

                }
            }
            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 1");

            if (!fileMoved) {
                selected -= 1;
            }
            if (selected < 0) {
                selected = 0;
            }

        }
    }

    @SuppressWarnings("deprecation")
    private Bitmap saveImageThumNail(String path) {

        Bitmap bmThumbnail = null;
        try {

            bmThumbnail = Utility.getBitmap(path);
            if (bmThumbnail != null) {

            } else {
                return DEFAULTTHUMNAIL;
            }

        } catch (Exception ex) {
            return DEFAULTTHUMNAIL;
        }
        return bmThumbnail;
    }

    @SuppressWarnings("deprecation")
    private Bitmap saveImageThumNail(String path, String mediaTpe) {

        Drawable d = null;
        try {

            if (mediaTpe.equals("document")) {
                d = AppConstants.context.getResources().getDrawable(R.drawable.doc_files);
            } else if (mediaTpe.equals("apk")) {
                d = AppConstants.context.getResources().getDrawable(R.drawable.doc_apkfiles);

            } else if (mediaTpe.equals("ebook")) {
                d = AppConstants.context.getResources().getDrawable(R.drawable.doc_ebook);

            } else if (mediaTpe.equals("music")) {
                d = AppConstants.context.getResources().getDrawable(R.drawable.doc_music);

            } else if (mediaTpe.equals("zip")) {
                d = AppConstants.context.getResources().getDrawable(R.drawable.doc_zip);

            }
            if (((BitmapDrawable) d).getBitmap() != null) {
                return ((BitmapDrawable) d).getBitmap();
            }

        } catch (Exception ex) {
            return DEFAULTTHUMNAIL;
        }
        return DEFAULTTHUMNAIL;
    }

    @SuppressWarnings("deprecation")
    private Bitmap saveThumNail(int id, String type) {

        Bitmap outPut = DEFAULTTHUMNAIL;
        try {
            if (type.equalsIgnoreCase("VIDEO")) {
                if (AppConstent.ISA111)
                    outPut = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id,
                            MediaStore.Video.Thumbnails.MINI_KIND, (BitmapFactory.Options) null);
                else
                    outPut = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id,
                            MediaStore.Video.Thumbnails.MICRO_KIND, (BitmapFactory.Options) null);
            }
        } catch (Exception ex) {

            return DEFAULTTHUMNAIL;
        }
        return outPut;
    }

    /**
     * Opens the entry's MediaStore image URI, built from the content URI plus the row id, in an
     * external viewer. A failure shows a retry toast.
     */
    private void showImage(int index) {
        try {
            MainMenu.setFalse(" galleryloaderactivity : showimage");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mDataList.get(index).getId()));
            startActivity(intent);
        } catch (Exception ignored) {
            Toast.makeText(getApplicationContext(), "Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the image and video openers, this one has no try, so a failure to start the viewer
     * propagates to the caller.
     */
    private void playAudio(int index) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mDataList.get(index).getId()));
        startActivity(intent);
    }

    /**
     * A failure to start the player is silently ignored.
     */
    private void playVideo(int index) {
        MainMenu.setFalse(" galleryloaderactivity : playvedio");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mDataList.get(index).getId()));

            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

	@Override
	protected void onResume() {
		System.out.println("Last Week  gallery onResume  MEdia Data"+MEDIA_DATA);
		MEDIA_DATA.equalsIgnoreCase("VIDEO");
        HandleFaceBook.handleFaceBook(getApplicationContext());
        if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
            finish();
        }
        updateKitkatUi();
        if (dbh == null) {
            dbh = new DBHandler2(this, true);
        }
        checkPasswordPage();
        MainMenu.setTrue(" galleryloaderactivity : onResume");
        super.onResume();
	}

    @Override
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
            if (ringProgressDialog1 != null) {
                ringProgressDialog1.dismiss();

            }
        } catch (Exception ignored) {
        }

        Utility.isHidingFromApp = false;

        try {
            if (thumbNailLoder != null) {
                thumbNailLoder.stopThread();
            }
        } catch (Exception e) {
            Utility.printDevMode(e);

        }

        folderThumbnailLoder.stopThread();
        dbh.close();

        if (!dataHandler.get_App_Running_State(this)) {
            AppServiceHandler.startLockService(this, "914");
        }
        setMediaDialog = "NA";
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        System.out.println("Last Week  gallery onpause");

        super.onPause();

    }


    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void updateKitkatUi() {

        do_refresh.setVisibility(View.VISIBLE);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("Last Week  gallery onkeydown");
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			View menuItemView = findViewById(R.id.gg_menu_option); // SAME ID AS
																	// MENU ID
			onClickMenu(menuItemView);
			return false;
		} else if (islongclick && keyCode == KeyEvent.KEYCODE_BACK) {
			loadDataList(true);
			System.out.println("DocumentLoderActivity.onKeyDown check call main 1");
			refereshMediaData();
			return false;
		} else if (viewType.equalsIgnoreCase("folderview") && isFolderClick == true
				&& keyCode == KeyEvent.KEYCODE_BACK) {

			loadDataList(false);
			getGalleryData();
			return false;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				MainMenu.setFalse(" galleryloaderactivity : onKeyBack");
			}
			return super.onKeyDown(keyCode, event);
		}
	}

    /**
     * Runs on the HideData worker thread. It walks chkStatus, and each flagged index is hidden by
     * mode: normal hiding handles single files or whole buckets, and encryption handles single
     * files while the adapter's selection is under 15. Progress is set before each increment, so
     * the bar shows how many items were done before the current one. Any exception ends the loop
     * early, and the items hidden before it stay hidden.
     */
    private void hideData() {
        System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 1 " + savetype);

        selected = 0;
        try {

            for (int i = 0; i < chkStatus.length; i++) {
                if (chkStatus[i]) {

                    if (savetype.equalsIgnoreCase("normal")) {

                        if (viewType.equalsIgnoreCase("fileview") || isFolderClick) {

                            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 13");

                            setHideProgress(selected);
                            selected++;
                            hideNormalMode(i, MEDIA_DATA);
                            System.out.println("DocumentLoderActivity.hideData check value selected main inner" + selected);

                        } else if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                            hidefolderData(i);
                        }
                    } else {
                        System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 2 " + savetype);
                        if (mAdopterView.getSelected() < 15) {
                            System.out.println("DocumentLoderActivity.hideData ssssssssss hide data aa 3 " + savetype);

                            setHideProgress(selected);
                            selected++;
                            hideInseneData(i, MEDIA_DATA);

                        } else {
                            Toast.makeText(DocumentLoderActivity.this, "Cannot hide more then 15 Photos at a time.",
                                    Toast.LENGTH_SHORT).show();

                        }
                    }

                    // Counts each flagged index, so in bucket view a whole folder adds one.
                    fluryDataCount++;

                }
                System.out.println("DocumentLoderActivity.hideData check value selected main " + selected);

            }

        } catch (Exception ignored) {
            System.out.println("Hello inside catch bloack GalleryLoderActivity.hideData() " + ignored);

        }
    }

    /**
     * Reads the field once into a local variable because the UI thread may null it while the
     * worker thread is calling this method.
     */
    private void setHideProgress(int value) {
        ProgressDialog p = myprogress;
        if (p != null) {
            p.setProgress(value);
        }
    }

    /**
     * Adds up the stored file counts of the flagged buckets. A missing or non-numeric count adds
     * 0. Example: flags [true, false, true] with counts "12", "5" and "30" give 42.
     */
    private int getTotalFilesInFolder(boolean[] chkStatus) {

        int count_result;
        int count = 0;
        for (int i = 0; i < chkStatus.length; i++) {
            count_result = 0;
            if (chkStatus[i]) {
                try {
                    count_result = Integer.valueOf(mDataList.get(i).getBucket_count());
                } catch (Exception e) {

                }
                count = count + count_result;
            }
        }
        return count;
    }

    @SuppressWarnings("resource")
    private int getTotalFilesInFolder(String mediaType, String bucket_id) {

        Cursor cur = null;
        int count = 0;
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {

                cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage,
                        "bucket_id = ?", new String[]{String.valueOf(bucket_id)}, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {

                cur = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo,
                        "bucket_id = ?", new String[]{String.valueOf(bucket_id)}, null);
            }
            cur.moveToFirst();
            count = count + cur.getCount();
        } catch (Exception ignored) {

            count = count + 0;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return count;
    }

    /**
     * Hides every file in bucket i. It queries the bucket's rows, builds a thumbnail per file,
     * finds a unique .mig name in the normal image or video folder and moves the file. It then
     * stores the row, deletes the MediaStore entry and records the path. Progress advances once
     * per file, which is why HideData sets the maximum from the bucket totals.
     */
    private void hidefolderData(int i) {
        Cursor cur = null;
        String name = "";
        Bitmap outPut = null;

        try {

            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                cur = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionImage,
                        "bucket_id = ?", new String[]{String.valueOf(mDataList.get(i).getBucketId())}, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                cur = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionVideo,
                        "bucket_id = ?", new String[]{String.valueOf(mDataList.get(i).getBucketId())}, null);

            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                cur = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, GalleryDataManager.projectionAudio,
                        "_data LIKE ?", new String[]{mDataList.get(i).getPath() + "%"}, null);

            }

            cur.moveToFirst();
            for (int j = 0; j < cur.getCount(); j++) {
                if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    outPut = saveImageThumNail(cur.getString(2));
                    if (outPut == null) {
                        outPut = DEFAULTTHUMNAIL;
                    }
                } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    outPut = saveThumNail(cur.getInt(0), MEDIA_DATA);
                    if (outPut == null) {
                        outPut = DEFAULTTHUMNAIL;
                    }
                }

                String name1, path1;
                name = name1 = cur.getString(1);
                path1 = cur.getString(2);
                if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    fileExitsinFolder(AppConstent.NORMAL_IMAGE_FILE_PATH, name);
                    // A non-empty newname means the name collided. path1 is rewritten so the
                    // stored path carries the new name, while the move still reads from the
                    // cursor's original path.
                    if (newname != "") {
                        name1 = newname;
                        newname = "";
                        path1 = Utility.changePath(path1, name1, Utility.getExtension(name1));
                        filecount = 0;
                    }

                    fileMoved = Utility.renameFile1(cur.getString(2), name1, ".mig", AppConstent.NORMAL_IMAGE_FILE_PATH);
                } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    fileExitsinFolder(AppConstent.NORMAL_VIDEO_FILE_PATH, name);
                    if (newname != "") {
                        name1 = newname;
                        newname = "";
                        path1 = Utility.changePath(path1, name1, Utility.getExtension(name1));
                        filecount = 0;
                    }

                    fileMoved = Utility.renameFile1(cur.getString(2), name1, ".mig", AppConstent.NORMAL_VIDEO_FILE_PATH);
                }

                System.out.println("GalleryLoderActivity.hidefolderData check value main call sss" + cur.getString(4) + "\t\t" + cur.getString(3));

                byte[] thumb;
                String props;

                if (fileMoved && MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    thumb = Utility.bitmaptoByteArray(outPut);

                    props = "_display_name" + "=" + name1;

                    props += ";" + "_data" + "=" + path1;

                    props += ";" + "datetaken" + "=" + cur.getString(3);

                    props += ";" + "mime_type" + "=" + cur.getString(4);

                    dbh.createImageRow(props, savetype, thumb);
                    Utility.deleteImageFromMedia(this.getContentResolver(), cur.getString(0), "", "a1");

                    HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH + Utility.stripExtension(name1, ".") + ".mig");

                } else if (fileMoved && MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    thumb = Utility.bitmaptoByteArray(outPut);
                    props = "_display_name" + "=" + name1;

                    props += ";" + "_data" + "=" + path1;

                    props += ";" + "datetaken" + "=" + cur.getString(3);

                    props += ";" + "mime_type" + "=" + cur.getString(4);

                    dbh.createVideoRow(props, savetype, thumb);

                    Utility.deleteVideoFromMedia(this.getContentResolver(), cur.getString(0));
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH + Utility.stripExtension(name1, ".") + ".mig");
                } else if (fileMoved && MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                    cur.getString(4);
                    Utility.deleteAudioFromMedia(this.getContentResolver(), cur.getString(0));

                }

                setHideProgress(selected);
                selected++;
                cur.moveToNext();
            }

        } catch (Exception ignored) {

        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Like checkFileExitsnormal, but it leaves the chosen name in newname for the caller instead
     * of renaming a list entry. The caller must reset newname and filecount.
     */
    private void fileExitsinFolder(String filePath, String img_name) {

        if (Utility.isFileExits(filePath + Utility.stripExtension(img_name, ".") + ".mig")) {

            String ext = Utility.getExtension(img_name);
            String str = Utility.stripExtension(img_name, ".") + "(" + filecount + ")" + ext;
            filecount++;
            newname = str;
            fileExitsinFolder(filePath, str);
        }
    }

    /**
     * Reports the mode, the category and the layout. The count is reported only when positive and
     * mapped by getHideDataInterval. Example: fluryDataCount 73 adds "No. of IMAGE" = "50-100".
     */
    private void sendFluryLog() {
        Map<String, String> params = new HashMap<>();
        params.put("Hiding Type", (NORMAL_HIDE_DATA ? "Hide" : "Hide with Encrption"));
        params.put("Media Type", (MEDIA_DATA.equalsIgnoreCase("IMAGE") ? "Images" : MEDIA_DATA.equalsIgnoreCase("VIDEO") ? "Videos" : MEDIA_DATA));
        params.put("Hiding View", (viewType.equalsIgnoreCase("fileview") ? "File" : "Folder"));
        if (fluryDataCount > 0) {
            String interval = getHideDataInterval(fluryDataCount);
            if (!interval.equalsIgnoreCase("0")) {
                params.put("No. of " + MEDIA_DATA, interval);
            }
        }
        AppAnalytics.logEvent(this, "Gallery Hider Info", params);

    }

    /**
     * count is the number of files actually hidden, after failures were subtracted. One file and
     * several files get different wording, and 0 gets the not-exist message. Setting
     * setMediaDialog first makes the following refresh dialog use the alternate style.
     */
    private void hidePrompt(int count, boolean isCount) {
        System.out.println("Hello GalleryLoderActivity.hidePrompt11() " + count);
        setMediaDialog = "Updating your Gallery!";
        if (count == 1) {
            String message = "";
            message = count + " ";
            message += savetype.equalsIgnoreCase("normal") ? getResources().getString(R.string.single_image_hide_)
                    : getResources().getString(R.string.single_image_encrypted_);
            setMediaDialog(message, isCount);
        } else if (count > 1) {
            String message = "";
            message = count + " ";
            message += savetype.equalsIgnoreCase("normal") ? getResources().getString(R.string.multiple_image_hide_)
                    : getResources().getString(R.string.multiple_image_encrypted_);
            setMediaDialog(message, isCount);
        } else {
            setMediaDialog(getResources().getString(R.string.image_not_exist_), isCount);
        }
    }

    /**
     * OK or dismissing the dialog with back starts a "refresh" reload so the hidden files leave
     * the list. The Cancel button only closes the dialog.
     */
    private void setMediaDialog(String message, boolean isCount) {
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh 1");
        try {
            customMenu2 = new CustomView(this, R.style.ThemeWithCorners, 3, message, isCount);
            customMenu2.setTextGravity(true);
            customMenu2.setCancelable(true);

            customMenu2.show();

            customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {

                @Override
                public void finish(String result) {

                    if (result.equalsIgnoreCase("Ok")) {
                        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh 2");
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
                public void onCancel(DialogInterface dialog) {
                    launchRingDialog("refresh");
                    customMenu2.dismiss();
                }
            });

        } catch (Exception e) {
            System.out.println("Hello inside catch block  setMediaDialog() " + e);
        }
    }

    @SuppressWarnings("deprecation")
    private void init() {
        do_media_scan_progress = (LinearLayout) findViewById(R.id.do_media_scan_progress);
        ghomneWaliImage = (ImageView) findViewById(R.id.ghomneWaliImage);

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

        // view button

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
        select_all = (CheckBox) findViewById(R.id.Button_select_all);
        select_all.setVisibility(View.GONE);

        Button_select_all_layout = (LinearLayout) findViewById(R.id.Button_select_all_layout);
        Button_select_all_layout.setVisibility(View.GONE);

        audio_select_all = (CheckBox) findViewById(R.id.checkBox_audio);

        select_all.setOnClickListener(selectAll);

        audio_select_all.setOnClickListener(selectAll);
        if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            THUMB_TYPE = "Image";
            image_button.setBackgroundResource(R.drawable.image_b_sel);
            image_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            count_text_gallery.setVisibility(View.VISIBLE);

        } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            THUMB_TYPE = "Video";
            video_button.setBackgroundResource(R.drawable.video_b_sel);
            video_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            count_text_gallery.setVisibility(View.VISIBLE);
        } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            THUMB_TYPE = "Audio";
            audio_button.setBackgroundResource(R.drawable.audio_b_page);
            audio_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            audio_layout.setVisibility(View.VISIBLE);
            select_all.setVisibility(View.INVISIBLE);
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
        if (viewType.equalsIgnoreCase("folderview")) {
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
        // for unhide imageview

        unhide_layout = (LinearLayout) findViewById(R.id.unhide_layout);
        hide_encryption2 = (TextView) findViewById(R.id.unhideencryption2);
        unhide_layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.isPressed()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                }
                return false;
            }
        });
        unhide_layout.setOnClickListener(hide_button_click);

    }

    /**
     * Switches only between IMAGE and VIDEO. Any other category is left as it is but is still
     * reloaded through "load2".
     */
    public void onClickMediaChange(View v) {

        if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            MEDIA_DATA = "IMAGE";
            THUMB_TYPE = "Image";
            select_all.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));

            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Videos");


        } else if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            MEDIA_DATA = "VIDEO";
            THUMB_TYPE = "Video";
            select_all.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Photos");
        }

        launchRingDialog("load2");

        if (menuoption != null) {
            menuoption.dismiss();
        }
    }

    /**
     * The first load and bind use the current category. "load2" then reloads for VIDEO once the
     * switch has happened.
     */
    public void show_Videos(View v) {
        loadDataList(false);
        getGalleryData();
        if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
            MEDIA_DATA = "VIDEO";
            THUMB_TYPE = "Video";
            select_all.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Photos");
        }

        launchRingDialog("load2");
        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Video");
    }

    /**
     * Mirrors show_Videos: the first load uses the current category, and "load2" reloads for IMAGE
     * after the switch.
     */
    public void show_Photos(View v) {
        loadDataList(false);
        getGalleryData();
        if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
            MEDIA_DATA = "IMAGE";
            THUMB_TYPE = "Image";
            select_all.setVisibility(View.VISIBLE);
            btn_photo.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.hide_sel));
            btn_vedios.setBackgroundColor(getResources().getColor(com.fenririx.Engine.R.color.dark_grey));
            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Videos");
        }

        launchRingDialog("load2");

        if (menuoption != null) {
            menuoption.dismiss();
        }
        AppAnalytics.sendScreenName(this, "Gallery Hider - Gallery Photo");
    }

    /**
     * Switches to the other layout from the option popup, logs the choice, and reloads and rebinds
     * without refresh.
     */
    public void onClickViewType(View v) {
        if (viewType.equalsIgnoreCase("folderview")) {
            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Files");
            viewType = "fileview";
            file_folder_switcher.setImageResource(R.drawable.slide_2);
            file_view_button.setImageResource(R.drawable.file_view_b_sel);
            folder_view_button.setImageResource(R.drawable.folder);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
            unhide_layout.setVisibility(View.VISIBLE);
        } else if (viewType.equalsIgnoreCase("fileview")) {
            AppAnalytics.sendSingleLogEvent(this, "Gallery Hider Info", "Option Tray", "Folder");
            viewType = "folderview";
            file_folder_switcher.setImageResource(R.drawable.slide1);
            folder_view_button.setImageResource(R.drawable.folder_b_sel);
            file_view_button.setImageResource(R.drawable.file_view);
            file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
            folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
            unhide_layout.setVisibility(View.GONE);
        }
        Utility.hideKeyBoard(DocumentLoderActivity.this, v);
        loadDataList(false);
        getGalleryData();
        if (menuoption != null) {
            menuoption.dismiss();
        }
    }

    /**
     * Requires at least one selected item in the adapter and a non-empty list. isHidingFromApp
     * stays true until the next rebind or onDestroy clears it.
     */
    private void hideDataClick() {
        if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
            System.out.println("isHidingFromServices stage  5 ");
            Utility.isHidingFromApp = true;
            hideDataInternalExternal();

        } else {
            Toast.makeText(DocumentLoderActivity.this, getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encryption refuses more than 5 selected items and otherwise starts only when the in-app
     * status callback for "hideencrypt3" reports false. Normal hiding starts HideData for each
     * listed category. AUDIO and other unlisted values start nothing.
     */
    private void hideDataInternalExternal() {
        System.out.println("isHidingFromServices stage  6 ");
        if (!NORMAL_HIDE_DATA) {
            System.out.println("isHidingFromServices stage  7 ");
            System.out.println("isHidingFromServices stage  8 ");
            if (mAdopterView.getSelected() > 5) {
                Toast.makeText(DocumentLoderActivity.this, getResources().getString(R.string.encryption_image_), Toast.LENGTH_SHORT).show();
            } else {
                AppAnalytics.getInAppStatus(this, "hideencrypt3", new InAppListener() {
                    @Override
                    public void finish(boolean inApp) {
                        if (!inApp) {
                            action = "hide";
                            new HideData().execute("");
                        }
                    }
                });

            }
        } else {
            System.out.println("isHidingFromServices stage  11 ");
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                System.out.println("isHidingFromServices stage  11 A");
                action = "hide";
                new HideData().execute("");

            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                action = "hide";
                new HideData().execute("");
            } else if (MEDIA_DATA.equalsIgnoreCase("document")) {
                System.out.println("isHidingFromServices stage  11 A");
                action = "hide";
                new HideData().execute("");

            } else if (MEDIA_DATA.equalsIgnoreCase("apk")) {
                action = "hide";
                new HideData().execute("");
            } else if (MEDIA_DATA.equalsIgnoreCase("ebook")) {
                action = "hide";
                new HideData().execute("");
            } else if (MEDIA_DATA.equalsIgnoreCase("zip")) {
                action = "hide";
                new HideData().execute("");
            } else if (MEDIA_DATA.equalsIgnoreCase("music")) {
                action = "hide";
                new HideData().execute("");
            }

        }
    }

    /**
     * Shows a progress dialog, loads mDataList on a new thread, waits 500 ms, then posts the
     * binding to the main thread through a local Handler created on the calling thread. "load" and
     * "load2" bind with getGalleryData; "refresh" clears both caches and calls refereshMediaData.
     * Cancelling the dialog repeats the same load on the main thread, including the 500 ms sleep.
     */
    @SuppressLint("NewApi")
    private void launchRingDialog(final String result) {

        if (myprogress != null && myprogress.isShowing()) {
            myprogress.dismiss();
        }
        final Handler handler = new Handler();
        if (setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")) {
            ringProgressDialog1 = new CustomView(DocumentLoderActivity.this, R.style.ThemeWithProgress, 9999, "", true);
            setMediaDialog = "NA";
        } else {
            ringProgressDialog1 = new CustomView(DocumentLoderActivity.this, R.style.ThemeWithProgress, 20, "", true);
        }

        ringProgressDialog1.setCancelable(true);

        ringProgressDialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (result.equals("load") || result.equals("load2")) {
                    loadDataList(false);

                    try {

                        Thread.sleep(500);
                    } catch (Exception e) {

                        Utility.printDevMode(e);
                    }

                    getGalleryData();

                } else if (result.equals("refresh")) {

                    loadDataList(true);

                    try {

                        Thread.sleep(500);
                    } catch (Exception e) {

                        Utility.printDevMode(e);
                    }
                    thumbNailLoder.clearCache();
                    folderThumbnailLoder.clearCache();
                    System.out.println("DocumentLoderActivity.onKeyDown check call main 4");
                    refereshMediaData();
                }
                ringProgressDialog1.dismiss();
            }
        });
        ringProgressDialog1.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (result.equals("load") || result.equals("load2")) {
                        loadDataList(false);
                    } else if (result.equals("refresh")) {
                        loadDataList(true);
                    }
                    Thread.sleep(500);
                } catch (Exception ignored) {
                }
                handler.post(new Runnable() {
                    public void run() {

                        if (result.equals("load") || result.equals("load2")) {
                            getGalleryData();
                        } else if (result.equals("refresh")) {
                            thumbNailLoder.clearCache();
                            folderThumbnailLoder.clearCache();
                            System.out.println("DocumentLoderActivity.onKeyDown check call main 1 5");
                            refereshMediaData();
                        }

                    }
                });
                // The dismiss is called from the worker thread right after the bind is posted, so
                // it can happen before the bind runs.
                ringProgressDialog1.dismiss();

            }
        }).start();
    }

    public void checkPasswordPage() {
        // When the flag is set, a private mask that is enabled with a stored password other than
        // "NA" or empty sends the user to CalculatorActivity. Otherwise the user goes to
        // V2_Password_Page_New.
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);

        if (MainMenu.ask_password2) {
            Intent i;
            new DataHandler(this);
            if (DataHandler.getPrivateMAskEnable(this) && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA")
                    && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                // Call pravicy mask Page
                System.out.println("MainActivity.performTaskForMain 1");

                i = new Intent(getApplicationContext(), CalculatorActivity.class);

            } else {
                System.out.println("MainActivity.performTaskForMain 2");

                i = new Intent(getApplicationContext(), V2_Password_Page_New.class);

            }

            startActivity(i);
        }
    }

    private void showPrompt6() {
        // Any result containing "rec_Ok" broadcasts a mount event and starts the refresh scan.
        // Only a result other than "rec_Ok_no" stores the hider flag, so choosing that result
        // makes the prompt appear again on the next refresh.
        try {
            customMenu3 = new CustomView(this, R.style.ThemeWithCorners, 11, getResources().getString(R.string.do_media_scan_prompt_), false);

            customMenu3.show();
            customMenu3.setCancelable(true);
            customMenu3.setDialogResult(new CustomView.OnMyDialogResult() {

                @Override
                public void finish(String result) {
                    if (result.contains("rec_Ok")) {

                        if (!AppConstent.ISMICROMAX&&!AppConstent.IS_KITKAT) {

                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://" + AppConstent.INTERNALSDCARDPATH)));
                        }

                        new ScanKitKatCard().execute("refresh_new");
                        CHECK_FOR_MEDIA_SCANNING = true;

                        if (!result.equalsIgnoreCase("rec_Ok_no")) {

                            dataHandler.set_hider_ms(getApplicationContext(), true);

                        }
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    public void setremService() {
    }

    @Override
    public void onLowMemory() {
        thumbNailLoder.stopThread();
        folderThumbnailLoder.stopThread();
        dbh.close();
        System.gc();

        AppServiceHandler.stopLockService2(this);
        try {
            if (myprogress != null && myprogress.isShowing()) {
                myprogress.dismiss();
            }
            myprogress = null;
        } catch (Exception ignored) {

        }
        super.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse(" galleryloaderactivity : oncreate 1");
    }

    /**
     * The dialog is set up on the main thread, hideData runs on a worker thread, and the result is
     * handled back on the main thread. The progress maximum is the bucket total in bucket view and
     * the adapter's selection count otherwise. After the work it logs, refetches the category
     * lists and prompts with the number hidden.
     */
    class HideData extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            hideData();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            myprogress = new ProgressDialog(DocumentLoderActivity.this);
            myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            myprogress.setCancelable(false);
            myprogress.setCanceledOnTouchOutside(false);
            myprogress.show();

            // For AUDIO the maximum is left at the dialog's default.
            if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {

                    myprogress.setMax(getTotalFilesInFolder(chkStatus));
                } else {
                    myprogress.setMax(mAdopterView.getSelected());
                }
            }

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            handler.sendEmptyMessage(2);

            sendFluryLog();

            System.out.println("DocumentLoderActivity.hideNormalMode ddddddddddddddsssssssss  check 4");

            // selected is copied into a final local so the fetch callback reports the count from
            // this run.
            int aa = selected;

            new InternalStorageDataFetcher(DocumentLoderActivity.this, new InternalStorageDataFetcher.OnInternalStorageFetched() {
                @Override
                public void onFetched(boolean status, AllFilesOfCategories data) {
                    // Only the current category's list replaces mDataList. When the fetch fails or
                    // that list is null, mDataList keeps its old entries, and the following
                    // "refresh" reload copies them.
                    if (status) {
                        if (MEDIA_DATA.equalsIgnoreCase("document")) {
                            System.out.println("HideData.onFetched check value doc sssss ");
                            if (data != null && data.documentFiles != null) {
                                mDataList = data.documentFiles;
                                System.out.println("HideData.onFetched check value doc sssss " + mDataList.size());
                            }
                        } else if (MEDIA_DATA.equalsIgnoreCase("apk")) {
                            System.out.println("HideData.onFetched check value apk sssss ");
                            if (data != null && data.apkFiles != null) {
                                System.out.println("HideData.onFetched check value apk sssss " + mDataList.size());
                                mDataList = data.apkFiles;
                            }
                        } else if (MEDIA_DATA.equalsIgnoreCase("ebook")) {
                            if (data != null && data.pdfFiles != null) {
                                mDataList = data.pdfFiles;
                            }
                        } else if (MEDIA_DATA.equalsIgnoreCase("zip")) {
                            if (data != null && data.zipRarFiles != null) {
                                mDataList = data.zipRarFiles;
                            }
                        } else if (MEDIA_DATA.equalsIgnoreCase("music")) {
                            if (data != null && data.musicFiles != null) {
                                mDataList = data.musicFiles;
                            }
                        }
                    }

                    if (myprogress != null && myprogress.isShowing()) {
                        myprogress.setProgress(0);
                        myprogress.dismiss();
                        myprogress = null;
                    }
                    hidePrompt(aa, false);
                }
            }).execute();
        }
    }

    /**
     * Spins the ghomneWaliImage animation while a "refresh_new" reload runs on a worker thread.
     * The worker waits 5 seconds and then clears both caches. onPostExecute refreshes for
     * "refresh_new", rebinds fully for any other value, stops the animation and clears both scan
     * flags.
     */
    private class ScanKitKatCard extends AsyncTask<String, Void, String> {
        Animation animation1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isKitRunning = true;
            animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
            System.out.println("<<<< animation starts : " + animation1);
            ghomneWaliImage.startAnimation(animation1);
            updateKitkatUi();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                if (params[0] != null) {

                    if (params[0].equals("refresh_new")) {
                        loadDataList(true);

                        try {

                            Thread.sleep(5000);
                        } catch (Exception e) {

                            Utility.printDevMode(e);
                        }
                        thumbNailLoder.clearCache();
                        folderThumbnailLoder.clearCache();

                    }
                }

            } catch (Exception ignored) {
                // isKitRunning is cleared here so a failed scan does not leave it set.
                isKitRunning = false;
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("DocumentLoderActivity.onKeyDown check call main 2");

            if (result != null) {
                if (result.equals("refresh_new")) {

                    refereshMediaData();
                } else {

                    getGalleryData();
                }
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
     * Each range includes its upper bound. Example: 50 gives "0-50", 51 gives "50-100" and 501
     * gives "500+". 0 or a negative figure gives "0", which sendFluryLog leaves out.
     */
    private String getHideDataInterval(int figure) {
        if (figure > 0 && figure <= 50) return "0-50";
        if (figure > 50 && figure <= 100) return "50-100";
        if (figure > 100 && figure <= 200) return "100-200";
        if (figure > 200 && figure <= 500) return "200-500";
        if (figure > 500) return "500+";
        return "0";
    }

}
