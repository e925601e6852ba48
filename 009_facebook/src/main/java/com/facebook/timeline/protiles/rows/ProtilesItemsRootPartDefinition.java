/*
 * Picks how a protile section's items are laid out, and is needed only when the model has a
 * non-empty item list. The constructor registers the friends grid and the photos mosaic as
 * candidate parts, in that order, with the pager part as the fallback. getInstance keeps one
 * instance per context property bag, or a static one when the context has none. It builds its
 * three child definitions through their own getInstance calls inside the context scope.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtileModel;

import javax.inject.Inject;

@ContextScoped
public class ProtilesItemsRootPartDefinition
    extends SelectorPartDefinition<ProtileModel> {
  @Inject
  public ProtilesItemsRootPartDefinition(
      ProtilesGridPartDefinition gridPartDefinition,
      ProtilesPhotosMosaicPartDefinition photosMosaicPartDefinition,
      ProtilesPagerPartDefinition pagerPartDefinition) {
    // Registration follows the chain: grid first, then mosaic, and the pager is added separately
    // as the fallback.
    addPart(gridPartDefinition).addPart(photosMosaicPartDefinition).addFallback(pagerPartDefinition);
  }

  @Override
  public boolean isNeeded(ProtileModel model) {
    return hasItems(model);
  }

  private static boolean hasItems(ProtileModel model) {
    // The checks short-circuit in order: the model is checked before getItems and the items before
    // isEmpty, so a null at either step returns false instead of throwing.
    return model != null && model.getItems() != null && !model.getItems().isEmpty();
  }

  private static ProtilesItemsRootPartDefinition instance;
  private static volatile Object instanceLock;

  // Context scoped: the instance is cached in the context's property bag when there is one.
  public static ProtilesItemsRootPartDefinition getInstance(InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (ProtilesItemsRootPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesItemsRootPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // One lock guards both lookup and creation, so callers that share a bag get the same
      // instance.
      synchronized (instanceLock) {
        if (bag != null) {
          definition = (ProtilesItemsRootPartDefinition) bag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Entered so that the child definitions' own getInstance calls find this context; the
          // scope is exited in finally even if one of them throws.
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static ProtilesItemsRootPartDefinition createInstance(InjectorLike injector) {
    return new ProtilesItemsRootPartDefinition(
        ProtilesGridPartDefinition.getInstance(injector),
        ProtilesPhotosMosaicPartDefinition.getInstance(injector),
        ProtilesPagerPartDefinition.getInstance(injector));
  }
}
