/*
 * Adapts one multi-share story attachment to the pager delegate, so a RowViewPager can ask for
 * pages, count them and report which page was selected. Page data is built from the attachment by
 * createItemViewModels on first use and then cached, and the owning definition turns each page
 * into a PageItem. The current page is stored on the attachment through setVisibleItemIndex and
 * read back by getCurrentPosition, so a new delegate for the same attachment opens on the same
 * page.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.pager.PageItem;
import com.facebook.feed.rows.pager.PagerBinder$Delegate;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

class MultiShareAttachmentPartDefinition$1 implements PagerBinder$Delegate {
    final GraphQLStoryAttachment attachment;
    private ImmutableList<MultiShareAttachmentItemViewModel> itemViewModels;
    final MultiShareAttachmentPartDefinition definition;

    MultiShareAttachmentPartDefinition$1(MultiShareAttachmentPartDefinition multiShareAttachmentPartDefinition, GraphQLStoryAttachment graphQLStoryAttachment) {
        this.definition = multiShareAttachmentPartDefinition;
        this.attachment = graphQLStoryAttachment;
    }

    @Override
    public final PageItem getPageItem(int i) {
        MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel = getItemViewModels().get(i);
        return MultiShareAttachmentPartDefinition.access$1300(this.definition, multiShareAttachmentItemViewModel, this.definition.multiShareItemBinderFactory);
    }

    @Override
    public final int getPageCount() {
        return getItemViewModels().size();
    }

    @Override
    public final void onPageSelected(int i) {
        // A missing parent story throws here, before the visible index changes or any event is
        // logged.
        Preconditions.checkNotNull(this.attachment.getParentStory());
        this.attachment.setVisibleItemIndex(i);
        NewsFeedAnalyticsEventBuilder eventBuilder = this.definition.newsFeedAnalyticsEventBuilder;
        boolean isSponsored = this.attachment.getParentStory().isSponsored();
        // Subattachment positions log as position plus one and the end card logs as 0, so with
        // three subattachments page 2 logs 3 and page 3 logs 0.
        int loggingIndex = MultiShareAttachmentPartDefinition.getLoggingIndex(this.attachment, i);
        this.definition.analyticsLogger.reportEvent(NewsFeedAnalyticsEventBuilder.createItemSelectedEvent(isSponsored, loggingIndex, this.attachment.getParentStory().getTrackingCodes()));
    }

    @Override
    public final int getCurrentPosition() {
        return this.attachment.getVisibleItemIndex();
    }

    private ImmutableList<MultiShareAttachmentItemViewModel> getItemViewModels() {
        if (this.itemViewModels == null) {
            this.itemViewModels = MultiShareAttachmentPartDefinition.createItemViewModels(this.attachment);
        }
        return this.itemViewModels;
    }
}
