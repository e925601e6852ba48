/*
 * Read-only view of an activity's icon collection that exposes only how many icons it has.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity$AllIcons extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
