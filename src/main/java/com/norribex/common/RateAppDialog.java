/*
 * Decides, once per call, whether enough launches have passed to ask the user to rate the app, and
 * if so shows a three-button alert whose outcome is written back to the shared preferences.
 * shouldShowRate bumps a stored launch counter whenever prompting is still enabled and no crash
 * flag is set. showRateDialog shows the dialog once that counter reaches the configured threshold.
 * onClick and onCancel then either turn prompting off for good or zero the counter, so the
 * threshold has to be reached again. The same object acts as click and cancel listener for the
 * dialog it builds.
 */
package com.norribex.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norribex.common.error.AppPreferenceKeys;
import com.norribex.common.error.SharedPreferenceStore;
import com.norribex.common.resources.ResourceIds;
import com.norribex.common.util.ResourceHelper;

public final class RateAppDialog implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    /**
     * Supplies the Android context used to build the dialog and open the store, and the preference
     * store that holds the counter and flags.
     */
    private final PlatformContext appContext;

    public RateAppDialog(final PlatformContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Checks to see if the minimum app launch count has been reached before
     * displaying the rate dialog to the user.
     * 
     * @return Return true if the dialog should be displayed, false otherwise.
     */
    private boolean shouldShowRate() {
        // This call has a side effect: each call while prompting is enabled stores launchCount +
        // 1, so it should run once per launch. Example: with ratePromptCount 5 and a stored count
        // of 4, the count becomes 5 and 5 >= 5 gives true. A stored count of 2 becomes 3 and gives
        // false.
        boolean showRate = false;

        final SharedPreferenceStore preferences = appContext.getPreferencesInstance();

        // A recorded crash suppresses the prompt without touching the counter, so counting resumes
        // from the stored value once the crash flag is false again.
        if (!preferences.getBooleanPreference(AppPreferenceKeys.appHasCrashed) &&
                preferences.getBooleanPreference(AppPreferenceKeys.showRateDialog)) {

            // Increment the launch count.
            final int launchCount = preferences.getIntPreference(AppPreferenceKeys.launchCount) + 1;
            preferences.putIntPreference(AppPreferenceKeys.launchCount, launchCount);

            // If the launch count has been reached, indicate we should show the rate dialog.
            if (launchCount >= preferences.getIntPreference(AppPreferenceKeys.ratePromptCount)) {
                // The test is >= rather than ==, so once the threshold is passed every later
                // launch shows the dialog. This continues until a button or cancel resets the
                // counter or turns prompting off.
                showRate = true;
            }
        }

        return showRate;
    }

    /**
     * Called to display the Google Play market rate application
     * dialog to the user.
     */
    public void showRateDialog() {
        if (shouldShowRate()) {
            final Context context = appContext.getAppContext();
            // Title and message are formatted with the app name; the three button labels are plain
            // strings.
            final String appName = ResourceHelper.getAppName(appContext);

            // Prepare and configure the dialog box title, message,
            // buttons, etc. content.
            final String title = context.getString(
                    ResourceIds.StringIds.lib_common_rate_dialog_title, appName);
            final String msg = context.getString(
                    ResourceIds.StringIds.lib_common_rate_dialog_msg, appName);
            final String positiveBtnText = context
                    .getString(ResourceIds.StringIds.lib_common_rate_dialog_positive_btn);
            final String neutralBtnText = context
                    .getString(ResourceIds.StringIds.lib_common_rate_dialog_neutral_btn);
            final String negativeBtnText = context
                    .getString(ResourceIds.StringIds.lib_common_rate_dialog_negative_btn);

            // Configure and build the alert dialog box and show it.
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(positiveBtnText, this)
                    .setNegativeButton(negativeBtnText, this)
                    .setNeutralButton(neutralBtnText, this)
                    .setOnCancelListener(this)
                    .create()
                    .show();
        }
    }

    /**
     * Dismissing without a button, for example with back, zeroes the counter but leaves prompting
     * enabled. The prompt returns after another ratePromptCount launches.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        // Reset the launch count so the dialog is offered again later.
        appContext.getPreferencesInstance().putIntPreference(AppPreferenceKeys.launchCount, 0);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Context context = appContext.getAppContext();

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                try {
                    // Opens this package's store listing through the market: URI scheme. A device
                    // with no app for that scheme throws ActivityNotFoundException, which is
                    // caught to show a toast instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (final ActivityNotFoundException e) {
                    Toast.makeText(
                            context,
                            context.getString(ResourceIds.StringIds.lib_common_play_store_not_found),
                            Toast.LENGTH_SHORT).show();
                }
                //$FALL-THROUGH$

            case DialogInterface.BUTTON_NEGATIVE:
                // Reached by the negative button and, through the deliberate fall-through, by the
                // positive button whether or not the store opened. Rating or declining therefore
                // turns prompting off permanently.
                appContext.getPreferencesInstance().putBooleanPreference(AppPreferenceKeys.showRateDialog, false);
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                // Prompting stays enabled, so the user is asked again after ratePromptCount more
                // launches.
                appContext.getPreferencesInstance().putIntPreference(AppPreferenceKeys.launchCount, 0); // Don't clear the preference - reset to 0.
                dialog.dismiss();
                break;

            // Any other which value only closes the dialog and leaves the preferences unchanged.
            default:
                dialog.dismiss();
                break;
        }
    }

}
