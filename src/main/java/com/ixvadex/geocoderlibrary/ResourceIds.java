/*
 * Gives role names to the library's resource IDs: the icon, title and subtitle views and the
 * layout of a suggestion row, plus the suggestion authority string.
 */
package com.ixvadex.geocoderlibrary;

public final class ResourceIds {
	public static final class ViewIds {
		public static final int icon = R.id.imageView1;
		public static final int title = R.id.textView1;
		public static final int subtitle = R.id.textView2;
	}

	public static final class LayoutIds {
		public static final int suggestionRow = R.layout.alert_dialog_item_geocoderlibrary;
	}

	public static final class StringIds {
		public static final int suggestionAuthority = R.string.places_suggestion_authority;
	}
}
