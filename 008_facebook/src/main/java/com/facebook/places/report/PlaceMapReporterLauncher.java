/*
 * Replaces the plain map-reporter launch with a dialog where the user chooses between suggesting
 * edits to a place and reporting the map itself. launch builds a two-item popover menu under a
 * custom title, and the click listener branches on the item position. The first item opens the
 * place suggestions screen through PlaceSuggestionsIntentBuilder, and the second falls through to
 * the superclass launch. Each menu choice, and cancelling the dialog, sends one analytics event
 * carrying the place id, the map URI and an action name.
 */
package com.facebook.places.report;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.content.SecureContextHelper;
import com.facebook.crowdsourcing.logging.CrowdEntryPoint;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.inject.Assisted;
import com.facebook.maps.report.FbMapReporterLauncher;
import com.facebook.places.suggestions.PlaceSuggestionsIntentBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PlaceMapReporterLauncher extends FbMapReporterLauncher {
    private final AnalyticsLogger analyticsLogger;
    final SecureContextHelper secureContextHelper;
    final PlaceSuggestionsIntentBuilder placeSuggestionsIntentBuilder;
    final long placeId;
    final String placeName;
    /**
     * May be null, and is passed through unchanged as the picture extra of the suggestions intent.
     */
    final String placePicUrl;

    @Inject
    public PlaceMapReporterLauncher(@Assisted Long placeId, @Assisted String placeName, @Nullable @Assisted String placePicUrl, Context context, AnalyticsLogger analyticsLogger, SecureContextHelper secureContextHelper, PlaceSuggestionsIntentBuilder placeSuggestionsIntentBuilder) {
        super(context, secureContextHelper);
        // Unboxing here means a null placeId fails at construction rather than later, when an item
        // is clicked.
        this.placeId = placeId.longValue();
        this.placeName = placeName;
        this.placePicUrl = placePicUrl;
        this.analyticsLogger = analyticsLogger;
        this.secureContextHelper = secureContextHelper;
        this.placeSuggestionsIntentBuilder = placeSuggestionsIntentBuilder;
    }

    @Override
    public final void launch(final View view, final Uri uri) {
        final Context context = view.getContext();
        Resources resources = context.getResources();
        PopoverMenu popoverMenu = new PopoverMenu(context);
        // Item order sets the click positions: this place item is position 0 and the map item
        // below it is position 1.
        popoverMenu.add(this.placeName, resources.getText(R.string.maps_place_reporter_place_item_description)).setIcon(R.drawable.fbui_location_l);
        popoverMenu.add(R.string.maps_place_reporter_map_item_title, R.string.maps_place_reporter_map_item_description).setIcon(R.drawable.fbui_internet_l);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.maps_place_reporter_menu_title);
        titleView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.maps_reporter_title_bottom_margin));
        titleView.setTextAppearance(context, R.style.TextAppearance_FBUi_DialogWindowTitle);
        AlertDialog dialog = new AlertDialog.Builder(context).setCustomTitle(titleView).setMenu(popoverMenu, new AlertDialog.OnPopoverMenuItemClickListener() {
            @Override
            public final void onMenuItemClick(int position) {
                // The place item is added first, the map item second.
                if (position == 0) {
                    Intent intent = placeSuggestionsIntentBuilder.buildIntent(placeId, placeName, placePicUrl, null, CrowdEntryPoint.VECTOR_APP);
                    // The builder returns null when no activity is mapped to the suggestions URI.
                    // In that case nothing starts, but the click is still logged below.
                    if (intent != null) {
                        secureContextHelper.startFacebookActivity(intent, context);
                    }
                    logDialogClicked(placeId, uri, "edit_suggestion");
                } else {
                    logDialogClicked(placeId, uri, "report_map");
                    // Goes through the helper rather than launch, because launch is overridden
                    // here and calling it would only show this dialog again.
                    launchMapReporter(view, uri);
                }
            }
        }).create();
        // Backing out of the dialog without picking an item is logged with the cancel action.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                logDialogClicked(placeId, uri, "cancel");
            }
        });
        dialog.show();
    }

    /**
     * Exposes the superclass launch to the anonymous click listener, which otherwise sees only
     * this class's overriding launch.
     */
    final void launchMapReporter(View view, Uri uri) {
        super.launch(view, uri);
    }

    final void logDialogClicked(long placeId, Uri uri, String action) {
        // Builds one client event per dialog outcome. The action is edit_suggestion, report_map or
        // cancel, and the place id is sent as a decimal string.
        this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("oxygen_map_place_reporter_dialog_clicked").setAnalyticsTag(AnalyticsTag.MODULE_OXYGEN_MAP).addParameter("place_id", String.valueOf(placeId)).addParameter("map_uri", uri.toString()).addParameter("action", action));
    }
}
