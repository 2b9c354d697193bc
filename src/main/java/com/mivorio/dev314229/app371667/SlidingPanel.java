/*
 * A LinearLayout that reads an animation duration from its XML attributes and loads a fade
 * animation. It also defines a parcelable saved state that holds one int for the panel.
 */
package com.mivorio.dev314229.app371667;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * A panel that can be slid open and closed.
 *
 */
public class SlidingPanel extends LinearLayout {
	/**
	 * 300 ms by default, which is also the fallback when the duration attribute is missing.
	 */
	private int durationMs = 300;
	private boolean isOpen = false;
    private Animation slideAnimation = null;
    
	@SuppressWarnings("unused")
	Animation.AnimationListener animationListener = new SlidingAnimationListener(this);

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);

    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
    	
    	durationMs = a.getInt(R.styleable.SlidingPanel_duration, 300);

    	// The styled attribute array is recycled right after reading, so it must not be used
    	// again.
    	a.recycle();
    	
    	slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	static class SavedState extends View.BaseSavedState {
		int panelState;

		/**
		 * Reads in the same order writeToParcel writes: the superclass state first, then the panel
		 * int.
		 */
		SavedState(Parcel in) {
			super(in);
			panelState = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(this.panelState);
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
	}
}
