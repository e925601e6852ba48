/*
 * Supplies an always-needed empty header row for a keyword-search module. The inherited getBinder
 * returns createBinder's result, which only paints a top-position background with 6.0 bottom
 * padding onto the base row type's bare view. getInstance keeps one instance per Android context.
 * It stores that instance in the context's property bag under instanceKey, or in sharedInstance
 * when the context has no bag. It builds the instance inside the context scope, so
 * DefaultBackgroundStyler is resolved for that same context. The header selector registers this
 * part as its fallback.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleEmptyHeaderPartDefinition<T> extends KeywordSearchModuleEmptyPartDefinition<T> {
  /**
   * Used only for contexts whose property bag is null; contexts that have a bag keep their own
   * instance in it.
   */
  private static KeywordSearchModuleEmptyHeaderPartDefinition sharedInstance;
  /**
   * Serves both as the property-bag key and as the lock for lookup and creation. It is volatile so
   * the double-checked creation below makes it visible to other threads.
   */
  private static volatile Object instanceKey;
  /**
   * Only the bottom padding (6.0f) is set; the top padding stays at the builder's default.
   */
  private static final PaddingStyle headerPadding = PaddingStyle.Builder.create().setBottomPadding(6.0f).build();
  private final BackgroundStyler backgroundStyler;
  
  @Override
  public final Binder<View> createBinder() {
    // The null first argument is passed to the styler as is. The TOP position and the bottom-only
    // headerPadding give this row its header look.
    return this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.TOP, headerPadding);
  }
  
  private static KeywordSearchModuleEmptyHeaderPartDefinition createInstance(InjectorLike injector) {
    return new KeywordSearchModuleEmptyHeaderPartDefinition<>((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
  }
  
  @Inject
  public KeywordSearchModuleEmptyHeaderPartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }
  
  // Returns the instance bound to the current context, creating it on first use.
  public static KeywordSearchModuleEmptyHeaderPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSearchModuleEmptyHeaderPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 stays entered for the whole lookup and is restored in the finally block, even when
    // provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSearchModuleEmptyHeaderPartDefinition definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      // Lookup and store both happen under this lock, so two threads asking for the same context
      // cannot both create an instance.
      synchronized (instanceKey) {
        if (contextScopeMap != null) {
          definition = (KeywordSearchModuleEmptyHeaderPartDefinition) contextScopeMap.getProperty(instanceKey);
        } else {
          definition = sharedInstance;
        }
        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so that lookups made by createInstance resolve
          // against this context. exitScope in the finally block keeps the thread stack balanced
          // if construction fails.
          contextScopeInstance.enterScope(injectorContext, injectorThreadStack);
          try {
            definition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopeMap != null) {
            contextScopeMap.setProperty(instanceKey, definition);
          } else {
            sharedInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }
}
