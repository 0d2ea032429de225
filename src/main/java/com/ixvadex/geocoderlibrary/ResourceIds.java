package com.ixvadex.geocoderlibrary;

/**
 * Groups this library's resource ids under fixed names. The values come from R when the class is
 * initialised.
 */
public final class ResourceIds {
	public static final class ViewIds {
		public static final int viewId = R.layout.alert_dialog_item_geocoderlibrary;
	}

	public static final class LayoutIds {
		public static final int layoutId = R.string.places_suggestion_authority;
	}

	public static final class SpacingIds {
		public static final int smallSpacing = R.id.imageView1;
		public static final int mediumSpacing = R.id.textView1;
		public static final int largeSpacing = R.id.textView2;
	}
}
