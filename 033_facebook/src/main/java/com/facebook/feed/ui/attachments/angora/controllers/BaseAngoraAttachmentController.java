/*
 * Holds the binding flow shared by the Angora attachment controllers in this document.
 * bindAttachment fills an attachment body container in a fixed order: media image, profile image,
 * layout, title, context text, action button and rating bar, asking overridable hooks for each
 * value. The defaults show nothing optional: no media or profile URI, no text, no play button, one
 * context line, and a hidden action button and rating bar. Subclasses override only the hooks they
 * need, and the three fields are set once in the constructor.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.AngoraGenericAttachmentView.AngoraAttachmentBodyContainer;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.text.CustomFontUtil;
import com.facebook.ui.images.fetch.FetchImageParams;

public abstract class BaseAngoraAttachmentController {
    protected final LegacyAngoraAttachmentUtil attachmentUtil;
    protected final CustomFontUtil fontUtil;
    protected final Resources resources;

    public BaseAngoraAttachmentController(Resources resources, LegacyAngoraAttachmentUtil attachmentUtil, CustomFontUtil fontUtil) {
        this.resources = resources;
        this.attachmentUtil = attachmentUtil;
        this.fontUtil = fontUtil;
    }

    public void bindAttachment(GraphQLStoryAttachment attachment, AngoraAttachmentBodyContainer bodyContainer, IFeedUnitRenderer mFeedUnitRenderer) {
        // The media decision comes first. The share controller's shouldShowProfileImage calls
        // getMediaUri again, so it should give the same answer each time within one bind.
        Uri mediaUri = getMediaUri(attachment);
        if (mediaUri != null) {
            bodyContainer.attachmentImage.setImageParams(FetchImageParams.newBuilder(mediaUri).build());
            // The ratio is set on every bind because controllers differ, e.g. 3.4 here and
            // 1.9318181 in the share controllers.
            bodyContainer.attachmentImage.setAspectRatio(getAspectRatio());
            bodyContainer.attachmentImage.setVisibility(View.VISIBLE);
            // 0 and 8 are View.VISIBLE and View.GONE; the play button over the media image depends
            // only on shouldShowPlayButton once the image is shown.
            bodyContainer.playButton.setVisibility(shouldShowPlayButton(attachment) ? 0 : 8);
        } else {
            // Both views are hidden explicitly because the container may still show an earlier
            // attachment.
            bodyContainer.attachmentImage.setVisibility(View.GONE);
            bodyContainer.playButton.setVisibility(View.GONE);
        }
        Uri profileMediaUri = getProfileImageUri(attachment);
        boolean isUsingProfileImage = false;
        // Both the hook and a non-null URI are needed; if either one fails, the profile image and
        // its play button are hidden.
        if (shouldShowProfileImage(attachment) && profileMediaUri != null) {
            bodyContainer.bodyView.getProfileImage().setImageParams(profileMediaUri);
            bodyContainer.bodyView.getProfileImage().setVisibility(View.VISIBLE);
            bodyContainer.bodyView.getProfileImagePlayButton().setVisibility(shouldShowPlayButton(attachment) ? 0 : 8);
            isUsingProfileImage = true;
        } else {
            bodyContainer.bodyView.getProfileImage().setVisibility(View.GONE);
            bodyContainer.bodyView.getProfileImagePlayButton().setVisibility(View.GONE);
        }
        // Layout params are applied on every bind, after the profile decision they take as input.
        bodyContainer.bodyView.setLayoutParams(createLayoutParams(isUsingProfileImage));
        Spannable titleSpannable = getTitleText(attachment);
        // A null title hides the view; max lines are set only when the title is shown.
        if (titleSpannable != null) {
            bodyContainer.bodyView.getAttachmentTitleText().setText(titleSpannable);
            bodyContainer.bodyView.getAttachmentTitleText().setVisibility(View.VISIBLE);
            bodyContainer.bodyView.getAttachmentTitleText().setMaxLines(getTitleMaxLines(isUsingProfileImage));
        } else {
            bodyContainer.bodyView.getAttachmentTitleText().setVisibility(View.GONE);
        }
        Spannable attachmentContextText = getContextText(attachment);
        if (attachmentContextText != null) {
            bodyContainer.bodyView.getAttachmentContextText().setText(attachmentContextText);
            bodyContainer.bodyView.getAttachmentContextText().setVisibility(View.VISIBLE);
        } else {
            bodyContainer.bodyView.getAttachmentContextText().setVisibility(View.GONE);
        }
        // Max lines and spacing are set even when the context view is hidden.
        int contextTextMaxLines = getContextMaxLines(attachment);
        bodyContainer.bodyView.getAttachmentContextText().setMaxLines(contextTextMaxLines);
        // Extra spacing from a dimension resource is added only for multi-line context; a single
        // line resets it to zero, with a multiplier of 1.
        if (contextTextMaxLines > 1) {
            bodyContainer.bodyView.getAttachmentContextText().setLineSpacing((float) this.resources.getDimensionPixelSize(R.dimen.feed_attachment_event_line_spacing), 1.0f);
        } else {
            bodyContainer.bodyView.getAttachmentContextText().setLineSpacing(0.0f, 1.0f);
        }
        // Action button and rating bar are bound last, after all text.
        bindActionButton(bodyContainer, attachment, mFeedUnitRenderer);
        bindRatingBar(bodyContainer, attachment, mFeedUnitRenderer);
    }

    /**
     * Null means no wide image, so bindAttachment hides it and its play button.
     */
    protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
        return null;
    }

    protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
        return null;
    }

    protected ViewGroup.LayoutParams createLayoutParams(boolean isUsingProfileImage) {
        // -1 is MATCH_PARENT for the width. The attachment util gives one body height, with or
        // without the profile image.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.attachmentUtil.getAttachmentHeight());
    }

    /**
     * Default true, yet bindAttachment still hides the profile image while getProfileImageUri
     * returns null.
     */
    protected boolean shouldShowProfileImage(GraphQLStoryAttachment attachment) {
        return true;
    }

    protected boolean shouldShowPlayButton(GraphQLStoryAttachment attachment) {
        return false;
    }

    /**
     * Adds a newline only between pieces: an empty builder stays empty, while one holding text
     * gets a trailing line break.
     */
    protected void appendLineBreak(SpannableStringBuilder textBuilder) {
        if (textBuilder.length() > 0) {
            textBuilder.append("\n");
        }
    }

    protected Spannable getTitleText(GraphQLStoryAttachment attachment) {
        return null;
    }

    protected Spannable getContextText(GraphQLStoryAttachment attachment) {
        return null;
    }

    /**
     * Used by getContextMaxLines for any attachment without a call-type action link.
     */
    protected int getDefaultMaxLines() {
        return 1;
    }

    protected int getTitleMaxLines(boolean useProfileImage) {
        // The attachment util gives one title line count, with or without the profile image.
        return this.attachmentUtil.getMaxTitleLines();
    }

    // Call-type action links get two lines of context text.
    private int getContextMaxLines(GraphQLStoryAttachment attachment) {
        // Only links of the LinkOpenActionLink object type are considered. For example, a CALL_NOW
        // link gives 2 lines, while no link or another action type gives getDefaultMaxLines, which
        // is 1 here.
        GraphQLStoryActionLink actionLink = attachment.getActionLink(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.LinkOpenActionLink});
        return (actionLink == null || !(GraphQLCallToActionType.CALL.equals(actionLink.getCallToActionType()) || GraphQLCallToActionType.CALL_NOW.equals(actionLink.getCallToActionType()) || GraphQLCallToActionType.MISSED_CALL.equals(actionLink.getCallToActionType()))) ? getDefaultMaxLines() : 2;
    }

    protected float getAspectRatio() {
        // Default ratio handed to the media image view when getMediaUri returns a URI.
        return 3.4f;
    }

    protected void bindActionButton(AngoraAttachmentBodyContainer bodyContainer, GraphQLStoryAttachment attachment, IFeedUnitRenderer mFeedUnitRenderer) {
        // Subclasses call this first and then show or clear the container
        // themselves.
        bodyContainer.bodyView.getActionButtonContainer().setVisibility(View.GONE);
    }

    protected void bindRatingBar(AngoraAttachmentBodyContainer bodyContainer, GraphQLStoryAttachment attachment, IFeedUnitRenderer mFeedUnitRenderer) {
        // The bar may not exist yet, since a subclass inflates it lazily, so a null bar is
        // skipped.
        if (bodyContainer.bodyView.getRatingBar() != null) {
            bodyContainer.bodyView.getRatingBar().setVisibility(View.GONE);
        }
    }
}
