package com.facebook.ipc.composer.plugin;

/**
 * A yes or no that a composer plugin decides when the composer asks for it.
 */
public interface ComposerPlugin$BooleanGetter {
  boolean get();
}
