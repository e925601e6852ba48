/*
 * Binds one product card of a multi-share pager from its subattachment, setting the image, the
 * title, an optional description and the link button. The image chosen depends on the
 * specific-image gate, which is read once when the definition is built.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.net.Uri;

import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiShareProductItemView;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;

class MultiShareAttachmentPartDefinition$3 implements MultiShareItemBinderFactory$Callback {
    final MultiShareAttachmentPartDefinition definition;

    MultiShareAttachmentPartDefinition$3(MultiShareAttachmentPartDefinition multiShareAttachmentPartDefinition) {
        this.definition = multiShareAttachmentPartDefinition;
    }

    @Override
    public final void bind(MultiSharePagerItemView multiSharePagerItemView, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel) {
        bindProductItem((MultiShareProductItemView) multiSharePagerItemView, multiShareAttachmentItemViewModel);
    }

    private void bindProductItem(MultiShareProductItemView productItemView, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel) {
        GraphQLStoryAttachment attachment = multiShareAttachmentItemViewModel.getAttachment();
        Uri uri = null;
        // With the gate on, this takes the square image of the subattachment at the same index
        // within the story's first multi-share attachment that has image fields. A null result,
        // including one for an index past that list, falls back to the media image.
        if (this.definition.isSpecificImageEnabled) {
            uri = MultiShareAttachmentUtil.getItemSquareImageUri(attachment.getParentStory(), multiShareAttachmentItemViewModel.getIndex());
        }
        if (uri == null && attachment.getMediaImage() != null) {
            uri = attachment.getMediaImage().getUri();
        }
        productItemView.setImageUri(uri, MultiShareAttachmentPartDefinition.CALLER_CONTEXT);
        productItemView.setTitleText(attachment.getTitleOrEmpty());
        // The hide flag is set when no subattachment of the parent has non-empty description text,
        // so it is the same for every card of one attachment. When the description is shown but is
        // null, its text is left unchanged.
        if (multiShareAttachmentItemViewModel.shouldHideDescription()) {
            productItemView.setDescriptionTextVisibility(8);
        } else {
            productItemView.setDescriptionTextVisibility(0);
            if (attachment.getDescription() != null) {
                productItemView.setDescriptionText(attachment.getDescription().getText());
            }
        }
        this.definition.linkOpenActionButton.bindButton(productItemView.getActionButton(), attachment);
    }
}
