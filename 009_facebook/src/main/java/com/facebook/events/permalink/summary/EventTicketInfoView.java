package com.facebook.events.permalink.summary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.events.common.ActionSource;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventTicketInfo;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.events.protocol.EventGraphQLModelHelper;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * An implementation of the ticket info row for the permalink.
 */
public class EventTicketInfoView extends FbTextView implements EventPermalinkSummaryRow {
  /**
   * These are assigned by injectFields during construction, before init uses summaryRowBuilder and
   * glyphColorizer.
   */
  @Inject SecureContextHelper secureContextHelper;
  @Inject TimeFormatUtil timeFormatUtil;
  @Inject EventSummaryRowBuilder summaryRowBuilder;
  @Inject GlyphColorizer glyphColorizer;
  @Inject EventEventLogger eventLogger;

  /**
   * This state is captured at bind time and read later by the click listener.
   */
  EventsGraphQLInterfaces$FetchEventPermalinkFragment fragment;
  EventAnalyticsParams analyticsParams;
  ImmutableList<EventTicketInfo> ticketInfos;
  String ticketUrl;
  Uri ticketUri;

  public EventTicketInfoView(Context context) {
    super(context);
    init();
  }

  private void init() {
    // Must run first, because the injected fields are null until it does.
    injectMembers(this);
    summaryRowBuilder.setIconDrawable(
        this,
        glyphColorizer.colorize(R.drawable.context_row_event_tickets, 0xff6a7180));
  }

  @Override
  public final boolean shouldShow(
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel) {
    // True when there is a model plus either at least one ticket info or a non-empty buy URL. This
    // mirrors the visible branches in bind.
    boolean hasTicketInfos =
        eventGraphQLModel != null &&
        (!EventGraphQLModelHelper.getTicketInfos(eventGraphQLModel.getEventTicketInfo()).isEmpty()
        || !Strings.isNullOrEmpty(eventGraphQLModel.getEventBuyTicketDisplayUrl()));
    return hasTicketInfos;
  }

  @Override
  public final void bind(
      Event event,
      @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQLModel,
      @Nonnull EventAnalyticsParams eventAnalyticsParams) {
    String title = null;
    String subtitle = null;

    // A null model hides the row and leaves the text and previously stored state unchanged.
    if (eventGraphQLModel == null) {
      setVisibility(View.GONE);
    } else {
      // Store entities for click listener
      fragment = eventGraphQLModel;
      analyticsParams = eventAnalyticsParams;

      ticketInfos = EventGraphQLModelHelper.getTicketInfos(eventGraphQLModel.getEventTicketInfo());
      if (ticketInfos.isEmpty()) {
        if (Strings.isNullOrEmpty(fragment.getEventBuyTicketDisplayUrl())) {
          // This won't really happen, shouldShow should have already guarded against this
          setVisibility(View.GONE);
        } else {
          // If there are no specific ticketInfo objects, but we have a generic ticket URL, we show
          // a generic "Tickets Available" row with the host, and open the ticket URL if present.
          setVisibility(View.VISIBLE);
          // ticketUrl and ticketUri are set directly here rather than through applyTicketInfo, so
          // the sold-out check does not apply to the generic URL.
          title = getLocalizedGenericTicketsAvailableTitle();
          subtitle = hostOf(fragment);
          ticketUrl = fragment.getEventBuyTicketDisplayUrl();
          ticketUri = Uri.parse(fragment.getEventBuyTicketDisplayUrl());
          refreshTicketState();
        }
      } else if (ticketInfos.size() == 1) {
        // Single ticket info object case
        setVisibility(View.VISIBLE);
        EventTicketInfo ticketInfo = ticketInfos.get(0);
        title = ticketDisplayTitle(ticketInfo);
        subtitle = subtitle(ticketInfo, 0);
        // Bind click targets and interaction state to use this object for these two fields
        applyTicketInfo(ticketInfo);
      } else {
        // Returns null when no ticket has a title, and the row is then hidden.
        EventTicketInfo primary = pickPrimaryTicket(ticketInfos);
        if (primary == null) {
          setVisibility(View.GONE);
        } else {
          setVisibility(View.VISIBLE);
          title = ticketDisplayTitle(primary);
          // The subtitle counts the other providers. Example: 3 ticket infos give an "others"
          // count of 2.
          subtitle = subtitle(primary, ticketInfos.size() - 1);
          // Bind click targets and interaction state to use this object for these two fields
          applyTicketInfo(primary);
        }
      }
      // Runs in every branch with a model, including the hidden ones. There title and subtitle are
      // null and the text becomes empty.
      setText(summaryRowBuilder.buildSummary(title, subtitle));
    }
  }

