/*
 * Shows a full-screen, portrait-locked overlay that works as a swipe-to-unlock screen. It shows a
 * date line, an animated arrow, and either a stored wallpaper or a built-in background.
 * getInstance returns one shared instance. onCreate formats the date, inflates the layout once,
 * wires the views and gesture detector, starts the arrow loop, then re-adds the view to the window
 * manager. Flings on the swipe area reach onFling, which closes the guest window and, after a long
 * vertical swipe, may open a pattern or PIN screen before calling finishWindow, which stops the
 * loop and removes the overlay.
 */
package mig.app.screenLock;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;
import mig.guestzone.GuestWindowManager;
import mig.passwordwindow.WindowStarter_ScreenLock;

@SuppressLint({"SimpleDateFormat","CutPasteId"})
public class ScreenLockWindow implements OnGestureListener{

	// Created on the first getInstance call; later calls return it whatever context they pass.
	private static ScreenLockWindow screenLockWindow;
	private View rootView;
	private WindowManager windowManager;
	private LayoutParams layoutParams;
	private LayoutInflater layoutInflater;
	private LinearLayout swipeRootLinearLayout;
	private GestureDetector gestureScanner;
	private ImageView rootLl;
	private TextView dateTime;
	private String dateString;
	private ImageView arrowTop;
	private Context context;
	private Handler animHandler;
	private Runnable animRunnable;
	private String wallPaperPath;
	// Index of the arrow frame last shown; starting at -1 makes the first advance give frame 0,
	// and it is not reset when the animation restarts.
	private int anim_counter=-1;
	
	public  static boolean isshoLock = true;
	
	// Distances are in pixels taken from MotionEvent coordinates and the velocity is in pixels per
	// second.
	private final int SWIPE_MIN_DISTANCE = 120;
	private final int SWIPE_MAX_OFF_PATH = 250;
	private final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	// Stores the application context, so the shared instance does not keep the caller's context.
	public static ScreenLockWindow getInstance(Context context){
		if(screenLockWindow==null)
			screenLockWindow = new ScreenLockWindow(context.getApplicationContext());
		return screenLockWindow;
	}
	private ScreenLockWindow(Context context){
		this.context=context;
		new DataHandler(context.getApplicationContext());
		// initViews reads the wallpaper path again, so a change made after construction is picked
		// up on each onCreate.
		wallPaperPath = DataHandler.getWallpaper(context.getApplicationContext());
	}
	
	public void onCreate(){
		System.out.println("ScreenLockWindow.onCreate 1111");
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat sdfDayName = new SimpleDateFormat("EEEE", Locale.ENGLISH);
		SimpleDateFormat sdfDate=new SimpleDateFormat("dd/MM/yyyy");
		
		// Produces the English day name, a comma and space, then the date as two-digit day,
		// two-digit month and four-digit year separated by slashes.
		dateString=sdfDayName.format(date.getTime())+", "+sdfDate.format(date);
		
		if(layoutInflater==null)
			layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The inflater and root view are made once and reused, so later onCreate calls re-attach
		// the same view.
		if(rootView==null)
			rootView=layoutInflater.inflate(R.layout.screen_lock_window, null);

		System.out.println("ScreenLockWindow.onCreate 2222");
		
		// Order matters: initViews finds dateTime and arrowTop, which setWindowView then uses, and
		// the window is added only once the view is prepared.
		initViews();
		setWindowView();
		finallyCreateWindow();
	}
	
