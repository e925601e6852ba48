package com.facebook.composer.lifeevent.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchLifeEventComposerDataGraphQLModels {
  public static Class<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> getFBLifeEventSuggestionsQueryModelType() {
    return FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class;
  }
}
