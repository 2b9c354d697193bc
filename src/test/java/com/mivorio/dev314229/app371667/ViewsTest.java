/*
 * Checks two custom views outside any page. SlidingPanel must build from an attribute set, and its
 * SavedState must survive a parcel round trip. ScrollingTextView must keep focus after its window
 * loses focus.
 */
package com.mivorio.dev314229.app371667;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two views meant for layouts. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void slidingPanelInflatesAndItsSavedStateRoundTrips() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Builds a panel with duration 500 only to show that construction from attributes does not
		// throw.
		new SlidingPanel(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());

		Parcel in = Parcel.obtain();
		// Writes an empty base state followed by panel state 2, which is the layout this test
		// gives the creator, then rewinds the parcel so it can be read.
		new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
		in.writeInt(2);
		in.setDataPosition(0);
		SlidingPanel.SavedState state = (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(in);

		Parcel out = Parcel.obtain();
		state.writeToParcel(out, 0);
		out.setDataPosition(0);
		// Writing the state and reading it back must give the same panelState of 2.
		assertEquals(2, ((SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(out)).panelState);
	}

	@Test
	public void scrollingTextViewStaysFocusedWhenItsWindowLosesFocus() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ScrollingTextView view = new ScrollingTextView(activity, null);
		activity.setContentView(view);
		// Calls the focus callback directly to report that the window has lost focus.
		view.onWindowFocusChanged(false);
		assertTrue(view.isFocused());
	}
}
