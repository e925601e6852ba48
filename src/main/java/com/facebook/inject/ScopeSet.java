package com.facebook.inject;

/**
 * The scopes the current thread is creating an instance in, as bits of a byte (SINGLETON, the
 * thread-local scope, CONTEXT). Every method that enters a scope returns the previous bits, and
 * the matching restore puts them back, so nested creations unwind in order.
 */
public class ScopeSet {
  public static final byte UNSCOPED = 0;
  public static final byte SINGLETON = 1;
  public static final byte USER = 2;
  public static final byte THREAD_LOCAL = 4;
  public static final byte CONTEXT = 8;

  private static final ThreadLocal<ScopeSet> scopeSets = new ThreadLocal<ScopeSet>() {
    @Override
    protected ScopeSet initialValue() {
      return new ScopeSet();
    }
  };

  private byte scopes;

  public static ScopeSet get() {
    return scopeSets.get();
  }

  public byte getScope() {
    return scopes;
  }

  /**
   * Makes the given bits current (those of the scope being entered, or those captured earlier
   * with getScope) and returns the previous ones.
   */
  public byte enterScope(byte scope) {
    byte previous = scopes;
    scopes = scope;
    return previous;
  }

  /**
   * Puts back the bits that an enter method returned.
   */
  public void exitScope(byte previous) {
    scopes = previous;
  }

  /**
   * Enters the singleton scope: a singleton is created in the singleton scope only.
   */
  public byte enterSingletonScope() {
    byte previous = scopes;
    scopes = SINGLETON;
    return previous;
  }
}
