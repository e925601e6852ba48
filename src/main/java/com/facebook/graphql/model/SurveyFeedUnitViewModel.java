package com.facebook.graphql.model;

import android.text.Spannable;

import javax.annotation.Nullable;

/**
 * What the feed keeps of a survey unit for showing it: its subtitle with links, made once.
 */
public class SurveyFeedUnitViewModel {
  @Nullable private Spannable subtitleSpannable;

  @Nullable
  public Spannable getSubtitleSpannable() {
    return subtitleSpannable;
  }

  public void setSubtitleSpannable(@Nullable Spannable subtitleSpannable) {
    this.subtitleSpannable = subtitleSpannable;
  }
}
