/*
 * Shows one page of the app-lock list, with apps grouped under header strings in a RecyclerView
 * adapter, and turns the adapter's switch and advanced callbacks into lock settings stored through
 * DataHandler. The header list and the header-to-apps map come in through the constructor.
 * onCreateView builds the adapter through onPost, and setSearchList filters the same map for
 * searches. On pause it copies the adapter's locked packages, plus extra packages chosen by the
 * stored SD-card and task-manager settings, into the hosting AppLockActivity's list_lock and sets
 * its is_callList flag, so the host must be that activity. Each setter that takes an isAllLock
 * flag stores the opposite of it.
 */
package mig.applock.smart;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.analytics.AppAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import mig.Utility.CustomView;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;

public class AppLockActivityFragment extends Fragment
{

	/**
	 * Maps each header string to its apps and is never filtered in place, so clearing the search
	 * in setSearchList can hand the full map back to the adapter.
	 */
	public HashMap<String, List<NewAppData>> listDataChild;
	private List<String> listDataHeader;
	private NewAppLockAdaptorNew listAdapter;
	private boolean load = false;

	private CustomView customMenu;

	private CustomView dialog;

	private RecyclerView expListView;
	/**
	 * Handed to the adapter when it is built; the fragment itself never reads or writes it.
	 */
	HashMap<String, Boolean> isAllLockMap = new HashMap<String, Boolean>();

	private DataHandler dataHandler;

	/**
	 * Page index, passed to the adapter and to getFilterResult, and printed in the lifecycle logs.
	 */
	private int position;

	private static final int ACTIVATION_REQUEST = 47;
	private View view;

	FrameLayout banner;

	ImageView go_info_page2;

	/**
	 * Keeps the caller's map and list references as given; they stay the source for every adapter
	 * built by onPost and for every search.
	 */
	public AppLockActivityFragment(int position,
			HashMap<String, List<NewAppData>> listDataChild,
			List<String> listDataHeader)
	{
		super();
		this.listDataChild = listDataChild;
		this.listDataHeader = listDataHeader;
		this.position = position;

	}

