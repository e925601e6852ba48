/*
 * Binds the end card of a multi-share pager, setting its image URI, its source text and its link
 * button. All three come from the attachment held by the item model, which for the end card is the
 * parent multi-share attachment.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.net.Uri;

import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiShareEndItemView;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;

class MultiShareAttachmentPartDefinition$2 implements MultiShareItemBinderFactory$Callback {
    final MultiShareAttachmentPartDefinition definition;

    MultiShareAttachmentPartDefinition$2(MultiShareAttachmentPartDefinition multiShareAttachmentPartDefinition) {
        this.definition = multiShareAttachmentPartDefinition;
    }

    @Override
    public final void bind(MultiSharePagerItemView multiSharePagerItemView, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel) {
        bindEndItem((MultiShareEndItemView) multiSharePagerItemView, multiShareAttachmentItemViewModel);
    }

    private void bindEndItem(MultiShareEndItemView endItemView, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel) {
        GraphQLStoryAttachment attachment = multiShareAttachmentItemViewModel.getAttachment();
        Uri uri = null;
        // With the specific-image gate on, the story-level square image is tried first. If that
        // gives null, the attachment's media image is used, and the view gets null when both are
        // absent.
        if (this.definition.isSpecificImageEnabled) {
            uri = MultiShareAttachmentUtil.getStorySquareImageUri(attachment.getParentStory());
        }
        if (uri == null && attachment.getMediaImage() != null) {
            uri = attachment.getMediaImage().getUri();
        }
        endItemView.setImageUri(uri, MultiShareAttachmentPartDefinition.CALLER_CONTEXT);
        // When the attachment has no source, the source text is left as it was.
        if (attachment.getSource() != null) {
            endItemView.setSourceText(attachment.getSource().getText());
        }
        this.definition.linkOpenActionButton.bindButton(endItemView.getActionButton(), attachment);
    }
}
