package com.facebook.quicklog;

/**
 * Keeps, for each thread of the performance logger, a small ring of its recent function-trace
 * events; each thread's ring is made on its first use.
 */
class FuncTracesManager {

  @SuppressWarnings("rawtypes")
  private final ThreadLocal threadManagers = new FuncTracesManager$1(this);

  FuncTracesManager() {
  }
}
