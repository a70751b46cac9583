/*
 * EditText that reports itself as no text editor, so no soft keyboard opens for it.
 */
package mig.app.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class NoImeEditText extends EditText {

	public NoImeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		return false;
	}
}
