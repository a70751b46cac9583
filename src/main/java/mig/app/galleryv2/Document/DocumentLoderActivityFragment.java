/*
 * Lists files for the user to pick and hides the picked ones, either by moving each one under a
 * ".mig" name into a per-category folder or by encrypting it into a separate folder, and stores a
 * database row with a thumbnail for every item hidden. onCreateView builds the adapter and calls
 * launchRingDialog("load"), which fills mDataList from the "data" argument on a worker thread and
 * then posts getGalleryData to bind it on the main thread. Tapping a directory row replaces
 * mDataList with ExternalStorageDataFetcher's listing, and tapping a file toggles its chkStatus
 * flag and the selected1 counter. The hide buttons set savetype and NORMAL_HIDE_DATA and start
 * HideData, which runs hideData off the main thread; its onPostExecute reloads the storage root
 * and shows a summary dialog. chkStatus and mDataList are indexed by the same positions, so
 * chkStatus is reallocated each time the list is rebound.
 */
package mig.app.galleryv2.Document;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.analytics.AppAnalytics;
import com.mego.admobad.EngineHandler;
import com.fenririx.Engine.AppConstants;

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
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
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
import mig.scanner.Utills;

/**
 * The static fields (viewType, isFolderClick, setMediaDialog, CHECK_FOR_MEDIA_SCANNING,
 * DEFAULTTHUMNAIL) belong to the class, not to one instance, so a new fragment starts with the
 * view mode and flags the last one left behind.
 */
public class DocumentLoderActivityFragment extends Fragment {

