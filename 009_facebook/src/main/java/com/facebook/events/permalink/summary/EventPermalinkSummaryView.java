/*
 * Builds a white card that stacks six text rows vertically: time, location, tickets, invited-by,
 * joined count and group. The constructor creates, styles and adds every row once, in that fixed
 * order. bindEvent can then be called repeatedly to fill the rows. For most rows, each call asks
 * the row's own shouldShow whether it applies, then either binds it and shows it or hides it. The
 * detailed flag decides whether the invited-by row uses a custom check and whether the
 * joined-count row can appear at all.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.model.Event;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;

import javax.annotation.Nullable;

/**
 * The card containing the event's summary info rows.
 */
public class EventPermalinkSummaryView extends SegmentedLinearLayout {

  /**
   * These fields are assigned once in addRows and reused by every bindEvent call, which
   * dereferences them without null checks, so construction must finish before binding.
   */
  private EventTimeInfoView timeInfoView;
  private EventLocationInfoView locationInfoView;
  private EventTicketInfoView ticketInfoView;
  private EventInvitedByInfoView invitedByInfoView;
  private EventJoinedCountInfoView joinedCountInfoView;
  private EventGroupInfoView groupInfoView;

  public EventPermalinkSummaryView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    Resources resources = getResources();
    setBackgroundColor(resources.getColor(R.color.fbui_white));
    // Dividers are drawn only between adjacent children, not above the first row or below the
    // last.
    setShowSegmentedDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    setSegmentedDividerThickness(1);
    setSegmentedDivider(resources.getDrawable(R.color.event_permalink_card_divider_color));
    // Set the margin of the dividers
    setSegmentedDividerPadding(
        resources.getDimensionPixelSize(R.dimen.event_permalink_summary_view_card_divider_margin),
        0);

    // The order of addView calls in addRows is the on-screen order, with time on top and group at
    // the bottom.
    addRows(context);
  }

  private void addRows(Context context) {
    Resources resources = getResources();
    // All rows share this minimum height, so a row with a single short line is as tall as one with
    // more text.
    int minHeight = resources.getDimensionPixelSize(R.dimen.event_permalink_summary_row_min_height);
    int rightMargin = resources.getDimensionPixelSize(
        R.dimen.event_permalink_summary_row_right_margin);

    // The third argument is the line limit, so location allows 4 lines, invited-by and group allow
    // 2, and the rest allow 3 before text is ellipsized.
    timeInfoView = styleRow(new EventTimeInfoView(context), minHeight, 3);
    addView(timeInfoView, createRowLayoutParams(rightMargin));
    locationInfoView = styleRow(new EventLocationInfoView(context), minHeight, 4);
    addView(locationInfoView, createRowLayoutParams(rightMargin));
    ticketInfoView = styleRow(new EventTicketInfoView(context), minHeight, 3);
    addView(ticketInfoView, createRowLayoutParams(rightMargin));
    invitedByInfoView = styleRow(new EventInvitedByInfoView(context), minHeight, 2);
    addView(invitedByInfoView, createRowLayoutParams(rightMargin));
    joinedCountInfoView = styleRow(new EventJoinedCountInfoView(context), minHeight, 3);
    addView(joinedCountInfoView, createRowLayoutParams(rightMargin));
    groupInfoView = styleRow(new EventGroupInfoView(context), minHeight, 2);
    addView(groupInfoView, createRowLayoutParams(rightMargin));
  }

  /**
   * The generic return type gives back the concrete row class, so the result can be stored in a
   * typed field without a cast.
   */
  private static <T extends TextView> T styleRow(T view, int minHeight, int maxLines) {
    view.setMinHeight(minHeight);
    view.setGravity(Gravity.CENTER_VERTICAL);
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setMaxLines(maxLines);
    return view;
  }

  private LinearLayout.LayoutParams createRowLayoutParams(int rightMargin) {
    LinearLayout.LayoutParams params = generateDefaultLayoutParams();
    // setMarginEnd puts the margin on the right in left-to-right layouts and on the left in
    // right-to-left layouts.
    MarginLayoutParamsCompat.setMarginEnd(params, rightMargin);
    params.gravity = Gravity.CENTER_VERTICAL;
    return params;
  }

  /**
   * Rows default to full card width and their own content height; createRowLayoutParams starts
   * from these values.
   */
  @Override
  protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
    return new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT);
  }

  public final void bindEvent(
      boolean detailed,
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel,
      EventAnalyticsParams eventAnalyticsParams) {
    bindRow(timeInfoView, event, eventGraphQLModel, eventAnalyticsParams);
    bindRow(locationInfoView, event, eventGraphQLModel, eventAnalyticsParams);
    bindRow(ticketInfoView, event, eventGraphQLModel, eventAnalyticsParams);

    if (detailed) {
      // In detailed mode this inline check replaces the row's own shouldShow. For example, a
      // viewer whose status is INVITED never sees this row, even when an inviter name exists.
      if (event.getViewerGuestStatus() != GuestStatus.INVITED &&
          event.getInviter() != null && event.getInviter().getName() != null) {
        invitedByInfoView.setVisibility(View.VISIBLE);
        invitedByInfoView.bind(event, eventGraphQLModel, eventAnalyticsParams);
      } else {
        invitedByInfoView.setVisibility(View.GONE);
      }

      bindRow(joinedCountInfoView, event, eventGraphQLModel, eventAnalyticsParams);
    } else {
      // In non-detailed mode the invited-by row uses its own shouldShow, while joined count is
      // always hidden.
      bindRow(invitedByInfoView, event, eventGraphQLModel, eventAnalyticsParams);
      joinedCountInfoView.setVisibility(View.GONE);
    }

    bindRow(groupInfoView, event, eventGraphQLModel, eventAnalyticsParams);
  }

  /**
   * The intersection bound requires a view that is also a summary row, so both setVisibility and
   * shouldShow/bind can be called on it.
   */
  private static <S extends View & EventPermalinkSummaryRow> void bindRow(
      S view,
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel,
      EventAnalyticsParams eventAnalyticsParams) {
    // A row is bound only when it is shown, so a hidden row keeps whatever text an earlier bind
    // left in it.
    if (view.shouldShow(event, eventGraphQLModel)) {
      view.bind(event, eventGraphQLModel, eventAnalyticsParams);
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }
}
