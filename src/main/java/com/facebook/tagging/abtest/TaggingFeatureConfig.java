package com.facebook.tagging.abtest;

import javax.annotation.Nullable;

/**
 * How tagging typeahead behaves, as the tagging quick experiment sets it: how many characters a
 * query needs after an '@' and without one, how many results show and in which order, and which
 * extra result sources are used.
 */
public class TaggingFeatureConfig {

  /** The order typeahead results are ranked in. */
  public enum SortBy {
    DEFAULT,
    COMMUNICATION_RANK,
    TAGGING_RANK
  }

  private final int minCharsWithAt;
  private final int minCharsWithoutAt;
  @Nullable private final SortBy sortBy;
  private final int maxResults;
  private final boolean showSearchResults;
  private final boolean commentAuthorsOnTop;
  private final boolean showGroupMembers;

  private TaggingFeatureConfig(Builder builder) {
    this.minCharsWithAt = builder.minCharsWithAt;
    this.minCharsWithoutAt = builder.minCharsWithoutAt;
    this.sortBy = builder.sortBy;
    this.maxResults = builder.maxResults;
    this.showSearchResults = builder.showSearchResults;
    this.commentAuthorsOnTop = builder.commentAuthorsOnTop;
    this.showGroupMembers = builder.showGroupMembers;
  }

  /** Characters a mention query needs after its '@'. */
  public int getTypeaheadMinChars() {
    return minCharsWithAt;
  }

  /** Characters a query without an '@' needs before typeahead starts. */
  public int getTypeaheadMaxThreshold() {
    return minCharsWithoutAt;
  }

  public int getMaxResults() {
    return maxResults;
  }

  /** Whether search (uberbar) results are offered beside the friends list. */
  public boolean isUberbarSourceEnabled() {
    return showSearchResults;
  }

  public static class Builder {
    private int minCharsWithAt;
    private int minCharsWithoutAt;
    private SortBy sortBy;
    private int maxResults;
    private boolean showSearchResults;
    private boolean commentAuthorsOnTop;
    private boolean showGroupMembers;

    public Builder setMinCharsWithAt(int minCharsWithAt) {
      this.minCharsWithAt = minCharsWithAt;
      return this;
    }

    public Builder setMinCharsWithoutAt(int minCharsWithoutAt) {
      this.minCharsWithoutAt = minCharsWithoutAt;
      return this;
    }

    public Builder setSortBy(@Nullable SortBy sortBy) {
      this.sortBy = sortBy;
      return this;
    }

    public Builder setMaxResults(int maxResults) {
      this.maxResults = maxResults;
      return this;
    }

    public Builder setShowSearchResults(boolean showSearchResults) {
      this.showSearchResults = showSearchResults;
      return this;
    }

    public Builder setCommentAuthorsOnTop(boolean commentAuthorsOnTop) {
      this.commentAuthorsOnTop = commentAuthorsOnTop;
      return this;
    }

    public Builder setShowGroupMembers(boolean showGroupMembers) {
      this.showGroupMembers = showGroupMembers;
      return this;
    }

    public TaggingFeatureConfig build() {
      return new TaggingFeatureConfig(this);
    }
  }
}
