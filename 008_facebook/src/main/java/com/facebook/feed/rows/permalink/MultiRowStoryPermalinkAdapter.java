/*
 * Builds the rows of a story permalink list and renders each one. MultiRowStoryPermalinkAdapter
 * wraps the story in a feed unit adapter that supplies the story rows. It then adds optional likes
 * and seen-by rows, a "more comments" row and one row per comment in the paged collection. For
 * every position it asks PositionInfo which row type applies, and getView binds the matching view
 * for that type. The feed unit adapter is rebuilt whenever the story's cache id or fetch time
 * changes, or after markNeedsRefresh. This rebuild runs before the list is told the data changed,
 * so counts and view types always come from the current story.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.FindViewUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.dumpsys.DumpsysContext;
import com.facebook.debug.dumpsys.DumpsysDumpable;
import com.facebook.feed.permalink.PermalinkAdapter;
import com.facebook.feed.permalink.PermalinkEnvironmentProvider;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.FetchComments;
import com.facebook.feed.rows.events.FetchComments$State;
import com.facebook.feed.ui.permalink.BasePermalinkCommentView;
import com.facebook.feed.ui.permalink.PermalinkAdapterUtil;
import com.facebook.feed.ui.permalink.PermalinkCommentView;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Adapter for a story permalink: the story's own rows, then the optional likes and seen-by
 * rows, the comments, and a "more comments" row above or below them depending on the
 * comment order. A hidden story is shown as a single empty row.
 */
public class MultiRowStoryPermalinkAdapter extends BaseAdapter implements DumpsysDumpable, PermalinkAdapter {
  private static final Class<?> adapterClass = MultiRowStoryPermalinkAdapter.class;
  public static final String logTag = MultiRowStoryPermalinkAdapter.class.getName();

  /**
   * Package-private because PositionInfo reads it directly to count comments and fetch them by
   * index.
   */
  final PagedCommentCollection commentCollection;
  private final GraphQLStoryUtil storyUtil;
  private final PermalinkAdapterUtil adapterUtil;
  private PermalinkEnvironmentProvider environmentProvider;
  /**
   * Maps feed row types to list view type ids; its view type count is the offset that PositionInfo
   * adds to this adapter's own row types.
   */
  final ListItemRowController rowController;
  private final EventsStream eventsStream;
  private final FbErrorReporter errorReporter;
  private final Context context;
  private final LayoutInflater layoutInflater;
  @Nullable private CommentTaggingDataSource taggingDataSource;

  private GraphQLStory displayedStory;  // the attached story when the root story wraps one
  @Nullable private GraphQLStory rootStory;
  /**
   * The story the current feedUnitAdapter was built from; refreshIfStale compares it with the
   * latest story to decide whether to rebuild.
   */
  private GraphQLStory cachedStory;
  /**
   * Supplies the story rows at positions 0 to getRowCount()-1; replaced and released on every
   * resetStory.
   */
  FeedUnitAdapter feedUnitAdapter;

  private boolean commentsFetching;
  private boolean needsRefresh;
  @Nullable private View.OnClickListener moreCommentsClickListener;

  private final PermalinkFeedUnitAdapterFactory feedUnitAdapterFactory;
  private CommentOrderType commentOrderType;
  /**
   * Fetch time of cachedStory, captured at build time so a refetched story with the same cache id
   * still counts as stale.
   */
  private long fetchTimeMs;

  public MultiRowStoryPermalinkAdapter(Context context,
      GraphQLStory story,
      PagedCommentCollection commentCollection,
      GraphQLStoryUtil storyUtil,
      PermalinkFeedUnitAdapterFactory adapterFactory,
      ListItemRowController rowController,
      EventsStream eventsStream,
      FbErrorReporter errorReporter,
      PermalinkAdapterUtil adapterUtil,
      PermalinkEnvironmentProvider environmentProvider) {
    this.storyUtil = storyUtil;
    this.rowController = rowController;
    this.eventsStream = eventsStream;
    this.errorReporter = errorReporter;
    this.environmentProvider = environmentProvider;
    this.context = context;
    this.adapterUtil = adapterUtil;
    this.layoutInflater = LayoutInflater.from(context);

    // setStory must run before resetStory, because resetStory reads the active story;
    // feedUnitAdapterFactory must also be assigned before it.
    setStory(story);
    this.commentCollection = commentCollection;
    this.commentOrderType = this.commentCollection.getOrderType();
    this.feedUnitAdapterFactory = adapterFactory;

    resetStory();
  }

