/*
 * Shows how much space the app's data and cache use, in KB, and clears one of them on touch. A
 * touch-down records "data" or "cache" in operationToPerform. A touch-up starts the work: data
 * first needs confirmation in a dialog, while cache starts ClearDataPrompt's task right away. That
 * task calls performClearData twice, first with "In_Background" on a worker thread to delete
 * files, then with "In_Post" on the UI thread to update the labels. operationToPerform must
 * therefore be set before the task starts. After clearing, enableDefaultPassword stores a fresh
 * app list and restarts the lock service when no user is logged in.
 */
package mig.cleardata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.Lockservice;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.applock.smart.StoreList;

public class ClearDataActivity extends Activity implements ClearDataPrompt.ClearDataListener {
	
	/**
	 * This is the parent of the cache directory, so it also contains the cache.
	 */
	private File rootDataDir;
	private File cache;
	private TextView clearDataTxt;
	private TextView clearCacheTxt;
	private LinearLayout clearDataLayout;
	private LinearLayout clearCacheLayout;
	private String operationToPerform = "data";
	/**
	 * Both sizes are measured in bytes once in onCreate and are not measured again after clearing.
	 */
	private long dataSize = 0;
	private long cacheSize = 0;
	private ClearDataPrompt clearDataPrompt;
	
	private static final List<String> FIXED_SYSTEM_APP = new ArrayList<String>() {
	};
	private static final List<String> FIXED_DOWNLODED_APP = new ArrayList<String>() {
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clear_data);

		DataHandler dh = new DataHandler(getApplicationContext());
		// When logged in, the password page is started with extra "data" = "77" over this screen.
		// The rest of onCreate still runs, so this screen is ready behind it.
		if (dh.getIsLogined(getApplicationContext())) {
			Intent in = new Intent(getApplicationContext(),
					V2_Password_Page_New.class);
			in.putExtra("data", "77");
			startActivity(in);
		} else
			accessApp(false);
		
