/*
 * Declares a review creator's id, name and profile picture as a parcelable, visitable model. Each
 * getter may return null.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ReviewFragmentsInterfaces$ReviewWithCreationFields$Creator extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();
}
