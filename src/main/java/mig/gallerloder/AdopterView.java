/*
 * Grid adapter that binds a list of MediaData to mediarow cells in one of two modes, chosen by
 * viewType and GalleryLoderActivity.isFolderClick. A folder cell shows the bucket name and count,
 * and a FolderThumbnailLoder draws its thumbnail; a media cell gets its thumbnail from a
 * ThumbNailLoder. Callers must set the list, the selection array and both loaders through the
 * setters before rows are requested, because getCount depends on the list alone. Selection lives
 * in the caller's boolean array, which getSelected counts and setCheckStatus may overwrite.
 * getFilterResult runs a prefix search over a name-sorted list.
 */
package mig.gallerloder;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import mig.app.gallery.R;

public class AdopterView extends BaseAdapter {

	private List<MediaData> mData;
	private int[] array;

	private LayoutInflater mInflater;

	Context context;

	/**
	 * Indexed by row position in step with mData; the array object is the caller's, not a copy.
	 */
	private boolean[] chkStatus;
	
	boolean ischeckshow,isSpecialCheck;
	 FolderThumbnailLoder folderThumbnailLoder;
	ThumbNailLoder thumbNailLoder;
	public static String activity="Gallery";
	String viewType="";
	String mediaType="";
	boolean modetype;
	/**
	 * Screen width at construction, used to make each cell one third of it tall.
	 */
	private final int width;

