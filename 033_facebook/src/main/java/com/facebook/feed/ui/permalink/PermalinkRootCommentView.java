/*
 * Renders the top-level comment row on a permalink page. Its like handler posts an event only when
 * the viewer may like the comment. Its background depends on whether it is the first root comment,
 * and its reply link swaps itself for a reply box when tapped. setupViews resolves the two reply
 * stubs, and bindComment needs them set before it runs. Each bind hides both stubs, then shows the
 * link again only when the feedback lets the viewer comment and has top-level comments.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.fasterxml.jackson.databind.JsonNode;

public class PermalinkRootCommentView extends BasePermalinkCommentView {
    /**
     * Created once per view, it reads the currently bound comment at click time, so it follows
     * every rebind without being replaced.
     */
    private View.OnClickListener likeClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (getComment().canViewerLike()) {
                postEvent(new UfiEvents.RootCommentLikeClickedEvent(getStoryFeedbackId(), getComment()));
            }
        }
    };
    private ViewStub replyBoxStub;
    private ViewStub replyLinkStub;

    /**
     * Left empty, so pressed-state changes have no effect on the root comment row.
     */
    @Override
    public void setIsPressed(boolean isPressed) {
    }

    public PermalinkRootCommentView(Context context, AttributeSet attrs) {
        super(context, attrs, ViewType.COMMENT_ROOT);
    }

    @Override
    protected View.OnClickListener getLikeCommentClickListener() {
        return this.likeClickListener;
    }

    @Override
    public void setupViews(Context context, ViewType viewType) {
        super.setupViews(context, viewType);
        // Keeping the first reference matters: once a ViewStub is inflated it leaves the
        // hierarchy, so a fresh findView lookup would no longer find it.
        if (this.replyBoxStub == null) {
            this.replyBoxStub = (ViewStub) findView(R.id.comment_reply_box_stub);
        }
        if (this.replyLinkStub == null) {
            this.replyLinkStub = (ViewStub) findView(R.id.comment_reply_link_stub);
        }
    }

    public void bindComment(String storyFeedbackId, GraphQLComment comment, boolean isFirstComment, boolean isLastComment, JsonNode traceInfo, boolean isFirstRootComment) {
        super.bindComment(storyFeedbackId, comment, isFirstComment, isLastComment, traceInfo);
        if (isFirstRootComment) {
            setContainerBackground(R.drawable.feed_permalink_bg_top);
        } else {
            setContainerBackground(R.drawable.feed_story_bg);
        }
        refreshViews();
        GraphQLFeedback feedback = getComment().getFeedback();
        // Both stubs are hidden first so a recycled row does not keep showing a link or box from
        // an earlier comment; on an already-inflated ViewStub, setVisibility applies to the
        // inflated layout.
        this.replyLinkStub.setVisibility(View.GONE);
        this.replyBoxStub.setVisibility(View.GONE);
        if (feedback != null && feedback.getCanViewerComment() && feedback.hasTopLevelComments()) {
            this.replyLinkStub.setVisibility(View.VISIBLE);
            // This view only exists after the link stub has been inflated by the VISIBLE call just
            // above, which is why the lookup comes after it.
            TextView replyTextView = (TextView) findView(R.id.ufiservices_flyout_comment_reply);
            replyTextView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    PermalinkRootCommentView.this.replyLinkStub.setVisibility(View.GONE);
                    PermalinkRootCommentView.this.replyBoxStub.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Below API level 16 only setBackgroundDrawable exists, because setBackground was added in
     * Jelly Bean.
     */
    private void setContainerBackground(int drawableId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.containerView.setBackgroundDrawable(getResources().getDrawable(drawableId));
        } else {
            this.containerView.setBackground(getResources().getDrawable(drawableId));
        }
    }
}
