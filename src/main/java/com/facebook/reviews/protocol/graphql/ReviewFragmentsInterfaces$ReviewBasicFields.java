package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ReviewFragmentsInterfaces$ReviewBasicFields extends Parcelable, GraphQLVisitableModel {
  int getPageRating();

  @Nullable
  String getValue();

  @Nullable
  Object getPrivacyScope();
}
