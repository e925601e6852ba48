package com.facebook.api.feed.data;

import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The loaded range of a paged GraphQL list (comments of a post, ...), kept in the comparator's
 * order, with the cursors to load the pages before and after it. While pages before the range are
 * not loaded, the placeholder stands first, for the row that loads them.
 */
public class PagedGraphQLObjectCollection<T extends GraphQLPersistableNode>
    implements ListItemCollection<T> {
  private final Comparator<? super T> comparator;
  private final T placeholder;
  private final List<T> objects = Lists.newArrayList();
  private final Set<String> editPendingIds = Sets.newHashSet();
  @Nullable private String beforeCursor;
  @Nullable private String afterCursor;
  private boolean hasPreviousPage;
  private boolean hasNextPage;

  public PagedGraphQLObjectCollection(Comparator<? super T> comparator, T placeholder) {
    this.comparator = comparator;
    this.placeholder = placeholder;
  }

  /**
   * A FULL fetch replaces the loaded range and its cursors; the remainder of a chunked page is
   * added to the range and moves only its end.
   */
  public void setComments(
      List<? extends T> newObjects, @Nullable GraphQLPageInfo pageInfo, FetchPortion fetchPortion) {
    if (fetchPortion == FetchPortion.FULL) {
      objects.clear();
      editPendingIds.clear();
      setStart(pageInfo);
    }
    setEnd(pageInfo);
    merge(newObjects);
  }

  /** Adds the page loaded before the range; its start is the range's new start. */
  public void prependComments(List<? extends T> olderObjects, @Nullable GraphQLPageInfo pageInfo) {
    setStart(pageInfo);
    merge(olderObjects);
  }

  /** Adds the page loaded after the range; its end is the range's new end. */
  public void addNewerComments(List<? extends T> newerObjects, @Nullable GraphQLPageInfo pageInfo) {
    setEnd(pageInfo);
    merge(newerObjects);
  }

  /** Adds one object made on this device, such as a comment just posted. */
  public void appendComment(T object) {
    merge(Collections.singletonList(object));
  }

  /** Drops the loaded object with the same id, if there is one. */
  public void removeComment(T object) {
    for (int i = 0; i < objects.size(); i++) {
      if (objects.get(i).getId() != null && objects.get(i).getId().equals(object.getId())) {
        objects.remove(i);
        break;
      }
    }
    editPendingIds.remove(object.getId());
  }

  public void insertComment(T object) {
    merge(Collections.singletonList(object));
  }

  /** Puts the new version of an object in the place of the one with the same id. */
  public void updateComment(T object) {
    int index = object.getId() == null ? -1 : indexOfId(object.getId());
    if (index >= 0) {
      objects.set(index, object);
    }
  }

  /** Marks an object whose edit was sent and is not answered yet. */
  public void setEditPending(T object, boolean editPending) {
    if (editPending) {
      editPendingIds.add(object.getId());
    } else {
      editPendingIds.remove(object.getId());
    }
  }

  public boolean isEditPending(T object) {
    return editPendingIds.contains(object.getId());
  }

  /** The object at the index, counting the leading placeholder. */
  public T getComment(int index) {
    if (hasPreviousPage) {
      return index == 0 ? placeholder : objects.get(index - 1);
    }
    return objects.get(index);
  }

  /** The number of rows: the loaded objects, and the placeholder while it stands. */
  public int getCount() {
    return objects.size() + (hasPreviousPage ? 1 : 0);
  }

  @Override
  public int size() {
    return getCount();
  }

  @Override
  public T get(int position) {
    return getComment(position);
  }

  /** Whether no object is loaded. */
  public boolean isEmpty() {
    return objects.isEmpty();
  }

  /** Whether pages before the loaded range are still to be loaded. */
  public boolean canLoadMore() {
    return hasPreviousPage;
  }

  public boolean hasNextPage() {
    return hasNextPage;
  }

  /** The cursor to load the page before the range from; null when none is known. */
  @Nullable
  public String getBeforeCursor() {
    return beforeCursor;
  }

  /** The cursor to load the page after the range from; null when none is known. */
  @Nullable
  public String getAfterCursor() {
    return afterCursor;
  }

  public void clear() {
    objects.clear();
    editPendingIds.clear();
    beforeCursor = null;
    afterCursor = null;
    hasPreviousPage = false;
    hasNextPage = false;
  }

  private void setStart(@Nullable GraphQLPageInfo pageInfo) {
    beforeCursor = pageInfo == null ? null : pageInfo.getStartCursor();
    hasPreviousPage = pageInfo != null && pageInfo.getHasPreviousPage();
  }

  private void setEnd(@Nullable GraphQLPageInfo pageInfo) {
    afterCursor = pageInfo == null ? null : pageInfo.getEndCursor();
    hasNextPage = pageInfo != null && pageInfo.getHasNextPage();
  }

  /** Adds the objects in order; one whose id is loaded already replaces the loaded one. */
  private void merge(List<? extends T> newObjects) {
    for (T object : newObjects) {
      int index = object.getId() == null ? -1 : indexOfId(object.getId());
      if (index >= 0) {
        objects.set(index, object);
      } else {
        objects.add(object);
      }
    }
    Collections.sort(objects, comparator);
  }

  private int indexOfId(@Nullable String id) {
    for (int i = 0; i < objects.size(); i++) {
      if (Objects.equal(objects.get(i).getId(), id)) {
        return i;
      }
    }
    return -1;
  }
}
