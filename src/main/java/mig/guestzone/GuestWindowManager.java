/*
 * Shows a full-screen, portrait-only overlay window that lists guest apps in rows of four, each
 * app launchable by a tap. One process-wide instance keeps the application context, the inflated
 * root view and the window manager. Either onCreate sets the app list and preview flag, then
 * setWindowView builds the list and createWindow adds the overlay. A tap on an app launches it and
 * removes the overlay after 100 ms. A long press on an app, or three background taps within 3 s of
 * the first, leaves guest mode; in preview mode either gesture only removes the overlay.
 */
package mig.guestzone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.andexert.library.RippleView;
import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.app.screenLock.LockerShared;

public class GuestWindowManager {

    /**
     * Fetched lazily in createWindow; finishWindow does nothing while this is still null.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater layoutInflater;

    /**
     * Inflated on the first onCreate and reused afterwards; setWindowView looks up its children
     * again on each call.
     */
    private View rootView;
    private FrameLayout rootLl;
    private TouchyRecyclerView windowRecyclerView;
    private TextView dateTime,preview;


    /**
     * The list the adapter shows; WindowAdaptor reads its size when constructed, so a later change
     * shows only after setWindowView runs again.
     */
    private ArrayList<AppBean> appBeen;
    private String dateString;
    private WindowAdaptor adaptor;
    /**
     * When true, the preview label is visible and both exit gestures only remove the overlay.
     */
    private boolean isPreview;

    private Context context;
    private BrowserGuestPrefrence guestPrefrence;

    /**
     * Single shared instance, created on the first getInstance call and not reset in this class.
     */
    private static GuestWindowManager guestWindowManager;
    private GuestWindowManager(Context context){
        this.context = context;
        guestPrefrence = BrowserGuestPrefrence.getInstance(context);
    }

    public static GuestWindowManager getInstance(Context context){
        if(guestWindowManager ==null){
            // The application context is stored, so the instance does not keep a reference to the
            // calling activity.
            guestWindowManager = new GuestWindowManager(context.getApplicationContext());
        }

        return guestWindowManager;
    }