  /**
   * Releases the previous feed unit adapter, if any, and builds a new one for the active story
   * with a fresh permalink environment. On the first call from the constructor feedUnitAdapter is
   * still null, so nothing is released.
   */
  private void resetStory() {
    if (feedUnitAdapter != null) {
      feedUnitAdapter.release();
    }

    cachedStory = getActiveStory();
    fetchTimeMs = cachedStory.getFetchTimeMs();
    feedUnitAdapter = feedUnitAdapterFactory.create(
        cachedStory,
        PermalinkFeedListType.getInstance(),
        environmentProvider.createEnvironment(PermalinkFeedListType.getInstance())
    );
  }

  @Override
  public int getCount() {
    // A hidden story collapses the list to one HIDDEN row. Otherwise the total is header rows plus
    // comments plus an optional bottom more-comments row. Example: one plain story row with likes
    // and seen-by, non-threaded order with the more row shown, and 3 comments gives 3 + 1 + 3 = 7.
    return isStoryHidden() ? 1 : getHeaderRowCount() + getBottomMoreCommentsCount() + commentCollection.getCount();
  }

  @Override
  public int getViewTypeCount() {
    // View type ids start with the row controller's own types, then one extra id per RowType
    // constant, matching PositionInfo.getViewType.
    return rowController.getViewTypeCount() + MultiRowStoryPermalinkAdapter$RowType.values().length;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    return new PositionInfo(this, position).getViewType();
  }

  @Override
  public View getView(int position, @Nullable View view, ViewGroup parent) {
    View rowView = getRowView(position, view, parent);

    ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
    // ListView expects AbsListView.LayoutParams on its children, so any other params class is
    // soft-reported with the view and params class names; the view is still returned unchanged.
    if (layoutParams != null && !(layoutParams instanceof AbsListView.LayoutParams)) {
        errorReporter.softReport(logTag, StringLocaleUtil.format(
            "View %s has layoutParams %s with class %s, not castable to AbsListView's params. See task #4252727.",
            rowView.getClass().getSimpleName(),
            layoutParams,
            layoutParams.getClass().getSimpleName()));
     }

    return rowView;
  }

  private View getRowView(int position, @Nullable View view, ViewGroup parent) {
    PositionInfo positionInfo = new PositionInfo(this, position);

    switch (positionInfo.getRowType()) {
      case STORY_IN_SECTIONS:
        return getStoryInSectionsView(position, view, parent);

      case STORY_SINGLE_VIEW:
        // A story row that is not a section row has no view binding here and throws.
        throw new UnsupportedOperationException();

      case LIKES:
        // The like sentence also needs to know whether a seen-by row follows it.
        return adapterUtil.bindLikeSentence(view, context, displayedStory, commentCollection, commentsFetching, hasSeenByRow());

      case SEEN_BY:
        return adapterUtil.bindSeenByCount(view, context, displayedStory, commentCollection, commentsFetching);

      case MORE_COMMENTS_TOP:
        return getMoreCommentsView(view, false);

      case MORE_COMMENTS_BOTTOM:
        return getMoreCommentsView(view, true);

      case COMMENT_MIDDLE:
      case COMMENT_LAST:
        // A comment row should never exist with an empty collection; if it does, the case is
        // reported and an empty placeholder is returned instead of indexing into the collection.
        if (!commentCollection.isEmpty()) {
          return createCommentView(positionInfo);
        } else {
          errorReporter.softReport(logTag, "Comment collection should not be empty, with positionDesc " + positionInfo);
          return ensureView(view, parent);
        }

      case REPLY_MIDDLE:
      case REPLY_LAST:
        if (!commentCollection.isEmpty()) {
          return createReplyView(positionInfo);
        } else {
          return ensureView(view, parent);
        }

      case HIDDEN:
        return ensureView(view, parent);

      default:
        errorReporter.softReport(logTag, "Don't know how to handle " + positionInfo);
        return ensureView(view, parent);
    }
  }

  /**
   * Builds a new comment view on every call, ignoring the recycled view. The view is styled as
   * last only when PositionInfo says the comment ends the list. The feedback id is null when the
   * story has no feedback, and comments in the OFFLINE publish state are flagged as offline.
   */
  private View createCommentView(PositionInfo positionInfo) {
    PermalinkCommentView permalinkCommentView = new PermalinkCommentView(
        context,
        positionInfo.isLastCommentInList()
            ? BasePermalinkCommentView.ViewType.COMMENT_LAST
            : BasePermalinkCommentView.ViewType.COMMENT_MIDDLE);
    GraphQLComment parentComment = commentCollection.getComment(positionInfo.getCommentIndex());

    permalinkCommentView.bindComment(
        displayedStory.getFeedback() != null ? displayedStory.getFeedback().getId() : null,
        parentComment,
        commentCollection.isFlagged(parentComment),
        parentComment.getPublishState() == GraphQLFeedOptimisticPublishState.OFFLINE,
        displayedStory.getTrackingCodes());
    return permalinkCommentView;
  }

