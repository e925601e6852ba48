/*
 * A parcelable, visitable connection whose getNodes returns item field models as an ImmutableList
 * marked non-null, so callers can iterate without a null check.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields> getNodes();
}
