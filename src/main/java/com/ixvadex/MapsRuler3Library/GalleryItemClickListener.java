/*
 * Returns the clicked gallery item's row id to the activity that started GalleryGrid, then closes
 * the grid.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryGrid grid;

    GalleryItemClickListener(GalleryGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The grid's cursor is moved to the clicked row before _id is read; a non-positive id
        // leaves the grid open with no result set.
        grid.cursor.moveToPosition(position);
        long pathObjectId = grid.cursor.getLong(grid.cursor.getColumnIndex("_id"));

        if (pathObjectId > 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("rowIdOFPathObject", pathObjectId);
            grid.setResult(Activity.RESULT_OK, resultIntent);
            grid.finish();
        }
    }
}
