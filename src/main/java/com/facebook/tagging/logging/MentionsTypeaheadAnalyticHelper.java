package com.facebook.tagging.logging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.model.TaggingProfile;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs the use of the mentions and hashtag typeaheads of a text field to analytics: a query
 * started, a query ended, and the suggestion picked with its place in the list.
 */
public class MentionsTypeaheadAnalyticHelper {
  private static final String MODULE = "mentions_typeahead";

  private final AnalyticsLogger analyticsLogger;

  public static MentionsTypeaheadAnalyticHelper getInstance(InjectorLike injector) {
    return new MentionsTypeaheadAnalyticHelper(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public MentionsTypeaheadAnalyticHelper(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logQueryStarted(@Nullable String query) {
    analyticsLogger.reportEvent(newEvent("typeahead_query_started", query));
  }

  public void logQueryEnded(@Nullable String query) {
    analyticsLogger.reportEvent(newEvent("typeahead_query_ended", query));
  }

  /** A mention was picked: the profile, its place in the list, and the query it was found for. */
  public void logSelection(TaggingProfile profile, int position, @Nullable String query) {
    HoneyClientEvent event = newEvent("typeahead_mention_selected", query)
        .setObjectType(profile.getType() == null ? null : profile.getType().name())
        .setObjectId(String.valueOf(profile.getId()));
    event.addParameter("position", position);
    event.addParameter("data_source", profile.getDataSourceName());
    analyticsLogger.reportEvent(event);
  }

  /** A hashtag was picked: its text and id, its place in the list, and the query. */
  public void logSuggestionSelected(
      String hashtag, String hashtagId, int position, @Nullable String query) {
    HoneyClientEvent event = newEvent("typeahead_hashtag_selected", query)
        .setObjectType("hashtag")
        .setObjectId(hashtagId);
    event.addParameter("hashtag", hashtag);
    event.addParameter("position", position);
    analyticsLogger.reportEvent(event);
  }

  private static HoneyClientEvent newEvent(String name, @Nullable String query) {
    HoneyClientEvent event = new HoneyClientEvent(name).setModule(MODULE);
    event.addParameter("query", query);
    return event;
  }
}