    /**
     * Loads the saved guest apps from BrowserGuestPrefrence and always runs in non-preview mode.
     */
    public void onCreate(){
        System.out.println("GuestWindowManager.onCreate 1");
        isPreview = false;
        appBeen = guestPrefrence.getGuestApps(context);
        Date date = Calendar.getInstance().getTime();
        String dayOfTheWeek =  new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        // "EEEE" gives the full English weekday name and "dd/MM/yyyy" a zero-padded day and month;
        // the two are joined by a comma with no space.
        dateString = dayOfTheWeek+","+new SimpleDateFormat("dd/MM/yyyy").format(date);
        System.out.println("GuestWindowManager.onCreate 2 "+appBeen);
        // The inflater and root view are created only on the first call to either onCreate.
        if(layoutInflater ==null){
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if(rootView==null){
            rootView = layoutInflater.inflate(R.layout.window_guest, null);
        }

        // Must run after appBeen is set, because the new adapter reads the list while it is being
        // constructed.
        setWindowView();
        if(isPreview && preview !=null){
            preview.setVisibility(View.VISIBLE);

        }else {
            preview.setVisibility(View.GONE);
        }
        createWindow();
        System.out.println("GuestWindowManager.onCreate 3");
    }

    /**
     * Shows a caller-supplied list with a caller-chosen preview flag, filling in each bean's icon
     * first.
     */
    public void onCreate(ArrayList<AppBean> appBeensss,boolean isPreviewmode){
        System.out.println("GuestUserLoginForm1_New.openwindowGuestPreview check 31");
        appBeen = appBeensss;
        isPreview = isPreviewmode;
        System.out.println("GuestWindowManager.onCreate appBeen "+appBeen.size());
        Date date = Calendar.getInstance().getTime();
        String dayOfTheWeek =  new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        dateString = dayOfTheWeek+","+new SimpleDateFormat("dd/MM/yyyy").format(date);
        for (int i = 0; i <appBeensss.size() ; i++) {
            try {
                // Writes the icon into the caller's beans in place; a package the package manager
                // cannot find keeps its old icon, and the error is logged.
                appBeensss.get(i).appIcon = context.getPackageManager().getApplicationIcon(appBeensss.get(i).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                Utility.printDevMode(e);
            }
        }
        if(layoutInflater ==null){
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if(rootView==null){
            rootView = layoutInflater.inflate(R.layout.window_guest, null);
        }

        setWindowView();
        if(isPreviewmode && preview !=null){
            preview.setVisibility(View.VISIBLE);

        }else {
            preview.setVisibility(View.GONE);
        }
        createWindow();
    }

    /**
     * Triple-tap state on the background, kept across setWindowView calls: the number of taps and
     * the time of the first one.
     */
    private int count = 0;
    private long startMillis=0;
    private void setWindowView(){
        System.out.println("GuestWindowManager.setWindowView 1");
        windowRecyclerView = (TouchyRecyclerView)rootView.findViewById(R.id.windowRecyclerView);
        rootLl = (FrameLayout) rootView.findViewById(R.id.rootLl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        windowRecyclerView.setLayoutManager(linearLayoutManager);
        preview = (TextView) rootView.findViewById(R.id.preview);
        // A new adapter on every call, so the row count matches the current list.
        adaptor = new WindowAdaptor();
        windowRecyclerView.setAdapter(adaptor);

        dateTime = (TextView) rootView.findViewById(R.id.dateTime);
        dateTime.setText(dateString);
        if(isPreview && preview !=null) {
            preview.setVisibility(View.VISIBLE);
        }else {
            preview.setVisibility(View.GONE);
        }
        rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("GuestWindowManager.onClick rootll");
                long millis = System.currentTimeMillis();
                // The 3 s window runs from the first tap, not the latest one. Taps at 0, 1200 and
                // 2900 ms give counts 1, 2 and 3 and trigger the action; a tap at 3500 ms after a
                // start at 0 resets the count to 1 with a new start of 3500.
                if(startMillis!=0 && millis-startMillis<=3000){
                    count++;
                }else{
                    startMillis = millis;
                    count = 1;
                }
                // Fires only when the count reaches exactly 3; a fourth tap inside the same window
                // makes it 4 and does nothing.
                if (count == 3) {
                    System.out.println("GuestWindowManager.onClick count 3 hai bhaiya");
                    if(!isPreview) {
                        // Outside preview it sets the show-pass flag, clears the guest-user flag,
                        // sends the user to the home screen with task-clearing flags and ends the
                        // process.
                        DataHandler.setShowPass(context, true);
                        LockerShared.setUserGuest(context, false);
                        System.out.println("WindowAdaptor.onLongClick ckeck call 1" + DataHandler.getShowPass(context));
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.getApplicationContext().startActivity(startMain);
                        System.exit(0);
                        ((Activity) context).finish();
                        finishWindow();
                    } else {
                        finishWindow();
                    }

                }

            }
        });
        System.out.println("GuestWindowManager.setWindowView 2");
    }


    /**
     * Each list row holds four app slots, so row r shows the apps at indexes 4r to 4r+3.
     */
    class WindowAdaptor extends RecyclerView.Adapter <WindowHolder>{
        /**
         * Both values are fixed when the adapter is constructed, and they are read from appBeen as
         * it was at that moment.
         */
        int rows = getCounts();
        int appBeenSize = appBeen.size();

        @NonNull
        @Override
        public WindowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.window_guest_apps_row,parent,false);
            return new WindowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WindowHolder holder, int position) {
            System.out.println("WindowAdaptor.onBindViewHolder 1"+appBeenSize);
            for (int i = 0; i <4 ; i++) {
                // Maps a row and slot to a list index: row 2, slot 1 gives index 9.
                int poss = i+position*4;
                try{
                    // Only the last row can be partly filled. Slots past the end of the list are
                    // hidden and cleared.
                    if(poss<appBeenSize){
                        System.out.println("WindowAdaptor.onBindViewHolder 2");
                        AppBean bean = appBeen.get(poss);
                        holder.appLl[i].setVisibility(View.VISIBLE);
                        holder.appIcons[i].setImageDrawable(bean.appIcon);
                        holder.appNames[i].setText(bean.appName);

                        holder.appLl[i].setTag(bean);
                        holder.appLl[i].setOnRippleCompleteListener(rippleCompleteListener);
                        holder.appLl[i].setRippleDuration(100);

                        holder.appLl[i].setOnLongClickListener(listener);

                    }else {
                        holder.appLl[i].setVisibility(View.INVISIBLE);
                        holder.appIcons[i].setImageDrawable(null);
                        holder.appNames[i].setText("");
                        holder.appLl[i].setTag(null);
                        holder.appLl[i].setOnLongClickListener(null);
                    }

                }catch (Exception e){
                    Utility.printDevMode(e);
                    // After an error the rest of that row's slots are skipped and left as they
                    // were bound before.
                    break;
                }

            }

        }

