/*
 * Builds GraphConnectionPager instances from four caller-supplied arguments. The query executor,
 * default executor service, cursor database, content resolver and URI formatter are each obtained
 * from the injector via getInstance(this).
 */
package com.facebook.graphql.connection;

import android.content.ContentResolver;
import android.os.Bundle;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.cursor.provider.GraphCursorContentUriFormatter;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

public class GraphConnectionPagerProvider extends AbstractAssistedProvider<GraphConnectionPager> {
  /**
   * Arguments follow the pager constructor's order. The pager null-checks requestProvider,
   * accessor and sessionId, while savedState may be null to start fresh. Raw types are used, so
   * the generic parameters are unchecked.
   */
  public final GraphConnectionPager a(ConnectionRequestProvider requestProvider,
      ConnectionAccessor accessor, String sessionId, Bundle savedState) {
    return new GraphConnectionPager(
        requestProvider,
        accessor,
        sessionId,
        savedState,
        GraphQLQueryExecutor.getInstance(this),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this),
        GraphCursorDatabase.getInstance(this),
        ContentResolverMethodAutoProvider.getInstance(this),
        GraphCursorContentUriFormatter.getInstance(this));
  }
}
