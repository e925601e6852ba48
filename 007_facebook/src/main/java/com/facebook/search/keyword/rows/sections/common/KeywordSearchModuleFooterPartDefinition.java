/*
 * Chooses the footer row for a keyword-search module model. The see-more part is registered first
 * and the empty footer part as the fallback, and the footer reports itself needed for every model.
 * The see-more part is needed only when the model has a see-more target and is not of type
 * GraphQLPhoto. getInstance keeps one footer per context, in the context's property bag or in
 * sharedInstance when there is no bag, and builds it with both parts fetched for that same
 * context.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleFooterPartDefinition<T> extends SelectorPartDefinition<KeywordSearchModuleModel<T>> {
  private static KeywordSearchModuleFooterPartDefinition sharedInstance;
  private static volatile Object instanceKey;
  
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    return true;
  }
  
  private static KeywordSearchModuleFooterPartDefinition createInstance(InjectorLike injector) {
    // Both parts come from their own getInstance calls. These run inside this class's context
    // scope and while its instanceKey lock is held, so they belong to the same context as the
    // footer.
    return new KeywordSearchModuleFooterPartDefinition<>(KeywordSearchModuleSeeMorePartDefinition.getInstance(injector), KeywordSearchModuleEmptyFooterPartDefinition.getInstance(injector));
  }
  
  @Inject
  public KeywordSearchModuleFooterPartDefinition(KeywordSearchModuleSeeMorePartDefinition keywordSearchModuleSeeMorePartDefinition, KeywordSearchModuleEmptyFooterPartDefinition keywordSearchModuleEmptyFooterPartDefinition) {
    // Registration order matters: the see-more candidate precedes the empty fallback.
    addPart(keywordSearchModuleSeeMorePartDefinition).addFallback(keywordSearchModuleEmptyFooterPartDefinition);
  }
  
  // Returns the instance bound to the current context, creating it on first use.
  public static KeywordSearchModuleFooterPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSearchModuleFooterPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSearchModuleFooterPartDefinition definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      // Fails fast when the injector has no context, because the instance is stored per context.
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      // instanceKey is both the bag key and the lock, so lookup and store cannot interleave
      // between threads.
      synchronized (instanceKey) {
        if (contextScopeMap != null) {
          definition = (KeywordSearchModuleFooterPartDefinition) contextScopeMap.getProperty(instanceKey);
        } else {
          definition = sharedInstance;
        }
        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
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
