/*
 * A view animator that plays a fade-in and a horizontal slide from the left together, ending at
 * the view's laid-out position.
 */
package mig.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideInLeftAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        // The parent must be a laid-out ViewGroup. The start offset is the parent width minus the
        // view's left edge: width 1080 and left 100 give a start translationX of -980.
        int displayWidth = ((ViewGroup)target.getParent()).getWidth();
        int left = target.getLeft();
        int xPixel = displayWidth-left;

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", -xPixel, 0)
        );
    }
}
