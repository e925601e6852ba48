package com.facebook.orca.sharedimagelog.gqlrequest;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQuery;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQuery$SubsequentSharedPhotosString;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the request for a page of a thread's shared photos. The first page (no cursor) is the
 * one the threads cache refreshes when a message with an image arrives, so requests are answered
 * from the GraphQL cache while fresh.
 */
public class SharedImageHistoryRequestFactory {
  /** Photos asked for in one page. */
  private static final int PAGE_SIZE = 30;

  public static SharedImageHistoryRequestFactory getInstance(InjectorLike injector) {
    return new SharedImageHistoryRequestFactory();
  }

  @Inject
  public SharedImageHistoryRequestFactory() {
  }

  /** The first page of the thread's shared photos. */
  public GraphQLRequest<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> createRequest(
      ThreadKey threadKey) {
    return createRequest(threadKey, null);
  }

  /** The page after the cursor, or the first page when the cursor is null. */
  public GraphQLRequest<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> createRequest(
      ThreadKey threadKey, @Nullable String cursor) {
    SharedImageHistoryQuery$SubsequentSharedPhotosString query =
        SharedImageHistoryQuery.subsequentSharedPhotos()
            .setThreadId(getThreadId(threadKey))
            .setFirst(PAGE_SIZE);
    if (cursor != null) {
      query.setAfter(cursor);
    }
    return GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
  }

  /** A group thread goes by its thread id, a one-to-one thread by the other person's id. */
  private static String getThreadId(ThreadKey threadKey) {
    if (threadKey.getType() == ThreadKey.Type.ONE_TO_ONE) {
      return Long.toString(threadKey.otherUserId);
    }
    return Long.toString(threadKey.threadFbId);
  }
}
