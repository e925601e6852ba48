/*
 * Walks a tree of part definitions for one input and reports each node to a callbacks object. Each
 * child is tested with isNeeded and then reported as skipped, or as a single part, a group, or
 * both. Groups are recursed into depth first. The walker keeps no state between walks, so one
 * shared instance serves all callers.
 */
package com.facebook.feed.rows.core.traversal;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Walks the PartDefinition tree of a GroupPartDefinition.
 */
@Singleton
public class PartDefinitionsTreeWalker<T> {
  private static PartDefinitionsTreeWalker sInstance;

  private static PartDefinitionsTreeWalker createInstance(InjectorLike injectorLike) {
    return new PartDefinitionsTreeWalker<>();
  }

  @Inject
  public PartDefinitionsTreeWalker() {
  }

  /**
   * Returns null if called with a null injector before any instance exists. Creation happens under
   * the class lock within singleton scope, and both scopes are restored in finally blocks.
   */
  public static PartDefinitionsTreeWalker getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (PartDefinitionsTreeWalker.class) {
      if (sInstance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            sInstance = createInstance(injectorLike.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
    }
    return sInstance;
  }

  /**
   * Walks through the PartDefinition tree for the given component.
   * @param part The root node for the walk tree traversal
   * @param component The component we are walking the render tree for.
   * @param callbacks The walker callbacks.
   */
  public void walk(GroupPartDefinition<T> part, T component, PartDefinitionsTreeWalkerCallbacks<T> callbacks) {

    callbacks.onBeforeGroup(component, part);

    ImmutableList<PartDefinition<T>> parts = part.getChildren(component);
    // The root is never tested with isNeeded. A null component or null children skips enter and
    // exit, but the before and after calls still run as a pair.
    if (component != null && parts != null) {
      callbacks.onEnterGroup(component, part);
      for (PartDefinition<T> subPart : parts) {
        walkPart(subPart, component, callbacks);
      }
      callbacks.onExitGroup(component, part);
    }

    callbacks.onAfterGroup(component, part);
  }

  private void walkPart(PartDefinition<T> part, T component, PartDefinitionsTreeWalkerCallbacks<T> callbacks) {
    if (!part.isNeeded(component)) {
      callbacks.onPartSkipped(component, part);
      return;
    }

    // A part implementing both interfaces gets onSinglePart first and is then walked as a group.
    if (part instanceof SinglePartDefinition) {
      SinglePartDefinition<T,?> singlePart = (SinglePartDefinition<T, ?>) part;
      callbacks.onSinglePart(component, singlePart);
    }

    if (part instanceof GroupPartDefinition) {
      GroupPartDefinition<T> groupPart = (GroupPartDefinition<T>) part;

      callbacks.onEnterGroup(component, groupPart);

      ImmutableList<PartDefinition<T>> subParts = groupPart.getChildren(component);

      // Unlike the root, a nested group is entered and exited even when its children are null.
      if (subParts != null) {
        for (PartDefinition<T> subPart : subParts) {
          walkPart(subPart, component, callbacks);
        }
      }

      callbacks.onExitGroup(component, groupPart);
    }
  }

}