  /**
   * Binds a reply the same way as a top-level comment, with reply styling, then hides the metadata
   * view when the layout has one.
   */
  private View createReplyView(PositionInfo positionInfo) {
    PermalinkCommentView permalinkCommentView = new PermalinkCommentView(
        context,
        positionInfo.isLastCommentInList()
            ? BasePermalinkCommentView.ViewType.REPLY_LAST
            : BasePermalinkCommentView.ViewType.REPLY_MIDDLE);
    GraphQLComment comment = commentCollection.getComment(positionInfo.getCommentIndex());

    permalinkCommentView.bindComment(
        displayedStory.getFeedback() != null ? displayedStory.getFeedback().getId() : null,
        comment,
        commentCollection.isFlagged(comment),
        comment.getPublishState() == GraphQLFeedOptimisticPublishState.OFFLINE,
        displayedStory.getTrackingCodes());

    // replies don't show the comment metadata view
    Optional<View> commentMetadata = FindViewUtil.findOptionalView(permalinkCommentView,
        R.id.comment_metadata);
    if (commentMetadata.isPresent()) {
      commentMetadata.get().setVisibility(View.GONE);
    }

    return permalinkCommentView;
  }

  /**
   * Creates a view from the row controller's row type for this position's view type only when
   * nothing was recycled. Visibility is reset because a recycled view may have been hidden, and
   * the feed unit adapter then binds the story row at the same position.
   */
  private View getStoryInSectionsView(int position, @Nullable View view, ViewGroup parent) {
    if (view == null) {
      int viewType = getItemViewType(position);
      view = rowController.getRowTypeAt(viewType).createView(parent);
    }

    view.setVisibility(View.VISIBLE);
    feedUnitAdapter.bindView(view, position);
    return view;
  }

  /**
   * Returns the recycled view, or an empty placeholder view when there is none.
   */
  private static View ensureView(View view, ViewGroup parent) {
    return view == null ? new View(parent.getContext()) : view;
  }

  @Override
  public void notifyDataSetChanged() {
    // Rebuilding first makes the superclass notification report counts from the current story; the
    // tagging source then receives the updated comments.
    refreshIfStale();
    super.notifyDataSetChanged();

    if (taggingDataSource != null) {
      taggingDataSource.setComments(commentCollection);
    }
  }

  @Override
  public void notifyDataSetInvalidated() {
    refreshIfStale();
    super.notifyDataSetInvalidated();

    if (taggingDataSource != null) {
      taggingDataSource.clear();
    }
  }

  /**
   * A rebuild is needed when nothing is cached yet, when the cache id differs (compared
   * null-safely), when the fetch time changed, or when markNeedsRefresh was called. needsRefresh
   * is cleared only after a rebuild.
   */
  private void refreshIfStale() {
    GraphQLStory latestStory = getActiveStory();
    if (cachedStory == null ||
      !Objects.equal(latestStory.getCacheId(), cachedStory.getCacheId()) ||
      latestStory.getFetchTimeMs() != fetchTimeMs ||
      needsRefresh) {

      resetStory();
      needsRefresh = false;
    }
  }

  public final void releaseFeedAdapter() {
    feedUnitAdapter.release();
  }

  /**
   * The argument must be a GraphQLStory or the cast throws; notifyDataSetChanged then rebuilds the
   * feed rows if the story changed.
   */
  public final void updateStory(Feedbackable feedbackable) {
    Preconditions.checkNotNull(feedbackable);
    setStory((GraphQLStory) feedbackable);

    notifyDataSetChanged();
  }

  /**
   * A story that carries an attached story is kept as rootStory while the attached one is
   * displayed; otherwise rootStory is cleared and the story itself is displayed.
   */
  private void setStory(GraphQLStory story) {
    Preconditions.checkNotNull(story);
    if (story.hasAttachedStory()) {
      rootStory = story;
      displayedStory = story.getAttachedStory();
    } else {
      rootStory = null;
      displayedStory = story;
    }
  }

  final boolean isStoryHidden() {
    // Any visibility other than VISIBLE counts as hidden, and visibility is read from the active
    // (outer) story.
    return getActiveStory().getStoryVisibility() != HideableUnit$StoryVisibility.VISIBLE;
  }

  /**
   * Returns the root story when it wraps an attached story, otherwise the displayed story.
   */
  private GraphQLStory getActiveStory() {
    return rootStory != null && rootStory.hasAttachedStory() ? rootStory : displayedStory;
  }

  public final void setTaggingDataSource(CommentTaggingDataSource dataSource) {
    this.taggingDataSource = dataSource;
  }

