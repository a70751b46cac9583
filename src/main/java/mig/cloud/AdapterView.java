/*
 * Fills a list or grid widget with one thumbnail cell per recovered item and hands each cell's
 * image view to a CloudThumbnailLoader, which fills it in the background. The owner configures the
 * adapter through its setters. setListItem, setId, setThumbLoder, setMediaType and setDatabase
 * must all be called before the first getView, because getView reads the list, the id list, the
 * loader, the media type and the database handler without null checks. The id list runs parallel
 * to the item list: the id at a position is both the loader's cache key and the tag of that cell's
 * image view. setTab chooses which of the loader's two display calls is used.
 */
package mig.cloud;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.datahandler.DBHandler2;
import mig.recovery.RecoverData;

public class AdapterView extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private CloudThumbnailLoader thumbNailLoder;
	private ArrayList<Long> dataid;
	private boolean[] chkStatus;
	private List<RecoverData> list;
	private Context context;
	private TextView total;
	/**
	 * Screen width in pixels, read once at construction; both cell height and video thumbnail size
	 * are a third of it.
	 */
	private final int width;
	private String mediaType;
	boolean ischeckshow;
	private String selectedTab;

	private DBHandler2 dbHandler2;

	public AdapterView(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
	}

	@Override
	public int getCount() {
		// Stays zero until setListItem is called, so the framework requests no rows before the
		// list exists.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		System.out.println("AdapterView.getView check positiom man"+position);
		if (position <= list.size()) {
			View v = convertView;
			ViewHolder holder;
			if (v == null) {
				holder = new ViewHolder();
				// Rows are inflated once and then recycled; the holder keeps the child lookups so
				// a reused row skips findViewById.
				v = layoutInflater.inflate(R.layout.mediarowcloud, null);
				holder.imageView = (ImageView) v
						.findViewById(com.fenririx.Engine.R.id.imageView1);
				holder.main_layout_select = (FrameLayout) v
						.findViewById(R.id.main_layout_select);
				holder.outer_framelayout = (FrameLayout) v
						.findViewById(R.id.outer_framelayout);
				holder.checkBox = (CheckBox) v.findViewById(R.id.checkBox1);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			holder.checkBox.setId(position);
			// Each cell's outer frame fills the parent's width and is one third of the screen
			// width tall, e.g. 360 pixels on a 1080-pixel-wide display.
			LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width / 3);

			holder.outer_framelayout.setLayoutParams(layparam);
			holder.checkBox.setId(position);
			try {
				// The tag is the id as a string. The loader compares it with the id of a finished
				// load and draws the bitmap only if they still match, so a recycled cell now
				// showing another row keeps its newer image.
				if (dataid.get(position) != null)
					holder.imageView.setTag("" + dataid.get(position) + "");
			} catch (Exception e) {
				Utility.printDevMode(e);
			}
			System.out.println("AdapterView.getView check valuemain calll  "+this.list.get(position).getDataPath());
			// Any media type other than IMAGE (case-insensitive) shows the second image view;
			// images hide it.
			if (!mediaType.equalsIgnoreCase("IMAGE")) {
				v.findViewById(com.fenririx.Engine.R.id.imageView2).setVisibility(
						View.VISIBLE);
			} else {
				v.findViewById(com.fenririx.Engine.R.id.imageView2).setVisibility(
						View.GONE);
			}

			// Only the download_data tab uses DisplayImage2, which also sets the loader's dropBox
			// flag to true; every other tab, including a null tab, goes through DisplayImage1.
			if (selectedTab != null
					&& selectedTab.equalsIgnoreCase("download_data")) {
				System.out.println("AdapterView.getView check value gte main if" + this.list.get(position).getDataPath());
				thumbNailLoder.DisplayImage2("" + dataid.get(position),
						context, holder.imageView, list, true, dbHandler2,
						this.list.get(position).getDataPath());
			} else {

				System.out.println("AdapterView.getView check value gte main " + this.list.get(position).getDataPath());
				thumbNailLoder.DisplayImage1("" + dataid.get(position),
						context, holder.imageView, list, dbHandler2,
						this.list.get(position).getDataPath());

			}
			convertView = v;
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		FrameLayout main_layout_select;
		FrameLayout outer_framelayout;
		CheckBox checkBox;
	}

	/**
	 * Builds a video thumbnail from the file at uri and crops it, centred, to a square a third of
	 * the screen wide, e.g. 360 by 360 on a 1080-pixel display; any exception is logged through
	 * Utility.printDevMode and leaves the view as it was.
	 */
	public void bindTo(ImageView imageView, String uri) {
		try {

			Uri.fromFile(new File(uri));
			final int h = width / 3;
			imageView.setImageBitmap(ThumbnailUtils.extractThumbnail(
					ThumbnailUtils.createVideoThumbnail(uri,
							MediaStore.Video.Thumbnails.FULL_SCREEN_KIND), h, h));
		} catch (Exception e) {
			Utility.printDevMode(e);
		}
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it appear on the
	 * next redraw; a null list throws at the size log.
	 */
	public void setListItem(List<RecoverData> list) {
		this.list = list;
		System.out.println("AdapterView.setListItem check list main "+list.size());
		for(RecoverData recoverData : list)
		{
			System.out.println("AdapterView.setListItem check list main recoverData "+recoverData.getDataPath()+"\t\t"+recoverData.getDataName()+"\t\t"+recoverData.getId());
		}
			
	}

	public void setcheckStatus(boolean[] chkStatus) {
		this.chkStatus = chkStatus;
	}

	/**
	 * Must match the item list in length and order, because getView reads dataid at each row
	 * position.
	 */
	public void setId(ArrayList<Long> dataid) {
		this.dataid = dataid;
		System.out.println("dataid=" + dataid.size());

	}

	public void setThumbLoder(CloudThumbnailLoader thumbLoder) {
		this.thumbNailLoder = thumbLoder;
	}

	public void setTextTotal(TextView total) {
		this.total = total;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setLongClick(boolean isCheckShow) {
		this.ischeckshow = isCheckShow;
	}

	public void setDatabase(DBHandler2 dbHandler2) {
		this.dbHandler2 = dbHandler2;
	}

	public void setTab(String selectedTab) {
		this.selectedTab = selectedTab;
	}

}
