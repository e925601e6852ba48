package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PageProduct extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();

  boolean getDoesViewerLike();

  @Nullable
  Object getViewerLikesSentence();

  @Nullable
  Object getViewerDoesNotLikeSentence();

  @Nullable
  String getId();
}
