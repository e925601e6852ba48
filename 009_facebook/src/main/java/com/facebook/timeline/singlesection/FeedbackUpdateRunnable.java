/*
 * Runnable that the mutation callbacks queue to apply new feedback to a timeline story. It caches
 * the feedback model in a new consistency memory cache. If the story's cache id is found in the
 * section cursor, it also updates the story model in that cache and rewrites the cursor database
 * row at the found position. The cache is then persisted and observers of the content URI are
 * notified, whether or not the story was found.
 */
package com.facebook.timeline.singlesection;

import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.executor.cache.ConsistencyConfig;
import com.facebook.graphql.executor.cache.GraphQLConsistencyMemoryCache;
import com.facebook.graphql.executor.cache.GraphQLDiskCache;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

class FeedbackUpdateRunnable implements Runnable {
    final GraphQLFeedback feedback;
    final Feedbackable feedbackable;
    final TimelineSingleSectionCursorMutationCallbacks callbacks;

    FeedbackUpdateRunnable(TimelineSingleSectionCursorMutationCallbacks timelineSingleSectionCursorMutationCallbacks, GraphQLFeedback graphQLFeedback, Feedbackable feedbackable) {
        this.callbacks = timelineSingleSectionCursorMutationCallbacks;
        this.feedback = graphQLFeedback;
        this.feedbackable = feedbackable;
    }

    @Override
    public void run() {
        GraphQLConsistencyMemoryCache graphQLConsistencyMemoryCache = new GraphQLConsistencyMemoryCache(ConsistencyConfig.create(), (GraphQLDiskCache) this.callbacks.diskCacheProvider.get(), this.callbacks.objectMapper);
        graphQLConsistencyMemoryCache.cacheModel(this.feedback);
        long findPosition = this.callbacks.cursor.findPosition(this.feedbackable.getCacheId());
        // -1 means no cursor is set or no Feedbackable row has this cache id, so only the feedback
        // model is cached and persisted.
        if (findPosition != -1) {
            graphQLConsistencyMemoryCache.updateModel((GraphQLVisitableModel) this.feedbackable);
            ((GraphCursorDatabase) this.callbacks.cursorDatabaseProvider.get()).updateModel(findPosition, (MutableFlattenable) this.feedbackable);
        }
        graphQLConsistencyMemoryCache.persist();
        // Notifying without a sync flag lets cursor observers requery and pick up the rewritten
        // row.
        this.callbacks.contentResolver.notifyChange(this.callbacks.contentUri, null, false);
    }
}
