/*
 * Handles story mutations for one timeline section backed by TimelineSingleSectionCursor. Lookups
 * run synchronously against the cursor, while writes are queued on the foreground executor as
 * FeedbackUpdateRunnable or StoryVisibilityUpdateRunnable. Those runnables read this object's
 * package-visible fields to reach the cursor, the cursor database, the disk cache, the object
 * mapper, the content resolver and the content URI. Feed unit updates are ignored, and a refresh
 * clears the pager and asks it for the next page.
 */
package com.facebook.timeline.singlesection;

import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.graphql.connection.GraphConnectionPager;
import com.facebook.graphql.cursor.database.GraphCursorDatabase;
import com.facebook.graphql.cursor.provider.GraphCursorContentUriFormatter;
import com.facebook.graphql.executor.cache.GraphQLDiskCache;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.inject.Assisted;
import com.facebook.timeline.TimelineRefreshUnitsController;
import com.facebook.timeline.units.model.TimelineUnitsMutationCallbacks;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineSingleSectionCursorMutationCallbacks implements TimelineRefreshUnitsController, TimelineUnitsMutationCallbacks {
    final TimelineSingleSectionCursor cursor;
    private final GraphConnectionPager pager;
    /**
     * Built from the connection id; change notifications on this URI are how the runnables tell
     * observers that the cursor data changed.
     */
    final Uri contentUri;
    final ContentResolver contentResolver;
    private final ListeningExecutorService executorService;
    final Provider<GraphQLDiskCache> diskCacheProvider;
    final ObjectMapper objectMapper;
    final Provider<GraphCursorDatabase> cursorDatabaseProvider;

    @Inject
    public TimelineSingleSectionCursorMutationCallbacks(@Assisted TimelineSingleSectionCursor timelineSingleSectionCursor, @Assisted GraphConnectionPager graphConnectionPager, @Assisted String connectionId, ContentResolver contentResolver, GraphCursorContentUriFormatter graphCursorContentUriFormatter, @ForegroundExecutorService ListeningExecutorService listeningExecutorService, Provider<GraphQLDiskCache> diskCacheProvider, ObjectMapper objectMapper, Provider<GraphCursorDatabase> cursorDatabaseProvider) {
        this.cursor = timelineSingleSectionCursor;
        this.pager = graphConnectionPager;
        this.contentUri = graphCursorContentUriFormatter.format(connectionId);
        this.contentResolver = contentResolver;
        this.executorService = listeningExecutorService;
        this.diskCacheProvider = diskCacheProvider;
        this.objectMapper = objectMapper;
        this.cursorDatabaseProvider = cursorDatabaseProvider;
    }

    @Override
    public final Feedbackable findFeedbackable(@Nullable String cacheId, String graphQLModelId) {
        // Returns null when no row matches by cache id or legacy post id.
        return (Feedbackable) this.cursor.findEntity(cacheId, graphQLModelId);
    }

    @Override
    public final void updateFeedback(Feedbackable feedbackable, GraphQLFeedback graphQLFeedback) {
        // Only queued here; the disk cache and cursor database are updated later on the executor.
        this.executorService.execute(new FeedbackUpdateRunnable(this, graphQLFeedback, feedbackable));
    }

    @Override
    public final void updateFeedUnit(FeedUnit feedUnit) {
    }

    @Override
    public final void setStoryVisibility(String cacheId, String graphQLModelId, String token, HideableUnit$StoryVisibility storyVisibility) {
        // -1 tells setStoryVisibilityAndHeight to leave the visible height unchanged.
        setStoryVisibilityAndHeight(cacheId, graphQLModelId, storyVisibility, -1);
    }

    @Override
    public final void setStoryVisibilityAndHeight(String cacheId, String graphQLModelId, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
        // An unknown story is ignored, and nothing is queued.
        HideableUnit hideableUnit = (HideableUnit) this.cursor.findEntity(cacheId, graphQLModelId);
        if (hideableUnit != null) {
            // The in-memory model is changed right away, and the queued runnable later writes that
            // same object into the cursor database.
            hideableUnit.setStoryVisibility(storyVisibility);
            if (visibleHeight != -1) {
                hideableUnit.setVisibleHeight(visibleHeight);
            }
            this.executorService.execute(new StoryVisibilityUpdateRunnable(this, hideableUnit));
        }
    }

    @Override
    public final void refreshUnits() {
        // Clears the pager and then fetches through the normal paging path, so the refreshed units
        // arrive the same way as ordinary loads.
        this.pager.clear();
        this.pager.fetchNextPage();
    }
}
