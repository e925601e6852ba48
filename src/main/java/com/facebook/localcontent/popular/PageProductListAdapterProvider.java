package com.facebook.localcontent.popular;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the caller passes the page id, and the view and section controllers come
 * from the injector.
 */
public class PageProductListAdapterProvider extends AbstractAssistedProvider<PageProductListAdapter> {
  public final PageProductListAdapter get(String pageId) {
    return new PageProductListAdapter(
        pageId,
        PageProductViewController.getInstance(this),
        PopularProductSectionController.getInstance(this));
  }
}
