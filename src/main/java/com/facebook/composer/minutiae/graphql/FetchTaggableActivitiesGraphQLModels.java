/*
 * Maps each taggable activities query to the class its answer is read into. Each getter returns a
 * class literal and builds nothing.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTaggableActivitiesGraphQLModels {
  public static Class<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel> getFetchTaggableActivitiesQueryForIconPickerModelType() {
    return FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel.class;
  }

  public static Class<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel> getFetchTaggableActivitiesQueryModelType() {
    return FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel.class;
  }

  /**
   * The old icon picker query is read into the activity icons model, not into a query model of its
   * own.
   */
  public static Class<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel> getFetchTaggableActivityForOldIconPickerModelType() {
    return MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel.class;
  }
}