  /**
   * Binds click targets and interaction state to use this ticket info for both subtitle and title.
   */
  private void applyTicketInfo(@Nonnull EventTicketInfo ticketInfo) {
    ticketUrl = ticketInfo.getTicketUrl();
    // A sold-out ticket gets a null URI, which makes the row unclickable, while ticketUrl is still
    // kept.
    ticketUri = ticketUriFor(ticketInfo);
    refreshTicketState();
  }

  private void refreshTicketState() {
    updateClickListener();
  }

  private static Uri ticketUriFor(@Nonnull EventTicketInfo ticketInfo) {
    return ticketInfo.isSoldOut() ? null : ticketInfo.getTicketUri();
  }

  /**
   * Picks the 'best' ticket to show from the list of tickets by comparing flags in each ticket.
   * Only tickets with a non-empty title are considered.
   */
  private EventTicketInfo pickPrimaryTicket(ImmutableList<EventTicketInfo> ticketInfos) {
    EventTicketInfo specialRowTicket = null;
    EventTicketInfo freeTicket = null;
    EventTicketInfo firstSellingTicket = null;
    for (EventTicketInfo info : ticketInfos) {
      if (!Strings.isNullOrEmpty(ticketTitle(info))) {
        if (info.isPrimaryChoice()) {
          specialRowTicket = info;
          break;
        } else if (info.isSecondaryChoice() && freeTicket == null) {
          freeTicket = info;
        } else if (info.isFallbackChoice() && firstSellingTicket == null) {
          firstSellingTicket = info;
        }
      }
    }
    if (specialRowTicket != null) {
      return specialRowTicket;
    } else if (freeTicket != null) {
      return freeTicket;
    } else {
      return firstSellingTicket;
    }
  }

  /**
   * The availability-date label takes precedence over the price label.
   */
  private String ticketTitle(EventTicketInfo ticketInfo) {
    String availableDateLabel = availableOnLabel(ticketInfo);
    if (!Strings.isNullOrEmpty(availableDateLabel)) {
      return availableDateLabel;
    }
    return priceLabel(ticketInfo);
  }

  /**
   * With no title, the fallback is "sold out", then "available" if there is a ticket URI, and
   * otherwise null.
   */
  private String ticketDisplayTitle(EventTicketInfo ticketInfo) {
    String title = ticketTitle(ticketInfo);
    if (Strings.isNullOrEmpty(title)) {
      if (ticketInfo.isSoldOut()) {
        title = getContext().getString(R.string.event_tickets_sold_out);
      } else if (ticketInfo.getTicketUri() != null) {
        title = getContext().getString(R.string.event_tickets_available);
      } else {
        title = null;
      }
    }
    return title;
  }

  private String formatPriceTitle(String priceRangeLabel) {
    return getContext().getString(R.string.event_tickets_with_price, priceRangeLabel);
  }

  /**
   * Builds a price title string based off the ticket's free and price flags (and prices, if
   * applicable).
   */
  private String priceLabel(EventTicketInfo ticketInfo) {
    // Free takes precedence over prices. Returns null unless the ticket is free or shows a price
    // with a minimum. With a maximum too, a single price shows only the minimum amount and
    // otherwise a min–max range.
    String tmp = null;
    if (ticketInfo.isFree()) {
      tmp = getContext().getString(R.string.event_free_tickets_available);
    } else if (ticketInfo.shouldShowPrice() && ticketInfo.hasMinPrice()) {
      if (ticketInfo.hasMaxPrice()) {
        String priceLabel = ticketInfo.isSinglePrice() ?
            minPriceText(ticketInfo) : priceRangeLabel(ticketInfo);
        tmp = formatPriceTitle(priceLabel);
      } else {
        String priceLabel = ticketInfo.getMinPrice().getFormattedAmount();
        tmp = getContext().getString(R.string.event_tickets_from_min_price, priceLabel);
      }
    }
    return tmp;
  }

