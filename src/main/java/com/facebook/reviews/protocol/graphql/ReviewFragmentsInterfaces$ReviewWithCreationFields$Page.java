/*
 * Declares the nullable id of a review's page as a parcelable, visitable model.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ReviewFragmentsInterfaces$ReviewWithCreationFields$Page extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();
}
