package com.facebook.timeline.singlesection;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.cursor.ModelCursor;
import com.facebook.graphql.model.CacheableEntity;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.parser.GraphQlIdParserUtil;
import com.facebook.timeline.units.TimelineUnitSubscriber;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.timeline.units.model.TimelineSectionLoadState;
import com.facebook.timeline.units.model.TimelineUnitsSubscriptionRegistrar;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Adapts a ModelCursor over a section's stored units into a list of models, optionally followed by
 * one loading-indicator row. Every public method is synchronized because get, findEntity,
 * findPosition and subscribeAll all move the shared cursor position. Replacing the cursor closes
 * the old one. Both setCursor and setSubscriber walk every row to subscribe the current subscriber
 * to each Feedbackable model, so whichever of the two is set last triggers the subscriptions.
 * Lookups scan linearly from the first row.
 */
public class TimelineSingleSectionCursor implements ListItemCollection<Object>, TimelineUnitsSubscriptionRegistrar {
    private TimelineUnitSubscriber subscriber = null;
    private ModelCursor cursor = null;
    /**
     * When true, size reports one extra row past the cursor rows, and get answers that row with
     * loadingIndicator.
     */
    private boolean showLoadingIndicator = false;
    /**
     * One shared indicator object, put into the LOADING state by the constructor and not changed
     * anywhere else in this class.
     */
    private final TimelineSectionData$LoadingIndicator loadingIndicator = new TimelineSectionData$LoadingIndicator();

    public TimelineSingleSectionCursor() {
        this.loadingIndicator.setLoadState(TimelineSectionLoadState.LOADING);
    }

    @Override
    public final synchronized int size() {
        int count;
        // With no cursor the list is empty, even if the loading indicator is enabled.
        if (this.cursor == null) {
            count = 0;
        } else {
            count = this.cursor.getCount();
            // One extra row for the loading indicator
            if (this.showLoadingIndicator) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final synchronized Object get(int position) {
        Object item;
        // The row just past the cursor rows is the loading indicator
        if (position == this.cursor.getCount()) {
            item = this.loadingIndicator;
        } else {
            this.cursor.moveToPosition(position);
            item = this.cursor.getModel();
        }
        return item;
    }

    public final synchronized void setCursor(ModelCursor modelCursor) {
        // The previous cursor is closed before the new one is stored, so this object owns every
        // cursor it is given.
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
        this.cursor = modelCursor;
        subscribeAll();
    }

    private void subscribeAll() {
        // Skips subscribing when there is no cursor, no subscriber, or the cursor has no rows.
        if (!(this.cursor == null || this.subscriber == null || !this.cursor.moveToFirst())) {
            do {
                Flattenable model = this.cursor.getModel();
                if (model instanceof Feedbackable) {
                    this.subscriber.subscribe((Feedbackable) model);
                }
            } while (this.cursor.moveToNext());
        }
    }

    public final synchronized void setShowLoadingIndicator(boolean show) {
        this.showLoadingIndicator = show;
    }

    @Nullable
    public final synchronized CacheableEntity findEntity(@Nullable String cacheId, String graphQLModelId) {
        CacheableEntity cacheableEntity;
        if (this.cursor == null) {
            cacheableEntity = null;
        } else {
            if (this.cursor.moveToFirst()) {
                do {
                    Flattenable model = this.cursor.getModel();
                    if (model instanceof CacheableEntity) {
                        cacheableEntity = (CacheableEntity) model;
                        // A matching cache id wins. Otherwise a Feedbackable matches by its
                        // feedback's legacy post id, compared both with graphQLModelId as given
                        // and with the legacy id extracted from it.
                        if (cacheId != null && Objects.equal(cacheableEntity.getCacheId(), cacheId)) {
                            return cacheableEntity;
                        }
                        if ((model instanceof Feedbackable) && graphQLModelId != null) {
                            GraphQLFeedback feedback = ((Feedbackable) model).getFeedback();
                            if (feedback != null && (Objects.equal(graphQLModelId, feedback.getLegacyApiPostId())
                                    || Objects.equal(GraphQlIdParserUtil.extractLegacyId(graphQLModelId), feedback.getLegacyApiPostId()))) {
                                return cacheableEntity;
                            }
                        }
                    }
                } while (this.cursor.moveToNext());
            }
            cacheableEntity = null;
        }
        return cacheableEntity;
    }

    public final synchronized long findPosition(String cacheId) {
        long position;
        if (this.cursor == null) {
            position = -1;
        } else {
            if (this.cursor.moveToFirst()) {
                do {
                    Flattenable model = this.cursor.getModel();
                    // Only Feedbackable rows can match. The result is the cursor's row id, which
                    // the update runnables pass to the cursor database as the position; -1 means
                    // not found or no cursor.
                    if ((model instanceof Feedbackable) && Objects.equal(((CacheableEntity) model).getCacheId(), cacheId)) {
                        return this.cursor.getRowId();
                    }
                } while (this.cursor.moveToNext());
            }
            position = -1;
        }
        return position;
    }

    @Override
    public final synchronized void setSubscriber(@Nullable TimelineUnitSubscriber timelineUnitSubscriber) {
        // Subscriptions happen immediately for the current rows; a null subscriber means setCursor
        // subscribes nothing later.
        this.subscriber = timelineUnitSubscriber;
        subscribeAll();
    }
}
