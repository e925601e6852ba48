package com.facebook.api.feed.data;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The pages of a paged GraphQL list fetched so far, in order, and the cursor to fetch the next
 * page from. Pages are only appended; clear starts over.
 */
public class AppendOnlyGraphQLObjectCollection<T> implements ListItemCollection<T> {
  private final List<T> items = Lists.newArrayList();
  @Nullable private String cursor;

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public T get(int position) {
    return items.get(position);
  }

  /**
   * Appends a page and keeps its end cursor as the place to continue from.
   */
  public void append(Iterable<? extends T> page, @Nullable String endCursor) {
    Iterables.addAll(items, page);
    this.cursor = endCursor;
  }

  /** @return the end cursor of the last page appended; null before any page. */
  @Nullable
  public String getCursor() {
    return cursor;
  }

  public ImmutableList<T> asList() {
    return ImmutableList.copyOf(items);
  }

  public void clear() {
    items.clear();
    cursor = null;
  }
}