	@Override
	public void onAttach(Context activity)
	{
		super.onAttach(activity);
		System.out
				.println("check cycle app AppLockActivity.onAttach>> fragment "
						+ position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		System.out
				.println("check cycle app AppLockActivity.onCreate>> fragment "
						+ position);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		System.out
				.println("check cycle app AppLockActivity.onActivityCreated>> fragment "
						+ position);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		System.out
				.println("check cycle app AppLockActivity.onViewCreated>> fragment "
						+ position);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		System.out
				.println("check cycle app AppLockActivity.onStart>> fragment "
						+ position);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		System.out
				.println("check cycle app AppLockActivity.onStop>> fragment "
						+ position);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The views looked up below must exist before onPost runs, because onPost sets the adapter
		// on expListView.
		view = inflater.inflate(R.layout.new_applock_fragment, null);
		System.out
				.println("check cycle app AppLockActivity.onCreateView>> fragment "
						+ position);
		go_info_page2 = (ImageView) view.findViewById(R.id.go_info_page2);

		expListView = (RecyclerView) view
				.findViewById(R.id.applock_expandable_list);

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		expListView.setLayoutManager(layoutManager);

		banner = (FrameLayout) view.findViewById(R.id.banner);

		dataHandler = new DataHandler(getActivity());

		load = true;

		onPost();

		return view;
	}

	/**
	 * Builds a fresh adapter on each call, so any filter applied to an earlier adapter is dropped,
	 * and wires its two callbacks to the lock setters below.
	 */
	public void onPost()
	{
		if (dialog != null)
			dialog.dismiss();
		listAdapter = new NewAppLockAdaptorNew(getActivity(), listDataHeader,
				listDataChild, isAllLockMap, position, this);

		expListView.setAdapter(listAdapter);
		listAdapter.setAnim();

		listAdapter.setListner(new NewAppLockAdaptorNew.AppListner()
		{

			@Override
			public void onAdvancedClick(int pos, boolean isAllLock)
			{

				System.out
						.println("AppLockActivityFragment.onAdvancedClick check it call main onAdvancedClick "
								+ isAllLock + "\t\t" + pos);

				// Advanced-row positions map to single setters, and position 7 applies all of
				// them. For example, pos 7 with isAllLock true stores false for Bluetooth, sync,
				// Wi-Fi, task manager, settings, SD card, incoming calls and all calls. Position 0
				// only logs an analytics event, and position 1 or any unlisted value does nothing.
				switch (pos) {

					case 0 :

						onClickForceStopLock();

						break;
					case 2 :

						onClickTaskManagerLock(isAllLock);

						break;

					case 3 :

						onClickSettingLock(isAllLock);

						break;

					case 4 :

						onClickSD_MMC(isAllLock);

						break;

					case 5 :

						onClickIncomingCalls(isAllLock);

						break;

					case 6 :

						onClickAllCallLock(isAllLock);
						break;

					case 7 :
					{

						onClickBluetoothLock(isAllLock);
						onClickAutoSyncLock(isAllLock);
						onClickWifiLock(isAllLock);

						onClickForceStopLock();

						onClickTaskManagerLock(isAllLock);

						onClickSettingLock(isAllLock);

						onClickSD_MMC(isAllLock);

						onClickIncomingCalls(isAllLock);

						onClickAllCallLock(isAllLock);

					}
						break;
					case 8 :

						onClickBluetoothLock(isAllLock);

						break;
					case 9 :

						onClickAutoSyncLock(isAllLock);

						break;
					case 10 :

						onClickWifiLock(isAllLock);

						break;

					default :
						break;
				}

			}

			@Override
			public void onSwitchClick(int pos, boolean isAllLock)
			{
				System.out
						.println("AppLockActivityFragment.onAdvancedClick check it call main onSwitchClick "
								+ isAllLock + "\t\t" + pos);

				// Switch rows use only 0 to 2 for Bluetooth, sync and Wi-Fi, and 7 for all three
				// together; other positions are ignored.
				switch (pos) {

					case 0 :

						onClickBluetoothLock(isAllLock);

						break;
					case 1 :

						onClickAutoSyncLock(isAllLock);

						break;
					case 2 :

						onClickWifiLock(isAllLock);

						break;

					case 7 :
					{
						onClickBluetoothLock(isAllLock);
						onClickAutoSyncLock(isAllLock);
						onClickWifiLock(isAllLock);

					}
						break;


					default :
						break;
				}
			}

		});
	}

	/**
	 * Maps group 0, 1 and 2 to the tags "advanced", "system" and "downloaded" and asks the adapter
	 * to lock or unlock that whole group. Any other group, or a call before onCreateView has built
	 * the adapter, does nothing.
	 */
	public void callFragmentAllLock(boolean isAllLock, int groupPosition)
	{
		System.out
				.println("AppLockActivityFragment.callFragmentAllLoc check cal   "
						+ groupPosition + "\t\t" + isAllLock);

		if (listAdapter != null)
		{
			if (isAllLock)
			{
				if (groupPosition == 0)
				{
					listAdapter.setAllLock(null, true, "advanced", 0);

				}
				else if (groupPosition == 1)
				{
					listAdapter.setAllLock(null, true, "system", 1);
				}
				else if (groupPosition == 2)
				{
					listAdapter.setAllLock(null, true, "downloaded", 2);
				}
			}
			else
			{
				if (groupPosition == 0)
				{
					listAdapter.setAllLock(null, false, "advanced", 0);

				}
				else if (groupPosition == 1)
				{
					listAdapter.setAllLock(null, false, "system", 1);
				}
				else if (groupPosition == 2)
				{
					listAdapter.setAllLock(null, false, "downloaded", 2);
				}

			}
		}

	}

	public void setSearchList(String text)
	{
		System.out
				.println("AppLockActivity.onQueryTextChange check text newText = "
						+ text);

		// The adapter exists only after onCreateView, so a search typed before the view is built
		// is dropped.
		if (listAdapter == null)
		{
			return;
		}
		System.out
				.println("AppLockActivity.onQueryTextChange check text newText = "
						+ text);
		// Both tests match only the empty string, and that case restores the unfiltered map.
		if (text.toString().equalsIgnoreCase("")
				|| text.toString().length() <= 0)
		{
			listAdapter.setList(listDataChild);
		}
		else
		{
			System.out
					.println("AppLockActivity.onQueryTextChange check text newText = "
							+ text);

			// The adapter filters the original map for this page's position, and the result
			// replaces only the adapter's list, not listDataChild.
			HashMap<String, List<NewAppData>> temp = listAdapter.getFilterResult(
					listDataChild, text, position);

			listAdapter.setList(temp);

			System.out
					.println("AppLockActivity.onQueryTextChange check text newText = "
							+ text);
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		System.out
				.println("check cycle app AppLockActivity.onDestroy>> fragment "
						+ position);
		// Errors from dismissing the dialogs are swallowed so the icon cache below is still
		// cleared.
		try
		{
			if (dialog != null)
				dialog.dismiss();

			if (customMenu != null)
				customMenu.dismiss();
		}
		catch (Exception e)
		{
		}

		IconLoader.getIconLoader().clearImages();

	}

	/**
	 * Stores the opposite of isAllLock, so true turns the Bluetooth lock off and false turns it
	 * on.
	 */
	private void onClickBluetoothLock(boolean isAllLock)
	{
		System.out
				.println("AppLockActivityFragment.onAdvancedClick check it call main onSwitchClick "
						+ isAllLock + "\t\t" + getActivity());
		if (isAllLock)
		{
			DataHandler.set_Bluetooth_lock(
					getActivity().getApplicationContext(), false);
		}
		else
		{
			DataHandler
					.set_Bluetooth_lock(getActivity().getApplicationContext(), true);
		}
	}

	private void onClickAutoSyncLock(boolean isAllLock)
	{
		if (isAllLock)
		{
			DataHandler.set_sync_lock(getActivity().getApplicationContext(),
					false);
		}
		else
		{
			DataHandler.set_sync_lock(getActivity().getApplicationContext(),
					true);
		}
	}

	private void onClickWifiLock(boolean isAllLock)
	{
		if (isAllLock)
		{

			DataHandler.set_wifi_lock(getActivity().getApplicationContext(),
					false);
		}
		else
		{
			DataHandler.set_wifi_lock(getActivity().getApplicationContext(),
					true);
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "Wi-Fi");

	}

	private void onClickForceStopLock()
	{
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "Fore Stop");
	}

	private void onClickTaskManagerLock(boolean isAllLock)
	{
		if (isAllLock)
		{
			DataHandler.set_task_manager_lock(getActivity()
					.getApplicationContext(), false);
		}
		else
		{
			DataHandler.set_task_manager_lock(getActivity()
					.getApplicationContext(), true);
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "Task Manager");
	}

	private void onClickSettingLock(boolean isAllLock)
	{
		if (isAllLock)
		{
			DataHandler.setIsSettingLock(getActivity()
					.getApplicationContext(), false);
		}
		else
		{
			DataHandler.setIsSettingLock(getActivity()
					.getApplicationContext(), true);
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "Settings");
	}

	/**
	 * Only when the lock is being turned on does it also broadcast "register.incoming", after the
	 * setting is stored.
	 */
	private void onClickIncomingCalls(boolean isAllLock)
	{
		if (isAllLock)
		{
			DataHandler.setIsIncomingLock(getActivity()
					.getApplicationContext(), false);
		}
		else
		{
			DataHandler.setIsIncomingLock(getActivity()
					.getApplicationContext(), true);
			sendBradcast();
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "Incoming Call");
	}

	private void onClickAllCallLock(boolean isAllLock)
	{
		if (isAllLock)
		{
			DataHandler.setIsAllCallLock(getActivity()
					.getApplicationContext(), false);
		}
		else
		{
			DataHandler.setIsAllCallLock(getActivity()
					.getApplicationContext(), true);
		}
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "All DialerCallContact");
	}

