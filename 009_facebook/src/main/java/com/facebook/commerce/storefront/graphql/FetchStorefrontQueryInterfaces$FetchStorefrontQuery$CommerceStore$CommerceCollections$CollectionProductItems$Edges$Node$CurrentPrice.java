/*
 * Read-only view of a product's current_price object, with the currency, offset and offset_amount
 * fields the query requests.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$CurrentPrice extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getCurrency();

    /**
     * Primitive int, so there is no null for a missing value.
     */
    int getOffset();

    @Nullable
    String getOffsetAmount();
}
