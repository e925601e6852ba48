/*
 * Supplies the grid page kind for the pager: createView builds a new PageVideoListGridView for the
 * given context, and getViewClass reports that same class, so the two methods must be changed
 * together.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.view.View;

import com.facebook.attachments.pages.PageVideoListGridView;
import com.facebook.ui.recyclablepager.ViewType;

class PageVideoListAttachmentPartDefinition$2 implements ViewType<PageVideoListGridView> {
    final PageVideoListAttachmentPartDefinition definition;

    PageVideoListAttachmentPartDefinition$2(PageVideoListAttachmentPartDefinition definition) {
        this.definition = definition;
    }

    public final PageVideoListGridView createView(Context context) {
        return newView(context);
    }

    @Override
    public final Class getViewClass() {
        return PageVideoListGridView.class;
    }

    private static PageVideoListGridView newView(Context context) {
        return new PageVideoListGridView(context);
    }
}
