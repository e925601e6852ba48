/*
 * Holds the most recent mentions-bearing text it was handed, for later reads.
 */
package com.facebook.composer.activity;

import com.facebook.graphql.model.GraphQLTextWithEntities;

import javax.annotation.Nullable;

/** Keeps the composer's latest text with its mentions. */
class ComposerMentionsController {
  @Nullable private GraphQLTextWithEntities textWithEntities;

  /**
   * Each call replaces the stored text, and a null clears it.
   */
  void onTextChanged(@Nullable GraphQLTextWithEntities textWithEntities) {
    this.textWithEntities = textWithEntities;
  }

  @Nullable
  GraphQLTextWithEntities getTextWithEntities() {
    return textWithEntities;
  }
}
