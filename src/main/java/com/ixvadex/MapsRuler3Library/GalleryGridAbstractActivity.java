/*
 * Plain Activity subclass that GalleryGrid extends; it adds no members.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Activity;

public class GalleryGridAbstractActivity extends Activity {

}