	private void onClickSD_MMC(boolean isAllLock)
	{
		// The analytics event is logged before the setting is stored, whereas the other setters
		// log after.
		AppAnalytics.sendSingleLogEvent(getActivity(), "App Lock Info",
				"Advanced Click", "SD MMC");
		if (isAllLock)
		{
			DataHandler.set_sdcard_lock(getActivity().getApplicationContext(),
					false);

		}
		else
		{
			DataHandler.set_sdcard_lock(getActivity().getApplicationContext(),
					true);
		}
	}

	/**
	 * Appends to the activity's list_lock without clearing it. SD-card file manager packages are
	 * added when that lock is stored, and the system UI package when the task-manager lock is on
	 * and the manufacturer string contains lowercase "samsung" (a case-sensitive match).
	 */
	private void updateServiceList()
	{
		if (listAdapter != null)
		{
			Set<String> set = listAdapter.getLockedList();

			if (dataHandler.get_sdcard_lock(getActivity()
					.getApplicationContext()))
			{
				System.out
						.println("AppLockActivity.updateServiceList sd card lock ok ");

				((AppLockActivity) getActivity()).list_lock.addAll(getSDCARDLockList());
			}

			if (android.os.Build.MANUFACTURER.contains("samsung")
					&& dataHandler.get_task_manager_lock(getActivity()
							.getApplicationContext()))
			{
				System.out
						.println("AppLockActivity.updateServiceList check value samsung task");
				((AppLockActivity) getActivity()).list_lock.add("com.android.systemui");
			}

			((AppLockActivity) getActivity()).list_lock.addAll(set);

			System.out
					.println("AppLockActivityFragment.updateServiceList fragment on pause "
							+ ((AppLockActivity) getActivity()).list_lock
							+ "\t\t" + position + "\t\t" + set);

		}
	}

