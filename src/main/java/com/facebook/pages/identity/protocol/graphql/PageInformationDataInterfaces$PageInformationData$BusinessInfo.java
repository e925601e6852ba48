/*
 * Marker type for business-info models, combining Parcelable with GraphQL visitability and nothing
 * else.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PageInformationDataInterfaces$PageInformationData$BusinessInfo extends Parcelable, GraphQLVisitableModel {
}
