/*
 * Helpers shared across apps. Static methods build a feedback email with device details, format
 * the app version, test for an active network and launch store links by market id. Instance
 * methods create rate, help, info and progress dialogs and open store pages. Market ids are plain
 * ints that getMarketUrl and openLinkByType turn into store URLs or intents, and an id neither
 * recognises falls back to a default. The dialog builders share the appContext field, and the rate
 * dialog's buttons read it only when clicked, so the last dialog created on an instance decides
 * which context they use.
 */
package com.ixvadex.mobilerisecommonlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import common.IconRes;
import common.IdRes;
import common.LayoutRes;
import common.StringRes;

public class CommonLibrary {

    public static boolean isDebug = true;
    int thumbSize = 160;
    int thumbPadding = 80;

    /**
     * Overwritten by each create*Dialog call; the rate dialog's listeners read this field at click
     * time, not the context passed to them.
     */
    private Context appContext;

    LayoutInflater layoutInflater = null;
    PackageManager packageManager = null;

    Boolean dialogShown = false;

    public static void sendFeedbackEmail(Context context)
    {
        // The body ends with the device model, device name, OS release, SDK level and the version
        // string from getAppVersion, placed below a prompt for the user's own text.
        String body = "Model=" + Build.MODEL + "\nDevice=" + Build.DEVICE
                + "\nRelease=" + Build.VERSION.RELEASE
                + "\nSdk Version=" + Build.VERSION.SDK
                + "\nApp Version=" + getAppVersion(context) +"\n";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@vendor.example" });
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringRes.appName)+" Feedback");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Please write your suggestion or bug details here...\n\n\n" + body);
        // The chooser lets the user pick a mail app rather than sending through a fixed one.
        context.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
    }

    public static String getAppVersion(Context context)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = null;
        String version = "0";
        try
        {
            // Flags 0 ask for no extra package data; only the version name and code are read.
            pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // The result reads like "2.1 (34)", the name followed by the code in brackets; if the
            // package is not found it stays "0".
            version = pInfo.versionName + " (" + Integer.toString(pInfo.versionCode) + ")";
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectMgr=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API level 23 and the ACCESS_NETWORK_STATE permission.
        final Network network = connectMgr.getActiveNetwork();

        //Is there an active network?
        if (network == null)
            return false;

        //Check for connection capabilities
        final NetworkCapabilities networkCapabilities = connectMgr.getNetworkCapabilities(network);
        if (networkCapabilities == null)
            return false;

        // Only the transport type is checked, not whether the network actually reaches the
        // internet, so a connected Wi-Fi with no internet access still returns true.
        if (!(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)))
            return false;

        return true;
    }


    /**
     * Ids 0 and 3 treat packageName as a complete URI and open it, and id 2 sends the string as a
     * product extra with a custom action. Any other id opens an amzn URI built from this app's own
     * package and ignores packageName. A missing handler is caught and only logged.
     */
    public static void openLinkByType(Context appContext,String packageName,int marketId) {
        try {
            if (marketId == 0) {
                Uri uri = Uri.parse(packageName);
                appContext.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            } else if (marketId == 3) {
                Uri uri = Uri.parse(packageName);
                appContext.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            } else if (marketId == 2) {


                Intent intent = new Intent();
                intent.setAction("com.bn.sdk.shop.details");
                intent.putExtra("product_details_ean", packageName);
                appContext.startActivity(intent);

            } else {
                Uri uri = Uri.parse("amzn://apps/android?p=" + appContext.getPackageName());
                appContext.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            }

        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }

    }


    /*********** RATE THIS APP *****************/
    public Dialog createRateDialog(final Context context, final int marketId)
    {
        AlertDialog dialog = null;
        appContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutRes.rateDialog, null);
        ImageButton rateImage = (ImageButton) v.findViewById(IdRes.rateButton);
        rateImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads appContext now, which a later create*Dialog call on this instance may have
                // replaced.
                openMarketOrWebsite(appContext, marketId);
            }
        });

        // Both the image button inside the layout and the OK button open the store page; the
        // negative button only dismisses.
        dialog = new AlertDialog.Builder(appContext)
        .setCancelable(true)
        .setIcon(IconRes.rateIcon)
        .setView(v)
        .setTitle(StringRes.rateTitle)
        .setNegativeButton(StringRes.rateCancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        })
        .setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                openMarketOrWebsite(appContext, marketId);
            }
        }).create();

        return dialog;
    }

    /*********** HELP *****************/
    public Dialog createHelpDialog(final Context context)
    {
        // The help and info dialogs only show their layouts; their OK buttons have empty handlers
        // because AlertDialog dismisses on any button press.
        AlertDialog dialog = null;
        appContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutRes.helpDialog, null);

        dialog = new AlertDialog.Builder(appContext)
        .setIcon(android.R.drawable.ic_menu_help)
        .setView(v)
        .setTitle(appContext.getString(StringRes.helpTitle))
        .setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

            }
        }).create();

        return dialog;
    }

    /*********** INFO *****************/
    public Dialog createInfoDialog(final Context context)
    {
        AlertDialog dialog = null;
        appContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutRes.infoDialog, null);

        dialog = new AlertDialog.Builder(appContext)
        .setIcon(android.R.drawable.ic_dialog_info)
        .setView(v)
        .setTitle(appContext.getString(StringRes.infoTitle))
        .setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

            }
        }).create();

        return dialog;
    }

    /*********** ERROR *****************/
    public static void showErrorMessage(Context context, int errorCode)
    {
        // errorCode 0 is the general error.
        Toast.makeText(context, "Something went wrong (" + errorCode + "), please try again.", Toast.LENGTH_LONG).show();
    }

    /*********** PROGRESS *****************/
    public Dialog createProgressDialog(Context context)
    {
        // Indeterminate spinner the user can cancel with back; the caller must show and dismiss
        // it.
        ProgressDialog progressBar = new ProgressDialog(context);
        progressBar.setMessage("Please wait");
        progressBar.setIndeterminate(true);
        progressBar.setCancelable(true);

        return progressBar;
    }

    public void rateApp(Context context) {
        // Id 0 matches no branch in getMarketUrl, so rating opens the publisher search URL rather
        // than a single app page.
        openMarketOrWebsite(context, 0);
    }

    public String getMarketUrl(int marketId)
    {
        // Default for ids with no match, including 0 and any negative value. Each test is
        // independent, and because all the listed ids differ, at most one applies; for example, 11
        // yields the MapsRuler2 details URL.
        String openMarketUrl = "market://search?q=pub:IxvaDex";
        if (marketId == 12)
            openMarketUrl = "market://details?id=com.ixvadex.MyPosition";
        if (marketId == 11)
            openMarketUrl = "market://details?id=com.ixvadex.MapsRuler2";
        if (marketId == 10)
            openMarketUrl = "market://details?id=com.ixvadex.WidgetTimer";
        if (marketId == 4)
            openMarketUrl = "market://details?id=com.ixvadex.SendTc";
        if (marketId == 6)
            openMarketUrl = "market://details?id=com.ixvadex.appsshare";
        if (marketId == 5)
            openMarketUrl = "market://details?id=com.ixvadex.uninstaller";
        if (marketId == 7)
            openMarketUrl = "market://details?id=com.ixvadex.hourglass";
        if (marketId == 9)
            openMarketUrl = "market://details?id=com.ixvadex.BOSV";
        if (marketId == 8)
            openMarketUrl = "market://details?id=com.ixvadex.smartcube";
        if (marketId == 18)
            openMarketUrl = "market://details?id=com.ixvadex.smartcubelite";
        if (marketId == 13)
            openMarketUrl = "market://details?id=com.ixvadex.mystreetview";
        if (marketId == 14)
            openMarketUrl = "market://details?id=com.ixvadex.DrawFun";
        if (marketId == 16)
            openMarketUrl = "market://details?id=com.ixvadex.udo.icyairhockeyfree";
        if (marketId == 31)
            openMarketUrl = "market://details?id=com.ixvadex.udo.icyairhockey";
        if (marketId == 21)
            openMarketUrl = "market://details?id=com.ixvadex.paid.MyPosition";
        if (marketId == 25)
            openMarketUrl = "market://details?id=com.ixvadex.smartcubepro";
        if (marketId == 23)
            openMarketUrl = "market://details?id=com.ixvadex.WidgetTimerPro";

        if (marketId == 2)
            openMarketUrl = "market://details?id=com.ixvadex.lavapoolfree";
        if (marketId == 27)
            openMarketUrl = "market://details?id=com.ixvadex.lavapool";

        if (marketId == 1)
            openMarketUrl = "market://details?id=com.ixvadex.mazetiltpro";

        if (marketId == 3)
            openMarketUrl = "market://details?id=com.ixvadex.winterlivewallpaper";

        if (marketId == 28)
            openMarketUrl = "market://details?id=com.ixvadex.winterlivewallpaperpro";

        if (marketId == 29)
            openMarketUrl = "market://details?id=com.ixvadex.BOSVPRO";
        if (marketId == 30)
            openMarketUrl = "market://details?id=com.ixvadex.mystreetviewpaid";
        if (marketId == 17)
            openMarketUrl = "market://details?id=com.ixvadex.halloween.live.wallpaper.free";

        if (marketId == 33)
            openMarketUrl = "market://details?id=com.ixvadex.halloween.live.wallpaper.pro";
        if (marketId == 15)
            openMarketUrl = "market://details?id=com.ixvadex.weather.imp.free";
        if (marketId == 32)
            openMarketUrl = "market://details?id=com.ixvadex.weather.imp";
        return openMarketUrl;
    }

    public void openMarketOrWebsite(Context context, int marketId)
    {
        try
        {
            String packageName = context.getPackageName();
            String openMarketUrl = getMarketUrl(marketId);
            // For a package whose name contains "huawei", the market id is ignored and an
            // appmarket search URL is used.
            Uri httpsUri = Uri.parse(packageName.contains("huawei") ? "appmarket://search?q=pub:Mobilerier" : openMarketUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(httpsUri);
            // NEW_TASK lets a non-Activity context start the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
        catch (Exception e)
        {
            // Any failure above, such as no app handling the store scheme, falls back to the
            // website in a browser; a failure here is not caught and reaches the caller.
            Uri httpsUri = Uri.parse("http://vendor.example/mobile/");
            Intent intent = new Intent(Intent.ACTION_VIEW, httpsUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openOwnStoreListing(Context context, int marketId)
    {
        String packageName = context.getPackageName();
        // Builds a Play-style details URL for this app, switched to the appmarket scheme for id 3.
        // openLinkByType then uses it only for ids 0 and 3; id 2 passes it as the product extra,
        // and every other id, such as 1, goes to the amzn URI instead.
        String openMarketUrl = "market://details?id=" + packageName;

        if(marketId == 3) {
            openMarketUrl = "appmarket://details?id=" + packageName;
        }
        openLinkByType(context,openMarketUrl,marketId);

    }



    /**
     * Reports zero items, so a list bound to it shows no rows and never asks getView; as an inner
     * class it needs a CommonLibrary instance to be created.
     */
    public class AppsFastAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }




}
