/*
 * Backs a list that shows a feedbackable item as the root row, then optional header rows, then one
 * row per comment from a PagedCommentCollection. getCount adds getHeaderCount to the comment
 * count. Subclasses map positions to PermalinkViewTypes through getViewType, and getItemViewType,
 * getItem and getView dispatch on that type. Any type without its own case is treated as a comment
 * row at position minus the header count. setFeedbackable must be called before rows are bound,
 * since getView, getItem and bindCommentView dereference the feedbackable without checks.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.google.common.base.Preconditions;
import com.facebook.feed.permalink.PermalinkAdapter;

/**
 * Permalink adapter which displays the feedbackable, comments and "like" row
 */
public abstract class BasePermalinkAdapter<T extends Feedbackable & FeedTrackable>
    extends BaseAdapter
    implements PermalinkAdapter {
  private static final Class<?> logTag = BasePermalinkAdapter.class;

  /**
   * Sentinel that getItem returns for the more-comments row, so that row has a non-null item
   * distinct from any comment.
   */
  private static final Object moreCommentsMarker = new Object();

  private Context context;
  private PagedCommentCollection comments;
  private View.OnClickListener moreCommentsClickListener;
  private LayoutInflater layoutInflater;
  /**
   * Set through setFetchingComments. While true, the more-comments row is forced on and shows its
   * loader, and the likes and seen-by rows keep their middle background.
   */
  private boolean isLoading;
  private CommentTaggingDataSource taggingDataSource;
  private final PermalinkAdapterUtil adapterUtil;
  private T feedbackable;

  public BasePermalinkAdapter(
      Context context,
      PagedCommentCollection comments,
      PermalinkAdapterUtil adapterUtil) {
    this.adapterUtil = adapterUtil;

    // Null is rejected up front because getCount, getHeaderCount and every row binding read the
    // collection without checks.
    Preconditions.checkNotNull(comments);

    this.context = context;
    this.layoutInflater = LayoutInflater.from(context);
    this.comments = comments;
  }

  public void onAttach() {
  }

  @Override
  public void notifyDataSetInvalidated() {
    super.notifyDataSetInvalidated();
    if (taggingDataSource != null) {
      taggingDataSource.clear();
    }
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // Hands the current comments to the tagging source after each change so its data matches the
    // list; invalidation instead clears it.
    if (taggingDataSource != null) {
      taggingDataSource.setComments(comments);
    }
  }

  public void onDetach() {
  }

  @Override
  public void setTaggingDataSource(CommentTaggingDataSource taggingDataSource) {
    this.taggingDataSource = taggingDataSource;
  }

  /**
   * Binds a view for the comment at a given comment index.
   */
  protected View bindCommentView(View convertView, int position) {
    // The cast relies on comment rows having their own view types, so a recycled view here was
    // made by createCommentView. The position passed in is already a comment index, not a list
    // position.
    PermalinkCommentView view = convertView != null ?
            (PermalinkCommentView) convertView :
            createCommentView(position);
    GraphQLComment comment = comments.get(position);
    // A feedbackable without feedback yields a null story feedback id instead of failing.
    String storyFeedbackId = feedbackable.getFeedback() != null ?
        feedbackable.getFeedback().getId() :
        null;
    // The collection's flagged state goes in as the overflow argument, and the offline flag is
    // true only when the comment's optimistic publish state is OFFLINE.
    view.bindComment(
        storyFeedbackId,
        comment,
        comments.isFlagged(comment),
        comment.getPublishState() == GraphQLFeedOptimisticPublishState.OFFLINE,
        feedbackable.getTrackingCodes());
    return view;
  }

  protected boolean shouldShowMoreComments() {
    // True while loading, or when more can be loaded and at least one comment is already present.
    return adapterUtil.shouldShowMoreComments(isLoading, comments);
  }

  protected boolean isMoreCommentsHidden() {
    return false;
  }

  protected boolean hasSeenByRow() {
    return false;
  }

  /**
   * Counts the rows before the first comment: the root, plus one each for the
   * hidden-more-comments, seen-by and more-comments cases. For example, with both base hooks false
   * and comments loading, the count is 2, so comments start at position 2.
   */
  protected int getHeaderCount() {
    int count = 1; // root
    if (isMoreCommentsHidden()) {
      count++;
    }
    if (hasSeenByRow()) {
      count++;
    }
    if (shouldShowMoreComments()) {
      count++;
    }
    return count;
  }

  /**
   * Create a comment view at a given position.
   */
  protected abstract PermalinkCommentView createCommentView (int position);

  /**
   * Get the permalink view type at a given position.
   */
  protected abstract PermalinkViewTypes getViewType(int position);

  /**
   * The row kinds of a permalink list; their ordinals are the adapter's item view types.
   */
  public enum PermalinkViewTypes {
    ROOT,
    HIDDEN_ROOT,
    LIKES,
    SEEN_BY,
    MORE_COMMENTS,
    COMMENT_MIDDLE,
    COMMENT_LAST,
    UNKNOWN
  }

  protected PagedCommentCollection getComments() {
    return comments;
  }

  /**
   * Translate a position index to a location in the comments list.
   */
  protected int toCommentIndex(int position) {
    // Example: with a header count of 2, list position 2 maps to comment 0 and position 4 maps to
    // comment 2.
    return position - getHeaderCount();
  }

  /**
   * Takes a comment index, not a list position; with 3 comments, only index 2 is last.
   */
  protected boolean isLastComment(int position) {
    return position == comments.size() - 1;
  }

  protected Context getContext() {
    return this.context;
  }

  @Override
  public void setMoreCommentsClickListener(View.OnClickListener listener) {
    moreCommentsClickListener = listener;
  }

  @Override
  public void setFetchingComments(boolean isLoading) {
    this.isLoading = isLoading;
  }

  protected void setFeedbackable(T feedbackable) {
    this.feedbackable = feedbackable;
  }

  protected T getFeedbackable() {
    return feedbackable;
  }

  @Override
  public int getCount() {
    // For example, 2 header rows plus 3 comments gives 5 rows.
    return getHeaderCount() + comments.size();
  }

  @Override
  public Object getItem(int position) {
    Object item = null;
    PermalinkViewTypes type = getViewType(position);
    // Java matches cases by value, so putting default before MORE_COMMENTS does not change
    // dispatch. HIDDEN_ROOT, the comment types and UNKNOWN all land in default.
    switch (type) {
      case ROOT: {
        item = feedbackable;
        break;
      }
      case LIKES: {
        item = feedbackable.getFeedback().getLikers();
        break;
      }
      case SEEN_BY: {
        item = feedbackable.getFeedback().getSeenBy();
        break;
      }
      default: {
        int commentIndex = toCommentIndex(position);
        // Positions past the last comment are logged and yield null instead of throwing.
        if (commentIndex < getComments().size()) {
          item = getComments().get(commentIndex);
        } else {
          BLog.verbose(
            logTag,
            "Called getItem with position %d. Out of bounds.",
            position);
        }
        break;
      }
      case MORE_COMMENTS: {
        item = moreCommentsMarker;
        break;
      }
    }
    return item;
  }

  @Override
  public long getItemId(int position) {
    // Ids are list positions, so they shift when header rows appear or disappear and do not
    // identify a comment.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = null;
    // The ordinal from getItemViewType is turned back into the enum through values(), so both
    // methods depend on the enum's declaration order.
    final int itemType = getItemViewType(position);

    switch (PermalinkViewTypes.values()[itemType]) {
      case ROOT: {
        view = getRootView(convertView, parent);
        break;
      }
      case LIKES: {
        view = adapterUtil.bindLikeSentence(
            convertView,
            context,
            feedbackable,
            comments,
            this.isLoading,
            hasSeenByRow());
        break;
      }
      case SEEN_BY: {
        view = adapterUtil.bindSeenByCount(
            convertView,
            context,
            feedbackable,
            comments,
            this.isLoading);
        break;
      }
      case MORE_COMMENTS: {
        view = getMoreCommentsView(convertView);
        break;
      }
      case COMMENT_MIDDLE:
      case COMMENT_LAST: {
        // With an empty collection nothing is bound and null is returned.
        if (getComments().size() > 0) {
          view = bindCommentView(convertView, toCommentIndex(position));
        }
        break;
      }
      default:
        BLog.debug(logTag,
            "Unknown item type for PermalinkAdapter at position %d",
            position);
        break;
    }

    return view;
  }

  protected abstract View getRootView(View convertView, ViewGroup parent);

  @Override
  public int getViewTypeCount() {
    // One view type per enum constant, so ordinals 0 to 7 are valid types for the framework's
    // recycling.
    return PermalinkViewTypes.values().length;
  }

  public int getCommentsOffset() {
    // Gives the list position of the first comment, or -1 when there are no comments.
    return comments.size() > 0 ?
        getHeaderCount() :
        -1;
  }

  private View getMoreCommentsView(View convertView) {
    BasePermalinkAdapter$MoreCommentsViewHolder viewHolder;

    // New rows are inflated once and tagged with a holder; recycled rows reuse the holder from
    // their tag.
    if (convertView == null) {
      convertView = layoutInflater.
          inflate(
              R.layout.feed_permalink_more_comments,
              null);
      viewHolder = new BasePermalinkAdapter$MoreCommentsViewHolder(convertView);

      convertView.setTag(viewHolder);
    } else {
      viewHolder = (BasePermalinkAdapter$MoreCommentsViewHolder) convertView.getTag();
    }

    // The divider is hidden only when the subclass reports hidden more-comments.
    if (isMoreCommentsHidden()) {
      viewHolder.divider.setVisibility(View.GONE);
    } else {
      viewHolder.divider.setVisibility(View.VISIBLE);
    }

    // With no comments this row ends the list, so it gets the bottom background; otherwise it gets
    // the middle one.
    if (comments.isEmpty()) {
      convertView.findViewById(R.id.feed_permalink_more_comments_container)
        .setBackgroundResource(R.drawable.feed_permalink_bg_bottom_with_press_state);
    } else {
      convertView.findViewById(R.id.feed_permalink_more_comments_container)
        .setBackgroundResource(R.drawable.feed_permalink_bg_middle_with_press_state);
    }

    if (isLoading) {
      viewHolder.showLoader();
    } else {
      viewHolder.showMoreCommentsButton();
    }
    // The listener is set only when one is present, so a recycled row keeps whatever listener it
    // had before.
    if (moreCommentsClickListener != null) {
      convertView.setOnClickListener(moreCommentsClickListener);
    }

    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    int result = -1;
    PermalinkViewTypes type = getViewType(position);

    // Comment rows become COMMENT_LAST for the final comment and COMMENT_MIDDLE otherwise, so the
    // two styles recycle separately. Positions past the comments are logged and leave the result
    // at -1.
    switch (type) {
      case ROOT: {
        result = PermalinkViewTypes.ROOT.ordinal();
        break;
      }
      case LIKES: {
        result = PermalinkViewTypes.LIKES.ordinal();
        break;
      }
      case SEEN_BY: {
        result = PermalinkViewTypes.SEEN_BY.ordinal();
        break;
      }
      default: {
        int commentIndex = toCommentIndex(position);
        if (commentIndex < getComments().size()) {
          result = isLastComment(commentIndex) ? PermalinkViewTypes.COMMENT_LAST.ordinal() :
              PermalinkViewTypes.COMMENT_MIDDLE.ordinal();
        } else {
          BLog.verbose(
            logTag,
            "Called getItemViewType with position %d. Out of bounds.",
            position);
        }
        break;
      }
      case MORE_COMMENTS: {
        result = PermalinkViewTypes.MORE_COMMENTS.ordinal();
        break;
      }
    }

    return result;
  }
}
