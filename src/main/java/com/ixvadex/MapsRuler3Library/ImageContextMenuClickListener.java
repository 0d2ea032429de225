/*
 * Click handler for gallery images that opens the owning grid's context menu for the clicked view.
 */
package com.ixvadex.MapsRuler3Library;

import android.view.View;

final class ImageContextMenuClickListener implements View.OnClickListener {
    final GalleryGrid.ImageAdapter adapter;

    ImageContextMenuClickListener(GalleryGrid.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.grid.openContextMenu(view);
    }
}
