/*
 * Mutable holder for a text string plus three range lists. Each setter stores its argument and
 * returns this for chaining, and build passes the holder to the GraphQLTextWithEntities
 * constructor.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLTextWithEntities$Builder {
    public ImmutableList<GraphQLAggregatedEntitiesAtRange> aggregatedRanges;
    public ImmutableList<GraphQLImageAtRange> imageRanges;
    public ImmutableList<GraphQLEntityAtRange> ranges;
    public String text;

    public GeneratedGraphQLTextWithEntities$Builder setAggregatedRanges(ImmutableList<GraphQLAggregatedEntitiesAtRange> aggregatedRanges) {
        this.aggregatedRanges = aggregatedRanges;
        return this;
    }

    public GeneratedGraphQLTextWithEntities$Builder setImageRanges(ImmutableList<GraphQLImageAtRange> imageRanges) {
        this.imageRanges = imageRanges;
        return this;
    }

    public GeneratedGraphQLTextWithEntities$Builder setRanges(ImmutableList<GraphQLEntityAtRange> ranges) {
        this.ranges = ranges;
        return this;
    }

    public GeneratedGraphQLTextWithEntities$Builder setText(String text) {
        this.text = text;
        return this;
    }

    public GeneratedGraphQLTextWithEntities$Builder() {
        // The instanceof test names this class itself, so it holds for every instance; unlike the
        // builders that check for a subclass, this one can be created directly.
        Preconditions.checkState(this instanceof GeneratedGraphQLTextWithEntities$Builder);
    }

    public GraphQLTextWithEntities build() {
        return new GraphQLTextWithEntities(this);
    }
}
