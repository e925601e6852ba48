/*
 * Feeds the pager the pages of one attachment. The page count is the definition's itemCount, or
 * zero when the constructor was given isValid false, and each index maps to a view type and a
 * binder. The selected page is written to the attachment through setVisibleItemIndex and read back
 * by getCurrentPosition, so the position belongs to the attachment object rather than to this
 * delegate.
 */
package com.facebook.feed.rows.sections.attachments;

import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.base.Preconditions;

class PageVideoListAttachmentPartDefinition$3 implements PagerBinder$Delegate {
    final PageVideoListAttachmentPartDefinition definition;
    final GraphQLStoryAttachment attachment;
    final boolean isValid;

    PageVideoListAttachmentPartDefinition$3(PageVideoListAttachmentPartDefinition definition,
            GraphQLStoryAttachment attachment, boolean isValid) {
        this.definition = definition;
        this.attachment = attachment;
        this.isValid = isValid;
    }

    @Override
    public final void onPageSelected(int i) {
        attachment.setVisibleItemIndex(i);
    }

    @Override
    public final int getCurrentPosition() {
        return attachment.getVisibleItemIndex();
    }

    // The last page shows the grid, the pages before it show single videos.
    @Override
    public final PageItem getPageItem(int i) {
        // Throws for a negative i or an i greater than getPageCount().
        Preconditions.checkPositionIndex(i, getPageCount());
        // With itemCount 3, pages 0 and 1 bind subattachments 0 and 1 as videos and page 2 is the
        // grid; with itemCount 2, only page 0 is a video. The grid binder gets the target id and
        // the parent story's primary actor id, both checked non-null by isValidAttachment.
        return i == getPageCount() - 1
                ? PageItem.create(definition.gridViewType,
                new PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder(definition, attachment, attachment.getTarget().getId(),
                attachment.getParentStory().getPrimaryActor().getId()))
                : PageItem.create(definition.videoViewType,
                new PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder(definition,
                (GraphQLStoryAttachment) attachment.getSubattachments().get(i), attachment.getTarget().getId()));
    }

    @Override
    public final int getPageCount() {
        // isValid is fixed when the delegate is built, so an attachment that failed validation
        // gives an empty pager.
        return isValid ? definition.itemCount : 0;
    }
}
