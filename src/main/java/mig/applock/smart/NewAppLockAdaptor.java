/*
 * Feeds an ExpandableListView of lockable apps and settings. Header keys such as system,
 * downloaded, advanced and Switch Lock each map to a list of NewAppData rows. Lock state is each
 * row's checked flag, while isAllLockMap records per group whether every row is checked.
 * onChildClickListner and setAllLock update these flags, tell the AppListner about advanced and
 * Switch Lock changes, and refresh. getLockedList gathers the checked packages; getFilterResult
 * builds a search map that setList displays.
 */
package mig.applock.smart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mig.Utility.Utility;
import mig.app.gallery.R;

public class NewAppLockAdaptor extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<NewAppData>> _listDataChild;
	/**
	 * Must be set before rows in the advanced or Switch Lock groups are clicked.
	 */
	private AppListner appListner;
	/**
	 * getGroupView unboxes this map, so every header needs an entry in it.
	 */
	private HashMap<String, Boolean> isAllLockMap;
	/**
	 * Set through listView(); expandList, setAllLock and the header click handler all use it.
	 */
	private ExpandableListView listView;

	public NewAppLockAdaptor(Context context, List<String> listDataHeader,
			HashMap<String, List<NewAppData>> listChildData,
			HashMap<String, Boolean> isAllLockMapValue) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		isAllLockMap = isAllLockMapValue;
	}

	protected void listView(ExpandableListView listView) {
		this.listView = listView;
	}

	/**
	 * Assumes at least three groups: collapses the first two and expands the third.
	 */
	protected void expandList() {
		_listDataHeader.size();
		listView.collapseGroup(0);
		listView.collapseGroup(1);
		listView.expandGroup(2);
	}

	/**
	 * Treats child 1 of group 2 as the uninstall entry, the type onChildClickListner and
	 * setAllLock never turn on. A missing group or child is caught and logged.
	 */
	protected void setUnistallState(final boolean value) {
		try {
			NewAppData data = (NewAppData) getChild(2, 1);
			data.setChecked(value);
			notifyDataSetChanged();
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	/**
	 * Takes a new child map, such as getFilterResult output, under the same headers; every header
	 * still needs a list in it.
	 */
	protected void setList(HashMap<String, List<NewAppData>> listChildData) {
		this._listDataChild = listChildData;
		notifyDataSetChanged();
	}

	protected void setListner(AppListner listner) {
		appListner = listner;
	}

	/*
	 * collect package names of all checked entries in every group
	 */
	protected Set<String> getLockedList() {
		Set<String> lockedList = new HashSet<String>();
		int len = _listDataHeader.size();
		for (int i = 0; i < len; i++) {
			String mapKey = _listDataHeader.get(i);
			for (NewAppData data : _listDataChild.get(mapKey)) {
				if (data.isChecked()) {
					System.out
							.println("Hello NewAppLockExpandaleAdaptor.getLockedList() "
									+ data.toString());
					// An entry may add its single package, its package set, or both; the HashSet
					// drops duplicates across groups.
					if (data.getPkg_name() != null)
						lockedList.add(data.getPkg_name());
					if (data.getPkg_list() != null)
						lockedList.addAll(data.getPkg_list());
				}
			}
		}
		return lockedList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the header key for the group, then that key's list; out-of-range positions
		// throw.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which change after filtering; hasStableIds reports false to
		// match.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final NewAppData appData = (NewAppData) getChild(groupPosition,
				childPosition);

		ViewHolder viewHolder = null;

		// Fresh rows are inflated and their child views cached in a ViewHolder tag; recycled rows
		// reuse that holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.applock_list_item,
					null);

			viewHolder.app_icon = (ImageView) convertView
					.findViewById(R.id.applock_icon);
			viewHolder.app_name = (TextView) convertView
					.findViewById(R.id.applock_name);
			viewHolder.app_desc = (TextView) convertView
					.findViewById(R.id.applock_desc);
			viewHolder.app_layout = (LinearLayout) convertView
					.findViewById(R.id.applock_applayout);
			viewHolder.contact_layout = (LinearLayout) convertView
					.findViewById(R.id.applock_contactlayout);
			viewHolder.applock_chk = (CheckBox) convertView
					.findViewById(R.id.applock_chk);
			// cache the holder object within the tag object
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Resets icon, text and visibility left from the row this view showed before.
		viewHolder.app_icon.setBackgroundDrawable(null);
		viewHolder.app_icon.setImageBitmap(null);
		viewHolder.app_name.setText(null);
		viewHolder.app_desc.setText(null);

		viewHolder.app_desc.setVisibility(View.GONE);
		viewHolder.app_layout.setVisibility(View.VISIBLE);
		viewHolder.contact_layout.setVisibility(View.GONE);
		if (appData.isChecked()) {
			viewHolder.applock_chk.setChecked(true);
		} else {
			viewHolder.applock_chk.setChecked(false);
		}

		// getType must not be null. Advanced-type rows get a fixed description and their resource
		// icon, the contact row swaps layouts, and every other row is an app whose icon loads by
		// package name.
		if (appData.getType().equals(NewAppData.advanced)
				|| appData.getType().equals(NewAppData.advanced_unistall)
				|| appData.getType().equals(NewAppData.advanced_forced)
				|| appData.getType().equals(NewAppData.switch_lock)) {
			viewHolder.app_desc.setText("Advance Security");
			viewHolder.app_desc.setVisibility(View.VISIBLE);
			viewHolder.app_icon.setBackgroundDrawable(_context.getResources()
					.getDrawable(appData.getDrawable()));

		} else if (appData.getType().equals(NewAppData.advanced_contact)) {
			viewHolder.app_layout.setVisibility(View.GONE);
			viewHolder.contact_layout.setVisibility(View.VISIBLE);
		} else {
			IconLoader.getIconLoader().displayImage(appData.getPkg_name(),
					null, viewHolder.app_icon);
		}

		viewHolder.app_name.setText(appData.getName());

		return convertView;
	}

	/**
	 * A checked row is unchecked, except forced entries, which stay on, and its group loses its
	 * all-locked flag. An unchecked row is checked, except the uninstall entry, left to
	 * setUnistallState. Either way the listener gets the opposite of the state being applied.
	 */
	protected void onChildClickListner(final int groupPosition,
			final int childPosition) {
		NewAppData appData = (NewAppData) getChild(groupPosition, childPosition);
		String mapKey = (String) getGroup(groupPosition);

		if (appData.isChecked()) {
			isAllLockMap.put(mapKey, false);
			if (!appData.getType().equals(NewAppData.advanced_forced))
				appData.setChecked(false);
			if (mapKey.equals(NewAppData.advanced))
				appListner.onAdvancedClick(appData.getId(), true);
			else if (mapKey.equals("Switch Lock")) {
				appListner.onSwitchClick(appData.getId(), true);
			}
		} else {
			if (mapKey.equals(NewAppData.advanced))
				appListner.onAdvancedClick(appData.getId(), false);
			else if (mapKey.equals("Switch Lock"))
				appListner.onSwitchClick(appData.getId(), false);
			if (!appData.getType().equals(NewAppData.advanced_unistall))
				appData.setChecked(true);
			// The group flag is true only if no child is unchecked, e.g. 3 of 4 checked gives
			// false; the loop stops at the first unchecked child.
			boolean isTrue = true;
			List<NewAppData> listData = _listDataChild.get(mapKey);
			Iterator<NewAppData> it = listData.iterator();
			NewAppData data;
			while (it.hasNext()) {
				data = it.next();
				if (!data.isChecked()) {
					isTrue = false;
					break;
				}
			}
			isAllLockMap.put(mapKey, isTrue);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.applock_list_group,
					null);
		}

		// Collapses or expands using the expansion state captured when this header was bound.
		convertView.findViewById(R.id.applock_group_layout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isExpanded) {
							listView.collapseGroup(groupPosition);
						} else {
							listView.expandGroup(groupPosition);
						}
					}
				});
		
		System.out.println("NewAppLockAdaptor.getGroupView check value call "+isAllLockMap);
		// Throws if the header has no entry in isAllLockMap.
		if (isAllLockMap.get(headerTitle)) {
			isAllLockMap.put(headerTitle, true);
		} else {
			isAllLockMap.put(headerTitle, false);
		}

		CheckBox iconImageView = (CheckBox) convertView
				.findViewById(R.id.applock_group_icon);
		// set icon

		if (isExpanded) {
			iconImageView.setChecked(true);
		} else {
			iconImageView.setChecked(false);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.applock_group_name);
		// Only these four keys get a localized label; any other key keeps the label's current
		// text.
		if (headerTitle.equals("system"))
			lblListHeader.setText(_context.getResources().getString(
					R.string.system_apps));
		else if (headerTitle.equals("downloaded"))
			lblListHeader.setText(_context.getResources().getString(
					R.string.download_apps));
		else if (headerTitle.equals("advanced"))
			lblListHeader.setText(_context.getResources().getString(
					R.string.advance));
		else if (headerTitle.equals("Switch Lock"))
			lblListHeader.setText(_context.getResources().getString(
					R.string.switch_lock));

		return convertView;
	}

	/**
	 * Checks or unchecks every row of one group, expanding it when checking; convertView is
	 * unused. Checking skips the uninstall entry and unchecking keeps forced entries on, as
	 * onChildClickListner does per row.
	 */
	public void setAllLock(View convertView, boolean isChecked,
			String headerTitle, int groupPosition) {
		System.out.println("Hello NewAppLockExpandaleAdaptor.setAllLock()");
		if (isChecked) {
			listView.expandGroup(groupPosition);
		}

		List<NewAppData> listData = _listDataChild.get(headerTitle);
		Iterator<NewAppData> it = listData.iterator();
		NewAppData data;
		if (isChecked) {
			isAllLockMap.put(headerTitle, true);
		} else {
			isAllLockMap.put(headerTitle, false);
		}

		// The listener receives id 7 and the opposite of the state being applied, the same
		// convention as single-row clicks.
		if (headerTitle.equals(NewAppData.advanced)) {
			if (isAllLockMap.get(headerTitle)) {
				appListner.onAdvancedClick(7, false);
			} else {
				appListner.onAdvancedClick(7, true);
			}

		}
		if (headerTitle.equals("Switch Lock")) {
			if (isAllLockMap.get(headerTitle)) {
				appListner.onSwitchClick(7, false);
			} else {
				appListner.onSwitchClick(7, true);
			}
		}

		while (it.hasNext()) {
			data = it.next();
			if (isChecked) {
				if (!data.getType().equals(NewAppData.advanced_unistall))
					data.setChecked(true);

			} else {
				if (data.getType().equals(NewAppData.advanced_forced))
					data.setChecked(true);
				else
					data.setChecked(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Search filter for the system, downloaded and advanced lists. Names have non-breaking spaces
	 * made plain, then are trimmed and lowercased, and must start with the trimmed, lowercased
	 * constraint. E.g. " Cam" keeps "Camera" but not "My Camera", and an empty constraint keeps
	 * every named entry. Other groups are not copied; a null map gives null.
	 */
	protected HashMap<String, List<NewAppData>> getFilterResult(
			HashMap<String, List<NewAppData>> _listDataChild2,
			CharSequence constraint) {
		if (_listDataChild2 == null)
			return null;
		/**
		 * New hash map holding the filtered lists
		 */
		HashMap<String, List<NewAppData>> result = new HashMap<String, List<NewAppData>>();
		/**
		 * Fetch the system, downloaded and advanced lists
		 */
		List<NewAppData> system_app = _listDataChild2.get("system");
		List<NewAppData> download = _listDataChild2.get("downloaded");
		List<NewAppData> advance = _listDataChild2.get("advanced");

		String filter_key = constraint.toString().trim().toLowerCase();
		System.out
				.println("Hello NewAppLockExpandaleAdaptor.getFilterResult() "
						+ filter_key);

		NewAppData data;
		if (system_app != null) {
			List<NewAppData> internal = new ArrayList<NewAppData>();
			Iterator<NewAppData> it = system_app.iterator();
			while (it.hasNext()) {
				data = it.next();
				if (data.getName().replace('\u00a0', ' ')
						.trim().toLowerCase().startsWith(filter_key)) {
					internal.add(data);
				}
			}
			result.put("system", internal);
		}
		if (download != null) {
			List<NewAppData> external = new ArrayList<NewAppData>();
			Iterator<NewAppData> it = download.iterator();
			while (it.hasNext()) {
				data = it.next();
				if (data.getName().replace('\u00a0', ' ')
						.trim().toLowerCase().startsWith(filter_key)) {
					external.add(data);
				}
			}
			result.put("downloaded", external);
		}

		if(advance!=null){
			List<NewAppData> device = new ArrayList<NewAppData>();
			Iterator<NewAppData> it=advance.iterator();
			while(it.hasNext()){
				data=it.next();
				System.out
						.println("NewAppLockAdaptor.getFilterResult check value"
								+ data.getName());
				// Advanced entries with a null name or the text "null" are dropped whatever the
				// filter.
				if(data.getName()!=null&&!data.getName().equalsIgnoreCase("null")){
					System.out
						.println("NewAppLockAdaptor.getFilterResult check value inner"
								+ data.getName());
				if(data.getName().replace('\u00a0', ' ')
						.trim().toLowerCase().startsWith(filter_key)){
					device.add(data);
				}}
			}
			result.put("advanced", device);
			
		}
		
		return result;
	}

	/**
	 * Notified for rows of the advanced and Switch Lock groups; value is the opposite of the
	 * checked state being applied.
	 */
	public interface AppListner {
		public void onAdvancedClick(int id, final boolean value);

		public void onSwitchClick(int id, final boolean value);
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView app_icon;
		TextView app_name;
		TextView app_desc;
		CheckBox applock_chk;
		LinearLayout app_layout;
		LinearLayout contact_layout;
	}
}
