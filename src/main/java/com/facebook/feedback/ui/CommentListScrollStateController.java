package com.facebook.feedback.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.graphql.model.GraphQLComment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

/**
 * Knows where a list of comments is scrolled to and moves it: to a comment, back to the row the
 * user was reading after the list changed above it, and along with comments the viewer adds.
 * Every scroll of the list goes to the added scroll listeners.
 */
public class CommentListScrollStateController {
  private final ListView listView;
  private final List<AbsListView.OnScrollListener> scrollListeners =
      new CopyOnWriteArrayList<AbsListView.OnScrollListener>();
  @Nullable private Object savedItem;
  private int savedTop;

  public CommentListScrollStateController(ListView listView) {
    this.listView = listView;
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : scrollListeners) {
          listener.onScrollStateChanged(view, scrollState);
        }
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : scrollListeners) {
          listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
      }
    });
  }

  public void addScrollListener(AbsListView.OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  /**
   * True when the last row is fully in view, or the list is empty.
   */
  public boolean isAtBottom() {
    int count = listView.getCount();
    if (count == 0) {
      return true;
    }
    if (listView.getLastVisiblePosition() < count - 1) {
      return false;
    }
    View last = listView.getChildAt(listView.getChildCount() - 1);
    return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
  }

  /**
   * Scrolls to the comment with the id; a comment not in the list leaves the list as it is.
   */
  public void scrollToComment(String commentId) {
    int position = findPosition(commentId);
    if (position != AbsListView.INVALID_POSITION) {
      listView.smoothScrollToPosition(position);
    }
  }

  /**
   * A comment the viewer added is shown: the list scrolls to it once it holds it.
   */
  public void onCommentAdded(final GraphQLComment comment) {
    if (comment == null || comment.getId() == null) {
      return;
    }
    listView.post(new Runnable() {
      @Override
      public void run() {
        scrollToComment(comment.getId());
      }
    });
  }

  /**
   * Remembers the row at the top of the list and how far it is scrolled, so that
   * restoreScrollPosition can keep it in place when rows are added above it.
   */
  public void saveScrollPosition() {
    int first = listView.getFirstVisiblePosition();
    ListAdapter adapter = listView.getAdapter();
    savedItem = adapter != null && first >= 0 && first < adapter.getCount()
        ? adapter.getItem(first)
        : null;
    View firstView = listView.getChildAt(0);
    savedTop = firstView == null ? 0 : firstView.getTop();
  }

  public void restoreScrollPosition() {
    if (savedItem == null) {
      return;
    }
    int position = savedItem instanceof GraphQLComment
        ? findPosition(((GraphQLComment) savedItem).getId())
        : findItem(savedItem);
    if (position != AbsListView.INVALID_POSITION) {
      listView.setSelectionFromTop(position, savedTop);
    }
    savedItem = null;
  }

  private int findPosition(@Nullable String commentId) {
    ListAdapter adapter = listView.getAdapter();
    if (adapter == null || commentId == null) {
      return AbsListView.INVALID_POSITION;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      Object item = adapter.getItem(i);
      if (item instanceof GraphQLComment && commentId.equals(((GraphQLComment) item).getId())) {
        return i;
      }
    }
    return AbsListView.INVALID_POSITION;
  }

  private int findItem(Object item) {
    ListAdapter adapter = listView.getAdapter();
    if (adapter == null) {
      return AbsListView.INVALID_POSITION;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      if (item.equals(adapter.getItem(i))) {
        return i;
      }
    }
    return AbsListView.INVALID_POSITION;
  }
}