        @Override
        public int getItemCount() {
            return rows;
        }
        /**
         * Starts the launch intent of the tapped bean's package; any exception is logged and the
         * overlay stays open.
         */
        RippleView.OnRippleCompleteListener rippleCompleteListener = new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try{
                    System.out.println("WindowAdaptor.onComplete check value call ripple");
                    AppBean bean = (AppBean) rippleView.getTag();
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(bean.packageName));

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                finishWindow();
                            }catch (Exception e){
                                Utility.printDevMode(e);
                            }
                        }
                    };
                    // The Handler uses the current thread's looper; the 100 ms delay lets the
                    // launched app start before the overlay is removed.
                    Handler handler = new Handler();
                    handler.postDelayed(runnable,100);



                }catch (Exception e){
                    Utility.printDevMode(e);
                }
            }
        };

        /**
         * Rounds up to whole rows of four: 8 apps give 2 rows, 9 apps give 3, and an empty list
         * gives 0.
         */
        private int getCounts(){

           int rows;
            if(appBeen.size() % 4 == 0){
                rows = appBeen.size() / 4;
            }else {
                rows = appBeen.size() / 4 + 1;
            }
            System.out.println("WindowAdaptor.getCounts "+appBeen.size()+"rows  "+rows);
            return rows;
        }

        /**
         * A long press on any app slot takes the same exit path as the background triple tap, and
         * returning true marks the long press as handled.
         */
        View.OnLongClickListener listener  =new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                System.out.println("WindowAdaptor.onLongClick check value "+isPreview);
                if(!isPreview) {
                    DataHandler.setShowPass(context, true);
                    LockerShared.setUserGuest(context, false);
                    System.out.println("WindowAdaptor.onLongClick ckeck call 1" + DataHandler.getShowPass(context));
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.getApplicationContext().startActivity(startMain);
                    System.exit(0);
                    ((Activity) context).finish();
                    finishWindow();
                }else {
                    finishWindow();
                }
                return true;
            }
        };
    }

    /**
     * Caches the four slot containers, icons and names of one row by id, in slot order 0 to 3.
     */
    class WindowHolder extends RecyclerView.ViewHolder{
        RippleView appLl[] = new RippleView[4];
        ImageView appIcons[] = new ImageView[4];
        TextView appNames[] = new TextView[4];
        public WindowHolder(View itemView){
            super(itemView);
            appLl[0] = (RippleView)itemView.findViewById(R.id.appLlOne);
            appLl[1] = (RippleView)itemView.findViewById(R.id.appLlTwo);
            appLl[2] = (RippleView)itemView.findViewById(R.id.appLlThree);
            appLl[3] = (RippleView)itemView.findViewById(R.id.appLlFour);

            appIcons[0] = (ImageView) itemView.findViewById(R.id.appIconOne);
            appIcons[1] = (ImageView) itemView.findViewById(R.id.appIconTwo);
            appIcons[2] = (ImageView) itemView.findViewById(R.id.appIconThree);
            appIcons[3] = (ImageView) itemView.findViewById(R.id.appIconFour);

            appNames[0] = (TextView) itemView.findViewById(R.id.appNameOne);
            appNames[1] = (TextView) itemView.findViewById(R.id.appNameTwo);
            appNames[2] = (TextView) itemView.findViewById(R.id.appNameThree);
            appNames[3] = (TextView) itemView.findViewById(R.id.appNameFour);
        }
    }


    /**
     * The overlay type depends on the API level: TYPE_APPLICATION_OVERLAY on Android O and later,
     * TYPE_PHONE before. The window fills the screen, is opaque and is locked to portrait;
     * FLAG_NOT_TOUCH_MODAL sends touches outside its bounds to the windows behind it.
     */
    private void createWindow(){
        System.out.println("GuestWindowManager.createWindow 1");
        if(windowManager==null){
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,LAYOUT_FLAG,WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,PixelFormat.OPAQUE);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//Disable rotation
        System.out.println("GuestWindowManager.createWindow 2");
        windowManager.addView(rootView, layoutParams);



    }

    /**
     * Removes the root view from the window manager, guarding only against the manager not having
     * been fetched yet.
     */
    public void finishWindow(){
        System.out.println("GuestWindowManager.finishWindow 1");
        if(windowManager !=null){
            windowManager.removeView(rootView);
        }
    }


}
