/*
 * Supplies GroupMembersSupplier instances, serving as both Provider and Lazy.
 * getGroupMembersSupplier tries GroupMembersSupplier.getInstance(null) first and falls back to the
 * scope-unaware injector only when that returns null. A provider built with isLazy true enters the
 * scope-aware injector's scope around that fallback and exits it in a finally block.
 */
package com.facebook.profilelist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GroupMembersSupplier__com_facebook_profilelist_GroupMembersSupplier__INJECTED_BY_TemplateInjector implements Lazy<GroupMembersSupplier>, Provider<GroupMembersSupplier> {
  private final InjectorLike m__injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public GroupMembersSupplier get() {
    return getGroupMembersSupplier();
  }

  Provider_GroupMembersSupplier__com_facebook_profilelist_GroupMembersSupplier__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
    this.m__injector = injector;
    // The isLazy flag is fixed at construction: true keeps the scope-aware injector, false leaves
    // it null so no scope is entered.
    scopeAwareInjector = isLazy ? injector.getInjector().getScopeAwareInjector() : null;
  }

  public GroupMembersSupplier getGroupMembersSupplier() {
    GroupMembersSupplier instance = GroupMembersSupplier.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = m__injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GroupMembersSupplier.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GroupMembersSupplier.getInstance(unawareInjector);
      }
    }
    return instance;
  }

}
