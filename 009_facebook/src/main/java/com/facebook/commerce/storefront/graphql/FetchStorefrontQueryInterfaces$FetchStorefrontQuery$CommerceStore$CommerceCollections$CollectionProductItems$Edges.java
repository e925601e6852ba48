/*
 * Wrapper for one entry in a collection's product list, following the query's edges{node} shape.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges extends Parcelable, GraphQLVisitableModel {
    /**
     * May be null, so callers check it before reading the product.
     */
    @Nullable
    FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node getNode();
}
