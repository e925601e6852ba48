/*
 * Builds a title model from one nullable text value: setText stores the text and returns the
 * builder for chaining, then build hands the builder to the model's constructor.
 */
package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel$Builder {
    @Nullable
    public String text;

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel$Builder setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel(this);
    }
}
