package com.facebook.composer.targetselection;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.intent.ComposerTargetData;

import javax.annotation.Nullable;

/** What the composer's target selector reads: where the post goes and the story it shares. */
public interface ComposerTargetSelectorController$DataProvider {
  ComposerTargetData getTargetData();

  @Nullable
  GraphQLStory getAttachedStory();
}
