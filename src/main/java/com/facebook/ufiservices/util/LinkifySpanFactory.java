package com.facebook.ufiservices.util;

import android.text.style.CharacterStyle;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Makes the "continue reading" spans that truncated text ends with.
 */
public interface LinkifySpanFactory {
  /** A span that opens the story when clicked. */
  CharacterStyle getStorySpan(GraphQLStory story);

  /** A span that runs the listener when clicked. */
  CharacterStyle getLinkSpan(View.OnClickListener clickListener);
}
