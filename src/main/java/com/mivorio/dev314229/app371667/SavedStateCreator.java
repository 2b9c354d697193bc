/*
 * Rebuilds SlidingPanel.SavedState by passing the Parcel to its Parcel constructor, and gives the
 * Parcelable framework typed arrays of the size it asks for.
 */
package com.mivorio.dev314229.app371667;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes SlidingPanel's saved state again from a Parcel.
 *
 */
class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

	@Override
	public SlidingPanel.SavedState createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in);
	}

	@Override
	public SlidingPanel.SavedState[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
