/*
 * Marker type for an activity's icons; it adds nothing to Parcelable and GraphQLVisitableModel.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityIcons extends Parcelable, GraphQLVisitableModel {
}
