/*
 * Saves the checkbox state under is_leave_app_dont_show_again_checked on every change, through the
 * editor passed in; commit writes it at once, so the choice persists even if the app closes right
 * after.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class LeaveAppCheckboxListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	final SharedPreferences.Editor editor;

	LeaveAppCheckboxListener(MainActivity aActivity, SharedPreferences.Editor editor) {
		this.activity = aActivity;
		this.editor = editor;
	}

	@Override
	public final void onCheckedChanged(CompoundButton aCb, boolean aChecked) {

		editor.putBoolean("is_leave_app_dont_show_again_checked", aChecked);
		
		editor.commit();		
	}
}
