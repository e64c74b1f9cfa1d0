/*
 * Maps a Google Play services ConnectionResult error code to a localized, readable message by
 * looking up a string resource through the caller's Context. The single static method gives each
 * known code its own resource, and any other code falls back to a generic unknown-error string, so
 * the caller always gets text to show.
 */
package com.example.android.location;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.ConnectionResult;

import findmobile.packet.R;

/**
 * Returns a localized message for the input connection result code.
 */
public class LocationServiceErrorMessages {
    /**
     * The private constructor keeps the class from being instantiated, since all of its work is
     * done in the static lookup.
     */
    private LocationServiceErrorMessages() {

    }

    /**
     * Returns a user-friendly error description, given a Location Services error code.
     * Always returns a valid string, even if the input code isn't a known error value.
     * @param context Input Context; will be used to get the localization strings.
     * @param errorCode A Location Services error code.
     * @return A localized String that describes the error.
     */
    public static String getErrorString(Context context, int errorCode) {
        // Resources come from the given Context, so the text follows that context's current
        // locale; a null context fails here with a NullPointerException.
        Resources mResources = context.getResources();

        // Decide which error message to get, based on the error code.
        switch (errorCode) {

            // Each case returns directly, so no case falls through into the next one.
            case ConnectionResult.DEVELOPER_ERROR:
                return mResources.getString(R.string.connection_error_misconfigured);

            case ConnectionResult.INTERNAL_ERROR:
                return mResources.getString(R.string.connection_error_internal);

            case ConnectionResult.INVALID_ACCOUNT:
                return mResources.getString(R.string.connection_error_invalid_account);

            case ConnectionResult.LICENSE_CHECK_FAILED:

                return mResources.getString(R.string.connection_error_license_check_failed);

            case ConnectionResult.NETWORK_ERROR:
                return mResources.getString(R.string.connection_error_network);

            case ConnectionResult.RESOLUTION_REQUIRED:
                return mResources.getString(R.string.connection_error_needs_resolution);

            case ConnectionResult.SERVICE_DISABLED:
                return mResources.getString(R.string.connection_error_disabled);

            case ConnectionResult.SERVICE_INVALID:
                return mResources.getString(R.string.connection_error_invalid);

            case ConnectionResult.SERVICE_MISSING:
                return mResources.getString(R.string.connection_error_missing);

            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return mResources.getString(R.string.connection_error_outdated);

            case ConnectionResult.SIGN_IN_REQUIRED:
               return mResources.getString(R.string.connection_error_sign_in_required);

            // Any unlisted value, including SUCCESS (0) or something like -1, ends here and
            // returns the unknown-error text instead of throwing.
            default:
                return mResources.getString(R.string.connection_error_unknown);

        }
    }
}
