/*
 * Shows a summary row naming the group an event belongs to, and opens that group's page when
 * tapped. The constructor injects dependencies, sets the tinted group icon and registers the view
 * as its own click listener. The caller checks shouldShow, then bind stores the event and
 * analytics params that onClick later reads to log the tap and launch the group link.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;

// Renders the group the event belongs to.
public class EventGroupInfoView extends FbTextView implements View.OnClickListener, EventPermalinkSummaryRow {

    /**
     * The four injected fields are assigned by injectFields from the context's FbInjector during
     * construction.
     */
    @Inject
    EventEventLogger eventLogger;

    @Inject
    EventSummaryRowBuilder summaryRowBuilder;

    @Inject
    GlyphColorizer glyphColorizer;

    @Inject
    SecureContextHelper secureContextHelper;
    /**
     * Both stay null until bind runs; onClick reads them.
     */
    private EventAnalyticsParams analyticsParams;
    private Event event;

    public EventGroupInfoView(Context context) {
        super(context);
        setUpView();
    }

    private void setUpView() {
        injectMe(this);
        // Tints the group glyph with a fixed color value and hands it to the row builder as the
        // row icon.
        this.summaryRowBuilder.setIconDrawable(this, this.glyphColorizer.colorize(R.drawable.context_row_group_event, -9801344));
        setOnClickListener(this);
    }

    @Override
    public final boolean shouldShow(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        // The ternary's else branch holds the whole && expression: the row is hidden if the group
        // name or id is empty, and otherwise shown unless the creator id equals the group id. For
        // example, group id "123" with creator "123" is hidden, while creator "456" or an empty
        // creator is shown.
        return (StringUtil.isEmpty((CharSequence) event.getParentGroupName()) || StringUtil.isEmpty((CharSequence) event.getParentGroupId())) ? false : true && (StringUtil.isEmpty((CharSequence) event.getCreatorId()) || !event.getParentGroupId().equals(event.getCreatorId()));
    }

    @Override
    public final void bind(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment, EventAnalyticsParams eventAnalyticsParams) {
        this.event = event;
        this.analyticsParams = eventAnalyticsParams;
        String groupName = this.event.getParentGroupName();
        // The title is the localized group string with the name filled in; the null means no
        // subtitle.
        setText(this.summaryRowBuilder.buildSummary(getContext().getString(R.string.context_row_group_event_info, groupName), null));
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that arrive before bind has stored an event.
        if (this.event != null) {
            String groupId = this.event.getParentGroupId();
            this.eventLogger.logGroupClicked(this.event.getId(), this.analyticsParams.actionContext.getActionSource().getParamValue(), this.analyticsParams.actionContext.getActionRef().getParamValue(), groupId);
            Intent intent = new Intent();
            // Builds the group URI by formatting FBLinks.GROUP_FORMAT with the parent group id.
            intent.setData(Uri.parse(StringUtil.format(FBLinks.GROUP_FORMAT, new Object[]{this.event.getParentGroupId()})));
            this.secureContextHelper.startFacebookActivity(intent, view.getContext());
        }
    }

    private static <T extends View> void injectMe(T view) {
        injectFields(view, view.getContext());
    }

    /**
     * Casts the instance to this class, so it only works for EventGroupInfoView views.
     */
    private static void injectFields(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        EventGroupInfoView eventGroupInfoView = (EventGroupInfoView) instance;
        eventGroupInfoView.eventLogger = EventEventLogger.getInstance(injector);
        eventGroupInfoView.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
        eventGroupInfoView.glyphColorizer = GlyphColorizer.getInstance(injector);
        eventGroupInfoView.secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
    }
}