	public AdopterView(Context context) {
		this.context = context;

		mInflater = LayoutInflater.from(context);
		width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	@Override
	public int getCount() {
		if (mData == null)
			return 0;
		return mData.size();
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Rows are recycled, so every branch below resets visibility, check state and image rather
	 * than trusting what a reused view last showed.
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View vi = null;

		ViewHolder holder = null;

		try {

			if (arg1 == null) {

				vi = mInflater.inflate(R.layout.mediarow, null);

				holder = new ViewHolder();

				holder.imageView = (ImageView) vi
						.findViewById(com.fenririx.Engine.R.id.imageView1);
				holder.chk = (CheckBox) vi.findViewById(R.id.checkBox1);

				holder.fldview = (FrameLayout) vi
						.findViewById(R.id.grid_folder_view_layout);
				holder.outer_framelayout = (FrameLayout) vi
						.findViewById(R.id.outer_framelayout);
				holder.main_layout_select = (FrameLayout) vi
						.findViewById(R.id.main_layout_select);
				holder.private_camera = (ImageView) vi
						.findViewById(com.fenririx.Engine.R.id.imageView3);

				holder.folderName = (TextView) vi
						.findViewById(R.id.folder_name);
				holder.fode_image = (ImageView) vi
						.findViewById(R.id.img_folder_4_main);
				holder.folderSize = (TextView) vi
						.findViewById(R.id.folder_count);
				holder.imageView_video = (FrameLayout) vi
						.findViewById(R.id.imageView_video);
				holder.tick=(ImageView)vi.findViewById(R.id.tick);
				vi.setTag(holder);
			} else {
				vi = arg1;
				holder = (ViewHolder) vi.getTag();
			}
			// chkStatus needs at least getCount() entries; if it is null or too short, the
			// exception is swallowed and the row comes back unbound.
			System.out.println("AdopterView.getView check value min position kkk"+arg0+"\t\t"+chkStatus[arg0]+"\t\t"+ischeckshow+"\t\t"+isSpecialCheck);
			holder.chk.setEnabled(false);
			holder.main_layout_select.setVisibility(View.GONE);

			if (chkStatus[arg0]) {
				holder.chk.setChecked(true);
				holder.main_layout_select
						.setVisibility(View.VISIBLE);

			} else {
				holder.chk.setChecked(false);
				holder.main_layout_select.setVisibility(View.GONE);
			}

			// Either flag forces the overlay and checkbox visible even for unchecked rows,
			// overriding the GONE set just above.
			if (ischeckshow ||isSpecialCheck) {
				holder.main_layout_select.setVisibility(View.VISIBLE);
				holder.chk.setVisibility(View.VISIBLE);
			}
			// The checkbox id is the row position, so a click handler can read which row it
			// belongs to.
			holder.chk.setId(arg0);
			// Clears whatever bitmap the recycled view held and shows the transp drawable until a
			// loader supplies the thumbnail.
			holder.imageView.setImageBitmap(null);
			holder.imageView.setImageDrawable(null);
			holder.imageView.setImageResource(R.drawable.transp);
			holder.imageView_video.setVisibility(View.GONE);
			if (viewType.equalsIgnoreCase("folderview") && !GalleryLoderActivity.isFolderClick) {
				((ImageView)holder.fldview
						.findViewById(R.id.img_folder_4_main)).setImageBitmap(null);
				holder.private_camera.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.GONE);
				// The cell is made square-ish in a three-column grid: on a 1080-pixel-wide screen
				// the height is 360.
				holder.outer_framelayout.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								width / 3));
				holder.fldview.setVisibility(View.VISIBLE);
				// Any mediaType other than IMAGE or VIDEO leaves the name and count texts as the
				// recycled view had them.
				if(mediaType.equalsIgnoreCase("IMAGE")){
				holder.folderSize.setText("("+mData.get(arg0).getBucket_count()+")");
				holder.folderName.setText(mData.get(arg0).getBucketName()+" photos");
				}
				else if(mediaType.equalsIgnoreCase("VIDEO")){
					holder.folderSize.setText("("+mData.get(arg0).getBucket_count()+")");
					holder.folderName.setText(mData.get(arg0).getBucketName()+" videos");
					
				}
				
			System.out.println("AdopterView.getView check value call main db folder"+mData.get(arg0).getId()+"\t\t"+mData.get(arg0).getPath());
			holder.fldview.setTag(mData.get(arg0).getBucketId());
				folderThumbnailLoder.displayView((mData.get(arg0)
						.getBucketId()), context, holder.fldview);

			} else {
				holder.fldview.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.VISIBLE);
				holder.outer_framelayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						width / 3));
				// Tags the image view with the item id that is passed to the loader with it.
				holder.imageView.setTag(mData.get(arg0).getId());
				System.out.println("AdopterView.getView check value call main db " +mData.get(arg0).getId()+"\t\t"+mData.get(arg0).getPath());
				thumbNailLoder.DisplayImageAAA(
						(mData.get(arg0).getId()),
						mData.get(arg0).getPath(), context, holder.imageView,mediaType);
				holder.folderSize.setVisibility(View.GONE);
				holder.folderName.setText(mData.get(arg0).getName());
				if (mData.get(arg0).getCamera())
					holder.private_camera.setVisibility(View.VISIBLE);
				else
					holder.private_camera.setVisibility(View.GONE);

			
			}
			// The video overlay shows for every VIDEO row, in folder and in media mode alike.
			if(mediaType.equalsIgnoreCase("VIDEO")){
				holder.imageView_video.setVisibility(View.VISIBLE);
			}
			
			

		} catch (Exception e) {
		}
		

		return vi;
	}

	public class ViewHolder {
		ImageView imageView,private_camera,fode_image,tick;
		FrameLayout fldview, main_layout_select,outer_framelayout,imageView_video;
		TextView  folderName,folderSize;
		CheckBox chk;
	}

	
	/**
	 * Counts true entries, e.g. {true, false, true} gives 2; returns 0 before any status array is
	 * set.
	 */
	public int getSelected() {
		if (chkStatus != null) {
			int counter = 0;
			for (int i = 0; i < chkStatus.length; i++) {
				if (chkStatus[i])
					counter = counter + 1;
			}
			return counter;
		}
		return 0;

	}

	/**
	 * Throws on a null list; array ends up holding 0 to size-1.
	 */
	public void setListItem(List<MediaData> mData) {

		this.mData = mData;
		array = new int[mData.size()];
		System.out.println("AdopterView.setListItem check list size in adapter "+mData.size());
		for (int i = 0; i < array.length; i++) {

			array[i] = i;
			
		}
	
		
	}

	public List<MediaData> getListItem() {
		return mData;
	}

	/**
	 * When special check is already on, every entry of the caller's array is set true in place, so
	 * setSpecialCheck must come first for this to apply.
	 */
	public void setCheckStatus(boolean[] status) {
		chkStatus = status;
		if(isSpecialCheck){
			for(int i=0;i<status.length;i++){
				chkStatus[i]=true;
			}
		}
	}

	public void setThumbnail(ThumbNailLoder imageLoader) {
		this.thumbNailLoder = imageLoader;
	}

	public ThumbNailLoder getThumbnail() {
		return thumbNailLoder;
	}

	public void setFolderThumnail(FolderThumbnailLoder fmb) {
		this.folderThumbnailLoder = fmb;
	}

	

	public void setViewType(String type) {
		viewType=type;
		
	}
	public void setMediaType(String type) {
		mediaType=type;
		
	}
	public void setModeType(boolean modetype){
		this.modetype=modetype;	
	}

	public void setLongClick(boolean b) {
	ischeckshow =false;
		
	}

	public void setSpecialCheck(boolean b) {
	isSpecialCheck=b;
		
	}

	/**
	 * Expects the list sorted by name. It starts at the first prefix match and collects following
	 * items while their prefix matches, stopping at the first miss; case is ignored throughout. For names apple, Apricot, banana and "ap" the result is apple and Apricot. An empty
	 * sequence returns the whole list.
	 */
	public List<MediaData> getFilterResult(List<MediaData> list,CharSequence sequence) {
		
		
		// If nothing matches, index is 0 and the loop stops at the first non-match, so e.g. banana
		// and cherry with "x" give an empty list.
		int index=getIndex(list,sequence.toString());
		
				
		List<MediaData>  searchlist = new ArrayList<MediaData>();
		// collect the run of consecutive items whose name starts with the sequence
		for (int i=index;i<list.size();i++) {
			String keyword="";
			// A name shorter than the sequence is compared whole, so "ap" against "apple" fails
			// and ends the run.
			if(list.get(i).getName().length()>sequence.length()){
			keyword =list.get(i).getName().substring(0, sequence.length());
			}else{
				keyword=list.get(i).getName();
			}
			if(keyword.equalsIgnoreCase(sequence.toString())){
				searchlist.add(list.get(i));
			}else{
				
				break;
			}
			}
		

		return searchlist;
	}

	/**
	 * Ignores case, like the collecting loop. When nothing matches it returns 0, the same result as
	 * a match at position 0.
	 */
	private int getIndex(List<MediaData> list, String sequence) {
		int index=0;
		for (int i=0;i<list.size();i++) {
				if(list.get(i).getName().regionMatches(true, 0, sequence, 0, sequence.length())){
				index=i;
				break;
			}
			}
		
	
		return index;	}
}
