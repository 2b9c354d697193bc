package com.mivorio.dev314229.app371667;

import android.view.animation.Animation;

/**
 * Listens to a SlidingPanel's animation; the panel asks nothing of it yet.
 *
 */
class SlidingAnimationListener implements Animation.AnimationListener {

	SlidingAnimationListener(SlidingPanel panel) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
