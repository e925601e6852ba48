/*
 * A media set's cover media items as a list marked @Nonnull, so callers do not need to check it
 * for null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetMediaNodesSetFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaFields> getNodes();
}
