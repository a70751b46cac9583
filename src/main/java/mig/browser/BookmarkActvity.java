/*
 * Lists saved browser bookmarks from BrowserGuestDbHelper in a RecyclerView, opens one in
 * BrowserActivity on tap, and offers to delete it on long press. onCreate runs initViews before
 * fetchBookmarks because fetchBookmarks switches between the empty-state text and the list, and
 * both views are looked up in initViews. The adapter and holder are inner classes, so they can
 * reach the activity's dbHelper, noDataFound and bookmarkRecyclerView. dbHelper is created in
 * fetchBookmarks and is reused later by the delete dialog. Each resume runs checkPasswordPage,
 * which reads the static MainMenu.ask_password2 flag and, when it is set, starts a lock screen.
 */
package mig.browser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.browserandguestdb.BrowserGuestDbHelper;
import mig.privatemask.CalculatorActivity;

public class BookmarkActvity extends AppCompatActivity {
    private TextView actionBarTitle;
    private ActionBar actionBar;
    private BrowserGuestDbHelper dbHelper;
    private RecyclerView bookmarkRecyclerView;
    /**
     * Holds the list loaded in fetchBookmarks. The adapter keeps its own reference, and the delete
     * dialog replaces only the adapter's copy with a fresh query.
     */
    private ArrayList<BookmarkBean> bookmarkBeen;
    private TextView noDataFound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // Uses the same tag string as onBackPressed and is paired with the MainMenu.setTrue call
        // in onResume.
        MainMenu.setFalse("NewLocksetting : oncreate");
        initHeader();
        initViews();
        Utility.setstatusBarColor(getResources().getColor(R.color.theme_color), BookmarkActvity.this);
        // Runs last so the header and both views exist before the visibility switch and the
        // adapter setup.
        fetchBookmarks();
    }

    private void initHeader() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        actionBarTitle.setText("Bookmarks");
        // Hides the default title so that only the custom toolbar_title text ("Bookmarks") is
        // shown.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_buttonactionbar));
    }

    /**
     * A null or empty result shows noDataFound and hides the list, and no adapter is attached.
     * Otherwise the list is made visible and given a vertical LinearLayoutManager with a new
     * adapter over the loaded beans.
     */
    private void fetchBookmarks() {
        dbHelper = new BrowserGuestDbHelper(this);
        bookmarkBeen = dbHelper.getBookmarks();
        if (bookmarkBeen != null && !bookmarkBeen.isEmpty()) {
            noDataFound.setVisibility(View.GONE);
            bookmarkRecyclerView.setVisibility(View.VISIBLE);
            BookmarkAdaptor bookmarkAdaptor = new BookmarkAdaptor(BookmarkActvity.this, bookmarkBeen);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            bookmarkRecyclerView.setLayoutManager(linearLayoutManager);
            bookmarkRecyclerView.setAdapter(bookmarkAdaptor);
        } else {
            noDataFound.setVisibility(View.VISIBLE);
            bookmarkRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        bookmarkRecyclerView = (RecyclerView) findViewById(R.id.bookmarkRecyclerView);
        noDataFound = (TextView) findViewById(R.id.noDataFound);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock check runs before MainMenu.setTrue, so it reads ask_password2 as it stood when
        // the screen came to the front.
        checkPasswordPage();
        MainMenu.setTrue("fakelock : onresume");
    }

    /**
     * When ask_password2 is set, the calculator screen is chosen only if the private mask is
     * enabled and its password is neither "NA" (any case) nor empty; otherwise the password page
     * is chosen. For example, enabled with the password "na" matches "NA" and leads to
     * V2_Password_Page_New.
     */
    public void checkPasswordPage() {
        System.out.println("ViewImageGallery.checkPasswordPage check password page in applock  in " + MainMenu.ask_password2);
        if (MainMenu.ask_password2) {
            new DataHandler(this);
            Intent intent;
            if (DataHandler.getPrivateMAskEnable(this) &&
                    !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("NA") && !DataHandler.getPrivateMAskPass(this).equalsIgnoreCase("")) {
                System.out.println("MainActivity.performTaskForMain " + 1);
                intent = new Intent(getApplicationContext(), CalculatorActivity.class);

            } else {
                System.out.println("MainActivity.performTaskForMain " + 2);
                intent = new Intent(getApplicationContext(),
                        V2_Password_Page_New.class);
            }
            startActivity(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Sends the toolbar's up arrow through onBackPressed so its MainMenu.setFalse call
            // also runs. The item is then still passed to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate");

    }

    /**
     * Binds BookmarkBean title and url into bookmark_row rows. Both click listeners find their
     * bean through the row position stored as the view tag.
     */
    class BookmarkAdaptor extends RecyclerView.Adapter<BookmarkHolder> {

        private Context context;
        private ArrayList<BookmarkBean> bookmarkBeen;

        BookmarkAdaptor(Context context, ArrayList<BookmarkBean> bookmarkBeen) {
            this.context = context;
            this.bookmarkBeen = bookmarkBeen;
        }

        @Override
        public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_row, parent, false);
            return new BookmarkHolder(view);
        }

        @Override
        public void onBindViewHolder(BookmarkHolder holder, int position) {
            holder.title.setText(bookmarkBeen.get(position).title);
            holder.url.setText(bookmarkBeen.get(position).url);
            // The tag is reset on every bind, so a recycled row always reports the position it
            // currently shows.
            holder.bookmarkRoot.setTag(position);
            holder.bookmarkRoot.setOnClickListener(listener);
            holder.bookmarkRoot.setOnLongClickListener(longClickListener);
        }

        @Override
        public int getItemCount() {
            return bookmarkBeen.size();
        }

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                BookmarkBean bookmarkBean = bookmarkBeen.get(position);
                showDialog(bookmarkBean);
                // Returning true consumes the long press, so the tap listener does not also open
                // the bookmark.
                return true;
            }
        };


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                Intent intent = new Intent(BookmarkActvity.this,BrowserActivity.class);
                // Sent under the key "bookmarkBean", which BrowserActivity reads in onCreate and
                // uses to load the bookmark's url.
                intent.putExtra("bookmarkBean",(Serializable)bookmarkBeen.get(position));
                startActivity(intent);
            }
        };

        /**
         * Shows a confirmation that cannot be dismissed by touching outside it. "Yes" deletes the
         * bookmark, then reloads the whole list from the database instead of removing a single
         * row, so positions and getItemCount follow the stored data. "No" only cancels.
         */
        private void showDialog(final BookmarkBean bookmarkBean) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Are you sure you want to delete this bookmark ?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            dbHelper.deleteBookmark(bookmarkBean);
                            bookmarkBeen = dbHelper.getBookmarks();
                            notifyDataSetChanged();
                            // When the last bookmark is deleted, the screen switches to the same
                            // empty state that fetchBookmarks shows for an empty table.
                            if(bookmarkBeen == null || bookmarkBeen.isEmpty()){
                                noDataFound.setVisibility(View.VISIBLE);
                                bookmarkRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    })

                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.setTitle("Delete");

            alert.show();

        }
    }

    /**
     * Caches the title, url and root views of one bookmark row. The root is the view that gets the
     * position tag and both listeners.
     */
    class BookmarkHolder extends RecyclerView.ViewHolder {
        TextView title, url;
        LinearLayout bookmarkRoot;

        public BookmarkHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(androidx.media.R.id.title);
            url = (TextView) itemView.findViewById(com.fenririx.Engine.R.id.url);
            bookmarkRoot = (LinearLayout) itemView.findViewById(R.id.bookmarkRoot);
        }
    }
}
