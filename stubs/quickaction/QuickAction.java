// Stand-in for the "quickaction" popup snippet (outside code, not served): a popup list of action
// items under an anchor view. Each item is inflated from the given layout; its title goes into the
// layout's root TextView or its TextView R.id.title. A click reports the position and action id,
// then closes the popup.
package quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import mig.app.gallery.R;

public class QuickAction {
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    private final LinearLayout list;
    private final PopupWindow window;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void addActionItem(final ActionItem action, int layoutRes) {
        View row = LayoutInflater.from(context).inflate(layoutRes, list, false);
        TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.title);
        if (title != null) {
            title.setText(action.getTitle());
        }
        final int pos = list.getChildCount();
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, action.getActionId());
                }
                window.dismiss();
            }
        });
        list.addView(row);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list below the anchor on the given background colour, yOffset pixels lower; the flag is not needed here. */
    public void showWithOutTitle(View anchor, int backgroundColorRes, int yOffset, boolean flag) {
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(backgroundColorRes)));
        window.showAsDropDown(anchor, 0, yOffset);
    }
}
