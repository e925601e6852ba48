/*
 * Binds one multi-share pager card. The callback for the card's kind fills its content, and then
 * the card gets a URI click listener, an outbound-click tag and the item's logging index as a tag,
 * all of which unbind removes again. prepare must run before bind, because it builds the click
 * event that bind hands to the listener; without it, bind passes null.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;

class MultiShareItemBinderFactory$1 implements Binder {
    final MultiShareAttachmentItemViewModel model;
    final MultiShareItemBinderFactory$Callback callback;
    final MultiShareItemBinderFactory factory;
    private final GraphQLStoryAttachment attachment;
    private final int loggingIndex;
    /**
     * Null until prepare is called, and rebuilt from the attachment and logging index on each
     * prepare.
     */
    private HoneyClientEvent clickEvent;

    MultiShareItemBinderFactory$1(MultiShareItemBinderFactory multiShareItemBinderFactory, MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel, MultiShareItemBinderFactory$Callback callback) {
        this.factory = multiShareItemBinderFactory;
        this.model = multiShareAttachmentItemViewModel;
        this.callback = callback;
        this.attachment = multiShareAttachmentItemViewModel.getAttachment();
        this.loggingIndex = multiShareAttachmentItemViewModel.getLoggingIndex();
    }

    @Override
    public final void bind(View view) {
        MultiSharePagerItemView multiSharePagerItemView = (MultiSharePagerItemView) view;
        this.callback.bind(multiSharePagerItemView, this.model);
        multiSharePagerItemView.getCardView().setOnClickListener(this.factory.feedUnitRenderer.createUriClickListener(this.attachment.getUrlString(), this.clickEvent));
        MultiShareItemBinderFactory.setOutboundClickTag(multiSharePagerItemView.getCardView(), this.attachment);
        // Clicks are handled by the card view's listener, while the outer item view itself is made
        // non-clickable.
        multiSharePagerItemView.setClickable(false);
        multiSharePagerItemView.getCallToActionView().setTag(R.id.item_index, Integer.valueOf(this.loggingIndex));
    }

    @Override
    public final void unbind(View view) {
        MultiSharePagerItemView multiSharePagerItemView = (MultiSharePagerItemView) view;
        multiSharePagerItemView.getCardView().setOnClickListener(null);
        multiSharePagerItemView.getCallToActionView().setTag(R.id.item_index, null);
        // Clearing the feed event tag matters because setOutboundClickTag leaves the tag untouched
        // when the attachment has no parent story, so a reused view would otherwise keep an
        // earlier event.
        multiSharePagerItemView.getCardView().setTag(R.id.feed_event, null);
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        this.clickEvent = MultiShareItemBinderFactory.access$1300(this.factory, this.attachment, this.loggingIndex);
    }
}
