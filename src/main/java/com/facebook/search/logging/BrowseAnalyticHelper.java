package com.facebook.search.logging;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.constants.GraphSearchConstants.SearchType;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs how the viewer browses search results: the query a results screen shows, tab switches,
 * taps on result entities and leaving the results with back.
 */
@Singleton
public class BrowseAnalyticHelper {
  static final String QUERY = "browse_query";
  static final String TAB_SELECTED = "browse_tab_selected";
  static final String ENTITY_CLICK = "browse_entity_click";
  static final String BACK_PRESSED = "browse_back_pressed";

  private static volatile BrowseAnalyticHelper instance;

  private final InteractionLogger interactionLogger;

  @Inject
  public BrowseAnalyticHelper(InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  public static BrowseAnalyticHelper getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (BrowseAnalyticHelper.class) {
        if (instance == null) {
          instance = new BrowseAnalyticHelper(InteractionLogger.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * A results screen shows the query, for the typeahead session it came from.
   */
  public final void logQuery(
      @Nullable String query, @Nullable String sessionId, SearchType searchType) {
    interactionLogger.logEvent(new HoneyClientEvent(QUERY)
        .addParameter("query", query)
        .addParameter("typeahead_sid", sessionId)
        .addParameter("search_type", GraphSearchConstants.getLoggingName(searchType)));
  }

  /**
   * A results tab was selected; the flag tells whether there was no typeahead session.
   */
  public final void logTabSelected(@Nullable String tabSource, boolean hasNoSession) {
    interactionLogger.logEvent(new HoneyClientEvent(TAB_SELECTED)
        .addParameter("tab_source", tabSource)
        .addParameter("no_session", String.valueOf(hasNoSession)));
  }

  /**
   * An entity of the results was tapped: its kind, its position among resultCount results, the
   * query, the target it opens and the result's extra data.
   */
  public final void logEntityClick(
      String entityType,
      int resultCount,
      int position,
      @Nullable String query,
      @Nullable String targetId,
      @Nullable String extraData) {
    interactionLogger.logEvent(new HoneyClientEvent(ENTITY_CLICK)
        .addParameter("entity_type", entityType)
        .addParameter("result_count", String.valueOf(resultCount))
        .addParameter("position", String.valueOf(position))
        .addParameter("query", query)
        .addParameter("target_id", targetId)
        .addParameter("extra_data", extraData));
  }

  /**
   * The viewer left the results of the session with back.
   */
  public final void logBackPressed(@Nullable String sessionId, SearchType searchType) {
    interactionLogger.logEvent(new HoneyClientEvent(BACK_PRESSED)
        .addParameter("typeahead_sid", sessionId)
        .addParameter("search_type", GraphSearchConstants.getLoggingName(searchType)));
  }
}
