/*
 * Tagged media set model whose only field is its media, which may be null, so callers check it
 * before reading the count.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields$Media getMedia();
}
