/*
 * Last binder in the pager's composed binder. On bind it sets a page margin of 12 on the
 * RowViewPager.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.pager.RowViewPager;

class PageVideoListAttachmentPartDefinition$PageVideoListStoryPagerBinder extends BaseBinder<RowViewPager> {
    final PageVideoListAttachmentPartDefinition definition;

    private PageVideoListAttachmentPartDefinition$PageVideoListStoryPagerBinder(PageVideoListAttachmentPartDefinition definition) {
        super();
        this.definition = definition;
    }

    /**
     * The byte argument only reaches this package-visible constructor. Its value is ignored, and
     * the call goes on to the private constructor.
     */
    PageVideoListAttachmentPartDefinition$PageVideoListStoryPagerBinder(PageVideoListAttachmentPartDefinition definition,
            byte unused) {
        this(definition);
    }

    @Override
    public final void bind(RowViewPager view) {
        bindPager((RowViewPager) view);
    }

    private static void bindPager(RowViewPager pager) {
        pager.setPageMargin(12);
    }
}
