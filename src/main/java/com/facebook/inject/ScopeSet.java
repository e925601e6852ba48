package com.facebook.inject;

/**
 * The scopes the current thread is creating an instance in, as bits of a byte (SINGLETON, the
 * thread-local scope, CONTEXT). Every method that enters a scope returns the previous bits, and
 * the matching restore puts them back, so nested creations unwind in order. The generated code
 * calls these methods under several names; the aliases at the end are those names.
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

  /* begin other names: the thread's ScopeSet */
  public static ScopeSet getInstance() {
    return get();
  }

  public static ScopeSet current() {
    return get();
  }

  public static ScopeSet getCurrent() {
    return get();
  }

  /* other names of getScope: the current bits, unchanged */
  public byte currentScope() {
    return getScope();
  }

  public byte getCurrentScope() {
    return getScope();
  }

  public byte getCurrentScopes() {
    return getScope();
  }

  public byte getEnteredScopes() {
    return getScope();
  }

  public byte getFlags() {
    return getScope();
  }

  public byte getScopeId() {
    return getScope();
  }

  public byte getScopeType() {
    return getScope();
  }

  public byte getScopes() {
    return getScope();
  }

  public byte getSize() {
    return getScope();
  }

  public byte getState() {
    return getScope();
  }

  public byte save() {
    return getScope();
  }

  public byte saveFlags() {
    return getScope();
  }

  public byte saveMode() {
    return getScope();
  }

  public byte saveScope() {
    return getScope();
  }

  public byte saveScopeId() {
    return getScope();
  }

  public byte saveScopes() {
    return getScope();
  }

  public byte saveState() {
    return getScope();
  }

  public byte snapshot() {
    return getScope();
  }

  public byte getScopeMask() {
    return getScope();
  }

  public byte getCurrentScopeSetId() {
    return getScope();
  }

  /* other names of enterSingletonScope */
  public byte addSingletonScope() {
    return enterSingletonScope();
  }

  public byte applyScope() {
    return enterSingletonScope();
  }

  public byte begin() {
    return enterSingletonScope();
  }

  public byte beginScope() {
    return enterSingletonScope();
  }

  public byte beginSingleton() {
    return enterSingletonScope();
  }

  public byte clear() {
    return enterSingletonScope();
  }

  public byte enter() {
    return enterSingletonScope();
  }

  public byte enterDefault() {
    return enterSingletonScope();
  }

  public byte enterDefaultScope() {
    return enterSingletonScope();
  }

  public byte enterEmpty() {
    return enterSingletonScope();
  }

  public byte enterSingleton() {
    return enterSingletonScope();
  }

  public byte enterSingletonState() {
    return enterSingletonScope();
  }

  public byte push() {
    return enterSingletonScope();
  }

  public byte pushDefault() {
    return enterSingletonScope();
  }

  public byte pushDefaultScope() {
    return enterSingletonScope();
  }

  public byte pushDefaultScopes() {
    return enterSingletonScope();
  }

  public byte pushScope() {
    return enterSingletonScope();
  }

  public byte pushScopes() {
    return enterSingletonScope();
  }

  public byte pushSingletonScope() {
    return enterSingletonScope();
  }

  public byte reset() {
    return enterSingletonScope();
  }

  public byte resetScope() {
    return enterSingletonScope();
  }

  /* other names of enterScope */
  public byte add(byte scope) {
    return enterScope(scope);
  }

  public byte addScope(byte scope) {
    return enterScope(scope);
  }

  public byte enter(byte scope) {
    return enterScope(scope);
  }

  public byte enterScopeSet(byte scope) {
    return enterScope(scope);
  }

  public byte enterScopes(byte scope) {
    return enterScope(scope);
  }

  public byte enterState(byte scope) {
    return enterScope(scope);
  }

  public byte enterWith(byte scope) {
    return enterScope(scope);
  }

  public byte push(byte scope) {
    return enterScope(scope);
  }

  public byte pushFlags(byte scope) {
    return enterScope(scope);
  }

  public byte pushScope(byte scope) {
    return enterScope(scope);
  }

  public byte pushScopes(byte scope) {
    return enterScope(scope);
  }

  public byte replace(byte scope) {
    return enterScope(scope);
  }

  public byte replaceScopes(byte scope) {
    return enterScope(scope);
  }

  public byte replaceState(byte scope) {
    return enterScope(scope);
  }

  public byte saveAndSet(byte scope) {
    return enterScope(scope);
  }

  public byte saveStateAndSet(byte scope) {
    return enterScope(scope);
  }

  public byte set(byte scope) {
    return enterScope(scope);
  }

  public byte setCurrentScope(byte scope) {
    return enterScope(scope);
  }

  public byte setEnteredScopes(byte scope) {
    return enterScope(scope);
  }

  public byte setScope(byte scope) {
    return enterScope(scope);
  }

  public byte setScopeMask(byte scope) {
    return enterScope(scope);
  }

  public byte setScopes(byte scope) {
    return enterScope(scope);
  }

  public byte swapScopeType(byte scope) {
    return enterScope(scope);
  }

  public byte switchScopeId(byte scope) {
    return enterScope(scope);
  }

  /* other names of exitScope */
  public void end(byte previous) {
    exitScope(previous);
  }

  public void endScope(byte previous) {
    exitScope(previous);
  }

  public void exit(byte previous) {
    exitScope(previous);
  }

  public void exitScopes(byte previous) {
    exitScope(previous);
  }

  public void pop(byte previous) {
    exitScope(previous);
  }

  public void popScope(byte previous) {
    exitScope(previous);
  }

  public void popScopes(byte previous) {
    exitScope(previous);
  }

  public void restore(byte previous) {
    exitScope(previous);
  }

  public void restoreFlags(byte previous) {
    exitScope(previous);
  }

  public void restoreMode(byte previous) {
    exitScope(previous);
  }

  public void restoreScope(byte previous) {
    exitScope(previous);
  }

  public void restoreScopeId(byte previous) {
    exitScope(previous);
  }

  public void restoreScopeMask(byte previous) {
    exitScope(previous);
  }

  public void restoreScopeSet(byte previous) {
    exitScope(previous);
  }

  public void restoreScopeType(byte previous) {
    exitScope(previous);
  }

  public void restoreScopes(byte previous) {
    exitScope(previous);
  }

  public void restoreSize(byte previous) {
    exitScope(previous);
  }

  public void restoreState(byte previous) {
    exitScope(previous);
  }

  public void resetScope(byte previous) {
    exitScope(previous);
  }

  /* end other names */
}
