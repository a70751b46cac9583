package mig.cloud;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.gallerloder.AppConstent;
import mig.myprogress.Row;
import mig.recovery.RecoverData;
import mig.scanner.ScanDirectory2;
import mig.scanner.Utills;

/**
 * Dropbox backup of hidden photos/videos. Signs in through the Dropbox SDK's Auth and keeps the
 * token. The upload tab lists the hidden items, the download tab the items in ROOT/IMAGE or
 * ROOT/VIDEO; the checked ones go to UploadPicture or DownloadSelected.
 * The client talks to Dropbox's own hosts unless the pref "dropbox_base" (file "dropbox") or the
 * system property "dropbox.base" names another base URL, e.g. "http://127.0.0.1:8080" (no
 * trailing '/'): then every request goes to that base instead.
 */
public class ApplockCloudActivity extends AppCompatActivity implements GetList.AsynchTaskCompleted,
        UploadPicture.DataUploadedListener {

    /** Set by the tasks when they end: the lists have to be read again. */
    public static boolean GET_LIST_STATUS = false;
    public static String UPLOAD_STATUS = "Uploaded";
    public static String DOWNLOAD_STATUS = "Downloaded";

    private static final String PREFS = "dropbox";
    private static final String KEY_TOKEN = "access_token";
    // The app's own Dropbox folder.
    private static final String ROOT = "";

    /** The signed-in client, also handed out by Utills.getClient (CloudThumbnailLoader's source). */
    public static DbxClientV2 client;
    private DBHandler2 db;
    private Bitmap defaultThumb;
    private CloudThumbnailLoader thumbLoader;
    private AdapterView adapter;
    private List<RecoverData> list = new ArrayList<RecoverData>();
    private boolean[] chkStatus = new boolean[0];
    private String mediaType = "IMAGE";
    private String tab = "upload_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_cloud);
        client = null; // built again in onResume from the kept token
        Utills.INIT_START_INDEX(0);
        // DownloadSelected writes encrypted items to ENCRYPT_*_PATH.
        Utills.initializeEncryptFolderPath();
        db = new DBHandler2(this, true);
        defaultThumb = BitmapFactory.decodeResource(getResources(), R.drawable.gallery_thumb);
        thumbLoader = new CloudThumbnailLoader(this);
        adapter = new AdapterView(this);
        adapter.setDatabase(db);
        adapter.setThumbLoder(thumbLoader);
        GridView grid = (GridView) findViewById(R.id.cloud_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                chkStatus[position] = !chkStatus[position];
                // AdapterView gives each row's check box the row position as its id.
                CheckBox box = (CheckBox) view.findViewById(position);
                if (box != null)
                    box.setChecked(chkStatus[position]);
            }
        });

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.cloud_login) {
                    Auth.startOAuth2Authentication(ApplockCloudActivity.this, getString(R.string.dropbox_app_key));
                } else if (id == R.id.cloud_upload_tab || id == R.id.cloud_download_tab) {
                    tab = id == R.id.cloud_upload_tab ? "upload_data" : "download_data";
                    ((Button) findViewById(R.id.cloud_action)).setText(((Button) v).getText());
                    loadTab();
                } else if (id == R.id.cloud_images || id == R.id.cloud_videos) {
                    mediaType = id == R.id.cloud_images ? "IMAGE" : "VIDEO";
                    loadTab();
                } else if (tab.equals("download_data")) {
                    new DownloadSelected(ApplockCloudActivity.this, client, ROOT, list, mediaType, db, defaultThumb, chkStatus).execute();
                } else {
                    new UploadPicture(ApplockCloudActivity.this, client, ROOT, list, mediaType, db, defaultThumb, chkStatus).execute();
                }
            }
        };
        for (int id : new int[]{R.id.cloud_login, R.id.cloud_upload_tab, R.id.cloud_download_tab,
                R.id.cloud_images, R.id.cloud_videos, R.id.cloud_action}) {
            findViewById(id).setOnClickListener(clicks);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (client == null) {
            SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                // Non-null after a sign-in round trip through the SDK's AuthActivity.
                token = Auth.getOAuth2Token();
                if (token != null)
                    prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            if (token != null) {
                client = buildClient(prefs.getString("dropbox_base", System.getProperty("dropbox.base")), token);
                PicassoClient.init(this, client);
                findViewById(R.id.cloud_login).setVisibility(View.GONE);
                findViewById(R.id.cloud_content).setVisibility(View.VISIBLE);
                loadTab();
            }
        }
    }

    private DbxClientV2 buildClient(final String base, String token) {
        if (base == null)
            return Utills.getClient(token);
        // The SDK builds "https://<host>/..." URLs; each one is sent to the base URL instead, so
        // a plain-http server on any port can answer.
        final String host = Uri.parse(base).getHost();
        HttpRequestor requestor = new HttpRequestor() {
            private String to(String url) {
                return base + url.substring(("https://" + host).length());
            }

            @Override
            public Response doGet(String url, Iterable<Header> headers) throws IOException {
                return StandardHttpRequestor.INSTANCE.doGet(to(url), headers);
            }

            @Override
            public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
                return StandardHttpRequestor.INSTANCE.startPost(to(url), headers);
            }

            @Override
            public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
                return StandardHttpRequestor.INSTANCE.startPut(to(url), headers);
            }
        };
        return new DbxClientV2(DbxRequestConfig.newBuilder(getPackageName()).withHttpRequestor(requestor).build(),
                token, new DbxHost(host, host, host, host));
    }

    private void loadTab() {
        thumbLoader.clearCache();
        thumbLoader.setThumbType(mediaType);
        adapter.setMediaType(mediaType);
        adapter.setTab(tab);
        if (tab.equals("download_data")) {
            new GetList(this, client, ROOT + "/" + mediaType, true).execute();
        } else {
            showList(ScanDirectory2.createRecoverDataBean(this, new ArrayList<String>(), db,
                    mediaType.equals("IMAGE"), null));
        }
    }

    private void showList(List<RecoverData> items) {
        list = items;
        chkStatus = new boolean[items.size()];
        ArrayList<Long> ids = new ArrayList<Long>();
        for (long i = 0; i < items.size(); i++)
            ids.add(i);
        adapter.setListItem(list);
        adapter.setId(ids);
        adapter.setcheckStatus(chkStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void taskCompleted(ArrayList<DropBoxBean> dropBoxBeans) {
        // GetList keeps its progress dialog open until this is sent.
        sendBroadcast(new Intent("dismiss_dialog"));
        List<RecoverData> items = new ArrayList<RecoverData>();
        if (dropBoxBeans == null) {
            Toast.makeText(this, "Could not read the Dropbox folder", Toast.LENGTH_SHORT).show();
        } else {
            // The row UploadPicture wrote for a name gives the id DownloadSelected deletes and
            // the loader reads the thumbnail by.
            AppConstent.ROW_ID_DROPBOX_ROWS = 0;
            DBHandler2 rowsDb = new DBHandler2(this);
            List<Row> rows = rowsDb.fetchAllRowsDrobBox_(mediaType);
            rowsDb.close();
            for (DropBoxBean bean : dropBoxBeans) {
                RecoverData data = new RecoverData();
                data.setDataName(bean.getFileName());
                data.setDataPath(ROOT + "/" + mediaType + "/" + bean.getFileName());
                data.setId("0");
                for (Row row : rows) {
                    if (row.Data != null && row.Data.startsWith("_display_name=" + bean.getFileName() + ";"))
                        data.setId("" + row._Id);
                }
                items.add(data);
            }
        }
        showList(items);
    }

    @Override
    public void sucess(String uploadStatus) {
        Toast.makeText(this, uploadStatus, Toast.LENGTH_SHORT).show();
        if (GET_LIST_STATUS) {
            GET_LIST_STATUS = false;
            loadTab();
        }
    }

    @Override
    public void finish() {
        // A running UploadPicture closes its progress dialog on this.
        sendBroadcast(new Intent("finish_cloud_Activity").putExtra("FromWhere", "ApplockCloudActivity"));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        thumbLoader.stopThread();
        super.onDestroy();
    }
}
