package com.facebook.feed.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Fetches one story's id and its message translated for the viewer. The query id is the MD5 of
 * the query text; the query has no persisted id.
 */
public class FetchTranslationsGraphQL$TranslatedStoryMessageString
    extends TypedGraphQlQueryString<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel> {
  public FetchTranslationsGraphQL$TranslatedStoryMessageString() {
    super(FetchTranslationsGraphQLModels$TranslatedStoryMessageModel.class, false, "TranslatedStoryMessage", "Query TranslatedStoryMessage {node(<story_id>){id,translated_message_for_viewer{text}}}", "1c629078334fd261386667475a3cc676", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }

  /** Sets the query's {@code <story_id>} parameter: the story to translate. */
  public FetchTranslationsGraphQL$TranslatedStoryMessageString setStoryId(String value) {
    setParam("story_id", value);
    return this;
  }
}
