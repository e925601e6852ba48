package com.facebook.search.results.rows;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.SearchLoggingConstants.EventSource;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.rows.model.SearchResultsLiveFeedUnit;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.facebook.search.results.rows.model.SearchResultsVideoUnit;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs analytics events for keyword search results. Event names are built from the search type
 * and the module event, and carry the query data of the current SearchResultsContext.
 */
@Deprecated
@Singleton
public class KeywordSearchAnalyticsLogger {
  private static final Class<?> tag = KeywordSearchAnalyticsLogger.class;

  private final SearchResultsLogger searchResultsLogger;
  private final InteractionLogger interactionLogger;
  private final GraphSearchErrorReporter errorReporter;
  /**
   * Not final and set through the setter. Until it is set, every event reports
   * LOGGING_MISSING_QUERY_DATA and carries null query text, function and filter.
   */
  private SearchResultsContext searchResultsContext;

  @Inject
  public KeywordSearchAnalyticsLogger(
      SearchResultsLogger searchResultsLogger,
      InteractionLogger interactionLogger,
      GraphSearchErrorReporter errorReporter) {
    this.searchResultsLogger = searchResultsLogger;
    this.interactionLogger = interactionLogger;
    this.errorReporter = errorReporter;
  }

  /**
   * @param searchResultsContext The SearchResultsContext from which we obtain the query metadata
   *                             that is used to append to our analytics.
   */
  @Deprecated
  public final void setSearchResultsContext(SearchResultsContext searchResultsContext) {
    this.searchResultsContext = searchResultsContext;
  }

  /**
   * Generates module displayed event for a given search type.
   * @param searchType The search type that denotes a set of events specific to the type.
   */
  public final void logModuleDisplayed(SearchType searchType) {
    // An UNKNOWN search type is reported as an error, but the event is still built and logged.
    HoneyClientEvent moduleDisplayedEvent = createEvent(buildEventName(
        searchType, SearchLoggingConstants.ModuleEvent.MODULE_DISPLAYED));
    interactionLogger.logEvent(moduleDisplayedEvent);
    // Builds the text forms of the event; the results are unused.
    moduleDisplayedEvent.toString();
    moduleDisplayedEvent.getParams().toString();
  }

  /**
   * Generates see-more clicked event for a given search type.
   * @param searchType The search type that denotes a set of events specific to the type.
   * @param queryFunction The query function logged with the see-more click.
   * @param eventSource The source on which the see-more click originates.
   */
  public final void logSeeMoreClicked(
      SearchType searchType,
      String queryFunction,
      EventSource eventSource) {
    HoneyClientEvent ev = createEvent(buildEventName(
        searchType, SearchLoggingConstants.ModuleEvent.SEE_MORE_CLICKED))
        .addParameter("event_source", eventSource)
        .addParameter("see_more_query_function", queryFunction);
    interactionLogger.logEvent(ev);
    ev.toString();
    ev.getParams().toString();
  }

  /**
   * Logs a story-level analytics event of the given type.
   *
   * @param story The GraphQLStory that should have a story Id
   * @param searchType The search type associated with the story
   * @param eventType The type of event with respect to some view of the story
   */
  public final void logStoryEventOfType(
      GraphQLStory story,
      SearchType searchType,
      SearchLoggingConstants.ModuleEvent eventType) {
    // A null story or story id throws IllegalStateException before anything is logged.
    Preconditions.checkState(story != null && story.getId() != null);
    HoneyClientEvent ev = createEvent(buildEventName(searchType, eventType))
        .addParameter("story_id", story.getId());
    // The primary actor may be missing.
    if (story.getPrimaryActor() != null) {
      ev.addParameter("primary_actor_id", story.getPrimaryActor().getId());
    }

    interactionLogger.logEvent(ev);
    ev.toString();
    ev.getParams().toString();
  }

