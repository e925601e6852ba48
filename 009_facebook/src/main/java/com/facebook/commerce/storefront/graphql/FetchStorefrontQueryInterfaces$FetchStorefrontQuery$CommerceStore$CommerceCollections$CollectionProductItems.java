/*
 * Paged product list of one collection, holding a count and the edges the query returned.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems extends Parcelable, GraphQLVisitableModel {
    /**
     * Fetched as its own field, not computed from getEdges, whose size is capped by
     * collection_count.
     */
    int getCount();

    @Nonnull
    ImmutableList<? extends FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges> getEdges();
}