	/**
	 * Builds a new list of file manager package names on each call; updateServiceList adds them
	 * when the SD-card lock is on.
	 */
	public ArrayList<String> getSDCARDLockList()
	{
		ArrayList<String> list = new ArrayList<String>();

		list.add("com.estrongs.android.pop");

		list.add("com.mobisystems.fileman");

		list.add("com.asus.filemanager");

		list.add("com.rhmsoft.fm");

		list.add("fm.clean");

		list.add("com.alphainventor.filemanager");

		list.add("com.asus.filemanager");

		list.add("com.rhmsoft.fm.hd");

		list.add("com.android.documentsui");

		list.add("com.fenririx.filemanager");

		list.add("com.acr.sdfilemanager");

		list.add("com.lge.filemanager");

		list.add("com.android.fileexplorer");

		list.add("com.sec.android.app.myfiles");

		return list;
	}

	/**
	 * Pushes the locked packages of this page into the activity's lock list
	 * when the fragment leaves the foreground.
	 */
	@Override
	public void onPause()
	{

		System.out
				.println("check cycle app AppLockActivity.onPause>> fragment "
						+ position);
		// Runs before super.onPause so the activity's lock list is filled while this page still
		// holds its adapter.
		updateServiceList();
		((AppLockActivity) getActivity()).is_callList = true;
		super.onPause();
	}

	/**
	 * Call only after onCreateView has built the adapter, since listAdapter is null before that.
	 */
	public void refershAdapterMain(boolean refresh)
	{
		listAdapter.setListRefresh(refresh);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		System.out
				.println("check cycle app AppLockActivity.onResume>> fragment "
						+ position);
		System.out
				.println("AppLockActivityFragment.onResume check on resume call main ");
		System.out.println("OnResume stage 2");
	}

	/**
	 * Needs a focused view in the activity, because it takes the window token from
	 * getCurrentFocus().
	 */
	public void hideKeyBoard()
	{
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
				.getWindowToken(), 0);
	}

	/**
	 * Sends an implicit broadcast with only the action "register.incoming" and no extras.
	 */
	public void sendBradcast()
	{
		Intent intent = new Intent();
		intent.setAction("register.incoming");
		getActivity().sendBroadcast(intent);
	}

}
