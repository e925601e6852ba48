package com.facebook.timeline.protiles.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchProtilesGraphQLModels {
  public static Class<FetchProtilesGraphQLModels$ProtileViewFieldsModel> protileViewFieldsModel() {
    return FetchProtilesGraphQLModels$ProtileViewFieldsModel.class;
  }

  public static Class<FetchProtilesGraphQLModels$TimelineProtilesQueryModel> timelineProtilesQueryModel() {
    return FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class;
  }
}
