/*
 * Marker type for page-info field value models, Parcelable and GraphQL-visitable, adding no
 * methods.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PageInformationDataInterfaces$PageInformationData$PageInfoSections$Fields$Value extends Parcelable, GraphQLVisitableModel {
}