		clearDataLayout = (LinearLayout) findViewById(R.id.clear_data_ll);
		clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache_ll);
		clearDataTxt = (TextView) findViewById(R.id.clear_data_txt);
		clearCacheTxt = (TextView) findViewById(R.id.clear_cache_txt);

		clearDataLayout.setOnTouchListener(touchListener);
		clearCacheLayout.setOnTouchListener(touchListener);
		
		cache = getCacheDir();
		 
		// Because the cache sits inside this directory, dataSize includes cacheSize.
		rootDataDir = new File(cache.getParent());

		dataSize = Utility.getFileSize(rootDataDir);
		cacheSize = Utility.getFileSize(cache);
		if (dataSize > 0 ) {
			// Integer division truncates. For example, 1536 bytes shows as "Data 1KB". A size of 0
			// skips the update, so the layout's own text stays.
			long size = dataSize / 1024;
			clearDataTxt.setText("Data "+ size +"KB");
		}
		if(cacheSize > 0){
			long size = cacheSize/1024;
			clearCacheTxt.setText("Cache "+ size +"KB");
		}
		// This shared prompt is built without an operation string, so its task never dismisses a
		// dialog. It serves the cache path and the data path's handler message.
		clearDataPrompt = new ClearDataPrompt(this);
		
		findViewById(R.id.main_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						MainMenu.setFalse("applock : oncreate 3");

						finish();
					}
				});
		
		findViewById(R.id.btn_ok_hidden).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				accessApp(true);
			}
		});
		
	}
	
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View arg0, MotionEvent event) {
			
			// Returning true consumes every event, so the layouts never get a separate click.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (arg0 == clearDataLayout) {
					clearDataLayout.setBackgroundColor(Color
							.parseColor("#DDDDDD"));
					operationToPerform = "data";
				} else if (arg0 == clearCacheLayout) {
					clearCacheLayout.setBackgroundColor(Color
							.parseColor("#DDDDDD"));
					operationToPerform = "cache";
				}
				System.out.println("ClearDataActivity.performClearData check it call  main 4");
				break;

			case MotionEvent.ACTION_UP:

				if (arg0 == clearDataLayout) {
					clearDataLayout.setBackgroundColor(Color
							.parseColor("#ffffff"));
					// For data, a new prompt tagged "CLEAR_DATA" asks first. Only its OK button
					// starts the task, and that task dismisses this dialog.
					new ClearDataPrompt("CLEAR_DATA", ClearDataActivity.this)
							.showCustomDialog(ClearDataActivity.this);
				} else if (arg0 == clearCacheLayout) {
					clearCacheLayout.setBackgroundColor(Color
							.parseColor("#ffffff"));
					// Clearing the cache starts at once, with no confirmation.
					clearDataPrompt.new clearData().execute();
				}
				System.out.println("ClearDataActivity.performClearData check it call  main 3");
				break;
			}
			return true;
		}
	};


	@Override
	public void performClearData(String when) {
		try {
			// This branch runs on the AsyncTask worker thread, so views are not touched here; the
			// label updates wait for "In_Post".
			if (when.equalsIgnoreCase("In_Background")) {
				if (operationToPerform != null && !operationToPerform.equalsIgnoreCase(" ")
						&& operationToPerform.equalsIgnoreCase("data")) {
					Utility.deleteFiles(rootDataDir);
					// Message 0 goes to the prompt's handler. That handler runs on the thread that
					// created the prompt, where it sends the service broadcasts.
					clearDataPrompt.handler.sendEmptyMessage(0);
				}else if (operationToPerform != null && !operationToPerform.equalsIgnoreCase(" ")
						&& operationToPerform.equalsIgnoreCase("cache")) {
					Utility.deleteFiles(cache);
				}
				System.out.println("ClearDataActivity.performClearData check it call  main 2");
			} else if (when.equalsIgnoreCase("In_Post")) {
				if (operationToPerform != null && !operationToPerform.equalsIgnoreCase(" ")
						&& operationToPerform.equalsIgnoreCase("data")) {
					clearDataTxt.setText("Data 0.0KB");
					clearCacheTxt.setText("Cache 0.0KB");
					finish();
				} else if (operationToPerform != null && !operationToPerform.equalsIgnoreCase(" ")
						&& operationToPerform.equalsIgnoreCase("cache")) {
					clearCacheTxt.setText("Cache 0.0KB");
					// Cache is subtracted from the measured total. For example, dataSize 10240 and
					// cacheSize 2048 show "Data 8KB".
					clearDataTxt.setText("Data "+String.valueOf((dataSize-cacheSize)/1024)+"KB");
				}
				System.out.println("ClearDataActivity.performClearData check it call  main 1");
				enableDefaultPassword();
				System.out.println("ClearDataActivity.performClearData check it call  main 11");
			}
		} catch (Exception e) {
			System.out.println("AIMS Exception in performClearData ");
		}
	}
	
	
	/**
	 * The login flag is read fresh. Only when no one is logged in are both fixed lists merged,
	 * saved through StoreList, and the lock service restarted with "6".
	 */
	public void enableDefaultPassword(){
		boolean isLogin = new DataHandler(ClearDataActivity.this).getIsLogined(getApplicationContext());
		if(!isLogin){
			ArrayList<String> temp = new ArrayList<String>();
			temp.addAll(FIXED_SYSTEM_APP);
			temp.addAll(FIXED_DOWNLODED_APP);
			
			StoreList.SerailizedArrayList(temp, ClearDataActivity.this);
			
			System.out.println("MainMenu.enableDefaultPassword check not login main first call");
			
			Lockservice.setArrayList();
			Lockservice.startLockService(this,"6");
			
			System.out.println("MainMenu.enableDefaultPassword check not login main first call after main ");
		}
	}
	private void accessApp(boolean status) {
	}

}
