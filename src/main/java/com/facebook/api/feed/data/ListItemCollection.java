package com.facebook.api.feed.data;

/**
 * The items a list shows, by position.
 */
public interface ListItemCollection<T> {
  int size();

  T get(int position);
}
