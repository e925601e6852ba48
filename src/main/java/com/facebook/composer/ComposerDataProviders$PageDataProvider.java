package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerPageData;

/** Gives a composer part the page the post is made as or on, read at call time. */
public interface ComposerDataProviders$PageDataProvider {
  ComposerPageData getPageData();
}
