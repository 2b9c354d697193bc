package com.mivorio.dev314229.app371667;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
	int panelState;

	private SlidingPanel$SavedState(Parcel in) {
		super(in);
		panelState = in.readInt();
	}

	SlidingPanel$SavedState(Parcel in, byte unused) {
		this(in);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(this.panelState);
	}

    @SuppressWarnings("unused")
	public static final Parcelable.Creator CREATOR = new SavedStateCreator();
}
