/*
 * Accumulates pages of items in an append-only collection, wrapping each item through the mapper,
 * and tracks whether more pages remain. Data enters only through appendItems or replaceItems: the
 * collection is created on the first append while version is 0, and each append increments
 * version. A non-empty page that reports a next page sets a scroll load trigger at the last item,
 * which getScrollLoadTrigger returns once scrolling nears it.
 */
package com.facebook.timeline.data;

import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class TimelinePagedDataSource<T, V extends TimelinePagedDataSource$ModelWrapper<T>>
    extends TimelineDataSource<AppendOnlyGraphQLObjectCollection<V>> {

  private Function<T, V> mapper;
  private TimelinePagedDataSource$ScrollLoadTrigger loadTrigger;

  protected TimelinePagedDataSource(Function<T, V> mapper) {
    this.mapper = mapper;
  }

  /**
   * Both overrides throw, so the collection is only built and read through the paging methods
   * below.
   */
  @Override
  public void setData(AppendOnlyGraphQLObjectCollection<V> data, DataSource$DataType dataType) {
    throw new UnsupportedOperationException("setData is not supported use append instead");
  }

  @Override
  public Optional<AppendOnlyGraphQLObjectCollection<V>> getData() {
    throw new UnsupportedOperationException("getData is not supported use getAt");
  }

  @Override
  public boolean hasData() {
    return data != null && data.size() > 0;
  }

  public void replaceItems(List<? extends T> items,
      ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields pageInfo) {
    // At version 0 there is no collection yet, so clearing is skipped and appendItems creates one.
    if (version != 0) {
      data.clear();
    }
    appendItems(items, pageInfo);
  }

  public void appendItems(List<? extends T> items,
      ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields pageInfo) {
    // super.setData stores a new empty collection and raises version from 0 to 1; the increment at
    // the end then leaves it at 2.
    if (version == 0) {
      super.setData(new AppendOnlyGraphQLObjectCollection<V>(), DataSource$DataType.PREVIEW);
    }

    // Iterables.transform is lazy, so the mapper runs as append iterates; the page's end cursor is
    // stored with the items.
    Iterable<V> wrappedItems = Iterables.transform(items, mapper);
    data.append(wrappedItems, pageInfo.toGraphQLPageInfo().getEndCursor());

    // An empty page ends paging even when pageInfo reports a next page.
    if (pageInfo.getHasNextPage() && !items.isEmpty()) {
      dataStatus = DataSource$DataStatus.PREVIEW_LOADED;
      // Example: with 25 items after this page, the trigger sits at position 24, the last item.
      this.loadTrigger = new TimelinePagedDataSource$ScrollLoadTrigger(getCount() - 1);
    } else {
      dataStatus = DataSource$DataStatus.ALL_DATA_LOADED;
    }
    version++;
  }

  public int getCount() {
    // checkArgument throws IllegalArgumentException when there is no collection or it is empty.
    Preconditions.checkArgument(hasData());
    return data.size();
  }

  public T getItem(int i) {
    Preconditions.checkArgument(hasData());
    return data.get(i).getModel();
  }

  public List<T> getItems() {
    Preconditions.checkArgument(hasData());
    List<T> wrappedModels = Lists.newArrayList();
    for (TimelinePagedDataSource$ModelWrapper<T> wrapper : data.asList()) {
      wrappedModels.add(wrapper.getModel());
    }
    return Collections.unmodifiableList(wrappedModels);
  }

  public String getCursor() {
    Preconditions.checkArgument(hasData());
    return data.getCursor();
  }

  @Override
  public void clearData() {
    loadTrigger = null;
    // version stays non-zero, so the emptied collection is reused by the next append rather than
    // recreated.
    if (version != 0) {
      data.clear();
      version++;
    }
    dataStatus = DataSource$DataStatus.UNINITIALIZED;
  }

  public Optional<TimelinePagedDataSource$ScrollLoadTrigger> getScrollLoadTrigger(int firstVisiblePosition,
      int maximalVisibleChildren) {
    if (loadTrigger == null) {
      return Optional.absent();
    }
    // whichever is lower: the last item, or the visible children plus a buffer of 2
    int position = Math.min(firstVisiblePosition + maximalVisibleChildren + 2, getCount() - 1);
    // Example: first visible 17, 5 visible children, 40 items gives min(24, 39) = 24, so a trigger
    // at 24 is returned; at first visible 16 it stays absent.
    return loadTrigger.getPosition() <= position
        ? Optional.of(loadTrigger)
        : Optional.<TimelinePagedDataSource$ScrollLoadTrigger>absent();
  }

  public void clearScrollLoadTrigger(TimelinePagedDataSource$ScrollLoadTrigger scrollLoadTrigger) {
    // Compared by identity, so a trigger from an earlier page, passed in after a newer append
    // replaced it, leaves the new one in place.
    if (loadTrigger == scrollLoadTrigger) {
      loadTrigger = null;
    }
  }
}
