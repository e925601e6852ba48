/*
 * Decides which notice, if any, a megaphone banner shows: no connection in airplane mode, location
 * services off, an inaccurate location, or a timeout. The megaphone and context are held weakly,
 * so methods first dereference them and do nothing once the megaphone is gone. update checks the
 * conditions in priority order and hides the banner when none applies. showTimeout shows the
 * timeout notice unless airplane mode is on, in which case it defers to update. The retry action
 * is set separately through setRetryClickListener and is kept across notices.
 */
package com.facebook.places.checkin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.megaphone.Megaphone;
import com.facebook.places.checkin.location.LocationPresenter;
import com.facebook.places.checkin.location.LocationPresenter$LocationState;

import java.lang.ref.WeakReference;

public class CheckinNiemController {
    /**
     * Primary-button handler for the location-disabled, improve-location and timeout notices.
     */
    public View.OnClickListener locationClickListener;
    /**
     * Primary-button handler used only for the airplane mode notice.
     */
    public View.OnClickListener connectionClickListener;
    /**
     * Weakly held: once the context is collected, isAirplaneModeOn reports false.
     */
    WeakReference<Context> contextReference;
    private final Megaphone.OnDismissListener dismissListener;
    /**
     * Weakly held; each method returns early when it has been collected.
     */
    private WeakReference<Megaphone> megaphoneReference;
    private final String connectionTitle;
    private final String noLocationTitle;
    private final String improveTitle;
    private final String timeoutTitle;
    private final String connectionDescription;
    private final String noLocationDescription;
    private final String improveDescription;
    private final String timeoutDescription;
    private final String locationButtonText;
    private final String settingsButtonText;
    private final String retryButtonText;
    private final Drawable noConnectionIcon;
    private LocationPresenter locationPresenter;

    public CheckinNiemController(Megaphone megaphone, LocationPresenter locationServicesPresenter, Context context) {
        this.dismissListener = new CheckinNiemController$1(this);
        this.locationClickListener = new CheckinNiemController$2(this);
        this.connectionClickListener = new CheckinNiemController$3(this);
        this.megaphoneReference = new WeakReference(megaphone);
        this.contextReference = new WeakReference(context);
        // -1 as a color int is 0xFFFFFFFF, opaque white.
        megaphone.setBackgroundColor(-1);
        this.locationPresenter = locationServicesPresenter;
        // All texts and the icon are resolved once here, so update and showTimeout do no resource
        // lookups.
        this.connectionTitle = context.getResources().getString(R.string.place_picker_niem_title_connection);
        this.noLocationTitle = context.getResources().getString(R.string.place_picker_niem_title_no_location);
        this.improveTitle = context.getResources().getString(R.string.place_picker_niem_title_improve);
        this.timeoutTitle = context.getResources().getString(R.string.place_picker_niem_title_timeout);
        this.connectionDescription = context.getResources().getString(R.string.place_picker_niem_description_connection);
        this.noLocationDescription = context.getResources().getString(R.string.place_picker_niem_description_no_location);
        this.improveDescription = context.getResources().getString(R.string.place_picker_niem_description_improve);
        this.timeoutDescription = context.getResources().getString(R.string.place_picker_niem_description_timeout);
        this.locationButtonText = context.getResources().getString(R.string.place_picker_niem_location_button);
        this.settingsButtonText = context.getResources().getString(R.string.place_picker_niem_settings_button);
        this.retryButtonText = context.getResources().getString(R.string.place_picker_niem_retry_button);
        this.noConnectionIcon = context.getResources().getDrawable(R.drawable.no_connection_connect_icon);
    }

