package com.facebook.api.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  /** The audience a new item of the collection gets; null when the answer has none. */
  @Nullable
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel getNewItemDefaultPrivacy();
}
