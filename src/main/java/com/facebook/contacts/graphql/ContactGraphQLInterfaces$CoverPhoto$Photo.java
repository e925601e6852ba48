/*
 * Read side of a cover photo's image: nullable low- and high-resolution versions, both in the
 * shared default image-field shape, parcelable and walkable by GraphQL model visitors.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$CoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getImageLowres();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getImageHighres();
}
