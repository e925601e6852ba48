/*
 * Renders one comment row in the news-feed flyout. It reuses the shared flyout comment view, fixed
 * to the newsfeed flyout type, and adds its own row layout and an attachments section. Comment
 * binding goes to the parent unless shouldSkipBinding returns true. bindAttachments shows the
 * section only for a comment that has attachments in a style the injected style util recognizes
 * and that is not hidden. Otherwise it hides any section already inflated.
 */
package com.facebook.feed.flyout;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.module.AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider;
import com.fasterxml.jackson.databind.JsonNode;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

public class FeedFlyoutCommentView extends FlyoutCommentView {
    private StoryAttachmentsSection attachmentsSection;
    private AttachmentStyleUtil attachmentStyleUtil;

    public FeedFlyoutCommentView(Context context) {
        super(context, UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED);
        init(context);
    }

    private void init(Context context) {
        // The style util is looked up once per view from the context's injector, and
        // hasSupportedAttachmentStyle dereferences it on every attachment bind.
        this.attachmentStyleUtil = AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider.getInstance(FbInjector.get(context));
    }

    protected int getLayoutId() {
        return R.layout.fragment_news_feed_flyout_comment_row_view;
    }

    @Override
    public void bindComment(GraphQLComment graphQLComment, boolean firstFlag, boolean secondFlag, boolean thirdFlag, JsonNode jsonNode) {
        // When shouldSkipBinding returns true, nothing is rebound, so the row keeps whatever it
        // displayed before.
        if (!shouldSkipBinding(graphQLComment)) {
            super.bindComment(graphQLComment, firstFlag, secondFlag, thirdFlag, jsonNode);
        }
    }

    protected void bindAttachments(boolean hidden) {
        // hasAttachments is checked first, so getStyle is never called for a comment without
        // attachments.
        if (this.comment.hasAttachments() && hasSupportedAttachmentStyle() && !hidden) {
            showAttachmentsSection();
            // showAttachmentsSection has just either inflated or re-shown the section, so the
            // field is non-null here.
            this.attachmentsSection.bind(this.comment, StoryRenderContext.PERMALINK);
        } else if (this.attachmentsSection != null) {
            // The hidden section takes no layout space.
            this.attachmentsSection.setVisibility(View.GONE);
        }
    }

    // Inflates the attachments stub on first use, afterwards only makes it visible again.
    private void showAttachmentsSection() {
        if (this.attachmentsSection != null) {
            this.attachmentsSection.setVisibility(View.VISIBLE);
        } else {
            // A ViewStub can be inflated only once, so the inflated section is kept in the field
            // and reused afterwards. The cast requires the stub's layout root to be a
            // StoryAttachmentsSection.
            this.attachmentsSection = (StoryAttachmentsSection) ((ViewStub) getChildView(R.id.feed_flyout_comment_attachments_stub)).inflate();
        }
    }

    private boolean hasSupportedAttachmentStyle() {
        // Any style other than the unset or unrecognized value counts as supported.
        return this.attachmentStyleUtil.getStyle(this.comment.getAttachments()) != GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
}
