/*
 * Mutable builder for a media-set media connection. Count, page info and the timeline media list
 * are set by chained setters, each returning the same builder as
 * GraphQLMediaSetMediaConnection$Builder. build hands the builder to the model constructor, which
 * turns null lists into empty ones, and then calls postProcess when the result is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLMediaSetMediaConnection$Builder {
    /**
     * Stays 0 when setCount is never called.
     */
    public int count;
    @Nullable
    public ImmutableList<GraphQLMedia> nodes;
    @Nullable
    public GraphQLPageInfo pageInfo;
    @Nullable
    public ImmutableList<GraphQLMedia> timelineMedia;

    public GeneratedGraphQLMediaSetMediaConnection$Builder() {
        // Fails with IllegalStateException unless this object is a
        // GraphQLMediaSetMediaConnection$Builder, so the casts in the setters and in build cannot
        // fail.
        Preconditions.checkState(this instanceof GraphQLMediaSetMediaConnection$Builder);
    }

    public GraphQLMediaSetMediaConnection$Builder setCount(int count) {
        this.count = count;
        return (GraphQLMediaSetMediaConnection$Builder) this;
    }

    public GraphQLMediaSetMediaConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return (GraphQLMediaSetMediaConnection$Builder) this;
    }

    public GraphQLMediaSetMediaConnection$Builder setTimelineMedia(@Nullable ImmutableList<GraphQLMedia> timelineMedia) {
        this.timelineMedia = timelineMedia;
        return (GraphQLMediaSetMediaConnection$Builder) this;
    }

    public GraphQLMediaSetMediaConnection build() {
        GraphQLMediaSetMediaConnection instance = new GraphQLMediaSetMediaConnection((GraphQLMediaSetMediaConnection$Builder) this);
        if (instance instanceof Postprocessable) {
            ((Postprocessable) instance).postProcess();
        }
        return instance;
    }
}
