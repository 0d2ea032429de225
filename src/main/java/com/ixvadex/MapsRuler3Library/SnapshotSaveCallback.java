/*
 * Once the map snapshot is ready, passes the bitmap to saveThumbnail with pathId, which the
 * constructor always sets to -1, then shows a success toast for the saved path.
 */
package com.ixvadex.MapsRuler3Library;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import ixvadex.MapsRuler.R;

import toast.ToastMessage;
import toast.ToastStyle;

final class SnapshotSaveCallback implements GoogleMap.SnapshotReadyCallback {
	final MainActivity activity;
	final long pathId;

	SnapshotSaveCallback(MainActivity activity) {
		this.activity = activity;
		this.pathId = -1;
	}

	@Override
	public final void onSnapshotReady(Bitmap map) {

		activity.saveThumbnail(map, pathId);

		ToastMessage.make(activity, R.string.toast_path_saved, ToastStyle.SUCCESS)
				.show();

	}
}
