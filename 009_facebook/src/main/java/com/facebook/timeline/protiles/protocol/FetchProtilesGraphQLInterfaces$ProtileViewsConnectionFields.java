/*
 * Lists the views inside a section. The list is marked non-null, so a section without views gives
 * an empty list.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchProtilesGraphQLInterfaces$ProtileViewsConnectionFields extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchProtilesGraphQLInterfaces$ProtileViewFields> getNodes();
}
