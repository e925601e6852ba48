/*
 * Gives the x and y focus point, which is requested only when an item's node is a Photo.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$Node$Focus extends Parcelable, GraphQLVisitableModel {
    double getX();

    double getY();
}
