/*
 * Adapts a list of recoverable items into rows, each with a checkbox, a name without its extension
 * and a thumbnail. Before the list is shown, the caller must supply the item list, a matching
 * check-status array, an id array and a thumbnail loader, because getView indexes all of them by
 * row position. Checkbox clicks update the status array and a running selected count, which is
 * shown in an optional TextView.
 */
package mig.recovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mig.Utility.Utility;
import mig.app.gallery.R;

public class RecoverAdopter extends BaseAdapter {

  private LayoutInflater layoutInflater;
  private List<RecoverData> list;
  private Context context;
  private boolean[] chkStatus;
  private long[] dataid;
  private RecoveryThumbNailLoder thumbNailLoder;
  int selected = 0;
  private TextView total;

  public RecoverAdopter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);

  }

  @Override
  public int getCount() {
    // A list that hasn't been set gives zero rows.
    return (list == null) ? 0 : list.size();
  }

  @Override
  public Object getItem(int arg0) {
    // Rows are identified only by position; getItem and getItemId return no real item or id.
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
      convertView = layoutInflater.inflate(R.layout.smartlistitem, null);
      holder.imageView = (ImageView) convertView.findViewById(R.id.ImageView_flder);
      holder.textView = (TextView) convertView.findViewById(R.id.TextView_item_name);

      holder.checkBox = (CheckBox) convertView.findViewById(R.id.CheckBox_list_item);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The checkbox state comes from chkStatus, not from the recycled view, so reused rows don't
    // keep another row's tick.
    if (chkStatus[position]) {
      holder.checkBox.setChecked(true);
    } else
      holder.checkBox.setChecked(false);

    // The checkbox id is set to the row position so the listener can find its slot; for example,
    // row 3 writes chkStatus[3].
    holder.checkBox.setId(position);
    RecoverData dataItem = list.get(position);
    String name = dataItem.getDataName();
    name = Utility.stripExtension(name, ".");
    holder.textView.setText(name);
    // The loader compares this tag with the finished request's id and draws only on a match, so a
    // recycled row doesn't get a stale image.
    holder.imageView.setTag("" + dataid[position]);
    // The loader parses this id as an index into the list, so each value of dataid must be a valid
    // index for it.
    thumbNailLoder.DisplayImage1("" + dataid[position], context, holder.imageView, list);
    holder.checkBox.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // By the time the listener runs, the click has already toggled the box, so isChecked gives
        // the new state.
        if (((CheckBox) v).isChecked()) {
          ((CheckBox) v).setChecked(true);
          chkStatus[v.getId()] = true;
          selected++;
        } else {
          ((CheckBox) v).setChecked(false);
          chkStatus[v.getId()] = false;
          selected--;
        }

        if (total != null && list != null) {
          // For example, with 5 items all selected, unticking one shows "Items:4/5".
          total.setText("Items:" + selected + "/" + list.size());
        }
      }
    });

    return convertView;
  }

  public void setListItem(List<RecoverData> list) {
    // The count starts at the list size, so the status array passed in is expected to start with
    // every item checked.
    selected = list.size();
    this.list = list;
  }

  /**
   * This does the same as setListItem.
   */
  public void setThumbNail(List<RecoverData> list) {
    selected = list.size();
    this.list = list;
  }

  public void setcheckStatus(boolean[] status) {
    chkStatus = status;
  }

  public void setId(long[] id) {
    dataid = id;
    System.out.println("dataid=" + dataid.length);
  }

  public void setThumbLoder(RecoveryThumbNailLoder thumbButton) {
    thumbNailLoder = thumbButton;

  }

  public void setTextTotal(TextView total) {
    this.total = total;

  }

  static class ViewHolder {
    ImageView imageView;
    TextView textView;
    CheckBox checkBox;
  }

}
