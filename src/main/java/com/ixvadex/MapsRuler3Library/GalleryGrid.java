/*
 * Lists saved paths in a grid. Each database row holds a Java-serialized PathObject in its
 * pathobject column, which the adapter deserializes per tile to show the name and thumbnail.
 * refreshCursor requeries the database and installs a fresh adapter; it runs on creation and after
 * each delete. A long press opens a context menu whose ids 1 and 2 delete the row or open the
 * rename dialog. The static save and load helpers form the matching write and read path.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ixvadex.MapsRuler.PathObject;
import ixvadex.MapsRuler.R;

public class GalleryGrid extends GalleryGridAbstractActivity {

	private static final int DIALOG_RENAME_PATH_OBJECT = 1303;

	Cursor cursor;
	int pathColumnIndex;

	/**
	 * Index of the long-pressed tile, kept for the rename dialog; it stays -1 until a rename is
	 * chosen.
	 */
	int selectedPosition = -1;

	final void refreshCursor() {
		// The previous cursor is closed before it is replaced.
		if (cursor != null) {
			// Unmanaging before closing stops the activity from later deactivating or requerying a
			// closed cursor.
			this.stopManagingCursor(cursor);
			cursor.close();
		}
		cursor = database.queryAll();
		this.startManagingCursor(cursor);

		pathColumnIndex = cursor.getColumnIndex("pathobject");
		// A new adapter is built so the grid counts and reads rows from the new cursor.
		imageAdapter = new ImageAdapter(this);
		gridView.setAdapter(imageAdapter);
	}

	/**
	 * Serializes the path and returns its row id. An id above 0 is updated in place; if that
	 * update returns false, or the id is 0 or less, a new row is inserted and its id returned. For
	 * example, id 7 with a successful update returns 7, and id 0 returns the insert's id.
	 */
	public static long savePathObject(PathObjectDatabase database, long pathObjectId, PathObject pathObject) {
		byte[] byteArray = null;
		try {
			ByteArrayOutputStream outInMemory = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(outInMemory);
			out.writeObject(pathObject);
			// Closing flushes the object stream's buffer; taking the bytes before this could give
			// a truncated array.
			out.close();
			byteArray = outInMemory.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean updateNeeded = pathObjectId > 0;
		boolean insertNeeded = (updateNeeded) ? !database.update(
				pathObjectId, byteArray) : true;

		return (insertNeeded) ? database.insert(byteArray) : pathObjectId;
	}

	/**
	 * Reads the blob at the cursor's current row, so the caller must position the cursor first.
	 * Returns null when the blob is null or cannot be read back as a PathObject.
	 */
	public static PathObject loadPathObject(Cursor cursor, int pathColumnIndex) {
		
		byte[] byteArray = cursor.getBlob(pathColumnIndex);

		PathObject pathObject = null;

		if (byteArray != null) {
			try {
				ByteArrayInputStream inInMemory = new ByteArrayInputStream(
						byteArray);
				ObjectInputStream in = new ObjectInputStream(inInMemory);
				pathObject = (PathObject) in.readObject();

				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return pathObject;
	}

	@Override
	public boolean onContextItemSelected(MenuItem aItem) {
		AdapterView.AdapterContextMenuInfo menuInfo;

		// retrieve the info for the cursor item
		menuInfo = (AdapterView.AdapterContextMenuInfo) aItem
				.getMenuInfo();

		switch (aItem.getItemId()) {

			case 1: {
				// delete the selected row
				int idColumnIndex = cursor.getColumnIndex("_id");

				// Grid positions equal cursor positions, since the adapter maps tile i to row i.
				cursor.moveToPosition(menuInfo.position);

				long rowId = cursor.getLong(idColumnIndex);

				database.delete(rowId);

				refreshCursor();

				return true;
			}

			case 2: {

				selectedPosition = menuInfo.position;

				showDialog(DIALOG_RENAME_PATH_OBJECT);
				return true;
			}
		}
		return super.onContextItemSelected(aItem);
	}
	
	ImageAdapter imageAdapter;

	private GridView gridView;

	public class ImageAdapter extends BaseAdapter {
		final GalleryGrid grid = GalleryGrid.this;
		private Context context;

		public ImageAdapter(Context c) {
			context = c;
		}

		@Override
		public int getCount() {
			return cursor.getCount();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.gallerygrid_tile, null);
			TextView label = (TextView) row
					.findViewById(R.id.grid_item_label);
			ImageView icon = (ImageView) row
					.findViewById(R.id.grid_item_image);
			ImageButton imageButtonMenu = (ImageButton) row
					.findViewById(R.id.imageButtonMenu);
			// A focusable child inside a grid tile would take the click, and the grid's item click
			// listener would then not fire.
			imageButtonMenu.setFocusable(false);
			
			imageButtonMenu.setOnClickListener(new ImageContextMenuClickListener(this));
			
			cursor.moveToPosition(position);

			PathObject pathObject = loadPathObject(cursor, pathColumnIndex);

			if (pathObject != null) {
				label.setText(pathObject.getPathName());

				byte[] pathSnapshot = pathObject.getThumbBitmapByteArray();
				Bitmap thumbImage = null;

				// Without a thumbnail, the tile keeps only its label.
				if (pathSnapshot == null) {
					return row;
				}
				thumbImage = BitmapFactory.decodeByteArray(pathSnapshot, 0,
						pathSnapshot.length);

				if (thumbImage != null) {
					icon.setImageBitmap(thumbImage);
				}
			}

			return row;
		}
	}
	
	PathObjectDatabase database;
	
	@Override
	public void onCreateContextMenu(ContextMenu aMenu, View aView,
			ContextMenu.ContextMenuInfo aMenuInfo) {
		super.onCreateContextMenu(aMenu, aView, aMenuInfo);
		aMenu.add(0, 2, 0, getString(R.string.context_menu_set_name));
		aMenu.add(0, 1, 0, getString(R.string.context_menu_delete));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		database = new PathObjectDatabase(this);
		database.open();

		appFiles = getFilesDir().listFiles();

		setContentView(R.layout.gallerygrid);
		gridView = (GridView) findViewById(R.id.myGridGallery);

		// Needs both the open database and the found grid view, hence its place after both.
		refreshCursor();		

		gridView.setOnItemClickListener(new GalleryItemClickListener(this));

		Toast.makeText(this, getString(R.string.toast_press_select_long_delete), Toast.LENGTH_LONG).show();
		
		this.registerForContextMenu(gridView);
	}
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();

		database.close();

	}

	File[] appFiles;
	
	/**
	 * The rename case shows its dialog directly and returns null, so showDialog caches nothing and
	 * each rename builds a fresh, empty input.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		LayoutInflater factory = LayoutInflater.from(this);
		CommonLibrary cl = new CommonLibrary();

		switch (id) {
			case 43:
				CommonLibrary.showErrorMessage(this, 0);
				break;

			case 48:

				return cl.createRateDialog(this, 26);

			case DIALOG_RENAME_PATH_OBJECT: {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				// Set an EditText view to get user input
				final EditText input = new EditText(this);
				alert.setView(input);
								
				alert.setTitle(getString(R.string.context_menu_set_name));
				
				alert.setPositiveButton("Ok",
						new RenamePathObjectClickListener(this, input));
				alert.setNegativeButton("Cancel",
						new CancelDialogClickListener(this));
				alert.show();

				break;
			}
		}
		return null;
	}

}
