package com.facebook.database.threadchecker;

/**
 * Says from which threads a database may be used; a database supplier asks it before handing
 * out its database.
 */
public interface DbThreadChecker {
  /**
   * Throws if the database may not be used from the calling thread.
   */
  void checkThread();
}
