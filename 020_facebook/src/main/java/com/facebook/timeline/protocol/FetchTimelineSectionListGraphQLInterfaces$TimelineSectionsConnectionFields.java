/*
 * A parcelable, visitable connection that exposes its section nodes as an ImmutableList marked
 * non-null, so callers get a list to iterate rather than null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields> getNodes();
}
