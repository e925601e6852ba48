package com.facebook.privacy.model;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The audiences the viewer can post to: the basic options (public, friends, only me, ...) and the
 * friend lists, with the one selected now and the one used most recently. An option's id is its
 * place in the basic options followed by the friend lists.
 */
public class PrivacyOptionsResult {
  public final ImmutableList<GraphQLPrivacyOption> basicPrivacyOptions;
  public final ImmutableList<GraphQLPrivacyOption> friendListPrivacyOptions;
  @Nullable public final GraphQLPrivacyOption selectedPrivacyOption;
  @Nullable public final GraphQLPrivacyOption recentPrivacyOption;

  public PrivacyOptionsResult(
      ImmutableList<GraphQLPrivacyOption> basicPrivacyOptions,
      ImmutableList<GraphQLPrivacyOption> friendListPrivacyOptions,
      @Nullable GraphQLPrivacyOption selectedPrivacyOption,
      @Nullable GraphQLPrivacyOption recentPrivacyOption) {
    this.basicPrivacyOptions = basicPrivacyOptions;
    this.friendListPrivacyOptions = friendListPrivacyOptions;
    this.selectedPrivacyOption = selectedPrivacyOption;
    this.recentPrivacyOption = recentPrivacyOption;
  }

  /** The option's id, or -1 when it is not one of these options. */
  public int getOptionId(@Nullable GraphQLPrivacyOption option) {
    int index = basicPrivacyOptions.indexOf(option);
    if (index >= 0) {
      return index;
    }
    index = friendListPrivacyOptions.indexOf(option);
    return index >= 0 ? basicPrivacyOptions.size() + index : -1;
  }

  /** The option with the given id, or null when there is none. */
  @Nullable
  public GraphQLPrivacyOption getOption(int optionId) {
    if (optionId >= 0 && optionId < basicPrivacyOptions.size()) {
      return basicPrivacyOptions.get(optionId);
    }
    int friendListIndex = optionId - basicPrivacyOptions.size();
    if (friendListIndex >= 0 && friendListIndex < friendListPrivacyOptions.size()) {
      return friendListPrivacyOptions.get(friendListIndex);
    }
    return null;
  }

  /** The option a new post starts with: the selected one, else the most recent one. */
  @Nullable
  public GraphQLPrivacyOption getDefaultOption() {
    return selectedPrivacyOption != null ? selectedPrivacyOption : recentPrivacyOption;
  }
}
