/*
 * Shows share targets in a grid. Each cell shows one resolved activity's icon and label, and
 * tapping the cell sends the adapter's text or image Uri straight to that activity. The
 * constructor used fixes the mode, text or stream, for the adapter's lifetime. Divider placement
 * reads the static count of front-placed system apps that ShareDialog sets while building the
 * list, so that list must be built before the grid draws.
 */
package com.app.sharedialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.testproject.R;

import java.util.ArrayList;
import java.util.List;

public class CustomShareAdaptor extends BaseAdapter {
	Context context;
	private LayoutInflater mInflater;
	List<ResolveInfo> shareList = new ArrayList<ResolveInfo>();
	PackageManager pmanager;
	/**
	 * Set only by the constructors: true selects the text path in shareWithClickedApp, false the
	 * image stream path.
	 */
	boolean isText;
	Uri uri;
	String data;
	String packages[];
	ShareDialog dialog;

	/**
	 * Text mode: the string is later sent as EXTRA_TEXT, and uri stays null.
	 */
	public CustomShareAdaptor(Context context, ShareDialog dialog,
			List<ResolveInfo> shareList, String string) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shareList = shareList;
		pmanager = context.getPackageManager();
		isText = true;
		this.dialog = dialog;
		data = string;
	}

	/**
	 * Image mode: the Uri is later sent as EXTRA_STREAM, and data stays null.
	 */
	public CustomShareAdaptor(Context context, ShareDialog dialog,
			List<ResolveInfo> shareList, Uri uri) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shareList = shareList;
		this.dialog = dialog;
		pmanager = context.getPackageManager();
		isText = false;
		this.uri = uri;
	}

	@Override
	public int getCount() {
		return shareList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Reuses convertView when one is given. Icon, label, divider and click listener are set again
	 * on every call, so a recycled cell never keeps the previous position's content or click
	 * target.
	 */
	public View getView(final int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.gridview_items, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.imgshare);
		TextView name = (TextView) convertView.findViewById(R.id.appname);
		LinearLayout linearlayapp = (LinearLayout) convertView
				.findViewById(R.id.linearlayapp);

		ImageView linearimage = (ImageView) convertView
				.findViewById(R.id.imageline);

		// divider lines after the system apps placed at the front
		if (pos == ShareDialog.totalsysapp - 1) {

			// Position 1 when totalsysapp is 2, or position 3 after ShareDialog raised it to 4.
			linearimage.setVisibility(View.VISIBLE);

			linearimage.setBackgroundResource(R.drawable.divider_line2);
		} else if (pos == ShareDialog.totalsysapp - 2) {
			linearimage.setVisibility(View.VISIBLE);
			linearimage.setBackgroundResource(R.drawable.divider_line1);
		} else {
			// INVISIBLE rather than GONE keeps the divider's space, so every cell keeps the same
			// height.
			linearimage.setVisibility(View.INVISIBLE);
		}

		ResolveInfo info = shareList.get(pos);

		System.out.println(" image " + info.icon);

		img.setImageDrawable(info.activityInfo.loadIcon(pmanager));
		name.setText(info.activityInfo.loadLabel(pmanager).toString());
		// The listener captures pos, so each time a recycled view is bound it is given a listener
		// for its new position.
		linearlayapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				shareWithClickedApp(pos);
			}
		});
		return convertView;
	}

	/**
	 * Builds an explicit ACTION_SEND intent for the tapped activity, so no system chooser appears.
	 * FLAG_ACTIVITY_NEW_TASK is needed because ShareDialog passes the application context, which
	 * cannot start an activity without it. CLEAR_TASK, which takes effect only together with
	 * NEW_TASK, clears any existing task of the target before it starts.
	 */
	private void shareWithClickedApp(int position) {

		ResolveInfo info = shareList.get(position);

		String className = info.activityInfo.name;
		String packageName = info.activityInfo.packageName;

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		if (isText) {
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, data);
			intent.setClassName(packageName, className);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setClassName(packageName, className);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		}
		System.out.println("<<<<Clicked" + info.loadLabel(pmanager));
	}
}
