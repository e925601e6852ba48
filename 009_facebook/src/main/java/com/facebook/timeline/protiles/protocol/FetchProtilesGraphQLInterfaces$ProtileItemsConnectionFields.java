/*
 * Holds one page of tile items along with its page info. The node list is marked non-null, so an
 * empty page is an empty list, not null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchProtilesGraphQLInterfaces$ProtileItemFields> getNodes();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields$PageInfo getPageInfo();
}
