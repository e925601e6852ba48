package com.facebook.ufiservices.flyout.adapters;

import com.fasterxml.jackson.databind.ObjectMapper;
import javax.annotation.Nullable;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.analytics.InteractionLogger;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadRequestEvent;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.flyout.views.FlyoutHeaderView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * An adapter that can bind comment rows in the comments flyout.  The implementation allows
 * handling an optional 'Header' row.
 */
public abstract class BaseFlyoutCommentsFlyoutAdapter extends BaseAdapter {
  final FlyoutEventBus eventBus;
  private final PagedCommentCollection comments;
  final UfiPerfUtil perfUtil;

  private final FlyoutViewFactory viewFactory;
  private final JsonNode extraParams;
  private Context context;
  final InteractionLogger interactionLogger;

  private View.OnClickListener moreClickListener;
  private CommentTaggingDataSource taggingDataSource;

  final UFIFlyoutFragment$FlyoutType flyoutType;

  BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView moreView;
  boolean loading = false;
  private BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber loadingSubscriber;

  public BaseFlyoutCommentsFlyoutAdapter(
      Context context,
      FlyoutEventBus eventBus,
      PagedCommentCollection comments,
      FlyoutViewFactory viewFactory,
      FlyoutParams flyoutParams,
      UFIFlyoutFragment$FlyoutType flyoutType,
      UfiPerfUtil perfUtil) {
    this.context = context;
    this.interactionLogger = InteractionLogger.getInstance(FbInjector.get(context));
    this.perfUtil = perfUtil;
    this.comments = comments;
    this.viewFactory = viewFactory;
    this.flyoutType = flyoutType;
    this.extraParams = (flyoutParams != null && flyoutParams.loggingParams != null)
        ? readTrackingCodes(flyoutParams.loggingParams.getTrackingCodes())
        : null;
    this.eventBus = eventBus;

    subscribeToLoadingEvents();
  }

  @Nullable private BaseFlyoutCommentsFlyoutAdapter$Delegate delegate;

  public void setDelegate(@Nullable BaseFlyoutCommentsFlyoutAdapter$Delegate delegate) {
    this.delegate = delegate;
  }

  /** The tracking codes, kept as JSON text, as a tree; null when absent or not JSON. */
  @Nullable
  private static JsonNode readTrackingCodes(@Nullable String trackingCodes) {
    if (trackingCodes == null) {
      return null;
    }
    try {
      return new ObjectMapper().readTree(trackingCodes);
    } catch (java.io.IOException e) {
      return null;
    }
  }

  /**
   * Listens to loading events again after unregisterLoadingSubscriber; does nothing while it
   * still listens.
   */
  public void resume() {
    if (loadingSubscriber == null) {
      subscribeToLoadingEvents();
    }
  }

  public void unregisterLoadingSubscriber() {
    if (loadingSubscriber != null) {
      this.eventBus.unregister(loadingSubscriber);
      loadingSubscriber = null;
    }
  }

  @Override
  public int getCount() {
    return comments.getCount() + getHeaderRowCount();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();

    // Notify tagging datasource with updated comments collection
    if (taggingDataSource != null) {
      taggingDataSource.setComments(this.comments);
    }
  }

  @Override
  public void notifyDataSetInvalidated() {
    super.notifyDataSetInvalidated();

    if (taggingDataSource != null) {
      taggingDataSource.clear();
    }
  }

  /**
   * Subclasses should override this to determine number of rows in list occupied by header.
   */
  public abstract int getHeaderRowCount();

  /**
   * Subclasses should override this to determine text to display in "Load more..." button.
   */
  protected abstract int getLoadingTextResId();

  protected View bindCommentRow(View view, ViewGroup parent, GraphQLComment comment) {
    final FlyoutCommentView commentView = (view != null)
        ? (FlyoutCommentView) view
        : viewFactory.createCommentView(parent.getContext(), flyoutType);

    boolean isFlagged = comment.getIsMarkedAsSpam();
    boolean isOffline =
        comment.getPublishState() == GraphQLFeedOptimisticPublishState.OFFLINE;
    commentView.bindComment(comment, comments.isFlagged(comment), isFlagged, isOffline, extraParams);
    return commentView;
  }

  public void addComment(GraphQLComment comment) {
    comments.appendComment(comment);
  }

  public void removeComment(GraphQLComment comment) {
    comments.removeComment(comment);
  }

  protected boolean canLoadMoreComments() {
    return !comments.isEmpty() && comments.canLoadMore();
  }

  /**
   * Sets a data source from which this adapter can resolve mentions in the comments.
   *
   * @param taggingDataSource
   */
  public void setTaggingDataSource(CommentTaggingDataSource taggingDataSource) {
    this.taggingDataSource = taggingDataSource;
  }

  /**
   * Subscribe to loading events fired by the event bus.
   */
  public void subscribeToLoadingEvents() {
    this.loadingSubscriber = new BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber(this);
    this.eventBus.register(this.loadingSubscriber);
  }

  /**
   * Get the comment for the given adapter row.
   *
   * @param row - row index
   * @return Comment associated with row
   */
  protected GraphQLComment getCommentAt(int row) {
    return comments.getComment(row);
  }

  protected BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView obtainMoreView(View currentView) {
    final BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView moreView;
    if (currentView instanceof BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView) {
      moreView = (BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView) currentView;
    } else if (this.moreView != null) {
      moreView = this.moreView;
    } else {
      moreView = new BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(this, context);

      // Create click listener to be re-used when new row views are bound
      moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (loading) {
            return;
          }

          // Change row to 'loading' state while the load request is handled
          if (moreView != null) {
            moreView.showLoading();
          }

          // Broadcast event to load more comments
          eventBus.post(new FlyoutEvents$CommentsLoadRequestEvent());
          if (delegate != null) {
            delegate.onLoadMoreComments();
          }

          interactionLogger.setUserInteracting(true);
        }
      };
      moreView.setOnClickListener(moreClickListener);
      this.moreView = moreView;
    }

    return moreView;
  }

  protected FlyoutHeaderView createHeaderView() {
    return viewFactory.createHeaderView(context, this.flyoutType);
  }
}
