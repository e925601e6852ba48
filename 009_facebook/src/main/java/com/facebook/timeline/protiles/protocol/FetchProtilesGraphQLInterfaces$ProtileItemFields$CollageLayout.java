/*
 * Gives an item's collage position and size as doubles, which are requested only when
 * fetch_collage is set.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$CollageLayout extends Parcelable, GraphQLVisitableModel {
    double getHeight();

    double getWidth();

    double getX();

    double getY();
}
