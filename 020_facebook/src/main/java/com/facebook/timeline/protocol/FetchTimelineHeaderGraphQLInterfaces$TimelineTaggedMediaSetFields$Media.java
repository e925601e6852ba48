/*
 * Model for the media of a tagged media set, exposing one count; parcelable and visitable.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields$Media extends Parcelable, GraphQLVisitableModel {
    int getCount();
}
