/*
 * Read-only view of a product's item_price object, with the same three fields the current price
 * exposes.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$ItemPrice extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getCurrency();

    /**
     * An int, unlike the two nullable strings.
     */
    int getOffset();

    @Nullable
    String getOffsetAmount();
}
