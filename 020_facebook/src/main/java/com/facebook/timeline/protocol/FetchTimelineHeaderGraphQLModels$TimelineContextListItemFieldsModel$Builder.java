/*
 * Collects the values for one timeline context list item and turns them into a model. The fields
 * are public, so they may be assigned directly or through the chaining setters, each of which
 * stores its argument and returns the same builder. build then passes the builder to the model's
 * constructor, so every value must be set before build is called.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder {
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel application;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel badgeCount;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel subtitle;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel title;
    @Nullable
    public GraphQLTimelineContextListItemType timelineContextListItemType;
    @Nullable
    public GraphQLTimelineContextListItemType type;
    @Nullable
    public GraphQLTimelineContextListTargetType targetType;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel icon;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    /**
     * Unlike the other fields this is a primitive, so it cannot be null and stays 0 when never
     * assigned.
     */
    public long time;
    @Nullable
    public String url;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel node;

    /**
     * Returns this builder so calls can be chained, as in setImage(img).setTitle(t).build();
     * passing null leaves the field null.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder setImage(@Nullable ConvertibleGraphQLModels$ConvertibleImageFieldsModel image) {
        this.image = image;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder setNode(@Nullable FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel node) {
        this.node = node;
        return this;
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder setTitle(@Nullable FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel title) {
        this.title = title;
        return this;
    }

    /**
     * Each call creates a new model from this builder's fields.
     */
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel build() {
        return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel(this);
    }
}