    public void update() {
        // Both buttons default to shown; a branch turns off the one its notice does not use, and
        // both flags are applied after the chain.
        boolean showCloseButton = true;
        boolean showSecondaryButton = true;
        Megaphone megaphone = this.megaphoneReference.get();
        if (megaphone != null) {
            // These defaults apply to every notice; only the location-disabled branch replaces the
            // primary text.
            megaphone.setSecondaryButtonText(this.retryButtonText);
            megaphone.setPrimaryButtonText(this.settingsButtonText);
            megaphone.setOnDismissListener(this.dismissListener);
            // Priority order is airplane mode, then location services disabled, then inaccurate
            // location; e.g. with airplane mode on and location off, only the connection notice
            // shows.
            if (isAirplaneModeOn()) {
                megaphone.setVisibility(View.VISIBLE);
                megaphone.setTitle(this.connectionTitle);
                megaphone.setSubtitle(this.connectionDescription);
                megaphone.setOnPrimaryButtonClickListener(this.connectionClickListener);
                megaphone.setImageDrawable(null);
                // The connection notice has no close button but keeps the retry button.
                showCloseButton = false;
            } else if (this.locationPresenter.getLocationState() == LocationPresenter$LocationState.LOCATION_SERVICES_DISABLED) {
                megaphone.setVisibility(View.VISIBLE);
                megaphone.setTitle(this.noLocationTitle);
                megaphone.setSubtitle(this.noLocationDescription);
                megaphone.setPrimaryButtonText(this.locationButtonText);
                megaphone.setOnPrimaryButtonClickListener(this.locationClickListener);
                megaphone.setImageDrawable(this.noConnectionIcon);
                showSecondaryButton = false;
            } else if (shouldImproveLocation()) {
                megaphone.setVisibility(View.VISIBLE);
                megaphone.setTitle(this.improveTitle);
                megaphone.setSubtitle(this.improveDescription);
                megaphone.setOnPrimaryButtonClickListener(this.locationClickListener);
                megaphone.setImageDrawable(this.noConnectionIcon);
                showSecondaryButton = false;
            } else if (megaphone.getVisibility() != 8) {
                megaphone.setVisibility(View.GONE);
            }
            megaphone.setShowCloseButton(showCloseButton);
            megaphone.setShowSecondaryButton(showSecondaryButton);
        }
    }

    public void showTimeout() {
        Megaphone megaphone = this.megaphoneReference.get();
        if (megaphone != null) {
            // Airplane mode outranks a timeout, so update shows the connection notice instead.
            if (isAirplaneModeOn()) {
                update();
                return;
            }
            megaphone.setVisibility(View.VISIBLE);
            megaphone.setTitle(this.timeoutTitle);
            megaphone.setSubtitle(this.timeoutDescription);
            // Every button setting is set here because the previous notice may have changed the
            // primary text or hidden the secondary button.
            megaphone.setPrimaryButtonText(this.settingsButtonText);
            megaphone.setSecondaryButtonText(this.retryButtonText);
            megaphone.setShowSecondaryButton(true);
            megaphone.setShowCloseButton(true);
            megaphone.setOnDismissListener(this.dismissListener);
            megaphone.setOnPrimaryButtonClickListener(this.locationClickListener);
        }
    }

    public boolean isAirplaneModeOn() {
        Context context;
        int i = 0;
        // Reads the system airplane_mode_on setting with 0 as the default, so a missing setting
        // counts as off; a null or collected context also gives false.
        if (this.contextReference == null) {
            context = null;
        } else {
            context = this.contextReference.get();
        }
        if (context != null) {
            if (Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1) {
                i = 1;
            }
            if (i != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldImproveLocation() {
        // Needs a known location that is not accurate; with no location yet this is false, so the
        // improve notice never shows before a first fix.
        return this.locationPresenter.getLocation() != null && !this.locationPresenter.isLocationAccurate();
    }

    /**
     * The listener goes straight onto the megaphone and is not stored; if the megaphone has been
     * collected the call does nothing. update and showTimeout never reset it.
     */
    public void setRetryClickListener(View.OnClickListener clickListener) {
        Megaphone megaphone = this.megaphoneReference.get();
        if (megaphone != null) {
            megaphone.setOnSecondaryButtonClickListener(clickListener);
        }
    }
}
