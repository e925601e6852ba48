/*
 * Adds no methods; a photos model here need only be parcelable and visitable.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PageRecommendationDataInterfaces$PageRecommendation$Photos extends Parcelable, GraphQLVisitableModel {
}
