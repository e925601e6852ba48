/*
 * Declares the rating, text value and privacy scope of a review as a parcelable, visitable model.
 * The rating is a primitive int and is never null, while the value and the privacy scope may be.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ReviewFragmentsInterfaces$ReviewBasicFields extends Parcelable, GraphQLVisitableModel {
  int getPageRating();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getValue();

  @Nullable
  ReviewFragmentsInterfaces$SelectedPrivacyOptionFields getPrivacyScope();
}
