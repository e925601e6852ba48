package com.facebook.search.fragment;

/**
 * A fragment shown inside the search screen that reports the user's picks (a tapped suggestion,
 * a submitted search) to the screen that hosts it.
 */
public interface GraphSearchChildFragment {
  void setOnResultClickListener(GraphSearchChildFragment$OnResultClickListener listener);
}
