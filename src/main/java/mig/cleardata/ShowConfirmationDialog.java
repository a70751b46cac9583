/*
 * Shows a two-line confirmation dialog. On OK it passes the type string given at construction to
 * the Context, which must implement HideConfirmationListener because the constructor casts it.
 * Both lines come from string resources parsed as HTML and trimmed with trim.
 */
package mig.cleardata;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

import mig.app.gallery.R;

public class ShowConfirmationDialog {

	private Context ctx;
	private String string;
	private HideConfirmationListener confirmationListener;

	public ShowConfirmationDialog(Context ctx, String type) {
		this.ctx = ctx;
		this.string = type;
		setHideConfirmationListener((HideConfirmationListener) ctx);

	}

	public void ratee() {

		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hide_icon_confirmation_dialog);

		ButtonFlat ok = (ButtonFlat) dialog.findViewById(R.id.btn_ok_hidden);
		ButtonFlat cancel = (ButtonFlat) dialog.findViewById(R.id.btn_ok_cancel);

		TextView text1 = (TextView) dialog.findViewById(R.id.txt1);
		TextView text2 = (TextView) dialog.findViewById(R.id.txt2);

		// The end is passed as length - 1, so the last character is always dropped before
		// whitespace is trimmed.
		text1.setText(trim(
				Html.fromHtml(ctx.getResources().getString(
						R.string.hide_icon_confirmation_txt1)), 0, Html
						.fromHtml(
								ctx.getResources().getString(
										R.string.hide_icon_confirmation_txt1))
						.length() - 1));
		text2.setText(trim(
				Html.fromHtml(ctx.getResources().getString(
						R.string.hide_icon_confirmation_txt2)), 0, Html
						.fromHtml(
								ctx.getResources().getString(
										R.string.hide_icon_confirmation_txt2))
						.length() - 1));

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The listener is called before the dialog closes.
				confirmationListener.hideConfirmation(string);
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Moves start forward and end backward past whitespace, then returns the text between them.
	 * For example, " ab " with start 0 and end 4 gives start 1, end 3, "ab". All-whitespace input
	 * ends with start equal to end, giving an empty result.
	 */
	public static CharSequence trim(CharSequence s, int start, int end) {
		while (start < end && Character.isWhitespace(s.charAt(start))) {
			start++;
		}

		while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
			end--;
		}

		return s.subSequence(start, end);
	}

	private void setHideConfirmationListener(
			HideConfirmationListener confirmationListener) {
		this.confirmationListener = confirmationListener;
	}

	public interface HideConfirmationListener {
		public void hideConfirmation(String type);
	}
}
