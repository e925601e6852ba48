/*
 * Lists the sections returned for the requested section types. The list is marked non-null, so no
 * sections gives an empty list.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchProtilesGraphQLInterfaces$ProtileSectionsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchProtilesGraphQLInterfaces$ProtileSectionFields> getNodes();
}