	private void initViews(){
		this.gestureScanner = new GestureDetector(this);
		
		dateTime=(TextView)rootView.findViewById(R.id.dateTime);
		arrowTop=(ImageView)rootView.findViewById(R.id.arrow_top);
		
		swipeRootLinearLayout=(LinearLayout)rootView.findViewById(R.id.swipeLl);
		rootLl=(ImageView)rootView.findViewById(R.id.rootLl);

		new DataHandler(context.getApplicationContext());
		wallPaperPath = DataHandler.getWallpaper(context.getApplicationContext());
		
		System.out.println("NewLockSettings_Screen.onCheckedChanged check call main aa screenlock  "+DataHandler.getWallpaperEnable(context)+"\t\t"+(!wallPaperPath.equals("NA"))+"\t\t"+wallPaperPath);
		new DataHandler(context.getApplicationContext());
		// The wallpaper is used only when it is enabled and the path is not "NA"; otherwise the
		// bundled background is stretched to fill the view.
		if(DataHandler.getWallpaperEnable(context) && !wallPaperPath.equals("NA")){
			// Decoding is deferred to a later pass of the current thread's looper; if it yields
			// null, the image view keeps whatever it already showed.
			new Handler().post(new Runnable() {
				
				@Override
				public void run() {
					try {
						Bitmap bitmap=Utility.getBitmapFromPath(context, wallPaperPath);
						System.out.println("Utility.getBitmapFromPath check value call main ddd "+bitmap);
						if(bitmap!=null)
							rootLl.setImageDrawable(new BitmapDrawable(context.getResources(),bitmap));
					} catch (Exception e) {
						Utility.printDevMode(e);
					}
				}
			});
		}else{
			rootLl.setScaleType(ScaleType.FIT_XY);
			rootLl.setImageResource(R.drawable.guest_zone_wall);
		}
		
		// Every touch on the swipe area goes to the detector, whose callbacks are the methods of
		// this class.
		swipeRootLinearLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureScanner.onTouchEvent(event);
			}
		});
	}
	
	private void setWindowView(){
		
		dateTime.setText(dateString);
		startAnimation();
	}

	// Pending frames from an earlier run are cancelled first, so two frame loops never run at
	// once.
	private void startAnimation() {
		if(animHandler!=null)
			animHandler.removeCallbacks(animRunnable);
		animHandler = null;
		animRunnable = null;

		animHandler = new Handler();

		final int[] anim_list1 = new int[] { 
				R.drawable.anim_arrow_bt1, R.drawable.anim_arrow_bt2, R.drawable.anim_arrow_bt3, R.drawable.anim_arrow_bt4,
				R.drawable.anim_arrow_bt5, R.drawable.anim_arrow_bt6, R.drawable.anim_arrow_bt7, R.drawable.anim_arrow_bt8
		};

		// Each run first advances the index, which reposts this runnable 400 ms later, then
		// decodes and shows that frame; the first frame appears 100 ms after start.
		animRunnable = new Runnable() {

			public void run() {
				int counter = getCounter();
				anim_counter = counter;
				Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), anim_list1[counter]);
				arrowTop.setImageBitmap(bitmap);
			}
			
			// Advances the frame index cyclically and schedules the next frame
			private int getCounter() {
				try {
					// With eight frames the index cycles 0 to 7 and wraps back to 0.
					if (anim_counter == 7) {
						anim_counter = 0;
					} else
						anim_counter++;
					
					// The repost is skipped once finishWindow has cleared animHandler, which ends
					// the loop.
					if(animHandler!=null)
						animHandler.postDelayed(animRunnable, 400);
				} catch (Exception e) {
					Utility.printDevMode(e);
				}
				return anim_counter;
			}
		};
		animHandler.postDelayed(animRunnable, 100);
	
	}

	private void finallyCreateWindow(){
		if(windowManager==null)
			windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

		// From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
		// TYPE_PHONE.
		int windowType=Build.VERSION.SDK_INT>=26?WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_PHONE;
		final int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		layoutParams=new LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,
				windowType, 
				flags,
				PixelFormat.OPAQUE);

		layoutParams.gravity=Gravity.CENTER;
		layoutParams.screenOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		// Removes any earlier attachment so addView does not fail for a view that is already
		// added; the exception thrown when the view is not attached is only logged.
		try{
			windowManager.removeViewImmediate(rootView);
		}catch(Exception e){
			Utility.printDevMode(e);
		}
		
		try{
			windowManager.addView(rootView, layoutParams);
		}catch(Exception e){
			Utility.printDevMode(e);
		}
	}

	
	// Clearing animHandler stops getCounter from reposting, and nulling windowManager makes the
	// next onCreate fetch it again; if removeView throws, that null assignment is skipped.
	public void finishWindow(){
		System.out.println("GuestWindowManager.finishWindow 1");
		try{
			if(animHandler!=null)
				animHandler.removeCallbacks(animRunnable);
			
			animRunnable=null;
			animHandler=null;
			
			if(windowManager!=null){
				windowManager.removeView(rootView);
			}
			windowManager=null;
			
		}catch(Exception e){
			Utility.printDevMode(e);
		}
	}
	
	// Returning true here lets the detector keep receiving the gesture, without which onFling
	// would never be reported.
	@Override
	public boolean onDown(MotionEvent e) {
		System.out.println("ScreenLockWindow.onDown");
		return true;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		System.out.println("ScreenLockWindow.onShowPress");
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		System.out.println("ScreenLockWindow.onSingleTapUp");
		return false;
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		System.out.println("ScreenLockWindow.onScroll");
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		System.out.println("ScreenLockWindow.onLongPress");
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		System.out.println("ScreenLockWindow.onFling");
		try{
			

			try {
				// The guest window is closed on every fling, before any direction is checked.
				GuestWindowManager.getInstance(context).finishWindow();
			} catch (Exception e) {
				Utility.printDevMode(e);
			}
			
			try{
			final String type = LockerShared.getWhichPswd(context);
			System.out.println("ScreenLockWindow.onFling check type main get "+type);
			// a vertical swipe unlocks the screen
			if(Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH){
				
				// For pattern or PIN the password screen is launched before the overlay closes;
				// any other type, including null, just closes the overlay.
				if(type!=null && (type.equalsIgnoreCase("pattern")||type.equalsIgnoreCase("pin"))){
					System.out.println("ScreenLockWindow.onFling check call  first 1");
					
					Intent intent_ssss=new Intent(context, WindowStarter_ScreenLock.class);

					intent_ssss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent_ssss.putExtra("from_where", true);

					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent_ssss, 0);
					try {
						pendingIntent.send();
					} catch (CanceledException e) {
						Utility.printDevMode(e);
					}
					DataHandler.setIsfinishscreen(context,false, "4");
					finishWindow();
					return true;
				}else{
					finishWindow();
					return true;
				}
			}
			
			// right to left swipe
			if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				System.out.println("ScreenLockWindow.onFling 2 ");
				return true;
			}

			// left to right swipe
			if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				System.out.println("ScreenLockWindow.onFling 3 ");
				return true;
			}
			}catch(Exception ee){
				Utility.printDevMode(ee);
				System.out.println("ScreenLockWindow.onFling exception "+ee);
			}
		}catch(Exception ee){
			Utility.printDevMode(ee);
			System.out.println("ScreenLockWindow.onFling exception "+ee);
		}

		// Any fling not handled above, such as a short or slow one, is still reported as consumed.
		return true;
	}
}
