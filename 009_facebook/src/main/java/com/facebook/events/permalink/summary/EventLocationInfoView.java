/*
 * Shows an event's location name with its address on one line, and on tap opens an action sheet
 * built from whatever location data the event has. Possible options are viewing the location's
 * page, opening it in a maps app, and copying the address or, when there is no address, the
 * location name. Each chosen option and a cancel log an action tagged with the event id and the
 * source and ref from the analytics params saved by bind. bind must run before a tap, since
 * onClick and its callbacks read the stored event.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.CurationSurface;
import com.facebook.common.util.ClipboardUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.maps.ExternalMapLauncher;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.dialogs.ActionSheetDialogBuilder;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

// Renders the "Location" info.
public class EventLocationInfoView extends FbTextView implements View.OnClickListener, EventPermalinkSummaryRow {

    @Inject
    EventEventLogger eventLogger;

    @Inject
    ExternalMapLauncher externalMapLauncher;

    @Inject
    GraphQLLinkExtractor linkExtractor;

    @Inject
    Provider<IFeedIntentBuilder> feedIntentBuilderProvider;

    @Inject
    SecureContextHelper secureContextHelper;

    @Inject
    EventSummaryRowBuilder summaryRowBuilder;

    @Inject
    GlyphColorizer glyphColorizer;
    /**
     * Set by bind; onClick and the dialog callbacks read them when the user acts.
     */
    Event event;
    EventAnalyticsParams analyticsParams;

    public EventLocationInfoView(Context context) {
        super(context);
        setUpView();
    }

    private void setUpView() {
        injectMe(this);
        setOnClickListener(this);
        this.summaryRowBuilder.setIconDrawable(this, this.glyphColorizer.colorize(R.drawable.context_row_event_placepin, -9801344));
    }

    @Override
    public final boolean shouldShow(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        // Only the name is required; the address is optional and shown as the subtitle when
        // present.
        return !StringUtil.isEmpty((CharSequence) event.getLocationName());
    }

    @Override
    public final void bind(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment, EventAnalyticsParams eventAnalyticsParams) {
        this.event = event;
        this.analyticsParams = eventAnalyticsParams;
        String locationName = this.event.getLocationName();
        // The address is flattened so a multi-line address fits the single subtitle line.
        setText(this.summaryRowBuilder.buildSummary(locationName, toSingleLine(this.event.getLocationAddress())));
    }

    @Override
    public void onClick(View view) {
        ActionSheetDialogBuilder actionSheetDialogBuilder = new ActionSheetDialogBuilder(getContext());
        // Name and address are captured here as finals for the copy callbacks, so copying uses the
        // values present when the sheet opened.
        final String locationName = this.event.getLocationName();
        final String locationAddress = this.event.getLocationAddress();
        final int locationType = this.event.getLocationGraphQLType();
        // The "view page" option appears only for location type code 801; that same code is passed
        // to the link extractor below as the object type.
        if (locationType == 801) {
            actionSheetDialogBuilder.addOption(getContext().getString(R.string.event_location_view_page), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    Context context = EventLocationInfoView.this.getContext();
                    EventLocationInfoView.this.eventLogger.logLocationAction("event_location_summary_open_page", EventLocationInfoView.this.event.getId(), EventLocationInfoView.this.analyticsParams.actionContext.getActionSource().getParamValue(), EventLocationInfoView.this.analyticsParams.actionContext.getActionRef().getParamValue());
                    // The page link is built from the location type and the location id boxed as a
                    // Long.
                    String link = EventLocationInfoView.this.linkExtractor.getLink(new GraphQLObjectType(locationType), new Object[]{Long.valueOf(EventLocationInfoView.this.event.getLocationId())});
                    // The provider is asked for an intent builder only when the option is chosen.
                    Intent intent = EventLocationInfoView.this.feedIntentBuilderProvider.get().buildIntentForUri(context, link);
                    EventLocationInfoView.this.secureContextHelper.startFacebookActivity(intent, context);
                }
            });
        }
        // Opening maps is offered only when the event has coordinates; latitude, longitude, name
        // and address go to the external map launcher.
        if (this.event.hasLocationCoordinates()) {
            actionSheetDialogBuilder.addOption(getContext().getString(R.string.event_location_open_in_maps), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    EventLocationInfoView.this.eventLogger.logLocationAction("event_location_summary_open_maps", EventLocationInfoView.this.event.getId(), EventLocationInfoView.this.analyticsParams.actionContext.getActionSource().getParamValue(), EventLocationInfoView.this.analyticsParams.actionContext.getActionRef().getParamValue());
                    EventLocationInfoView.this.externalMapLauncher.launchMap(EventLocationInfoView.this.getContext(), CurationSurface.NATIVE_EVENT.toString(), EventLocationInfoView.this.event.getLatitude(), EventLocationInfoView.this.event.getLongitude(), EventLocationInfoView.this.event.getLocationName(), EventLocationInfoView.this.event.getLocationAddress());
                }
            });
        }
        // Copying the address takes priority; the location name is offered instead only when the
        // address is empty, and neither option appears when both are empty.
        if (!Strings.isNullOrEmpty(locationAddress)) {
            actionSheetDialogBuilder.addOption(getContext().getString(R.string.event_location_copy_address), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    EventLocationInfoView.this.eventLogger.logLocationAction("event_location_summary_copy_address", EventLocationInfoView.this.event.getId(), EventLocationInfoView.this.analyticsParams.actionContext.getActionSource().getParamValue(), EventLocationInfoView.this.analyticsParams.actionContext.getActionRef().getParamValue());
                    ClipboardUtil.copyText(EventLocationInfoView.this.getContext(), locationAddress);
                }
            });
        } else if (!Strings.isNullOrEmpty(locationName)) {
            actionSheetDialogBuilder.addOption(getContext().getString(R.string.event_location_copy_location), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    EventLocationInfoView.this.eventLogger.logLocationAction("event_location_summary_copy_location", EventLocationInfoView.this.event.getId(), EventLocationInfoView.this.analyticsParams.actionContext.getActionSource().getParamValue(), EventLocationInfoView.this.analyticsParams.actionContext.getActionRef().getParamValue());
                    ClipboardUtil.copyText(EventLocationInfoView.this.getContext(), locationName);
                }
            });
        }
        // Dismissing the sheet without choosing an option is logged as a cancel action.
        actionSheetDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                EventLocationInfoView.this.eventLogger.logLocationAction("event_location_summary_cancel", EventLocationInfoView.this.event.getId(), EventLocationInfoView.this.analyticsParams.actionContext.getActionSource().getParamValue(), EventLocationInfoView.this.analyticsParams.actionContext.getActionRef().getParamValue());
            }
        });
        actionSheetDialogBuilder.show();
    }

    @Nullable
    private String toSingleLine(@Nullable String address) {
        // An empty or null address gives a null subtitle.
        if (StringUtil.isEmpty((CharSequence) address)) {
            return null;
        }
        // Each newline is replaced by the formatter string filled with two empty arguments, so "1
        // Main St\nSpringfield" becomes the two parts joined by that separator.
        return address.replaceAll("\n", getContext().getString(R.string.events_permalink_address_single_line_formatter, "", ""));
    }

    private static <T extends View> void injectMe(T view) {
        injectFields(view, view.getContext());
    }

    private static void injectFields(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        EventLocationInfoView eventLocationInfoView = (EventLocationInfoView) instance;
        eventLocationInfoView.eventLogger = EventEventLogger.getInstance(injector);
        eventLocationInfoView.externalMapLauncher = ExternalMapLauncher.getInstance(injector);
        eventLocationInfoView.linkExtractor = GraphQLLinkExtractor.getInstance(injector);
        // The feed intent builder comes from the PagesManagerFeedIntentBuilder provider, resolved
        // lazily at click time.
        eventLocationInfoView.feedIntentBuilderProvider = PagesManagerFeedIntentBuilder.getProvider(injector);
        eventLocationInfoView.secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
        eventLocationInfoView.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
        eventLocationInfoView.glyphColorizer = GlyphColorizer.getInstance(injector);
    }
}
