/*
 * Forwards each like-updated product from the event bus to the controller's adapter, which swaps
 * it in by id and refreshes the list.
 */
package com.facebook.localcontent.popular;

import com.facebook.content.event.FbEvent;
import com.facebook.localcontent.event.LocalContentEvents$PageProductLikeUpdatedEvent;
import com.facebook.localcontent.event.LocalContentEvents$PageProductLikeUpdatedSubscriber;

class PageProductListController$1 extends LocalContentEvents$PageProductLikeUpdatedSubscriber {
    final PageProductListController controller;

    PageProductListController$1(PageProductListController pageProductListController) {
        this.controller = pageProductListController;
    }

    public final void onEvent(LocalContentEvents$PageProductLikeUpdatedEvent fbEvent) {
        LocalContentEvents$PageProductLikeUpdatedEvent pageProductLikeUpdatedEvent = fbEvent;
        // Uses the adapter field that init sets before it registers this subscriber.
        this.controller.adapter.updateProduct(pageProductLikeUpdatedEvent.pageProduct);
    }
}
