/*
 * Handles a click on the grid overlay. It formats the PAGE_VIDEO_LIST link from the binder's
 * target id and actor id, each parsed to a long, plus the "NewsFeed" string, and asks the
 * definition's uriIntentHandler to open it from the grid view's context.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

import com.facebook.attachments.pages.PageVideoListGridView;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;

class PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder$1 implements View.OnClickListener {
    final PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder binder;
    final PageVideoListGridView gridView;

    PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder$1(PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder binder,
            PageVideoListGridView view) {
        this.binder = binder;
        gridView = view;
    }

    @Override
    public void onClick(View view) {
        // Long.parseLong throws NumberFormatException at click time if either id is not a decimal
        // number; validation only checks that the ids are non-null.
        binder.definition.uriIntentHandler.open(this.gridView.getContext(),
                StringLocaleUtil.format(FBLinks.PAGE_VIDEO_LIST, Long.valueOf(Long.parseLong(binder.targetId)), Long.valueOf(Long.parseLong(binder.actorId)),
                "NewsFeed"));
    }
}