  private View getMoreCommentsView(View convertView, boolean isBottom) {
    // The holder is stored on the view under the layout id key, so a recycled view reuses its
    // holder; the threaded flag is fixed when the holder is created.
    MultiRowStoryPermalinkAdapter$MoreCommentsViewHolder viewHolder;
    if (convertView != null) {
      viewHolder = (MultiRowStoryPermalinkAdapter$MoreCommentsViewHolder) convertView.getTag(R.layout.feed_permalink_more_comments);
    } else {
      convertView = layoutInflater.inflate(R.layout.feed_permalink_more_comments, null);
      viewHolder = new MultiRowStoryPermalinkAdapter$MoreCommentsViewHolder(convertView, isThreadedOrder());
      convertView.setTag(R.layout.feed_permalink_more_comments, viewHolder);
    }

    if (storyUtil.shouldHideCount(displayedStory)) {
      viewHolder.countView.setVisibility(View.GONE);
    } else {
      viewHolder.countView.setVisibility(View.VISIBLE);
    }

    // With no comments below it, or when placed after the comments, the row takes the bottom
    // background; above comments it takes the middle one.
    if (commentCollection.isEmpty() || isBottom) {
      View v = convertView.findViewById(R.id.feed_permalink_more_comments_container);
      v.setBackgroundResource(R.drawable.feed_permalink_bg_bottom_with_press_state);
    } else {
      View v = convertView.findViewById(R.id.feed_permalink_more_comments_container);
      v.setBackgroundResource(R.drawable.feed_permalink_bg_middle_with_press_state);
    }

    if (commentsFetching) {
      viewHolder.showLoading();
    } else {
      viewHolder.hideLoading();
    }

    // The listener is only set when one exists, so a recycled view keeps whatever listener it
    // already had.
    if (moreCommentsClickListener != null) {
      convertView.setOnClickListener(moreCommentsClickListener);
    }

    return convertView;
  }

  /**
   * @return the number of rows above the comment list
   */
  final int getHeaderRowCount() {
    // Counts rows before the first comment: the story rows, then likes and seen-by, then the top
    // more-comments row, which exists only in threaded order. Example: 1 story row + likes +
    // seen-by + top more = 4, so the first comment sits at position 4.
    return feedUnitAdapter.getRowCount() +
        (hasLikesRow() ? 1 : 0) +
        (hasSeenByRow() ? 1 : 0) +
        ((shouldShowMoreComments() && isThreadedOrder()) ? 1 : 0);
  }

  private int getBottomMoreCommentsCount() {
    return shouldShowMoreComments() && !isThreadedOrder() ? 1 : 0;
  }

  final boolean hasLikesRow() {
    // The likes and seen-by rows exist only when the story is a single non-section row.
    return hasOnlyStoryRow() && adapterUtil.hasLikes(displayedStory);
  }

  final boolean hasSeenByRow() {
    return hasOnlyStoryRow() && adapterUtil.hasViews(displayedStory);
  }

  final boolean shouldShowMoreComments() {
    return adapterUtil.shouldShowMoreComments(commentsFetching, commentCollection);
  }

  // the story is a single row that isn't split into sections
  private boolean hasOnlyStoryRow() {
    return feedUnitAdapter.getRowCount() == 1 && !feedUnitAdapter.isSectionRow(0);
  }

  final boolean isThreadedOrder() {
    // A null collection counts as threaded. Threaded order puts the more-comments row above the
    // comments; any other order puts it below.
    return commentCollection == null || commentCollection.getOrderType().equals(CommentOrderType.THREADED_CHRONOLOGICAL_ORDER);
  }

  public final void reloadStory() {
    resetStory();
  }

  public final void setMoreCommentsClickListener(View.OnClickListener moreCommentsClickListener) {
    this.moreCommentsClickListener = moreCommentsClickListener;
  }

  /**
   * Posts a FetchComments event keyed to the displayed story before storing the flag that the
   * like, seen-by and more-comments rows read.
   */
  public final void setFetchingComments(boolean commentsFetching) {
    eventsStream.post((KeyedEvent) new FetchComments(displayedStory, FetchComments$State.fromBoolean(commentsFetching)));

    this.commentsFetching = commentsFetching;
  }

  public final void markNeedsRefresh() {
    this.needsRefresh = true;
  }

  public final int getLoadingRowIndex() {
    // Returns -1 when there are no comments, otherwise the position of the first comment row.
    return commentCollection.isEmpty() ? -1 : getHeaderRowCount();
  }

  @Override
  public final void dump(DumpsysContext dumpContext) {
    dumpContext.getDumper().dump(feedUnitAdapter, dumpContext);
  }
}
