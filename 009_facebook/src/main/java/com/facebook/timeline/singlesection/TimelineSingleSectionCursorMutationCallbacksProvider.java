/*
 * Assisted factory for the mutation callbacks. The caller supplies the section cursor, the pager
 * and the connection id, and everything else comes from the injector. The content resolver, URI
 * formatter, foreground executor and object mapper are fetched as instances at creation time. The
 * disk cache and cursor database are passed as providers, so the update runnables obtain them only
 * when they run.
 */
package com.facebook.timeline.singlesection;

import android.content.ContentResolver;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.graphql.connection.GraphConnectionPager;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.cursor.provider.GraphCursorContentUriFormatter;
import com.facebook.graphql.executor.cache.GraphQLDiskCache;
import com.facebook.inject.AbstractAssistedProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.ListeningExecutorService;

public class TimelineSingleSectionCursorMutationCallbacksProvider extends AbstractAssistedProvider<TimelineSingleSectionCursorMutationCallbacks> {
    /**
     * The callbacks' constructor turns connectionId into the content URI used for change
     * notifications.
     */
    public final TimelineSingleSectionCursorMutationCallbacks create(TimelineSingleSectionCursor timelineSingleSectionCursor, GraphConnectionPager graphConnectionPager, String connectionId) {
        return new TimelineSingleSectionCursorMutationCallbacks(timelineSingleSectionCursor, graphConnectionPager, connectionId, (ContentResolver) ContentResolverMethodAutoProvider.getInstance(this), (GraphCursorContentUriFormatter) GraphCursorContentUriFormatter.getInstance(this), (ListeningExecutorService) ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(this), GraphQLDiskCache.getProvider(this), (ObjectMapper) FbObjectMapperMethodAutoProvider.getInstance(this), GraphCursorDatabase.getProvider(this));
    }
}
