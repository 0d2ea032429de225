/*
 * Resolves color state lists and drawables for a context. On API 23 and above the platform's own
 * getColorStateList is used. Below that, a per-context cache keyed by resource id is checked
 * first; on a miss the list is inflated from XML, stored together with the current Configuration,
 * and returned, while a null inflation result falls back to android.support.v4.content.a_2.b. All
 * cache reads and writes hold cacheLock.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.q_2;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import res.ColorStateListInflater;

public final class ResourceColorLoader {

	/**
	 * One TypedValue per thread, lazily created and reused by loadColorStateListFromXml so each
	 * lookup avoids a new allocation without sharing it across threads.
	 */
	private static final ThreadLocal<TypedValue> tlTypedValue = new ThreadLocal<TypedValue>();
	/**
	 * Weak keys let a context's cached lists go once that context is otherwise unreachable;
	 * WeakHashMap is unsynchronized, which is why every access holds cacheLock.
	 */
	private static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache = new WeakHashMap<>(0);
	private static final Object cacheLock = new Object();

	public static ColorStateList getColorStateList(Context context, int resVal) {

		if (Build.VERSION.SDK_INT >= 23) {

			return context.getColorStateList(resVal);

		} else {

			ColorStateList e = getCachedColorStateList(context, resVal);

			if (e != null) {

				return e;

			} else {

				ColorStateList csl = loadColorStateListFromXml(context, resVal);

				if (csl != null) {

					synchronized (cacheLock) {

						SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
						if (entries == null) {

							entries = new SparseArray<>();
							colorStateListCache.put(context, entries);
						}

						// Tagging the entry with the configuration at inflation time lets
						// getCachedColorStateList reject it after the configuration changes.
						entries.append(resVal, new CachedColorStateList(csl, context.getResources().getConfiguration()));
					}

					return csl;

				} else {

					return android.support.v4.content.a_2.b(context, resVal);
				}
			}
		}
	}

	public static Drawable getDrawable(Context context, int resId) {

		q_2 ad = q_2.a();

		return ad.a(context, resId);
	}

	private static ColorStateList loadColorStateListFromXml(Context context, int resVal) {

		Resources resources = context.getResources();
		TypedValue value = tlTypedValue.get();
		if (value == null) {

			value = new TypedValue();
			tlTypedValue.set(value);
		}

		// Passing true resolves references, so value.type describes the final value rather than a
		// reference to it.
		resources.getValue(resVal, value, true);
		// color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are not XML resources
		if ((value.type < 28 || value.type > 31 ? 0 : 1) != 0) {

			// Null makes getColorStateList skip caching and use its fallback.
			return null;

		} else {

			Resources csl1 = context.getResources();
			XmlResourceParser parser = csl1.getXml(resVal);

			try {

				ColorStateList e = ColorStateListInflater.inflate(csl1, parser, context.getTheme());
				return e;

			} catch (Exception ex) {

				Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", ex);
				return null;
			} finally {

				// The parser is closed on success and after a failed inflation alike.
				parser.close();
			}
		}
	}

	private static ColorStateList getCachedColorStateList(Context context, int resId) {

		synchronized (cacheLock) {

			SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
			if (entries != null && entries.size() > 0) {

				CachedColorStateList entry = entries.get(resId);
				if (entry != null) {

					// A configuration change, such as a rotation, makes the stored one unequal;
					// the stale entry is removed and null returned so the caller inflates again.
					if (entry.configuration.equals(context.getResources().getConfiguration())) {

						return entry.colorStateList;
					}

					entries.remove(resId);
				}
			}

			return null;
		}
	}

	private static final class CachedColorStateList {

		final ColorStateList colorStateList;
		final Configuration configuration;

		CachedColorStateList(ColorStateList csl, Configuration config) {

			this.colorStateList = csl;
			this.configuration = config;
		}
	}
}
