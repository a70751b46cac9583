/*
 * A RecyclerView that calls an optional listener when a finger lifts over a spot with no child
 * view under it. Every event is still passed on to the normal RecyclerView dispatch.
 */
package mig.guestzone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchyRecyclerView extends RecyclerView {

    /**
     * Optional; when it is null, a touch on an empty spot triggers nothing.
     */
    private OnNoChildClickListener listener;

    public interface OnNoChildClickListener {
        void onNoChildClick();
    }

    public void setOnNoChildClickListener(OnNoChildClickListener listener) {
        this.listener = listener;
    }

    public TouchyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
       System.out.println("TouchyRecyclerView.dispatchTouchEvent");
       System.out.println("TouchyRecyclerView.dispatchTouchEvent 4444 "+findChildViewUnder(e.getX(),e.getY()));
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // Null here means the lift point hit none of the laid-out children, for example the
            // empty area below the last row.
            if (findChildViewUnder(e.getX(), e.getY()) == null) {
                System.out.println("TouchyRecyclerView.dispatchTouchEvent 2");
                if (listener != null) { listener.onNoChildClick(); }
            }
        }
        // Every event reaches the superclass whether or not the listener ran, so the listener
        // never consumes a touch.
        return super.dispatchTouchEvent(e);
    }
}
