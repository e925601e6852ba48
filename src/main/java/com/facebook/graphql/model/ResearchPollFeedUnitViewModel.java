package com.facebook.graphql.model;

import android.text.Spannable;

import javax.annotation.Nullable;

/**
 * What the feed keeps of a research poll unit for showing it: its title with links, made once.
 */
public class ResearchPollFeedUnitViewModel {
  @Nullable private Spannable titleSpannable;

  @Nullable
  public Spannable getTitleSpannable() {
    return titleSpannable;
  }

  public void setTitleSpannable(@Nullable Spannable titleSpannable) {
    this.titleSpannable = titleSpannable;
  }
}
