package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of search suggestions (the typeahead below the search box).
 */
public class SuggestionsListView extends BetterListView {

  public SuggestionsListView(Context context) {
    super(context);
  }

  public SuggestionsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SuggestionsListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
