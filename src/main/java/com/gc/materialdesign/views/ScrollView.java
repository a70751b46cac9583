package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class ScrollView extends android.widget.ScrollView{
	
	public ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Hands the touch to the first CustomView child while a custom view holds the last touch.
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The first child must be a ViewGroup. Children that are not a CustomView are skipped
		// through the caught ClassCastException.
		for(int i = 0 ; i < ((ViewGroup)getChildAt(0)).getChildCount() ; i++){
			try{
				CustomView customView = (CustomView) ((ViewGroup)getChildAt(0)).getChildAt(i);
				// isLastTouch is static, so it is shared by every CustomView instance.
				if(CustomView.isLastTouch){
					customView.onTouchEvent(ev);
					return true;
				}
			}catch(ClassCastException e){}
		}
		
		return super.onTouchEvent(ev);
	}
}
