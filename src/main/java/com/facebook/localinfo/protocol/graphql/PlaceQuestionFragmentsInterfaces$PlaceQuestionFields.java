package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlaceQuestionFragmentsInterfaces$PlaceQuestionFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getTitle();

  @Nullable
  Object getDetails();

  @Nullable
  String getSubtitle();

  @Nullable
  String getId();

  @Nullable
  String getPageId();

  @Nullable
  ImmutableList<? extends PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields> getAnswers();
}
