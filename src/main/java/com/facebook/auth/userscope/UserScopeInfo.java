package com.facebook.auth.userscope;

import com.facebook.inject.FbInjector;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * The user-scoped objects of one user. A caller that got it from {@link UserScope#getScopeInfo}
 * releases it when done.
 */
public class UserScopeInfo {

  @Nullable private final String userId;
  private final FbInjector injector;
  private final ConcurrentMap<Object, Object> scopedObjects = new ConcurrentHashMap<Object, Object>();
  private final AtomicInteger users = new AtomicInteger();

  UserScopeInfo(@Nullable String userId, FbInjector injector) {
    this.userId = userId;
    this.injector = injector;
  }

  /**
   * The user the objects belong to; null while nobody is signed in.
   */
  @Nullable
  public String getUserId() {
    return userId;
  }

  FbInjector getInjector() {
    return injector;
  }

  UserScopeInfo acquire() {
    users.incrementAndGet();
    return this;
  }

  /**
   * How many callers hold this info now.
   */
  public int getUseCount() {
    return users.get();
  }

  public void release() {
    users.decrementAndGet();
  }

  public ConcurrentMap<Object, Object> getScopedObjects() {
    return scopedObjects;
  }

  /* begin other names the generated code uses */
  public ConcurrentMap<Object, Object> getInstanceMap() {
    return scopedObjects;
  }

  public ConcurrentMap<Object, Object> getScopedInstances() {
    return scopedObjects;
  }

  public ConcurrentMap<Object, Object> getScopeMap() {
    return scopedObjects;
  }

  public ConcurrentMap<Object, Object> getInstances() {
    return scopedObjects;
  }

  public ConcurrentMap<Object, Object> getObjectMap() {
    return scopedObjects;
  }

  /* end other names */
}
