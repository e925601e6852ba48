/*
 * The page's store, exposing only its list of collections.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore extends Parcelable, GraphQLVisitableModel {
    /**
     * Annotated non-null, so callers iterate it without a null check.
     */
    @Nonnull
    ImmutableList<? extends FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections> getCommerceCollections();
}
