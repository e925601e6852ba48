package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerTargetData;

/** Gives a composer part where the post goes, read at call time. */
public interface ComposerDataProviders$TargetDataProvider {
  ComposerTargetData getTargetData();
}
