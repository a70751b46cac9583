/*
 * Shows a title-less dialog built from the widget_prompt layout on the given context, whose only
 * button dismisses it.
 */
package mig.appslock.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.gc.materialdesign.views.ButtonFlat;

import mig.app.gallery.R;

public class WidgetPrompt {
	
	private Context ctx;

	public WidgetPrompt(Context ctx) {
		this.ctx = ctx;
	}

	public void showDialog(String title, String message, int gmailOr) {

		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.widget_prompt);
		// Touches outside are ignored, so only the button or the back key closes it.
		dialog.setCanceledOnTouchOutside(false);

		ButtonFlat dailogButton = (ButtonFlat) dialog
				.findViewById(R.id.btn_ok_hidden);
		dailogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	


}
