/*
 * One named collection in the store, persistable as a node by its id, and holding the paged list
 * of its products.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    /**
     * Nullable, so a collection may come back without a product list.
     */
    @Nullable
    FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems getCollectionProductItems();

    @Nullable
    String getId();

    @Nullable
    String getName();
}
