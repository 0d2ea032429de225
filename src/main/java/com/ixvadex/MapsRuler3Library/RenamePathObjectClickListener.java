/*
 * Renames the gallery's selected path object from a dialog's text field. It loads the object at
 * the grid's selected cursor row, sets the trimmed name, saves it by row id and refreshes the
 * grid's cursor.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.DialogInterface;
import android.widget.EditText;

import ixvadex.MapsRuler.PathObject;

final class RenamePathObjectClickListener implements DialogInterface.OnClickListener {
    final GalleryGrid grid;
    final EditText text;

    RenamePathObjectClickListener(GalleryGrid grid, EditText text) {
        this.grid = grid;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Surrounding spaces are dropped, so "  Park loop " is saved as "Park loop".
        String newName = this.text.getText().toString().trim();

        grid.cursor.moveToPosition(grid.selectedPosition);
        PathObject pathObject = GalleryGrid.loadPathObject(grid.cursor, grid.pathColumnIndex);
        // If the row's object cannot be loaded, nothing is saved or refreshed.
        if (pathObject == null) {
            return;
        }

        int rowIdColumnIndex = grid.cursor.getColumnIndex("_id");
        long pathObjectId = grid.cursor.getLong(rowIdColumnIndex);

        pathObject.setPathName(newName);
        GalleryGrid.savePathObject(grid.database, pathObjectId, pathObject);
        grid.refreshCursor();
    }
}
