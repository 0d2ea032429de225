/*
 * Button listener that only dismisses the given dialog; the stored activity reference is not
 * touched, so the screen stays open.
 */
package com.ixvadex.MapsRuler3Library;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
    final Dialog dialog;
    final MainActivity activity;

    DialogDismissListener(MainActivity aActivity, Dialog aDialog)
    {
        this.activity = aActivity;
        this.dialog = aDialog;
    }

    @Override
    public final void onClick(View aView)
    {
    	dialog.dismiss();    	            
    }
}
