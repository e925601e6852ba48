/*
 * Shared base for the comment and reply flyout adapters. It wraps a paged comment collection and
 * builds its more-comments row and comment edit view at construction. It binds comment rows
 * through the view factory. The constructor registers a loading subscriber on the flyout event
 * bus; together with the more-row click listener, that subscriber keeps fetchingPreviousComments
 * in step with loading, until unsubscribe removes it. Subclasses supply the extra row count, the
 * footer, the edit actions and the load-more text. Data notifications also refill or clear an
 * optional tagging data source.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.InteractionLogger;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.flyout.views.FlyoutCommentEditView;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.flyout.views.FlyoutHeaderView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;
import com.facebook.ufiservices.ui.CommentEditView;
import com.facebook.ufiservices.ui.CommentEditView$CommentEditActions;
import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;
import com.fasterxml.jackson.databind.JsonNode;

public abstract class BaseFlyoutCommentsFlyoutAdapter extends FlyoutBaseAdapter
{
    /**
     * Package-private fields like this one are read directly by MoreCommentsView and by the click
     * and loading handlers.
     */
    final UFIFlyoutFragment$FlyoutType flyoutType;
    final BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView moreCommentsView;
    private final FlyoutCommentEditView commentEditView;
    private final FlyoutViewFactory viewFactory;
    private final PagedCommentCollection comments;
    private Context context;
    final InteractionLogger interactionLogger;
    final UfiPerfUtil perfUtil;
    /**
     * True from a click on the more row until a loading event with isLoading false arrives.
     */
    boolean fetchingPreviousComments = false;
    /**
     * When set, every comment bound afterwards is shown as a reply.
     */
    private GraphQLComment replyTarget = null;
    private CommentTaggingDataSource taggingDataSource;
    private View.OnClickListener moreClickListener;
    final FlyoutEventBus eventBus;
    private BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber loadingSubscriber;
    /**
     * Null when the params or their extras are absent; otherwise passed to each bound comment
     * view.
     */
    private final JsonNode extraData;

    public BaseFlyoutCommentsFlyoutAdapter(Context context, FlyoutEventBus eventBus, PagedCommentCollection comments, FlyoutViewFactory viewFactory, FlyoutParams flyoutParams, UFIFlyoutFragment$FlyoutType flyoutType, UfiPerfUtil perfUtil) {
        this.context = context;
        this.interactionLogger = ((InteractionLogger)FbInjector.get(context).getInstance(InteractionLogger.class));
        this.perfUtil = perfUtil;
        this.comments = comments;
        this.viewFactory = viewFactory;
        // Must be assigned before moreCommentsView is built, because that view reads the icon and
        // font settings from it.
        this.flyoutType = flyoutType;

        this.moreCommentsView = new BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView(this, context);
        this.commentEditView = this.viewFactory.createCommentEditView(context);

        if ((flyoutParams != null) && (flyoutParams.extras != null)) {
            this.extraData = flyoutParams.extras.data;
        } else {
            this.extraData = null;
        }
        this.eventBus = eventBus;
        this.loadingSubscriber = new BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber(this);
        // The subscriber stays on the shared bus, holding this adapter, until unsubscribe is
        // called.
        this.eventBus.register(this.loadingSubscriber);

        this.moreClickListener = new BaseFlyoutCommentsFlyoutAdapter$1(this);
        this.moreCommentsView.setOnClickListener(this.moreClickListener);
    }

    /**
     * Safe to call twice: the second call finds the subscriber null and does nothing.
     */
    public void unsubscribe() {
        if (this.loadingSubscriber != null) {
            this.eventBus.unregister(this.loadingSubscriber);
            this.loadingSubscriber = null;
        }
    }

    @Override
    public int getCount() {
        // Comment rows plus subclass rows; for example, 5 comments and 2 extra rows give a count
        // of 7.
        return 0 + this.comments.getCommentCount() + getExtraItemCount();
    }

    public abstract int getExtraItemCount();

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call also notifies the data set observer; the tagging source is then refilled
        // from the current comments.
        super.notifyDataSetChanged();
        if (this.taggingDataSource != null)
            this.taggingDataSource.setComments(this.comments);
    }

    @Override
    public void notifyDataSetInvalidated()
    {
        super.notifyDataSetInvalidated();
        // On invalidation the tagging source is emptied rather than refilled.
        if (this.taggingDataSource != null)
            this.taggingDataSource.clearComments();
    }

    protected View bindCommentView(View convertView, ViewGroup container, GraphQLComment comment) {
        FlyoutCommentView commentView;
        // Any non-null recycled view is cast to FlyoutCommentView, so subclasses must pass only
        // comment rows here, not their extra rows.
        if (convertView != null) {
            commentView = (FlyoutCommentView)convertView;
        } else {
            commentView = this.viewFactory.createCommentView(container.getContext(), this.flyoutType);
            commentView.setImageLoadListener(getImageDownloadListener());
        }

        // Comments are shown as replies while a reply target is set or when the comment itself is one
        boolean isReply = (this.replyTarget != null) || (comment.isReply());
        commentView.bindComment(comment, this.comments.isSelected(comment), isReply, this.extraData);

        return commentView;
    }

    public abstract void updateFooter();

    public abstract void setEditActions(GraphQLComment paramGraphQLComment, CommentEditView$CommentEditActions paramCommentEditActions);

    public void addComment(GraphQLComment comment)
    {
        // Only appends to the collection; a caller must still notify for the list to redraw.
        this.comments.appendComment(comment);
    }

    protected boolean hasMoreToLoad() {
        // False while a page is loading, even if more comments exist, so no second load starts.
        return (!this.comments.isLoading()) && (this.comments.hasMoreComments());
    }

    public void setTaggingDataSource(CommentTaggingDataSource taggingDataSource)
    {
        this.taggingDataSource = taggingDataSource;
        // The same source also feeds the edit field's text view, so it must be set before tagging
        // is used there.
        this.commentEditView.getTextView().setExtraDataSource(taggingDataSource);
    }

    public void setSoftKeyboardListener(OnSoftKeyboardStateChangeListener softKeyboardListener)
    {
        this.commentEditView.getTextView().setOnSoftKeyboardVisibleListener(softKeyboardListener);
    }

    protected GraphQLComment getCommentAt(int position) {
        // The position goes straight to the collection, so it is a comment index; subclasses with
        // extra rows must offset list positions themselves.
        return this.comments.getComment(position);
    }

    protected BaseFlyoutCommentsFlyoutAdapter$MoreCommentsView getMoreCommentsView() {
        return this.moreCommentsView;
    }

    protected CommentEditView getCommentEditView() {
        return this.commentEditView;
    }

    protected GraphQLComment getReplyTarget() {
        return this.replyTarget;
    }

    protected void setReplyTarget(GraphQLComment replyTarget) {
        this.replyTarget = replyTarget;
    }

    protected abstract int getLoadMoreTextResId();

    protected FlyoutHeaderView createHeaderView() {
        // Builds a new header view on each call, using the adapter's context and flyout type.
        return this.viewFactory.createHeaderView(this.context, this.flyoutType);
    }
}
