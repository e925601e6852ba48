package com.facebook.search.news.slidingstories.header;

import android.content.Context;

import com.facebook.resources.ui.FbTextView;

/**
 * The title row above a news story of a search module: the story's headline.
 */
public class SlidingStoryHeaderTitleView extends FbTextView {

  public SlidingStoryHeaderTitleView(Context context) {
    super(context);
  }

  public final void setTitle(String title) {
    setText(title);
  }
}
