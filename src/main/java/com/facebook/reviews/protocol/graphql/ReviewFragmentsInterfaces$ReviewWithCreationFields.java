/*
 * Declares a review's id together with its page and its creator. The page and creator are nested
 * parcelable models, and each getter may return null.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ReviewFragmentsInterfaces$ReviewWithCreationFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  ReviewFragmentsInterfaces$ReviewWithCreationFields$Page getPage();

  @Nullable
  ReviewFragmentsInterfaces$ReviewWithCreationFields$Creator getCreator();
}
