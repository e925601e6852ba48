package com.facebook.abtest.qe.bootstrap.autoqe;

/**
 * Keeps the configs of a module's experiments once read, so the controller is asked once.
 */
public interface AutoQECache {

  /**
   * Forgets the kept configs; the next use reads them again.
   */
  default void clearConfig() {
  }

  default void invalidate() {
    clearConfig();
  }
}
