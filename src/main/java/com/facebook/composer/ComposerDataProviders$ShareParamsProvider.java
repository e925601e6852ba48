package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerShareParams;

/** Gives a composer part what the post shares, read at call time. */
public interface ComposerDataProviders$ShareParamsProvider {
  ComposerShareParams getShareParams();
}
