/*
 * Read-only view of a story's translated message that is also Parcelable and visitable;
 * TranslatedMessageForViewerModel implements it.
 */
package com.facebook.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTranslationsGraphQLInterfaces$TranslatedStoryMessage$TranslatedMessageForViewer extends Parcelable, GraphQLVisitableModel {
  /**
   * The story's message in the viewer's language.
   */
  @Nullable
  String getText();
}
