/*
 * A parcelable, visitable model with one accessor that returns its sections connection, which may
 * be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getSections();
}