  /**
   * Builds an availability label: tickets for sale starting on (date).
   */
  private String availableOnLabel(EventTicketInfo ticketInfo) {
    if (ticketInfo.isAvailableLater()) {
      return getContext().getString(
          R.string.event_tickets_available_on,
          timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.DATE_PICKER_STYLE,
              ticketInfo.getAvailableOnDate()));
    }
    return null;
  }

  /**
   * Builds a price label for a range.
   */
  private String priceRangeLabel(EventTicketInfo ticketInfo) {
    if (ticketInfo.hasMinPrice() && ticketInfo.hasMaxPrice()) {
      String minPriceLabel = ticketInfo.getMinPrice().getFormattedAmount();
      String maxPriceLabel = ticketInfo.getMaxPrice().getFormattedAmount();
      return getContext().getString(R.string.event_tickets_price_range, minPriceLabel, maxPriceLabel);
    }
    return null;
  }

  private static String minPriceText(EventTicketInfo ticketInfo) {
    return ticketInfo.isSinglePrice() ? ticketInfo.getMinPrice().getFormattedAmount() : null;
  }

  /**
   * Gets the ticket vendor subtitle for this ticket, which is either the set provider name, or
   * the URL host if the name isn't provided.
   */
  private String subtitle(EventTicketInfo ticketInfo, int extraTicketCount) {
    // Example: vendor "X" with 2 extra providers gives the combined "via X" plus others string.
    // With no vendor name and no URI, only the others text is shown, or null if there is none.
    String ticketVendor = null;

    if (!Strings.isNullOrEmpty(ticketInfo.getVendorName())) {
      ticketVendor = getContext().getString(
          R.string.event_tickets_via_vendor, ticketInfo.getVendorName());
    } else if (ticketInfo.getTicketUri() != null) {
      ticketVendor = ticketInfo.getTicketUri().getHost();
    }

    String other = null;
    if (extraTicketCount > 0) {
      other = getContext().getResources()
          .getQuantityString(R.plurals.event_ticket_providers_other,
                  extraTicketCount,
                  extraTicketCount);
    }

    String summaryText;
    if (!Strings.isNullOrEmpty(ticketVendor) && !Strings.isNullOrEmpty(other)) {
      summaryText = getContext().getString(
          R.string.events_permalink_ticket_subtitle_with_others, ticketVendor, other);
    } else if (!Strings.isNullOrEmpty(ticketVendor)) {
      summaryText = ticketVendor;
    } else if (!Strings.isNullOrEmpty(other)) {
      summaryText = other;
    } else {
      summaryText = null;
    }

    return summaryText;
  }

  /**
   * Gets the generic tickets-available title for this event.
   */
  private String getLocalizedGenericTicketsAvailableTitle() {
    return getContext().getString(R.string.event_tickets_available);
  }

  /**
   * Returns null for an empty URL. The host itself can also be null when the URL has none.
   */
  private static String hostOf(EventsGraphQLInterfaces$FetchEventPermalinkFragment eventGraphQL) {
    String ticketUrl = eventGraphQL.getEventBuyTicketDisplayUrl();
    return !Strings.isNullOrEmpty(ticketUrl) ? Uri.parse(ticketUrl).getHost() : null;
  }

  /**
   * A listener is set on every bind, replacing the previous one. It reads the fields at click
   * time, so it always uses the latest bind.
   */
  private void updateClickListener() {
    if (ticketUri == null) {
      // don't make clickable
      setOnClickListener(null);
    } else {
      setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(ticketUri);
          secureContextHelper.startExternalActivity(intent, getContext());

          // Falls back to UNKNOWN when no analytics params were bound.
          int actionSource = analyticsParams == null
              ? ActionSource.UNKNOWN.getParamValue()
              : analyticsParams.actionContext.getActionSource().getParamValue();
          eventLogger.logTicketClick(
              ticketUrl,
              (fragment != null ? fragment.getId() : null),
              ticketInfos.size(),
              actionSource);
        }
      });
    }
  }

  private static <T extends View> void injectMembers(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    EventTicketInfoView peer = (EventTicketInfoView) instance;
    peer.eventLogger = EventEventLogger.getInstance(injector);
    peer.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    peer.timeFormatUtil = DefaultTimeFormatUtil.getInstance(injector);
    peer.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
    peer.glyphColorizer = GlyphColorizer.getInstance(injector);
  }
}
