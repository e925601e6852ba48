package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerConfiguration;

/** Gives a composer part how the composer was opened, read at call time. */
public interface ComposerDataProviders$ConfigurationProvider {
  ComposerConfiguration getConfiguration();
}
