package com.facebook.ipc.composer.plugin;

/**
 * A value that a composer plugin supplies when the composer asks for it.
 */
public interface ComposerPlugin$Getter<T> {
  T get();
}
