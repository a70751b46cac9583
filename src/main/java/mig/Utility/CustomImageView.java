/*
 * An ImageView that sizes itself to its drawable's aspect ratio within the space offered. It
 * either fills the width and derives the height, or fills the height and derives the width,
 * whichever keeps the image inside. With no drawable it measures 0 by 0. If measuring throws, it
 * falls back to ImageView's own measuring.
 */
package mig.Utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
    public CustomImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            final Drawable drawable = getDrawable();
            if (drawable == null) {
                setMeasuredDimension(0, 0);
            } else {
                final float imageSideRatio = ((float) drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
                final float viewSideRatio = ((float) View.MeasureSpec.getSize(widthMeasureSpec)) / View.MeasureSpec.getSize(heightMeasureSpec);
                // For example, a 400x200 image (ratio 2.0) in a 300x300 spec (ratio 1.0) takes
                // this branch and measures 300 wide by 150 high. An unspecified height of size 0
                // also always takes this branch.
                if (imageSideRatio >= viewSideRatio
                        || (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                        && View.MeasureSpec.getSize(heightMeasureSpec) == 0)) {
                    // Image is wider than the display (ratio)
                    final int width = View.MeasureSpec.getSize(widthMeasureSpec);
                    final int height = (int) (width / imageSideRatio);
                    setMeasuredDimension(width, height);
                } else {
                    // Image is taller than the display (ratio)
                    final int height = View.MeasureSpec.getSize(heightMeasureSpec);
                    // For example, a 200x400 image (ratio 0.5) in a 300x300 spec gets height 300
                    // and width 150.
                    final int width = (int) (height * imageSideRatio);
                    setMeasuredDimension(width, height);
                }
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
