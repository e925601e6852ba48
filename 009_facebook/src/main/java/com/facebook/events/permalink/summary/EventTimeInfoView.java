/*
 * Renders the event's time row. The title is the formatted start-to-end range, and the subtitle is
 * an optional live time-range line taken from the GraphQL model. Construction pulls the row's
 * helpers from the injector before setting the icon, because setting the icon needs those helpers.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.model.Event;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Event Permalink Time info row.
 */
public class EventTimeInfoView extends FbTextView implements EventPermalinkSummaryRow {

  /**
   * These fields are filled by injectFields during construction, not by the constructor
   * parameters.
   */
  @Inject EventsDashboardTimeFormatUtil timeFormatUtil;
  @Inject EventSummaryRowBuilder summaryRowBuilder;
  @Inject GlyphColorizer glyphColorizer;

  public EventTimeInfoView(Context context) {
    super(context);
    init();
  }

  private void init() {
    // Injection must come first, because the next statement dereferences summaryRowBuilder and
    // glyphColorizer.
    injectMembers(this);
    summaryRowBuilder.setIconDrawable(
        this, glyphColorizer.colorize(R.drawable.context_row_event_time, 0xff6a7180));
  }

  @Override
  public final boolean shouldShow(
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel) {
    // Only the event is required, so the row stays visible even when the GraphQL model is null.
    return event != null;
  }

  @Override
  public final void bind(
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel,
      @Nonnull EventAnalyticsParams eventAnalyticsParams) {
    // The all-day flag is passed along with both dates, so the formatter can choose how to render
    // the range.
    String startTime =
        timeFormatUtil.formatRelativeRange(event.isAllDay(), event.getStartDate(), event.getEndDate());
    // With no model the subtitle is null, and buildSummary then produces the title alone with no
    // trailing newline.
    String liveTimeRangeText = eventGraphQLModel == null ?
        null : eventGraphQLModel.getLivePermalinkTimeRangeSubtitle();
    setText(summaryRowBuilder.buildSummary(startTime, liveTimeRangeText));
  }

  private static <T extends View> void injectMembers(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast only holds because injectMembers passes this view itself.
    EventTimeInfoView peer = (EventTimeInfoView) instance;
    peer.timeFormatUtil = 
        EventsDashboardTimeFormatUtil.getInstance(injector);
    peer.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
    peer.glyphColorizer = GlyphColorizer.getInstance(injector);
  }
}
