/*
 * One image of a product node; the query requests only its uri, at the size set by the image_size
 * variable.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$Images extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
