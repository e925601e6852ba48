/*
 * Builds analytics events for what the viewer does on search results and hands each one to the
 * injected InteractionLogger. Every public log method starts from the private newEvent overload,
 * which copies the query text, function, filter, source and display style out of a
 * SearchResultsLoggerBaseParams. Each method then chains its own parameters onto that event and
 * passes it to log. The four-string newEvent is public too, so a caller can build an event without
 * a params object. One shared instance comes from getInstance, which builds it lazily from the
 * injector.
 */
package com.facebook.search.logging;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs what the viewer does on search results screens: taps on results, moves between result
 * modules, see-more taps and escapes from a spelling correction. Each event carries the search's
 * query text, function and filter.
 */
@Singleton
public class SearchResultsLogger {
  /**
   * Event names; each log method below sends exactly one of them.
   */
  static final String EVENT_RESULT_ACTION = "search_result_action";
  static final String EVENT_UNIT_NAVIGATION = "search_results_unit_navigation";
  static final String EVENT_SEE_MORE = "search_results_see_more";
  static final String EVENT_POSTS_SEE_MORE = "search_results_posts_see_more";
  static final String EVENT_SPELL_CORRECTION_ESCAPE = "search_results_spell_correction_escape";

  /**
   * Volatile, so the double-checked lock in getInstance hands other threads a fully built logger.
   */
  private static volatile SearchResultsLogger instance;

  private final InteractionLogger interactionLogger;

  @Inject
  public SearchResultsLogger(InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  /**
   * The unsynchronized null check skips the lock once the instance exists. The second check,
   * inside the lock, stops two threads that both saw null from each building a logger.
   */
  public static SearchResultsLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchResultsLogger.class) {
        if (instance == null) {
          instance = new SearchResultsLogger(InteractionLogger.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** An event of this name with the search's query; absent parts are left out. */
  public HoneyClientEvent newEvent(
      String eventName,
      @Nullable String queryText,
      @Nullable String queryFunction,
      @Nullable String queryFilter) {
    // Each query value is added only when it is non-null, so a search with no filter yields an
    // event that has no query_filters entry at all, rather than one holding an empty value.
    HoneyClientEvent event = new HoneyClientEvent(eventName);
    if (queryText != null) {
      event.addParameter("query", queryText);
    }
    if (queryFunction != null) {
      event.addParameter("query_function", queryFunction);
    }
    if (queryFilter != null) {
      event.addParameter("query_filters", queryFilter);
    }
    return event;
  }

  public void logResultAction(
      String boundaryToken,
      SearchResultsLoggerBaseParams params,
      @Nullable GraphQLGraphSearchResultRole resultRole,
      String nodeId) {
    // The result role may be null, and it goes to addParameter as the enum object, not as a
    // string.
    log(newEvent(EVENT_RESULT_ACTION, params)
        .addParameter("boundary_token", boundaryToken)
        .addParameter("results_role", resultRole)
        .addParameter("node_id", nodeId));
  }

  /** A tap on the item at itemIndex of collectionSize in the module at unitPosition. */
  public void logUnitNavigation(
      SearchResultsLoggerBaseParams params,
      @Nullable GraphQLGraphSearchResultRole resultRole,
      int unitPosition,
      int itemIndex,
      int collectionSize,
      String itemType,
      String nodeId) {
    // Position, index and size are logged exactly as given; nothing here checks that itemIndex is
    // below collectionSize.
    log(newEvent(EVENT_UNIT_NAVIGATION, params)
        .addParameter("results_role", resultRole)
        .addParameter("unit_position", unitPosition)
        .addParameter("item_index", itemIndex)
        .addParameter("collection_size", collectionSize)
        .addParameter("item_type", itemType)
        .addParameter("node_id", nodeId));
  }

  public void logSeeMoreClick(
      SearchResultsLoggerBaseParams params,
      @Nullable GraphQLGraphSearchResultRole resultRole,
      @Nullable GraphQLGraphSearchResultsDisplayStyle displayStyle,
      int unitPosition,
      int collectionSize,
      @Nullable GraphQLObjectType collectionType) {
    // collection_type is the type's name, or null when no type is given. display_style is this
    // module's style, which is separate from display_style_of_results that the params supply.
    log(newEvent(EVENT_SEE_MORE, params)
        .addParameter("results_role", resultRole)
        .addParameter("display_style", displayStyle)
        .addParameter("unit_position", unitPosition)
        .addParameter("collection_size", collectionSize)
        .addParameter("collection_type", collectionType == null ? null : collectionType.getName()));
  }

  public void logPostsSeeMoreClick(
      SearchResultsLoggerBaseParams params,
      GraphQLGraphSearchResultRole resultRole,
      GraphQLGraphSearchResultsDisplayStyle displayStyle,
      int unitPosition) {
    // Logs the same role, style and position as logSeeMoreClick, but with no collection size or
    // type.
    log(newEvent(EVENT_POSTS_SEE_MORE, params)
        .addParameter("results_role", resultRole)
        .addParameter("display_style", displayStyle)
        .addParameter("unit_position", unitPosition));
  }

  public void logSpellCorrectionEscape(
      SearchResultsLoggerBaseParams params,
      int unitPosition,
      String query,
      String correctedQuery,
      String escapeQuery) {
    // The three query strings are logged next to each other, alongside the query parameters that
    // the params already carry.
    log(newEvent(EVENT_SPELL_CORRECTION_ESCAPE, params)
        .addParameter("unit_position", unitPosition)
        .addParameter("original_query", query)
        .addParameter("corrected_query", correctedQuery)
        .addParameter("escape_query", escapeQuery));
  }

  /**
   * Every log method starts here, so each event has the same query, source and display-style
   * fields. Source and display_style_of_results are added with no null check, unlike the query
   * values. params must not be null.
   */
  private HoneyClientEvent newEvent(String eventName, SearchResultsLoggerBaseParams params) {
    return newEvent(
        eventName, params.getQueryText(), params.getQueryFunction(), params.getQueryFilter())
        .addParameter("source", params.getSource())
        .addParameter("display_style_of_results", params.getDisplayStyle());
  }

  /**
   * The only place where this class passes events to the InteractionLogger.
   */
  private void log(HoneyClientEvent event) {
    interactionLogger.logEvent(event);
  }
}
