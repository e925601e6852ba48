/*
 * Builds a photo menu adapter for one page id, taking the URI handler from the injector this
 * provider wraps.
 */
package com.facebook.localcontent.menus;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the adapter of one page's photo menu.
 */
public class PagePhotoMenuAdapterProvider extends AbstractAssistedProvider<PagePhotoMenuAdapter> {
  public final PagePhotoMenuAdapter createAdapter(String pageId) {
    return new PagePhotoMenuAdapter(pageId, FbUriIntentHandler.getInstance(this));
  }
}
