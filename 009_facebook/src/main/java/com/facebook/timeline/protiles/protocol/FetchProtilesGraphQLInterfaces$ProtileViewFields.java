/*
 * Reads one tile view: its id, a page of items bounded by after_item_cursor and first_item_count,
 * and its media set. The items query selects exactly this shape at its root.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileViewFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getId();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields getProfileTileItems();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileViewFields$ViewMediaset getViewMediaset();
}
