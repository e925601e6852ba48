/*
 * Turns the parsed notification-counts answer into the per-page map that
 * FetchNotificationCountsResult carries. getCountsByPageId walks the admined pages in answer
 * order, parses each id as a long and builds a PageNotificationCounts from that page's three
 * counts. toResult wraps the map with FROM_SERVER freshness and the given client time. The helper
 * holds no state, so one shared instance serves every caller.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.common.protocol.graphql.FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel;
import com.facebook.pages.common.protocol.graphql.FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel.PageCountsModel;
import com.facebook.pages.data.model.PageNotificationCounts;
import com.facebook.pages.data.server.FetchNotificationCountsResult;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the notification counts of the admined pages out of the answer of
 * FetchNotificationCountsQuery: one {@link PageNotificationCounts} per page id. A page whose id is
 * no number is skipped.
 */
@Singleton
public class PagesNotificationCountsFqlHelper {
  private static volatile PagesNotificationCountsFqlHelper sInstance;

  @Inject
  public PagesNotificationCountsFqlHelper() {
  }

  public static PagesNotificationCountsFqlHelper getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PagesNotificationCountsFqlHelper.class) {
        // Checked again under the lock so racing first calls build one helper; the volatile field
        // publishes it.
        if (sInstance == null) {
          sInstance = new PagesNotificationCountsFqlHelper();
        }
      }
    }
    return sInstance;
  }

  public FetchNotificationCountsResult toResult(
      FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel model,
      long clientTimeMs) {
    // clientTimeMs is stored as given; FetchNotificationCountsMethod passes its clock's time at
    // parse.
    return new FetchNotificationCountsResult(
        DataFreshnessResult.FROM_SERVER, getCountsByPageId(model), clientTimeMs);
  }

  public ImmutableMap<Long, PageNotificationCounts> getCountsByPageId(
      FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel model) {
    // LinkedHashMap keeps the answer's page order; if two pages parse to the same id, the later
    // counts replace the earlier ones but keep the first position.
    Map<Long, PageNotificationCounts> counts = new LinkedHashMap<Long, PageNotificationCounts>();
    for (PageCountsModel page : model.getAdminedPages()) {
      long pageId;
      try {
        // A null or non-numeric id, or one beyond Long.MAX_VALUE, throws NumberFormatException and
        // the page is skipped; "123" becomes 123L.
        pageId = Long.parseLong(page.getId());
      } catch (NumberFormatException e) {
        continue;
      }
      // Argument order follows the constructor: new likers, unseen messages, unseen notifications.
      counts.put(pageId, new PageNotificationCounts(
          page.getNewLikersCount(),
          page.getUnseenMessageCount(),
          page.getUnseenNotificationCount()));
    }
    // Copied to an immutable map in the same order, so the counts manager can hand it out from
    // getAllCounts.
    return ImmutableMap.copyOf(counts);
  }
}
