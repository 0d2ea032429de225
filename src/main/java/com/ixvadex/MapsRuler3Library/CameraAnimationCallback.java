/*
 * Completion callback for a map camera animation. It only writes a debug line under the MapsRuler2
 * tag when the animation finishes or is cancelled, and takes no other action.
 */
package com.ixvadex.MapsRuler3Library;

import com.google.android.gms.maps.GoogleMap;
import com.ixvadex.mobilerisecommonlibrary.LogUtils;

final class CameraAnimationCallback implements GoogleMap.CancelableCallback {
	final MainActivity activity;

	CameraAnimationCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		LogUtils.debug("MapsRuler2", " animation onFinishCalled");

	}

	@Override
	public final void onCancel() {
		LogUtils.debug("MapsRuler2", " animation onCancel");

	}
}
