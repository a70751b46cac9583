/*
 * Shows a dialog listing ranges of 50 entries and reports which one is picked. The row count comes
 * from page and the last label is capped at total. A row click passes its position to the
 * Listclickresult given through setlistResult, and the close image passes "close". Without a
 * listener both do nothing, and the dialog never dismisses itself.
 */
package mig.gallerloder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mig.app.gallery.R;

public class SpecialSelectAll extends Dialog {
	Context context;
 	/**
 	 * Rows are not derived from total, so the caller supplies both: page 3 covers total 120.
 	 */
 	int page =0;
	int total =0;
	 Listclickresult listclickresult;
	public SpecialSelectAll(Context context, int theme,int page,int total) {
		super(context, theme);
		this.context = context;
		this.page = page;
		this.total=total;
		 
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectallprompt);
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(new promptAdopter(context));
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				if(listclickresult!=null)
				listclickresult.finish(position);
				
			}
		});
		
		((ImageView)findViewById(R.id.button_close)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(listclickresult!=null)
					listclickresult.close("close");
			}
		});
		
		


	}


	
	class promptAdopter extends BaseAdapter {
		private LayoutInflater mInflater;

		public promptAdopter(Context context) {

			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// One row per page; getItem and getItemId return placeholders because only the click
			// position is used.
			return page;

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
			
			ViewHolder holder;
			if (convertView == null) {

				holder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.selectall, null);
				holder.file_count = (TextView) convertView
						.findViewById(R.id.files_count);
				
				

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.file_count.setText(setListItem(position));

			return convertView;

		}

		
        // Label for a block of 50 entries, e.g. "51 to 100", capped at total
        public String setListItem(int position){
			// With total 120, position 2 gives temp 150, capped to "101 to 120".
			int temp=(position+1)*50;
        	return ((position*50)+1)+" to "+(temp > total ? total:temp); 
        }
		
		class ViewHolder {

			
			
			TextView file_count;
			Button button;

		}
	}
	
	
	
	

	/**
	 * finish gets the clicked row position, counted from 0, and close gets "close".
	 */
	public interface Listclickresult {
	      void finish(int result);
		  void close(String result);
	}
	

	public void setlistResult(Listclickresult listclickresult) {
		this.listclickresult =listclickresult;
	}
	
}
