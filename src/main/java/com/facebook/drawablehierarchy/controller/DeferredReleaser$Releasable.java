package com.facebook.drawablehierarchy.controller;

/**
 * Something the {@link DeferredReleaser} lets go of on the main looper, unless the release is
 * cancelled first.
 */
public interface DeferredReleaser$Releasable {
  void release();
}
