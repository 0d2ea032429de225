package com.ixvadex.geocoderlibrary;

/**
 * Groups this library's resource ids under fixed names. The values come from R when the class is
 * initialised.
 */
public final class ResourceIds {
	public static final class ViewIds {
		public static final int viewId = R.id.textView1;
	}

	public static final class LayoutIds {
		public static final int layoutId = R.layout.alert_dialog_item_geocoderlibrary;
	}

	public static final class SpacingIds {
		public static final int smallSpacing = R.dimen.small_spacing;
		public static final int mediumSpacing = R.dimen.medium_spacing;
		public static final int largeSpacing = R.dimen.large_spacing;
	}
}