  public final void logStoryEvent(
      GraphQLStory story,
      SearchLoggingConstants.ModuleEvent eventType) {
    // The search type follows the story's class: a plain GraphQLStory logs as KEYWORD_SEARCH, and
    // a NewsGraphQLStory uses its own type.
    logStoryEventOfType(story, searchTypeOf(story), eventType);
  }

  /**
   * Anything not matched, including null and SearchResultsUnit, gives UNKNOWN, which
   * buildEventName reports as an error. NewsGraphQLStory is tested only inside the GraphQLStory
   * branch. A null type from it would fail the checkState in buildEventName.
   */
  public static SearchType searchTypeOf(Object o) {
    SearchType searchType = SearchType.UNKNOWN;

    if (o instanceof GraphQLStory) {
      searchType = SearchType.KEYWORD_SEARCH;

      if (o instanceof NewsGraphQLStory) {
        searchType = ((NewsGraphQLStory) o).getSearchType();
      }
    } else if (o instanceof SearchResultsUnit) {
      searchType = SearchType.UNKNOWN;
    } else if (o instanceof SearchResultsLiveFeedUnit) {
      searchType = SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS;
    } else if (o instanceof SearchResultsVideoUnit) {
      searchType = SearchType.KEYWORD_SEARCH_TOP_VIDEO;
    }

    return searchType;
  }

  /**
   * The name is the search type's logging name, an underscore, then the event's string form. Both
   * arguments must be non-null or IllegalStateException is thrown.
   */
  private String buildEventName(SearchType searchType, SearchLoggingConstants.ModuleEvent event) {
    Preconditions.checkState(searchType != null && event != null);
    if (searchType == SearchType.UNKNOWN) {
      errorReporter.report(
          GraphSearchError.LOGGING_UNKNOWN_SEARCH_TYPE, "Logging an unknown search type.");
    }
    return GraphSearchConstants.getLoggingName(searchType).toString() + "_" + event;
  }

  // Without a SearchResultsContext the error is reported and the event carries no query data.
  private HoneyClientEvent createEvent(String eventName) {
    if (searchResultsContext == null) {
      errorReporter.report(
          GraphSearchError.LOGGING_MISSING_QUERY_DATA, "QueryFunctionSupplier was not set.");
      return searchResultsLogger.newEvent(eventName, null, null, null);
    }

    HoneyClientEvent queryFunctionEvent = searchResultsLogger.newEvent(
        eventName,
        searchResultsContext.getQueryText(),
        searchResultsContext.getQueryFunction(),
        searchResultsContext.getQueryFilter());

    return queryFunctionEvent;
  }

  private static volatile KeywordSearchAnalyticsLogger INSTANCE;

  /**
   * With a null injector and no instance yet, this returns null without caching, and a later call
   * can still create the logger.
   */
  public static KeywordSearchAnalyticsLogger getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (KeywordSearchAnalyticsLogger.class) {
        if (INSTANCE == null && injector != null) {
          {
            ScopeSet $previousScopeSet = ScopeSet.get();
            byte $previousScopeSetId = $previousScopeSet.getScope();
            ScopeSet $aScopeSet = ($previousScopeSet != null) ? $previousScopeSet : ScopeSet.get();
            InjectorThreadStack $previousScopeAwareScope = null;
            try {
              $previousScopeAwareScope = injector.getInstance(SingletonScope.class).enterScope();
              // Dependencies are resolved from the application injector, not from the injector
              // passed in.
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              if ($previousScopeAwareScope != null) {
                SingletonScope.exitScope($previousScopeAwareScope);
              }
              // Restored in finally so the caller's scope id is back even if creation throws.
              $aScopeSet.exitScope($previousScopeSetId);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static KeywordSearchAnalyticsLogger createInstance(InjectorLike injector) {
    return new KeywordSearchAnalyticsLogger(
        SearchResultsLogger.getInstance(injector),
        InteractionLogger.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector));
  }
}
