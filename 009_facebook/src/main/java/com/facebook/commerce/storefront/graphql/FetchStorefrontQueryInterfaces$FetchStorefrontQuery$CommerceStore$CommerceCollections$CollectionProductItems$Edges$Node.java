/*
 * One product in a collection, as read from an edge: its id, name, sale flag, two price objects
 * and its images. It is persistable as a node, unlike the price and image types.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$CurrentPrice getCurrentPrice();

    @Nullable
    String getId();

    /**
     * Annotated non-null, so callers test for emptiness rather than null.
     */
    @Nonnull
    ImmutableList<? extends FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$Images> getImages();

    /**
     * Primitive boolean, so there is no null case.
     */
    boolean getIsOnSale();

    @Nullable
    FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$ItemPrice getItemPrice();

    @Nullable
    String getName();
}