    /**
     * Cleared by tabButton once the media scanner reports idle, and again at the end of
     * ScanKitKatCard.
     */
    public static boolean CHECK_FOR_MEDIA_SCANNING = false;
    /**
     * Holds either "fileview" or "folderview", compared case-insensitively; with any other value
     * loadDataList assigns nothing and mDataList keeps its old contents.
     */
    public static String viewType = "fileview";
    /**
     * hidePrompt sets this to "Updating your Gallery!", launchRingDialog reads it to pick dialog
     * type 99 and then resets it to "NA", and onDestroy resets it as well.
     */
    private static String setMediaDialog = "NA";
    public static boolean isKitRunning = false;
    public static boolean isFolderClick = false;
    private static final String SECTION_TYPE = "Unhide";
    private static android.widget.LinearLayout do_media_scan_progress;
    /**
     * Decoded in onCreateView and used wherever a thumbnail cannot be produced, so a database row
     * always gets some image bytes.
     */
    private static Bitmap DEFAULTTHUMNAIL = null;
    /**
     * True for a plain move-and-rename hide, false for an encrypted hide; hide_button_click sets
     * it together with savetype.
     */
    public boolean NORMAL_HIDE_DATA;
    FolderThumbnailLoder folderThumbnailLoder;
    DataHandler dataHandler;
    private CheckBox select_all;
    Button btn_vedios;
    Button btn_photo;
    FrameLayout banner;
    LinearLayout do_refresh;
    View base_hidden_tab;
    View base_galary_tab;
    View base_encrypted_tab;
    private TypefaceTextView textviewid;
    private LinearLayout hide_unhide_text;
    private LinearLayout unhide_layout;
    private LinearLayout Button_select_all_layout;
    private LinearLayout file_folder_layout;
    private LinearLayout audio_layout;
    private android.widget.ImageView ghomneWaliImage;
    private ThumbNailLoder thumbNailLoder;
    private DBHandler2 dbh;
    private List<MediaData> mDataList;
    private AdopterViewDocumentFileExternal mAdopterView;
    private RecyclerView mgGridView;
    /**
     * One flag per position in mDataList; getGalleryData and refereshMediaData reallocate it all
     * false at the current list size and hand it to the adapter through setCheckStatus.
     */
    boolean[] chkStatus;
    /**
     * Starts as "document"; mediaChange can switch it to IMAGE, VIDEO or AUDIO. With "document",
     * none of the IMAGE/VIDEO/AUDIO query branches in onFolderClick, getGalleryFolderData or
     * hidefolderData runs.
     */
    private String MEDIA_DATA = "document";
    private String THUMB_TYPE = "Image";
    private ProgressDialog myprogress;
    private String path_main;
    private DesEncrypter encrypter;
    private CustomView customMenu1, customMenu2, customMenu3;
    private Button image_button, audio_button, video_button, encryption_hidden, normal_hidden;
    private TextView hide_encryption1, hide_encryption2;
    private CustomView ringProgressDialog1;
    private TextView image_text, audio_text, video_text;
    private TextView count_text;
    private TextView count_text_gallery;
    private ImageButton media_button;
    private ImageView file_folder_switcher, folder_view_button, file_view_button;
    private TextView file_text, folder_text;
    private LinearLayout file_layout, folder_layout,
            file_folder_switcher_layout;
    private CheckBox audio_select_all;
    private boolean islongclick;
    /**
     * Bucket id handed to onFolderClick by loadDataList when folder view has a folder open.
     */
    private String bucketid = "";
    /**
     * Either "normal" or "encryption"; hideData branches on it, and it is written into every
     * database row created.
     */
    public String savetype = "normal";
    private String action = "hide1";
    /**
     * Result of the last move or encryption; hideInseneData resets it to false right after reading
     * it.
     */
    public boolean fileMoved = false;
    /**
     * Result of the last database insert in hideInseneData; it is reset after use so the next item
     * cannot inherit a success.
     */
    public boolean infoInserted = false;
    /**
     * Number of rows the user has checked, shown in the counters; the click listener stops it at
     * 50 and getGalleryData resets it to 0.
     */
    int selected1 = 0;
    /**
     * Count of items hideData treated as hidden: it goes up before each item and down again when
     * that item fails, and onPostExecute passes it to hidePrompt.
     */
    int selected = 0;
    /**
     * Seeded with the stored row count in getGalleryData and raised once per checked item in
     * hideData; getHideDataInterval turns it into the analytics bucket.
     */
    private int fluryDataCount = 0;
    /**
     * Created when the fragment is constructed, so it runs on the main thread; message 2 comes
     * from HideData.onPostExecute and passes HIDE_DATA_LAST to Utills.updateScannedList, then
     * sleeps 50 ms on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                try {
                    Utills.updateScannedList(getActivity(), HIDE_DATA_LAST, "gallery");
                    Thread.sleep(50);
                } catch (java.lang.InterruptedException ie) {
                    Utility.printDevMode(ie);
                }
            }
        }
    };
    /**
     * Shared state of the name-clash helpers: filecount is the next "(n)" suffix to try and
     * newname the last candidate they produced. Both are reset to 0 and "" once a rename is
     * applied.
     */
    int filecount = 0;
    String newname = "";
    /**
     * Destination paths of hidden items. The shown code only appends to it, so it keeps the paths
     * from every hide run of this instance.
     */
    private List<String> HIDE_DATA_LAST = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not taken from the
        // container.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.gallery_dataads_doc_frag, null);
        try {
            System.out.println("GalleryLoderActivity.onCreate check value min tupe sss" + MEDIA_DATA);
            rootView.findViewById(R.id.hider_line).setVisibility(View.VISIBLE);
            base_encrypted_tab = rootView.findViewById(R.id.base_encrypted_tab);
            base_hidden_tab = rootView.findViewById(R.id.base_hidden_tab);
            btn_vedios = (Button) rootView.findViewById(R.id.btn_vedios);
            btn_photo = (Button) rootView.findViewById(R.id.btn_photo);
            do_refresh = (LinearLayout) rootView.findViewById(R.id.do_refresh);
            textviewid = (TypefaceTextView) rootView.findViewById(R.id.textviewid);
            do_refresh.setVisibility(View.VISIBLE);
            banner = (FrameLayout) rootView.findViewById(R.id.banner_inner);
            try {
                System.out.println("DocumentLoderActivityFragment.onCreateView ");
                // A failing banner ad is caught here so that list setup still goes on.
                EngineHandler.getInstance(getActivity()).callBannerAd(banner);
            } catch (Exception e) {
                Utility.printDevMode(e);
            }
            dataHandler = new DataHandler(getActivity());
            dbh = new DBHandler2(getActivity());
            DEFAULTTHUMNAIL = BitmapFactory.decodeResource(getResources(), R.drawable.gallery_thumb);

            mgGridView = (RecyclerView) rootView.findViewById(R.id.gridView1);
            mgGridView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A directory row navigates into that directory, and a file row toggles its own
            // selection.
            AdopterViewDocumentFileExternal.RecyclerViewClickListener recyclerViewClickListener = new AdopterViewDocumentFileExternal.RecyclerViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    System.out.println("FileViewHolder.onClick check call 2");
                    // The row's holder comes from the view tag, so the checkbox changed is the one
                    // drawn in the tapped row.
                    AdopterViewDocumentFileExternal.FileViewHolder holder = (AdopterViewDocumentFileExternal.FileViewHolder) view.getTag();
                    path_main = mDataList.get(position).getPath();
                    // Directory rows are fetched asynchronously; on success the new listing
                    // replaces mDataList and getGalleryData rebinds it, which also clears every
                    // selection. On failure the list stays as it was.
                    if (mDataList.get(position).isDir) {
                        new ExternalStorageDataFetcher(getActivity(), mDataList.get(position).getPath(), new ExternalStorageDataFetcher.OnExternalStorageFetched() {
                            @Override
                            public void onFetched(boolean success, ArrayList<MediaData> mediaData) {
                                if (success) {
                                    mDataList = mediaData;
                                    getGalleryData();
                                }
                            }
                        }).execute();
                    } else {
                        if (!holder.checkBox.isChecked()) {
                            // A 51st selection leaves the row unchecked; show50File(false) only
                            // shows the notice, because its result handler acts only when isHide
                            // is true.
                            if (selected1 < 50) {
                                selected1 = selected1 + 1;
                                holder.checkBox.setChecked(true);
                                chkStatus[position] = true;
                            } else {
                                show50File(false);
                            }
                        } else {
                            // Unchecking also clears select_all, since the list can no longer be
                            // fully selected.
                            selected1 = selected1 - 1;
                            holder.checkBox.setChecked(false);
                            chkStatus[position] = false;
                            select_all.setChecked(false);
                        }
                        // Directory rows count toward mDataList.size(), so with 3 files and 1
                        // folder listed, checking all 3 files gives 3 < 4 and select_all stays
                        // unchecked.
                        if (selected1 >= mDataList.size()) {
                            select_all.setChecked(true);
                        } else {
                            select_all.setChecked(false);
                        }
                        // Counter text is "checked/total", for example "2/7".
                        count_text_gallery.setText(selected1 + "/" + mDataList.size());
                    }
                }
            };
            // The adapter is created once here and then reused; every later load only refills it.
            mAdopterView = new AdopterViewDocumentFileExternal(getActivity(), recyclerViewClickListener, MEDIA_DATA);
            thumbNailLoder = new ThumbNailLoder(getActivity());
            folderThumbnailLoder = new FolderThumbnailLoder(getActivity());
            encrypter = new DesEncrypter();
            // init must run before the first load because getGalleryData writes to views it looks
            // up, such as unhide_layout and the counters.
            init(rootView);
        } catch (Exception e) {
            Utility.printDevMode(e);
            // On a setup failure the view is returned without starting the load, so the list stays
            // empty.
            return rootView;
        }
        try {
            // "load" starts the background fill without showing the progress dialog.
            launchRingDialog("load");
        } catch (Exception e) {
        }
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        AppAnalytics.startSession(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The dialog is set to null only when it was showing; otherwise the reference is kept.
            if (myprogress != null) {
                if (myprogress.isShowing()) {
                    myprogress.dismiss();
                    myprogress = null;
                }
            }
        } catch (Exception e) {
        }
        AppAnalytics.stopSession(getActivity());
    }

    /**
     * With isHide true (the select-all path) Ok checks the first 50 rows and Cancel unchecks
     * select_all. With isHide false the dialog only informs the user. selectAll passes true only
     * when the list has more than 50 entries, so indices 0 to 49 exist in chkStatus.
     */
    private void show50File(final boolean isHide) {
        try {
            customMenu1 = new CustomView(getActivity(), R.style.ThemeWithCorners, 3, getResources().getString(R.string.hide_gallery_item), isHide);
            customMenu1.show();
            customMenu1.setCancelable(true);

            customMenu1.setDialogResult(new CustomView.OnMyDialogResult() {
                public void finish(String result) {
                    customMenu1.dismiss();
                    if (isHide) {
                        if (result.equalsIgnoreCase("Ok")) {
                            // Clearing the array first leaves exactly rows 0 to 49 flagged,
                            // whatever was checked before.
                            Arrays.fill(chkStatus, false);
                            for (int i = 0; i < 50; i++) {
                                chkStatus[i] = true;
                            }
                            count_text_gallery.setText("50" + "/" + mDataList.size());
                            count_text.setText("50" + "/" + mDataList.size());
                            mAdopterView.setCheckStatus(chkStatus);
                            mAdopterView.notifyDataSetChanged();
                            // Kept in step with the counters so that later single taps count up or
                            // down from 50.
                            selected1 = 50;
                        }
                        if (result.equalsIgnoreCase("Cancel")) {
                            select_all.setChecked(false);
                        }
                    }
                }
            });

            // Dismissing the dialog with back or an outside touch undoes the select-all, just as
            // Cancel does.
            customMenu1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    if (isHide) {
                        select_all.setChecked(false);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * fromFile true re-lists the current mDataList (a refresh); false reads the fragment's "data"
     * argument again. In folder view the list comes from getGalleryFolderData, which returns an
     * empty list for MEDIA_DATA "document". It is called both on launchRingDialog's worker thread
     * and on the main thread.
     */
    private void loadDataList(boolean fromFile) {
        if (fromFile) {
            if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                mDataList = getGalleryFolderData(MEDIA_DATA);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                mDataList = getGalleryData(MEDIA_DATA, fromFile);
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick) {
                mDataList = onFolderClick(bucketid);
            }
        } else {
            if (viewType.equalsIgnoreCase("folderview")) {
                mDataList = getGalleryFolderData(MEDIA_DATA);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                mDataList = getGalleryData(MEDIA_DATA, fromFile);
            }
        }
    }

    /**
     * Binds mDataList to the list: it clears both thumbnail caches, leaves any open folder,
     * rebuilds chkStatus, configures and reattaches the adapter, and resets counters and selection
     * mode. For MEDIA_DATA "AUDIO" the adapter is not rebound; only the counters and checkboxes
     * are reset.
     */
    private void getGalleryData() {
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 2");
        // Cleared here because hideDataClick sets it at the start of a hide, and every rebind
        // after a hide passes through this method.
        Utility.isHidingFromApp = false;

        unhide_layout.setEnabled(true);

        selected1 = 0;
        thumbNailLoder.clearCache();
        folderThumbnailLoder.clearCache();


        isFolderClick = false;
        System.out.println("DocumentLoderActivity.getGalleryData main doc hide 1");
        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {

            mgGridView.setVisibility( View.VISIBLE);
            if (viewType.equalsIgnoreCase("folderview")) {
                unhide_layout.setVisibility(View.GONE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
            }
            System.out.println("DocumentLoderActivity.getGalleryData main doc hide 2");

            // Starts the analytics count from the rows already stored for this type, so the value
            // logged later is stored items plus items just hidden.
            fluryDataCount = DBHandler2.getDocRows(MEDIA_DATA);

            // A fresh all-false array sized to the new list; it must be built before
            // setCheckStatus so that the adapter's flags line up with the new positions.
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
            // Setting the adapter again makes the RecyclerView rebind every row, so rows recycled
            // from the previous list are redrawn.
            mgGridView.setAdapter( mAdopterView);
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
        // With MEDIA_DATA "document" the empty-list message is "No Documents Available".
        if (mDataList.size() == 0) {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                textviewid.setText("No Photos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility( View.GONE);
            } else {
                textviewid.setText(MEDIA_DATA.equalsIgnoreCase("VIDEO") ? "No Videos Available" : "No Documents Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility( View.GONE);
            }


        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility( View.VISIBLE);
        }
        System.out.println("DocumentLoderActivity.getGalleryData main doc hide 5");
    }

    /**
     * Like getGalleryData, but it keeps the attached adapter and calls notifyDataSetChanged. It
     * neither clears thumbnail caches (its callers do) nor resets isFolderClick, and it refreshes
     * fluryDataCount only for IMAGE and VIDEO.
     */
    private void refereshMediaData() {
        Utility.isHidingFromApp = false;

        unhide_layout.setEnabled(true);

        selected1 = 0;

        if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
            mgGridView.setVisibility( View.VISIBLE);
            if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                unhide_layout.setVisibility(View.GONE);
                file_folder_switcher.setImageResource(R.drawable.slide1);
            } else if (viewType.equalsIgnoreCase("fileview")) {
                unhide_layout.setVisibility(View.VISIBLE);
                file_folder_switcher.setImageResource(R.drawable.slide_2);
            } else if (viewType.equalsIgnoreCase("folderview") && isFolderClick) {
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
                textviewid.setText("No Photos Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility( View.GONE);
            } else {
                textviewid.setText(MEDIA_DATA.equalsIgnoreCase("VIDEO") ? "No Videos Available" : "No Documents Available");
                textviewid.setVisibility(View.VISIBLE);
                mgGridView.setVisibility( View.GONE);
            }
        } else {
            textviewid.setVisibility(View.GONE);
            mgGridView.setVisibility( View.VISIBLE);

        }
    }

    /**
     * Reads the files of one bucket: for IMAGE and VIDEO it matches bucket_id, and for AUDIO it
     * matches a path prefix and sorts by display name. Columns are read by position 0 to 6, so the
     * code depends on the order of GalleryDataManager's projection arrays. For any other
     * MEDIA_DATA no query runs and an empty list is returned.
     */
    private List<MediaData> onFolderClick(String bucket_id) {
        Cursor mCursor = null;
        // Collected in a LinkedHashSet, so the returned order is the DATE_TAKEN order asked of the
        // provider.
        Set<MediaData> list = new LinkedHashSet<MediaData>();
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionImage, "bucket_id = '" + bucket_id + "'",
                        null, "" + MediaStore.Images.Media.DATE_TAKEN + " DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionVideo, "bucket_id = '" + bucket_id + "'",
                        null, "" + MediaStore.Video.Media.DATE_TAKEN + " DESC");
            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionAudio,
                        MediaStore.Audio.Media.DATA + " LIKE ?",
                        new String[]{bucket_id + "%"},
                        "" + MediaStore.Audio.Media.DISPLAY_NAME);
            }
            mCursor.moveToFirst();
            int counter = mCursor.getCount();
            System.out.println("GalleryLoderActivity.onFolderClick() " + counter);
            for (int i = 0; i < counter; i++) {
                MediaData mediaData;
                mediaData = new MediaData();
                mediaData.setId(mCursor.getString(0));
                mediaData.setName(mCursor.getString(1));
                String fPath = mCursor.getString(2);
                // Rows whose file is gone from disk are skipped, so the result can be shorter than
                // the cursor count.
                if (Utility.isFileExits(fPath)) {
                    mediaData.setPath(fPath);
                    mediaData.setDate(mCursor.getString(3));
                    mediaData.setMime(mCursor.getString(4));
                    mediaData.setBucketId(mCursor.getString(5));
                    mediaData.setBucketName(mCursor.getString(6));
                    list.add(mediaData);
                }
                mCursor.moveToNext();
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        List<MediaData> mediaDatas = new ArrayList<MediaData>();
        mediaDatas.addAll(list);
        return mediaDatas;
    }

    /**
     * Returns one row per bucket through the GROUP BY selection; each row that is kept gets its
     * file count from a second query per bucket. For any MEDIA other than IMAGE or VIDEO the
     * cursor stays null and the result is empty.
     */
    private List<MediaData> getGalleryFolderData(String MEDIA) {
        Cursor mCursor = null;
        Set<MediaData> list = new LinkedHashSet<MediaData>();
        try {
            System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k");
            if (MEDIA.equalsIgnoreCase("IMAGE")) {
                // closes the provider's WHERE parenthesis so rows are grouped per folder
                String SELECTION_FOLDER_GROUP_BY = "0==0" + ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID;

                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionImage, SELECTION_FOLDER_GROUP_BY,
                        null, "" + MediaStore.Images.Media.DATE_TAKEN + " DESC");
            } else if (MEDIA.equalsIgnoreCase("VIDEO")) {
                String SELECTION_FOLDER_GROUP_BY = "0==0" + ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID;

                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionVideo, SELECTION_FOLDER_GROUP_BY,
                        null, "" + MediaStore.Video.Media.DATE_TAKEN + " DESC");
            }
            if (null != mCursor) {
                mCursor.moveToFirst();
                System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + mCursor.getCount());
                int counter = mCursor.getCount();
                for (int i = 0; i < counter; i++) {
                    MediaData mediaData;
                    mediaData = new MediaData();
                    System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + mCursor.getString(1));
                    mediaData.setId(mCursor.getString(0));
                    mediaData.setName(mCursor.getString(1));
                    String fPath = mCursor.getString(2);
                    if (Utility.isFileExits(fPath)) {
                        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k middle" + Utility.isFileExits(fPath));
                        mediaData.setPath(fPath);
                        mediaData.setDate(mCursor.getString(3));
                        mediaData.setMime(mCursor.getString(4));
                        mediaData.setBucketId(mCursor.getString(5));
                        mediaData.setBucketName(mCursor.getString(6));
                        // The count is stored as text; getTotalFilesInFolder(boolean[]) parses it
                        // back when folders are selected.
                        mediaData.setBucket_count("" + (getTotalFilesInFolder(MEDIA, mCursor.getString(5))));
                        list.add(mediaData);
                    }
                    mCursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            Utility.printDevMode(ex);
            System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k " + ex);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        List<MediaData> mediaDatas = new ArrayList<MediaData>();
        mediaDatas.addAll(list);
        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 4 k " + mediaDatas.size());
        return mediaDatas;
    }

    /**
     * With fromFile true the current mDataList is copied, so a refresh rebinds the same items.
     * Otherwise the "data" argument is read, which requires the fragment to be created with a
     * serialized ArrayList of MediaData under that key.
     */
    private List<MediaData> getGalleryData(String MEDIA, boolean fromFile) {
        System.out.println("DocumentLoderActivityFragment.getGalleryData check calll main wwwwwwwwww");
        System.out.println("DocumentLoderActivity.getGalleryData click 1g");
        List<MediaData> mediaDatas = new ArrayList<MediaData>();
        System.out.println("DocumentLoderActivity.getGalleryData click 1 1s" + fromFile);
        if (fromFile) {
            mediaDatas.addAll(mDataList);
        } else {
            System.out.println("DocumentLoderActivityFragment.getGalleryData check size ssssssssssssss");
            mediaDatas.addAll((ArrayList<MediaData>) getArguments().getSerializable("data"));
            System.out.println("DocumentLoderActivityFragment.getGalleryData check size ssssssssssssss fffff" + mediaDatas.size());
        }
        System.out.println("DocumentLoderActivityFragment.getGalleryData check calll main wwwwwwwwww tttt");
        System.out.println("DocumentLoderActivity.getGalleryData click 2nn t");
        System.out.println("DocumentLoderActivity.getGalleryData click 2nn " + mediaDatas.size());


        System.out.println("GalleryLoderActivity.onCreate check gallery loader calll 5 " + mediaDatas.size());
        return mediaDatas;
    }

    /**
     * Maps a path to its encrypted-storage folder by the text after the last dot: pdf goes to
     * ebook, mp3 or ogg to music, apk and zip to their own folders, and everything else to the doc
     * folder. hideInseneData and getMediaType both rely on it.
     */
    public String getFolderPathName(String type) {
        System.out.println("HideGalleryDataNewDocument.getFolderPathName check type get name mainnn " + type);
        // Split at the last dot of the file name: "/sdcard/My.Docs/a.pdf" maps to the ebook
        // folder. A name with no dot lands in the doc folder.
        String[] imgExts = type.split("\\.(?=[^./]*$)");
        // Extensions are compared case-sensitively, so "Notes.PDF" and "song.MP3" fall through to
        // the doc folder, and "a.tar.gz" splits to "gz" and does too.
        if (imgExts != null && imgExts.length > 1) {
            if (imgExts[1].equals("txt")) {
                return AppConstent.ENCRIPTED_DOC_FILE_PATH;
            } else if (imgExts[1].equals("apk")) {
                return AppConstent.ENCRIPTED_APK_FILE_PATH;
            } else if (imgExts[1].equals("pdf")) {
                return AppConstent.ENCRIPTED_EBOOK_FILE_PATH;
            } else if (imgExts[1].equals("mp3") || imgExts[1].equals("ogg")) {
                return AppConstent.ENCRIPTED_MUSIC_FILE_PATH;
            } else if (imgExts[1].equals("zip")) {
                return AppConstent.ENCRIPTED_ZIP_FILE_PATH;
            }
        }
        return AppConstent.ENCRIPTED_DOC_FILE_PATH;
    }

    /**
     * The category, and so the table, of a file: the one whose folder getFolderPathName picks.
     */
    private String getMediaType(String path) {
        // For example "/sdcard/x.ogg" picks the music folder and gives "music". The chain compares
        // folder strings, so if two of the folder constants held the same value, the first match
        // in the chain would decide.
        String folder = getFolderPathName(path);
        return folder.equals(AppConstent.ENCRIPTED_APK_FILE_PATH) ? "apk"
                : folder.equals(AppConstent.ENCRIPTED_EBOOK_FILE_PATH) ? "ebook"
                : folder.equals(AppConstent.ENCRIPTED_MUSIC_FILE_PATH) ? "music"
                : folder.equals(AppConstent.ENCRIPTED_ZIP_FILE_PATH) ? "zip" : "document";
    }

    /**
     * Encrypted hide of one row: take a category icon as thumbnail, resolve a name clash in the
     * target folder (which may rename the list entry), build the metadata, encrypt to the target,
     * insert the database row, and only then delete the source. A position past the end of the
     * list is ignored.
     */
    private void hideInseneData(int position, String mediaType) {
        if (mDataList.size() > position) {
            Bitmap thumbNail = saveImageThumNail(mDataList.get(position).getPath(), mediaType);
            if (thumbNail == null) {
                thumbNail = DEFAULTTHUMNAIL;
            }
            // The source path is captured before checkFileExits, because a clash renames the list
            // entry and changes its path to a file that does not exist.
            String sourcePath = mDataList.get(position).getPath();
            checkFileExits(getFolderPathName(mDataList.get(position).getPath()), position, mDataList.get(position).getName());
            byte[] byteArray = Utility.bitmaptoByteArray(thumbNail);
            // Built after the clash check, so the stored name and path carry any "(n)" suffix that
            // was added.
            String dbData = getImageDataToStore(position);
            String destPath = getFolderPathName(mDataList.get(position).getPath())
                    + mDataList.get(position).getName();
            fileMoved = encrypter.encryptFile(sourcePath, destPath);
            System.out.println("DocumentLoderActivity.hideInseneData check fileMoved" + fileMoved);
            // hideData raised selected before calling here, so a failed encryption takes it back,
            // and selected ends up counting only successes; the clamp keeps it from going below 0.
            if (!fileMoved) {
                selected--;
            }
            if (selected < 0) {
                selected = 0;
            }
            if (fileMoved) {
                fileMoved = false;
                try {
                    // If the insert throws, infoInserted stays false and the source file is kept.
                    infoInserted = dbh.createDocRow(dbData, savetype, byteArray, mediaType);
                } catch (Exception e) {
                    Utility.printDevMode(e);

                }
            }
            if (infoInserted) {
                infoInserted = false;

                HIDE_DATA_LAST.add(getFolderPathName(mDataList.get(position).getPath()) + mDataList.get(position).getName());

                try {
                    // The original is deleted only after both the encryption and the database
                    // insert succeeded, so a failure at either step leaves the file in place.
                    File file = new File(sourcePath);
                    file.delete();
                } catch (java.lang.Exception e) {

                }
            }
        }
    }

    /**
     * Looks for a free name in filePath. On a clash it tries the base name plus "(filecount)" plus
     * the extension, then checks that candidate recursively, so suffixes stack, for example "a"
     * becomes "a(0)" and then "a(0)(1)". Once a name is free and a candidate exists, it renames
     * list entry i and resets the shared state.
     */
    private void checkFileExits(String filePath, int i, String name) {
        if (Utility.isFileExits(filePath + name)) {
            String ext = Utility.getExtension(name);
            String fileName = Utility.stripExtension(name, ".");
            String newname1 = "" + fileName + "(" + filecount + ")" + ext;
            ++filecount;
            newname = newname1;
            checkFileExits(filePath, i, newname1);
        } else {
            // When the very first name was free, newname is still empty and the entry keeps its
            // name.
            if (newname != "") {
                this.renameFile(i, newname);
                newname = "";
                filecount = 0;
            }
        }
    }

    /**
     * Same search as checkFileExits, but it tests for the base name plus ".mig", the name a plain
     * hide stores. "report.txt" therefore clashes with an existing "report.mig" even if that file
     * came from "report.docx".
     */
    private void checkFileExitsnormal(String filePath, int i, String name) {
        String fileName1 = Utility.stripExtension(name, ".");
        if (Utility.isFileExits(filePath + fileName1 + ".mig")) {
            String ext = Utility.getExtension(name);
            String fileName = Utility.stripExtension(name, ".");
            String newname1 = "" + fileName + "(" + filecount + ")" + ext;
            ++filecount;
            newname = newname1;
            checkFileExitsnormal(filePath, i, newname1);
        } else {
            if (newname != "") {
                this.renameFile(i, newname);
                newname = "";
                filecount = 0;
            }
        }
    }

    /**
     * Rewrites entry i in place: the new name and a path rebuilt by Utility.changePath from the
     * old path, with id, mime and date written back unchanged. Later steps of the same hide read
     * the new values from mDataList.
     */
    private void renameFile(int i, String newname) {
        String ext = Utility.getExtension(newname);
        String newPath = Utility.changePath(mDataList.get(i).getPath(), newname, ext);
        MediaData mediaData = mDataList.get(i);
        mediaData.setId(mDataList.get(i).getId());
        mediaData.setName(newname);
        mediaData.setPath(newPath);
        mediaData.setMime(mDataList.get(i).getMime());
        mediaData.setDate(mDataList.get(i).getDate());
        mDataList.set(i, mediaData);
    }

    /**
     * Builds a "column=value;" string keyed by MediaStore column names, for example
     * "_display_name=a.pdf;_data=/sdcard/a.pdf;datetaken=…;mime_type=application/pdf". The mime
     * part has no trailing separator; both hide paths store this string for documents.
     */
    private String getImageDataToStore(int position) {
        String data = "";
        data = data + MediaStore.Images.Media.DISPLAY_NAME + "="
                + mDataList.get(position).getName() + ";";
        data = data + MediaStore.Images.Media.DATA + "="
                + mDataList.get(position).getPath() + ";";
        data = data + MediaStore.Images.Media.DATE_TAKEN + "="
                + mDataList.get(position).getDate() + ";";
        data = data + MediaStore.Images.Media.MIME_TYPE + "="
                + mDataList.get(position).getMime();
        return data;
    }

    /**
     * Same layout as getImageDataToStore, but keyed by the video column constants.
     */
    private String getVideoDataToStore(int position) {
        String data = "";
        data = data + MediaStore.Video.Media.DISPLAY_NAME + "="
                + mDataList.get(position).getName() + ";";
        data = data + MediaStore.Video.Media.DATA + "="
                + mDataList.get(position).getPath() + ";";
        data = data + MediaStore.Video.Media.DATE_TAKEN + "="
                + mDataList.get(position).getDate() + ";";
        data = data + MediaStore.Video.Media.MIME_TYPE + "="
                + mDataList.get(position).getMime();
        return data;
    }

    /**
     * Plain hide of one row: choose a per-category "normal" folder from the extension, resolve a
     * ".mig" name clash, move the file through Utility.renameFile1 with the ".mig" suffix, and on
     * success store a database row and record the hidden path. A position past the end of the list
     * is ignored.
     */
    private void hideNormalMode(int position, String mediaType) {
        if (mDataList.size() > position) {

            String name = mDataList.get(position).getName();
            String dataInfo = "";
            // Captured before any rename, since renameFile1 must move the file that really exists
            // at the old path.
            String path = mDataList.get(position).getPath();
            mDataList.get(position).getId();
            System.out.println("GalleryLoderActivity.hideNormalMode check path image" + path);
            Bitmap bmp = saveImageThumNail(mDataList.get(position).getPath(), mediaType);
            if (bmp == null) {
                bmp = DEFAULTTHUMNAIL;
            }
            System.out.println("DocumentLoderActivityFragment.hideNormalMode check daa name  main " + mDataList.get(position).getPath());
            // Same last-dot rule as getFolderPathName: txt, any extension without a folder of
            // its own and a name with no dot at all (the else branch) go to the doc folder.
            fileMoved = false;
            String[] imgExts = mDataList.get(position).getPath().split("\\.(?=[^./]*$)");
            if (imgExts != null && imgExts.length > 1) {
                if (!imgExts[1].matches("mp3|ogg|zip|pdf|apk")) {
                    this.checkFileExitsnormal(AppConstent.NORMAL_DOC_FILE_PATH, position, name);
                    // Read again after the clash check, because a clash replaces the entry's name
                    // with a "(n)" variant.
                    name = mDataList.get(position).getName();
                    fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_DOC_FILE_PATH);
                }
                if (imgExts[1].equals("mp3") || imgExts[1].equals("ogg")) {
                    this.checkFileExitsnormal(AppConstent.NORMAL_MUSIC_FILE_PATH, position, name);
                    name = mDataList.get(position).getName();
                    fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_MUSIC_FILE_PATH);
                }
                if (imgExts[1].equals("zip")) {
                    this.checkFileExitsnormal(AppConstent.NORMAL_ZIP_FILE_PATH, position, name);
                    name = mDataList.get(position).getName();
                    fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_ZIP_FILE_PATH);
                }
                if (imgExts[1].equals("pdf")) {
                    this.checkFileExitsnormal(AppConstent.NORMAL_EBOOK_FILE_PATH, position, name);
                    name = mDataList.get(position).getName();
                    fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_EBOOK_FILE_PATH);
                }
                if (imgExts[1].equals("apk")) {
                    this.checkFileExitsnormal(AppConstent.NORMAL_APK_FILE_PATH, position, name);
                    name = mDataList.get(position).getName();
                    fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_APK_FILE_PATH);
                }
            } else {
                this.checkFileExitsnormal(AppConstent.NORMAL_DOC_FILE_PATH, position, name);
                name = mDataList.get(position).getName();
                fileMoved = Utility.renameFile1(path, name, ".mig", AppConstent.NORMAL_DOC_FILE_PATH);
            }
            // The hidden file is the base of the final name plus ".mig", for example
            // "report(0).docx" becomes ".../report(0).mig", matching the name checkFileExitsnormal
            // tested.
            String fileName1 = Utility.stripExtension(name, ".");
            if (fileMoved) {
                byte[] byteArray = Utility.bitmaptoByteArray(bmp);
                // Built after the move, so the stored name and path carry any suffix that was
                // added.
                dataInfo = getImageDataToStore(position);
                dbh.createDocRow(dataInfo, savetype, byteArray, mediaType);

                // "document" is matched on its own, and the if/else chain that follows handles the
                // other four categories, so each successful move records exactly one path.
                if (mediaType.equalsIgnoreCase("document")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_DOC_FILE_PATH + fileName1 + ".mig");
                }
                if (mediaType.equalsIgnoreCase("music")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_MUSIC_FILE_PATH + fileName1 + ".mig");
                } else if (mediaType.equalsIgnoreCase("zip")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_ZIP_FILE_PATH + fileName1 + ".mig");
                } else if (mediaType.equalsIgnoreCase("ebook")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_EBOOK_FILE_PATH + fileName1 + ".mig");
                } else if (mediaType.equalsIgnoreCase("apk")) {
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_APK_FILE_PATH + fileName1 + ".mig");
                }
            }
            // Same accounting as in hideInseneData: a failed move takes back the increment
            // hideData made before the call.
            if (!fileMoved) {
                selected--;
            }
            if (selected < 0) {
                selected = 0;
            }
        }
    }

    /**
     * Decodes the file itself as a thumbnail; a decode that throws or returns null gives the
     * default bitmap.
     */
    private Bitmap saveImageThumNail(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = Utility.getBitmap(path);
        } catch (Exception e) {
            return DEFAULTTHUMNAIL;
        }
        if (bitmap != null) {
            return bitmap;
        }
        return DEFAULTTHUMNAIL;
    }

    /**
     * Chooses a bundled icon by category instead of reading the file. A type outside the five
     * listed, or a drawable that is not a BitmapDrawable, ends in the catch and returns the
     * default bitmap.
     */
    private Bitmap saveImageThumNail(String path, String mediaType) {
        Drawable dm = null;
        try {

            if (mediaType.equals("document")) {
                dm = AppConstants.context.getResources().getDrawable(R.drawable.doc_files);
            } else if (mediaType.equals("apk")) {
                dm = AppConstants.context.getResources().getDrawable(R.drawable.doc_apkfiles);
            } else if (mediaType.equals("ebook")) {
                dm = AppConstants.context.getResources().getDrawable(R.drawable.doc_ebook);
            } else if (mediaType.equals("music")) {
                dm = AppConstants.context.getResources().getDrawable(R.drawable.doc_music);
            } else if (mediaType.equals("zip")) {
                dm = AppConstants.context.getResources().getDrawable(R.drawable.doc_zip);
            }
            if (((BitmapDrawable) dm).getBitmap() != null) {
                return ((BitmapDrawable) dm).getBitmap();
            }
        } catch (Exception e) {
            return DEFAULTTHUMNAIL;
        }
        return DEFAULTTHUMNAIL;
    }

    /**
     * For VIDEO, asks the media store for a thumbnail, MINI_KIND when AppConstent.ISA111 is set
     * and MICRO_KIND otherwise; every other type gets the default. getThumbnail can return null,
     * and hidefolderData replaces that with the default.
     */
    private Bitmap saveThumNail(int videoId, String MEDIA_DATA) {
        try {
            if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                if (AppConstent.ISA111) {
                    return MediaStore.Video.Thumbnails.getThumbnail(getActivity()
                            .getContentResolver(), videoId, MediaStore.Video.Thumbnails.MINI_KIND,
                            null);
                } else {
                    return MediaStore.Video.Thumbnails.getThumbnail(getActivity()
                            .getContentResolver(), videoId,
                            MediaStore.Video.Thumbnails.MICRO_KIND, null);
                }
            }
        } catch (Exception e) {
            return DEFAULTTHUMNAIL;
        }
        return DEFAULTTHUMNAIL;
    }

    /**
     * Opens the item through its media-store content URI, built from the row id; a failure shows a
     * retry toast.
     */
    private void showImage(int position) {
        try {
            MainMenu.setFalse(" galleryloaderactivity : showimage");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mDataList.get(
                            position).getId())));
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "Please try again!", Toast.LENGTH_SHORT).show();
        }

    }

    private void playAudio(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mDataList.get(
                        position).getId())));
    }

    private void playVideo(int position) {
        MainMenu.setFalse(" galleryloaderactivity : playvedio");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mDataList.get(
                            position).getId())));
        } catch (Exception e) {

        }
    }



    @Override
    public void onResume() {
        System.out.println("Last Week  gallery onResume  MEdia Data" + MEDIA_DATA);
        // dbh is normally created in onCreateView; it is created here only when that did not
        // happen.
        if (dbh == null) {
            dbh = new DBHandler2(getActivity(), true);
        }
        super.onResume();
    }


    /**
     * Dismisses any open dialog, stops both thumbnail threads and closes the database. When the
     * app is not in a running state it restarts the lock service. setMediaDialog is reset so that
     * the next instance opens with the normal progress style.
     */
    @Override
    public void onDestroy() {
        try {
            if (customMenu1 != null)
                customMenu1.dismiss();
            if (customMenu2 != null)
                customMenu2.dismiss();
            if (customMenu3 != null)
                customMenu3.dismiss();
            if (ringProgressDialog1 != null)
                ringProgressDialog1.dismiss();
        } catch (Exception e) {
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
        if (!dataHandler.get_App_Running_State(getActivity())) {
            AppServiceHandler.startLockService(getActivity(), "913");
        }
        setMediaDialog = "NA";
        super.onDestroy();
    }

    @Override
    public void onPause() {
        System.out.println("Last Week  gallery onpause");
        super.onPause();
    }

    private void updateKitkatUi() {
        do_refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on HideData's worker thread and walks chkStatus. A plain hide in file view, or inside
     * an open folder, goes through hideNormalMode; a plain hide of a folder row goes through
     * hidefolderData; an encrypted hide goes through hideInseneData. Example: 3 checked files with
     * the second failing gives selected 1, then 2 and back to 1, then 2. An exception stops the
     * loop and leaves the remaining rows untouched.
     */
    private void hideData() {
        selected = 0;
        try {
            int i;
            for (i = 0; i < chkStatus.length; i++) {
                if (chkStatus[i]) {
                    if (savetype.equalsIgnoreCase("normal")) {
                        if (viewType.equalsIgnoreCase("fileview") || isFolderClick) {
                            // Read once into a local, because onStop or onLowMemory on the main
                            // thread can set myprogress to null while this loop runs.
                            ProgressDialog progress = myprogress;
                            if (progress != null) {
                                progress.setProgress(selected);
                            }
                            selected++;
                            hideNormalMode(i, getMediaType(mDataList.get(i).getPath()));
                        } else if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                            hidefolderData(i);
                        }
                    } else {

                        // The adapter's selection count does not change during the loop. Since
                        // hideDataInternalExternal starts an encrypted hide only for 5 or fewer
                        // selections, this check passes for runs started from there.
                        if (mAdopterView.getSelected() < 15) {

                            selected++;
                            hideInseneData(i, getMediaType(mDataList.get(i).getPath()));
                        } else {
                            Toast.makeText(getActivity(), "Cannot hide more then 15 Photos at a time.", Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Counted for every checked row whether or not the hide succeeded.
                    fluryDataCount++;
                }
            }
        } catch (Exception e) {
            System.out.println("Hello inside catch bloack GalleryLoderActivity.hideData() " + e);
        }
    }

    /**
     * Adds up the stored bucket counts of the checked folder rows. Rows whose count does not parse
     * add 0; for example, checked folders with counts "12" and "40" give 52, which selectAll
     * rejects as more than 50.
     */
    private int getTotalFilesInFolder(boolean[] chkStatus) {
        int counter = 0;
        for (int i = 0; i < chkStatus.length; i++) {
            if (chkStatus[i]) {
                int selected = 0;
                try {
                    selected = Integer.valueOf(mDataList.get(i).getBucket_count());
                } catch (Exception e) {
                }
                counter = counter + selected;
            }
        }
        return counter;
    }

    /**
     * Counts the media-store rows in one bucket. It branches on the MEDIA_DATA field, and any type
     * other than IMAGE or VIDEO returns 0.
     */
    private int getTotalFilesInFolder(String MEDIA, String bucket_id) {
        Cursor mCursor = null;
        int counter = 0;
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionImage, "bucket_id = '" + bucket_id + "'",
                        null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionVideo, "bucket_id = '" + bucket_id + "'",
                        null, null);
            }
            mCursor.moveToFirst();
            counter = counter + mCursor.getCount();
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return counter;
    }

    /**
     * Hides every IMAGE or VIDEO file in folder row i: it makes a thumbnail, resolves a ".mig"
     * clash, moves the file, inserts a row, and removes the file's media-store entry. selected
     * goes up once per file, matching the progress maximum set from getTotalFilesInFolder.
     */
    private void hidefolderData(int i) {

        Cursor mCursor = null;
        Bitmap bmp = null;
        String name = "";
        String dataInfo = "";
        try {
            if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionImage, "bucket_id = '" + mDataList.get(i).getBucketId() + "'",
                        null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionVideo, "bucket_id = '" + mDataList.get(i).getBucketId() + "'",
                        null, null);
            } else if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                mCursor = getActivity().getContentResolver().query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        GalleryDataManager.projectionAudio,
                        MediaStore.Audio.Media.DATA + " LIKE ?",
                        new String[]{mDataList.get(i).getPath() + "%"},
                        null);
            }
            mCursor.moveToFirst();
            for (int j = 0; j < mCursor.getCount(); j++) {
                if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    bmp = saveImageThumNail(mCursor.getString(2));
                    if (bmp == null) {
                        bmp = DEFAULTTHUMNAIL;
                    }
                } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    bmp = saveThumNail(mCursor.getInt(0), MEDIA_DATA);
                    if (bmp == null) {
                        bmp = DEFAULTTHUMNAIL;
                    }
                }
                name = mCursor.getString(1);
                String path = mCursor.getString(2);
                if (MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    // fileExitsinFolder only proposes a name; the rename is applied here, and the
                    // shared state is reset right after.
                    this.fileExitsinFolder(AppConstent.NORMAL_IMAGE_FILE_PATH, name);
                    if (newname != "") {
                        name = newname;
                        String ext = Utility.getExtension(name);
                        // The new path is used only in the stored metadata; the move below still
                        // uses the original cursor path as its source.
                        path = Utility.changePath(path, name, ext);
                        newname = "";
                        filecount = 0;
                    }
                    fileMoved = Utility.renameFile1(mCursor.getString(2), name, ".mig", AppConstent.NORMAL_IMAGE_FILE_PATH);
                } else if (MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    this.fileExitsinFolder(AppConstent.NORMAL_VIDEO_FILE_PATH, name);
                    if (newname != "") {
                        name = newname;
                        String ext = Utility.getExtension(name);
                        path = Utility.changePath(path, name, ext);
                        newname = "";
                        filecount = 0;
                    }
                    fileMoved = Utility.renameFile1(mCursor.getString(2), name, ".mig", AppConstent.NORMAL_VIDEO_FILE_PATH);
                }

                System.out.println("GalleryLoderActivity.hidefolderData check value main call sss" + mCursor.getString(4) + "\t\t" + mCursor.getString(3));

                if (fileMoved && MEDIA_DATA.equalsIgnoreCase("IMAGE")) {
                    byte[] byteArray = Utility.bitmaptoByteArray(bmp);
                    dataInfo = "";
                    dataInfo = dataInfo + MediaStore.Images.Media.DISPLAY_NAME + "=" + name + ";";
                    dataInfo = dataInfo + MediaStore.Images.Media.DATA + "=" + path + ";";
                    dataInfo = dataInfo + MediaStore.Images.Media.DATE_TAKEN + "=" + mCursor.getString(3) + ";";
                    dataInfo = dataInfo + MediaStore.Images.Media.MIME_TYPE + "=" + mCursor.getString(4);

                    dbh.createImageRow(dataInfo, savetype, byteArray);
                    // The media-store entry is removed only after the database row is written, so
                    // gallery apps stop listing a file that is already recorded.
                    Utility.deleteImageFromMedia(getActivity().getContentResolver(), mCursor.getString(0), "", "a2");
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_IMAGE_FILE_PATH + Utility.stripExtension(name, ".") + ".mig");
                } else if (fileMoved && MEDIA_DATA.equalsIgnoreCase("VIDEO")) {
                    byte[] byteArray = Utility.bitmaptoByteArray(bmp);
                    dataInfo = "";
                    dataInfo = dataInfo + MediaStore.Video.Media.DISPLAY_NAME + "=" + name + ";";
                    dataInfo = dataInfo + MediaStore.Video.Media.DATA + "=" + path + ";";
                    dataInfo = dataInfo + MediaStore.Video.Media.DATE_TAKEN + "=" + mCursor.getString(3) + ";";
                    dataInfo = dataInfo + MediaStore.Video.Media.MIME_TYPE + "=" + mCursor.getString(4);
                    dbh.createVideoRow(dataInfo, savetype, byteArray);
                    Utility.deleteVideoFromMedia(getActivity().getContentResolver(), mCursor.getString(0));
                    HIDE_DATA_LAST.add(AppConstent.NORMAL_VIDEO_FILE_PATH + Utility.stripExtension(name, ".") + ".mig");
                } else if (fileMoved && MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                    String fPath = mCursor.getString(4);
                    Utility.deleteAudioFromMedia(getActivity().getContentResolver(), mCursor.getString(0));
                }
                // Read into a local because the main thread can set myprogress to null during the
                // run.
                ProgressDialog progress = myprogress;
                if (progress != null) {
                    progress.setProgress(selected);
                }
                selected++;
                mCursor.moveToNext();
            }
        } catch (Exception e) {
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
    }


    /**
     * Same suffix search as checkFileExitsnormal, but it only leaves the free candidate in newname
     * and does not rename anything; hidefolderData applies and resets it. When there is no clash,
     * newname is not touched.
     */
    private void fileExitsinFolder(String filePath, String name) {
        String fileName1 = Utility.stripExtension(name, ".");
        if (Utility.isFileExits(filePath + fileName1 + ".mig")) {
            String ext = Utility.getExtension(name);
            String fileName = Utility.stripExtension(name, ".");
            String newname1 = "" + fileName + "(" + filecount + ")" + ext;
            ++filecount;
            newname = newname1;
            fileExitsinFolder(filePath, newname1);
        }
    }

    /**
     * Logs one analytics event per hide run. Any MEDIA_DATA other than IMAGE is labelled "Videos",
     * and the count bucket is added only when fluryDataCount is positive and its bucket is not
     * "0".
     */
    private void sendFluryLog() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("Hiding Type", (NORMAL_HIDE_DATA) ? "Hide" : "Hide with Encrption");
        data.put("Media Type", (MEDIA_DATA.equalsIgnoreCase("IMAGE")) ? "Images" : "Videos");
        data.put("Hiding View", (viewType.equalsIgnoreCase("fileview")) ? "File" : "Folder");
        if (fluryDataCount > 0) {
            String value = getHideDataInterval(fluryDataCount);
            if (!value.equalsIgnoreCase("0")) {
                data.put("No. of " + MEDIA_DATA, value);
            }
        }
        AppAnalytics.logEvent(getActivity(), "Gallery Hider Info", data);
    }

    /**
     * Picks the summary text from the count: 1 uses the singular string and more than 1 the
     * plural, each in a hide or encrypt form; 0 uses the not-exist string. Setting setMediaDialog
     * makes the next launchRingDialog use progress style 99.
     */
    private void hidePrompt(int selected, boolean isFailed) {
        System.out.println("Hello GalleryLoderActivity.hidePrompt11() " + selected);
        setMediaDialog = "Updating your Gallery!";
        try {
            if (selected == 1) {
                setMediaDialog(selected + " " + ((savetype.equalsIgnoreCase("normal")) ? "" + getResources().getString(R.string.single_image_hide) : "" + getResources().getString(R.string.single_image_encrypted)), isFailed);
            } else if (selected > 1) {
                setMediaDialog(selected + " " + ((savetype.equalsIgnoreCase("normal")) ? "" + getResources().getString(R.string.multiple_image_hide) : "" + getResources().getString(R.string.multiple_image_encrypted)), isFailed);
            } else {
                setMediaDialog(getResources().getString(R.string.image_not_exist), isFailed);
            }
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }

    /**
     * Both Ok and dismissing the dialog start a "refresh" reload of the list; the Cancel button
     * only closes it.
     */
    private void setMediaDialog(String message, final boolean isFailed) {
        System.out.println("GalleryLoderActivity.launchRingDialog check it caall sssssss  f refresh 1");
        try {
            customMenu2 = new CustomView(getActivity(), R.style.ThemeWithCorners, 3, message, isFailed);
            customMenu2.setTextGravity(true);
            customMenu2.setCancelable(true);
            customMenu2.show();
            customMenu2.setDialogResult(new CustomView.OnMyDialogResult() {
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
                public void onCancel(DialogInterface arg0) {
                    launchRingDialog("refresh");
                    customMenu2.dismiss();
                }
            });

        } catch (Exception e) {
            System.out.println("Hello inside catch block  setMediaDialog() " + e);
        }
    }

    /**
     * Looks up the views and wires their listeners, then styles the media and view-mode buttons
     * from MEDIA_DATA and viewType. With MEDIA_DATA "document" none of the media branches runs, so
     * THUMB_TYPE keeps "Image" and no media button is highlighted.
     */
    private void init(View rootView) {
        do_media_scan_progress = (android.widget.LinearLayout) rootView.findViewById(R.id.do_media_scan_progress);
        ghomneWaliImage = (android.widget.ImageView) rootView.findViewById(R.id.ghomneWaliImage);

        normal_hidden = (Button) rootView.findViewById(R.id.normal_hidden);
        encryption_hidden = (Button) rootView.findViewById(R.id.encryption_hidden);
        normal_hidden.setOnClickListener(tabButton);
        encryption_hidden.setOnClickListener(tabButton);

        image_text = (TextView) rootView.findViewById(R.id.image_text);
        audio_text = (TextView) rootView.findViewById(R.id.audio_text);
        video_text = (TextView) rootView.findViewById(R.id.video_text);
        image_button = (Button) rootView.findViewById(R.id.image_button);
        audio_button = (Button) rootView.findViewById(R.id.audio_button);
        video_button = (Button) rootView.findViewById(R.id.video_button);
        image_button.setOnTouchListener(mediaChange);
        audio_button.setOnTouchListener(mediaChange);
        video_button.setOnTouchListener(mediaChange);
        file_text = (TextView) rootView.findViewById(R.id.file_text);
        folder_text = (TextView) rootView.findViewById(R.id.folder_text);

        file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
        folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
        count_text_gallery = (TextView) rootView.findViewById(R.id.count_image);
        count_text_gallery.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
        audio_layout = (LinearLayout) rootView.findViewById(R.id.audio_layout);
        count_text = (TextView) rootView.findViewById(R.id.count_text);
        count_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.solid_green));
        audio_select_all = (CheckBox) rootView.findViewById(R.id.checkBox_audio);
        audio_layout.setVisibility(View.GONE);
        select_all = (CheckBox) rootView.findViewById(R.id.Button_select_all);
        select_all.setVisibility(View.GONE);
        Button_select_all_layout = (LinearLayout) rootView.findViewById(R.id.Button_select_all_layout);
        Button_select_all_layout.setVisibility(View.GONE);
        audio_select_all = (CheckBox) rootView.findViewById(R.id.checkBox_audio);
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
        file_folder_switcher = (android.widget.ImageView) rootView.findViewById(R.id.file_folder_switcher);
        hide_unhide_text = (LinearLayout) rootView.findViewById(R.id.hide_unhide_text);
        hide_unhide_text.setOnClickListener(hide_button_click);
        file_folder_layout = (LinearLayout) rootView.findViewById(com.fenririx.Engine.R.id.linearLayout4);
        file_folder_layout.setVisibility(View.VISIBLE);

        file_layout = (LinearLayout) rootView.findViewById(R.id.file_button_layout);
        folder_layout = (LinearLayout) rootView.findViewById(R.id.folder_button_layout);
        file_folder_switcher_layout = (LinearLayout) rootView.findViewById(R.id.file_folder_switcher_layout);
        file_view_button = (android.widget.ImageView) rootView.findViewById(R.id.file_button);
        file_view_button.setImageResource(R.drawable.file_view_b_sel);
        folder_view_button = (android.widget.ImageView) rootView.findViewById(R.id.folder_button);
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
        unhide_layout = (LinearLayout) rootView.findViewById(R.id.unhide_layout);
        hide_encryption2 = (TextView) rootView.findViewById(R.id.unhideencryption2);
        // Returning false leaves the touch unconsumed, so the click listener set below still
        // fires.
        unhide_layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.isPressed();
                event.getAction();
                return false;
            }
        });
        unhide_layout.setOnClickListener(hide_button_click);
    }

    /**
     * Switches between file and folder view, either directly or by toggling the slider, then
     * reloads from the "data" argument and rebinds. A directory opened by tapping is therefore
     * left.
     */
    View.OnClickListener viewChangListner = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (arg0 == file_layout) {
                viewType = "fileview";
                file_folder_switcher.setImageResource(R.drawable.slide_2);
                file_view_button.setImageResource(R.drawable.file_view_b_sel);
                folder_view_button.setImageResource(R.drawable.folder);
                file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                unhide_layout.setVisibility(View.VISIBLE);
            } else if (arg0 == folder_layout) {
                viewType = "folderview";
                file_folder_switcher.setImageResource(R.drawable.slide1);
                folder_view_button.setImageResource(R.drawable.folder_b_sel);
                file_view_button.setImageResource(R.drawable.file_view);
                file_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.newblack));
                folder_text.setTextColor(getResources().getColor(com.fenririx.Engine.R.color.v2_text_color_blue));
                unhide_layout.setVisibility(View.GONE);
            } else if (arg0 == file_folder_switcher_layout) {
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
            Utility.hideKeyBoard(getActivity(), arg0);
            loadDataList(false);
            getGalleryData();
        }
    };
    /**
     * The hidden and encrypted tabs open HideGalleryData with Mode_Type true or false and the
     * current MEDIA_DATA, then finish the host activity.
     */
    View.OnClickListener tabButton = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == media_button) {

                base_hidden_tab.setVisibility(View.INVISIBLE);
                base_encrypted_tab.setVisibility(View.INVISIBLE);
                if (CHECK_FOR_MEDIA_SCANNING) {
                    if (!Utility.isMediaScannerScanning(getActivity().getContentResolver())) {
                        CHECK_FOR_MEDIA_SCANNING = false;
                    }
                }
                loadDataList(false);
                getGalleryData();
                AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Gallery");
            } else if (view == normal_hidden) {
                base_hidden_tab.setVisibility(View.VISIBLE);
                base_encrypted_tab.setVisibility(View.INVISIBLE);

                System.out.println("<<<< to the other activity before");
                Intent intent = new Intent(getActivity(), HideGalleryData.class);
                intent.putExtra("Mode_Type", true);
                intent.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : " + MEDIA_DATA);
                startActivity(intent);
                AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Hidden");
                getActivity().finish();


            } else if (view == encryption_hidden) {
                base_hidden_tab.setVisibility(View.INVISIBLE);
                base_encrypted_tab.setVisibility(View.VISIBLE);
                Intent intent = new Intent(getActivity(), HideGalleryData.class);
                intent.putExtra("Mode_Type", false);
                intent.putExtra("mediaType", MEDIA_DATA);
                System.out.println("<<<< to the other activity : " + MEDIA_DATA);
                startActivity(intent);
                AppAnalytics.sendSingleLogEvent(getActivity(), "Gallery Hider Info", "Click", "Encrypted");
                getActivity().finish();
            }
        }
    };
    /**
     * ACTION_DOWN switches MEDIA_DATA and the button styling, and ACTION_UP starts a "load2"
     * reload that shows the progress dialog. Returning false lets the button's own handling go on.
     */
    View.OnTouchListener mediaChange = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (arg0 == image_button) {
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
                    } else if (arg0 == video_button) {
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
                    } else if (arg0 == audio_button) {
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
            Utility.hideKeyBoard(getActivity(), arg0);
            return false;
        }
    };
    /**
     * Hiding is refused with a toast while Utility.isHidingFromServices is set. Otherwise
     * hide_unhide_text starts a plain hide and unhide_layout an encrypted one.
     */
    View.OnClickListener hide_button_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            System.out.println("isHidingFromServices stage  1 " + Utility.isHidingFromServices);
            // Set before the in-progress check, so the flag is raised even when the click is
            // refused.
            AppConstent.SCAN_SYSTEM_DATA_PLUS_FOLDER = true;
            if (!Utility.isHidingFromServices) {
                System.out.println("isHidingFromServices stage  2 ");
                if (view == hide_unhide_text) {
                    System.out.println("isHidingFromServices stage  3 ");
                    NORMAL_HIDE_DATA = true;
                    savetype = "normal";
                    hideDataClick();
                } else if (view == unhide_layout) {
                    NORMAL_HIDE_DATA = false;
                    savetype = "encryption";
                    hideDataClick();
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.hiding_inprogress), Toast.LENGTH_LONG).show();
            }
            Utility.hideKeyBoard(getActivity(), view);
        }
    };

    /**
     * Needs at least one adapter selection and a non-empty list. Utility.isHidingFromApp stays set
     * until a later rebind or onDestroy clears it.
     */
    private void hideDataClick() {
        if (mAdopterView.getSelected() > 0 && mDataList.size() > 0) {
            System.out.println("isHidingFromServices stage  5 ");
            Utility.isHidingFromApp = true;
            hideDataInternalExternal();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.select_some_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An encrypted hide is refused above 5 selections and otherwise depends on
     * AppAnalytics.getInAppStatus; HideData starts only when that callback reports false. A plain
     * hide starts HideData for the listed MEDIA_DATA values and does nothing for any other value.
     */
    private void hideDataInternalExternal() {
        System.out.println("isHidingFromServices stage  6 ");
        if (!NORMAL_HIDE_DATA) {
            System.out.println("isHidingFromServices stage  7 ");
            System.out.println("isHidingFromServices stage  8 ");
            if (mAdopterView.getSelected() > 5) {
                Toast.makeText(getActivity(), getResources().getString(R.string.encryption_image), Toast.LENGTH_SHORT).show();
            } else {
                AppAnalytics.getInAppStatus(getActivity(), "hideencrypt3", new InAppListener() {
                    @Override
                    public void finish(boolean success) {
                        if (!success) {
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
     * Shows a ring dialog (style 99 just after a hide summary, 20 otherwise, not shown for
     * "load"). A worker thread fills mDataList, waits 500 ms and posts the rebind. The Handler is
     * created on the calling thread, so this must be called from the main thread for the rebind to
     * run there.
     */
    private void launchRingDialog(final String result) {
        if (myprogress != null) {
            if (myprogress.isShowing()) {
                myprogress.dismiss();
            }
        }

        final Handler handler = new Handler();
        if (setMediaDialog != null && setMediaDialog.equalsIgnoreCase("Updating your Gallery!")) {
            ringProgressDialog1 = new CustomView(getActivity(), R.style.ThemeWithProgress, 99, "", true);
            setMediaDialog = "NA";
        } else {
            ringProgressDialog1 = new CustomView(getActivity(), R.style.ThemeWithProgress, 20, "", true);
        }
        ringProgressDialog1.setCancelable(true);


        // Cancelling does the same load and rebind synchronously on the main thread, including the
        // 500 ms wait, independent of the worker thread.
        ringProgressDialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {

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
        // "load" is the silent first load from onCreateView; "load2" and "refresh" show the
        // dialog.
        if (!result.equalsIgnoreCase("load")) {
            ringProgressDialog1.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (result.equals("load") || result.equals("load2")) {
                        loadDataList(false);
                    } else if (result.equals("refresh")) {
                        loadDataList(true);
                    }
                    // The wait runs after the load and before the post, so the dialog stays up at
                    // least 500 ms.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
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
                ringProgressDialog1.dismiss();
            }
        }).start();

    }


    /**
     * Checking it in folder list view flags every folder, and clears them again with a notice if
     * they hold more than 50 files in total. In file view, up to 50 rows are all flagged; above 50
     * the dialog offers to take the first 50, so 80 rows become "50/80" on Ok. Unchecking clears
     * every flag. A null chkStatus means nothing is bound yet, so the box just unchecks.
     */
    View.OnClickListener selectAll = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            CheckBox b = (CheckBox) arg0;
            if (chkStatus != null) {
                if (b.isChecked()) {
                    if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                        Arrays.fill(chkStatus, true);
                    }
                    if ((!viewType.equalsIgnoreCase("fileview") && !isFolderClick) || mDataList.size() <= 50) {
                        if (viewType.equalsIgnoreCase("folderview") && getTotalFilesInFolder(chkStatus) > 50) {
                            b.setChecked(false);
                            Arrays.fill(chkStatus, false);
                            count_text_gallery.setText("0" + "/" + mDataList.size());
                            count_text.setText("0" + "/" + mDataList.size());
                            selected1 = 0;
                            show50File(false);
                        } else {
                            int i;
                            for (i = 0; i < chkStatus.length; i++) {
                                chkStatus[i] = true;
                            }
                            count_text_gallery.setText(mDataList.size() + "/" + mDataList.size());
                            count_text.setText(mDataList.size() + "/" + mDataList.size());
                            selected1 = mDataList.size();
                        }
                    } else {
                        show50File(true);
                    }
                } else {
                    for (int i = 0; i < chkStatus.length; i++) {
                        chkStatus[i] = false;
                    }
                    count_text_gallery.setText("0" + "/" + mDataList.size());
                    count_text.setText("0" + "/" + mDataList.size());
                    selected1 = 0;
                }
                // For AUDIO the adapter is not redrawn, matching getGalleryData, which does not
                // bind it for audio.
                if (MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                } else {
                    mAdopterView.notifyDataSetChanged();
                }
            } else {
                b.setChecked(false);
            }
            Utility.hideKeyBoard(getActivity(), arg0);
        }
    };

    /**
     * Opens the password page only when MainMenu.ask_password2 is set and Lockservice says the
     * dialog is due.
     */
    public void checkPasswordPage() {
        if (MainMenu.ask_password2) {
            if ((new Lockservice()).show_password_dialog(getActivity().getApplicationContext())) {
                startActivity(new Intent(getActivity().getApplicationContext(), V2_Password_Page_New.class));

            }
        }
    }

    /**
     * Frees what the fragment holds: both thumbnail threads, the database connection and the
     * progress dialog; it also stops the lock service.
     */
    @Override
    public void onLowMemory() {
        thumbNailLoder.stopThread();
        folderThumbnailLoder.stopThread();
        dbh.close();
        System.gc();
        AppServiceHandler.stopLockService2(getActivity());
        try {
            if (myprogress != null) {
                if (myprogress.isShowing()) {
                    myprogress.dismiss();
                }
            }
            myprogress = null;
        } catch (Exception e) {
        }
        super.onLowMemory();
    }

    /**
     * Runs one hide batch: onPreExecute sets up the progress dialog on the main thread,
     * doInBackground runs hideData, and onPostExecute reloads and reports.
     */
    class HideData extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            hideData();


            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            myprogress = new ProgressDialog(getActivity());
            myprogress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancellable, so the user cannot dismiss the dialog while files are being moved
            // or encrypted.
            myprogress.setCancelable(false);
            myprogress.setCanceledOnTouchOutside(false);
            myprogress.show();
            if (!MEDIA_DATA.equalsIgnoreCase("AUDIO")) {
                // The progress maximum counts files: the summed bucket sizes for selected folders,
                // otherwise the adapter's selection count. For AUDIO the maximum is left unset.
                if (viewType.equalsIgnoreCase("folderview") && !isFolderClick) {
                    myprogress.setMax(getTotalFilesInFolder(chkStatus));
                } else {
                    myprogress.setMax(mAdopterView.getSelected());
                }
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Passes the hidden paths to Utills.updateScannedList through the field handler on the
            // main thread.
            handler.sendEmptyMessage(2);
            sendFluryLog();
            // Captured here because selected is a field, and this value is the one hidePrompt
            // reports.
            final int temp_selected = selected;
            // After a hide the list always restarts from the external-storage root, whichever
            // directory was open before.
            path_main = Environment.getExternalStorageDirectory().getAbsolutePath();
            new ExternalStorageDataFetcher(getActivity(), path_main, new ExternalStorageDataFetcher.OnExternalStorageFetched() {
                @Override
                public void onFetched(boolean success, ArrayList<MediaData> mediaData) {
                    if (success) {
                        mDataList = mediaData;
                        getGalleryData();
                    }
                    // The progress dialog is closed only after the new listing arrives, while
                    // hidePrompt below opens its dialog at once.
                    if (myprogress != null) {
                        if (myprogress.isShowing()) {
                            myprogress.setProgress(0);
                            myprogress.dismiss();
                            myprogress = null;
                        }
                    }
                }
            }).execute();

            hidePrompt(temp_selected, false);
        }


    }


    /**
     * Plays a rotating animation while it works. With "refresh_new" it re-lists the current items
     * on the worker thread, waits 5 s and clears the thumbnail caches; any other argument only
     * rebinds. isKitRunning is set for the whole run.
     */
    private class ScanKitKatCard extends AsyncTask<String, Void, String> {

        Animation animation1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DocumentLoderActivityFragment.isKitRunning = true;
            animation1 = AnimationUtils.loadAnimation(
                    getActivity(), R.anim.clockwise);
            System.out.println("<<<< animation starts : " + animation1);
            ghomneWaliImage.startAnimation(animation1);
            updateKitkatUi();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                if (arg0[0] != null && arg0[0].equals("refresh_new")) {
                    loadDataList(true);
                    try {
                        Thread.sleep(5000);
                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }
                    thumbNailLoder.clearCache();
                    folderThumbnailLoder.clearCache();
                }
            } catch (Exception e) {
                // A failure here only lowers the flag early; onPostExecute still rebinds and
                // clears it.
                DocumentLoderActivityFragment.isKitRunning = false;
            }
            return arg0[0];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("DocumentLoderActivity.onKeyDown check call main 2");
            if (result != null && result.equals("refresh_new")) {
                refereshMediaData();
            } else {
                getGalleryData();
            }
            DocumentLoderActivityFragment.isKitRunning = false;
            ghomneWaliImage.clearAnimation();
            System.out.println("Hello onPostExecute()");
            updateKitkatUi();
            DocumentLoderActivityFragment.isKitRunning = false;
            CHECK_FOR_MEDIA_SCANNING = false;
        }
    }

    /**
     * Buckets the hide count for analytics: 1–50 gives "0-50", 51–100 "50-100", 101–200 "100-200",
     * 201–500 "200-500", above 500 "500+", and 0 or less "0". For example 73 gives "50-100" and
     * exactly 100 stays in "50-100".
     */
    private String getHideDataInterval(int selected) {
        String setData = "0";
        if (selected > 0 && selected <= 50) {
            setData = "0-50";
        } else if (selected > 50 && selected <= 100) {
            setData = "50-100";
        } else if (selected > 100 && selected <= 200) {
            setData = "100-200";
        } else if (selected > 200 && selected <= 500) {
            setData = "200-500";
        } else if (selected > 500) {
            setData = "500+";
        }
        return setData;
    }
}
