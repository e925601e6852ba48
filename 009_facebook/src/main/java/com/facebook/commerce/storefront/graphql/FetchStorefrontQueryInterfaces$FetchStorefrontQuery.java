/*
 * Root result of the storefront query: the page node's id, name, type and store, which leads down
 * through collections to products. It is the only type here that extends the consistent visitable
 * model.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    @Nullable
    FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore getCommerceStore();

    /**
     * Read from the __type__{name} field of the query.
     */
    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Nullable
    String getId();

    @Nullable
    String getName();
}
