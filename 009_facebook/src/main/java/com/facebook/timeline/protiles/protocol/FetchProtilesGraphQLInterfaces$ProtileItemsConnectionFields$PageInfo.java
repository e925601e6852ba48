/*
 * Reports the cursor that ends a page of items and whether another page follows.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields$PageInfo extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getEndCursor();

    boolean getHasNextPage();
}
