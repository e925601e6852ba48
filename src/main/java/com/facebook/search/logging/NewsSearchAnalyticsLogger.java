package com.facebook.search.logging;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.keyword.KeywordQueryFunctionSupplier;
import com.facebook.search.logging.SearchLoggingConstants.EventSource;
import com.facebook.search.logging.SearchLoggingConstants.ModuleEvent;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs what the viewer sees and does in the modules of keyword search results. Each event is
 * named from the search type's logging name and the module event, for example
 * "<logging name>_module_displayed", and carries the query of the screen that is showing, as given
 * by the KeywordQueryFunctionSupplier that screen sets.
 */
@Singleton
public class NewsSearchAnalyticsLogger {
  private static volatile NewsSearchAnalyticsLogger instance;

  private final InteractionLogger interactionLogger;
  @Nullable private KeywordQueryFunctionSupplier queryFunctionSupplier;

  @Inject
  public NewsSearchAnalyticsLogger(InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  public static NewsSearchAnalyticsLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (NewsSearchAnalyticsLogger.class) {
        if (instance == null) {
          instance = new NewsSearchAnalyticsLogger(InteractionLogger.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * The search type a results item logs under: stories of keyword search results log as
   * KEYWORD_SEARCH; anything else is UNKNOWN.
   */
  public static SearchType getSearchType(@Nullable Object item) {
    return item instanceof GraphQLStory ? SearchType.KEYWORD_SEARCH : SearchType.UNKNOWN;
  }

  /** The screen showing results sets itself here when it resumes and null when it pauses. */
  public final void setQueryFunctionSupplier(@Nullable KeywordQueryFunctionSupplier supplier) {
    this.queryFunctionSupplier = supplier;
  }

  /** A module of this search type was shown. */
  public final void log(SearchType searchType) {
    interactionLogger.logEvent(createEvent(searchType, ModuleEvent.MODULE_DISPLAYED));
  }

  /** The title or see-more button of a module was tapped. */
  public final void logModuleClick(
      SearchType searchType, @Nullable String moduleId, EventSource eventSource) {
    HoneyClientEvent event = createEvent(searchType, ModuleEvent.SEE_MORE_CLICKED)
        .addParameter("event_source", eventSource.name().toLowerCase())
        .addParameter("module_id", moduleId);
    interactionLogger.logEvent(event);
  }

  /** Something happened to a story of plain keyword search results. */
  public final void logModuleEvent(GraphQLStory story, ModuleEvent moduleEvent) {
    logModuleEvent(story, SearchType.KEYWORD_SEARCH, moduleEvent);
  }

  /** Something happened to a story shown in a module of the given search type. */
  public final void logModuleEvent(
      GraphQLStory story, SearchType searchType, ModuleEvent moduleEvent) {
    Preconditions.checkNotNull(story);
    HoneyClientEvent event = createEvent(searchType, moduleEvent)
        .addParameter("story_id", story.getId());
    if (story.getPrimaryActor() != null) {
      event.addParameter("primary_actor_id", story.getPrimaryActor().getId());
    }
    interactionLogger.logEvent(event);
  }

  private HoneyClientEvent createEvent(SearchType searchType, ModuleEvent moduleEvent) {
    Preconditions.checkNotNull(searchType);
    HoneyClientEvent event = new HoneyClientEvent(
        GraphSearchConstants.getLoggingName(searchType) + "_" + moduleEvent);
    KeywordQueryFunctionSupplier supplier = queryFunctionSupplier;
    if (supplier != null) {
      event.addParameter("query_function", supplier.getQuery())
          .addParameter("query_filters", supplier.getFilterParams());
    }
    return event;
  }
}
