package com.facebook.feed.nux;

import android.content.Context;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;

/**
 * An interstitial shown as a row of a story's permalink.
 */
public interface PermalinkInterstitialController {

  /**
   * The row for the story, reusing contentView when it is not null; null when the story gets
   * no row.
   */
  View getView(Context context, GraphQLStory story, View contentView);
}
