/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever button id it
 * receives.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final GalleryGrid grid;

    CancelDialogClickListener(GalleryGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}
