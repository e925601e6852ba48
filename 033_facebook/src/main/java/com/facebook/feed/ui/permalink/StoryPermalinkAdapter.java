/*
 * List adapter for a story's permalink page. Position 0 holds the story, or a hidden-story view,
 * and is followed by optional likes, seen-by and more-comments rows that the base adapter fills.
 * setStory decides which object is the feedbackable. For a story that uses its attached story's
 * feedback, the attached story supplies the feedback while the outer story is kept for rendering.
 * When the story is hidden or the style is NEWSFEED_STORY, the count drops to the root row alone.
 * getItemViewType and getView send HIDDEN_ROOT to renderHiddenStory and every other row to the
 * base adapter.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.HiddenStoryView;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.google.common.base.Preconditions;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public class StoryPermalinkAdapter<T extends Feedbackable & FeedTrackable> extends BasePermalinkAdapter {
    private final FeedStoryUtil feedStoryUtil;
    private final IFeedUnitRenderer feedUnitRenderer;
    private final BaseFeedStoryMenuHelper menuHelper;
    /**
     * Non-null only while the bound story uses its attached story's feedback; getStory returns it
     * in that case.
     */
    private GraphQLStory ownStory;
    private final PermalinkAdapterUtil permalinkAdapterUtil;
    private final FeedUnitViewStyle viewStyle;

    public StoryPermalinkAdapter(Context context, GraphQLStory story, PagedCommentCollection comments, FeedUnitViewStyle viewStyle, BaseFeedStoryMenuHelper menuHelper, PermalinkAdapterUtil permalinkAdapterUtil) {
        super(context, comments, permalinkAdapterUtil);
        this.permalinkAdapterUtil = permalinkAdapterUtil;
        setStory(story);
        FbInjector injector = FbInjector.get(context);
        this.feedUnitRenderer = (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector);
        this.feedStoryUtil = FeedStoryUtil.getInstance(injector);
        this.menuHelper = menuHelper;
        this.viewStyle = viewStyle;
    }

    @Override
    public void updateStory(Feedbackable feedbackable) {
        // A null argument throws; anything that is not a GraphQLStory fails the cast below.
        Preconditions.checkNotNull(feedbackable);
        setStory((GraphQLStory) feedbackable);
        notifyDataSetChanged();
    }

    // A story that uses its attached story's feedback is kept, and the attached story becomes the feedbackable.
    public void setStory(GraphQLStory story) {
        Preconditions.checkNotNull(story);
        if (story.usesAttachedStoryFeedback()) {
            this.ownStory = story;
            setFeedbackable((T) this.ownStory.getAttachedStory());
            return;
        }
        // Cleared so that a plain story bound after an outer one is not rendered as that earlier
        // outer story.
        this.ownStory = null;
        setFeedbackable((T) story);
    }

    @Override
    public int getCount() {
        // A hidden story with 10 comments yields 1, so only the hidden-story row appears.
        return (isStoryHidden() || this.viewStyle == FeedUnitViewStyle.NEWSFEED_STORY) ? 1 : super.getCount();
    }

    @Override
    protected PermalinkCommentView createCommentView(int count) {
        // The comment judged last gets COMMENT_LAST; every other comment gets COMMENT_MIDDLE.
        return new PermalinkCommentView(getContext(), null, isLastComment(count) ? BasePermalinkCommentView.ViewType.COMMENT_LAST : BasePermalinkCommentView.ViewType.COMMENT_MIDDLE);
    }

    @Override
    protected View getRootView(View rootView, ViewGroup parent) {
        return renderStory(rootView, parent);
    }

    private View renderHiddenStory(View rootView, ViewGroup parent) {
        if (rootView == null) {
            rootView = new HiddenStoryView(parent.getContext());
        }
        ((HiddenStoryView) rootView).bind((GraphQLStory) getFeedbackable(), NegativeFeedbackExperienceLocation.PERMALINK);
        // The hidden view is bound first, then rendered with no menu hiding, in the permalink
        // context.
        this.feedUnitRenderer.render((GraphQLStory) getFeedbackable(), rootView, parent, this.viewStyle, false, false, StoryRenderContext.PERMALINK);
        return rootView;
    }

    private View renderStory(View rootView, ViewGroup parent) {
        GraphQLStory story = getStory();
        if (rootView == null) {
            rootView = new PermalinkStoryView(parent.getContext());
        }
        // Only stories with an attached story need expand or collapse; the utility decides which
        // one applies.
        if (story.getAttachedStory() != null) {
            if (this.feedStoryUtil.shouldExpandAttachedStory(story)) {
                ((PermalinkStoryView) rootView).expandAttachedStory();
            } else {
                ((PermalinkStoryView) rootView).collapseAttachedStory();
            }
        }
        boolean hideable = false;
        // hideable is whatever the menu helper reports after binding the menu button, and it is
        // passed on to the renderer.
        if ((rootView instanceof IFeedUnitView) && getFeedbackable() != null) {
            hideable = this.menuHelper.bindMenuButton((GraphQLStory) getFeedbackable(), (IFeedUnitView) rootView);
        }
        // There is content below the story when a more-comments row, any loaded comment, or a
        // likes row follows.
        boolean hasContentBelowRoot = (shouldShowMoreComments() || !getComments().isEmpty() || isMoreCommentsHidden()) ? true : false;
        StoryRenderContext storyRenderContext = StoryRenderContext.PERMALINK;
        // In NEWSFEED_STORY style only the root row is counted, so the divider is suppressed and
        // newsfeed rendering is used.
        if (this.viewStyle == FeedUnitViewStyle.NEWSFEED_STORY) {
            hasContentBelowRoot = false;
            storyRenderContext = StoryRenderContext.NEWSFEED;
        }
        this.feedUnitRenderer.render(story, rootView, parent, this.viewStyle, hideable, false, storyRenderContext);
        ((PermalinkStoryView) rootView).setHasContentBelowStory(hasContentBelowRoot);
        return rootView;
    }

    private boolean isStoryHidden() {
        // Any visibility other than VISIBLE counts as hidden.
        return getStory().getStoryVisibility() != HideableUnit$StoryVisibility.VISIBLE;
    }

    private GraphQLStory getStory() {
        // The outer story is returned only while it is kept and still uses attached-story
        // feedback; otherwise the feedbackable itself is the story.
        return (this.ownStory == null || !this.ownStory.usesAttachedStoryFeedback()) ? (GraphQLStory) getFeedbackable() : this.ownStory;
    }

    @Override
    protected boolean isMoreCommentsHidden() {
        // Having a like sentence is what puts a LIKES row at position 1.
        return this.permalinkAdapterUtil.hasLikeSentence(getFeedbackable());
    }

    @Override
    protected boolean hasSeenByRow() {
        return this.permalinkAdapterUtil.hasViews(getFeedbackable());
    }

    @Override
    protected PermalinkViewTypes getViewType(int position) {
        if (position == 0) {
            if (isStoryHidden()) {
                return PermalinkViewTypes.HIDDEN_ROOT;
            }
            return PermalinkViewTypes.ROOT;
        }
        // Rows after the root: optional likes, optional seen-by, then more comments.
        int index = 0 + 1;
        if (isMoreCommentsHidden()) {
            index++;
        }
        int seenByIndex = index;
        if (hasSeenByRow()) {
            index++;
        }
        // With both likes and seen-by, the rows are likes 1, seen-by 2 and more-comments 3. With
        // neither, seen-by and more-comments both fall on 1, and the has-checks decide which
        // applies.
        int moreCommentsIndex = index;
        if (position == 1 && isMoreCommentsHidden()) {
            return PermalinkViewTypes.LIKES;
        }
        if (position == seenByIndex && hasSeenByRow()) {
            return PermalinkViewTypes.SEEN_BY;
        }
        if (position == moreCommentsIndex && shouldShowMoreComments()) {
            return PermalinkViewTypes.MORE_COMMENTS;
        }
        return PermalinkViewTypes.UNKNOWN;
    }

    @Override
    public int getItemViewType(int position) {
        // HIDDEN_ROOT gets its own type id, so a recycled PermalinkStoryView is never passed to
        // renderHiddenStory, which casts to HiddenStoryView.
        return getViewType(position) == PermalinkViewTypes.HIDDEN_ROOT ? PermalinkViewTypes.HIDDEN_ROOT.ordinal() : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Maps the type id back to the enum by ordinal, so every item view type must be a valid
        // PermalinkViewTypes ordinal.
        return PermalinkViewTypes.values()[getItemViewType(position)] == PermalinkViewTypes.HIDDEN_ROOT ? renderHiddenStory(rowView, parent) : super.getView(position, rowView, parent);
    }
}
