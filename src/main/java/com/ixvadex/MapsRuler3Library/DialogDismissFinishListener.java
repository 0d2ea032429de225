/*
 * Button listener that closes the given dialog and then finishes the activity; dismissing first
 * keeps the dialog from outliving the window of the activity that owns it.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Dialog;
import android.view.View;

final class DialogDismissFinishListener implements View.OnClickListener
{
    final Dialog dialog;
    final MainActivity activity;

    DialogDismissFinishListener(MainActivity aActivity, Dialog aDialog)
    {
        this.activity = aActivity;
        this.dialog = aDialog;
    }

    @Override
    public final void onClick(View aView)
    {
    	dialog.dismiss();
    	activity.finish();    	            
    }
}
