/*
 * Supplies the single-video page kind for the pager: createView builds a new
 * PageVideoListAttachmentView for the given context, and getViewClass reports that same class, so
 * the two methods must be changed together.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.view.View;

import com.facebook.attachments.pages.PageVideoListAttachmentView;
import com.facebook.ui.recyclablepager.ViewType;

class PageVideoListAttachmentPartDefinition$1 implements ViewType<PageVideoListAttachmentView> {
    final PageVideoListAttachmentPartDefinition definition;

    PageVideoListAttachmentPartDefinition$1(PageVideoListAttachmentPartDefinition definition) {
        this.definition = definition;
    }

    public final PageVideoListAttachmentView createView(Context context) {
        return newView(context);
    }

    @Override
    public final Class getViewClass() {
        return PageVideoListAttachmentView.class;
    }

    private static PageVideoListAttachmentView newView(Context context) {
        return new PageVideoListAttachmentView(context);
    }
}
