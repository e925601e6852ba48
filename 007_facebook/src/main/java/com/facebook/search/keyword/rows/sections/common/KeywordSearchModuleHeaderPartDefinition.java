/*
 * Chooses the header row for a keyword-search module model from three candidates, registered in
 * this order: title with see-more, plain title, then the empty header as fallback. The plain title
 * part is needed only when the model's title is present. The empty header part's isNeeded always
 * returns true, and the header itself reports itself needed for every model. getInstance caches
 * one header per context, in the context's property bag or in sharedInstance when there is none,
 * and builds it inside that context's scope.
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
public class KeywordSearchModuleHeaderPartDefinition<T> extends SelectorPartDefinition<KeywordSearchModuleModel<T>> {
  private static KeywordSearchModuleHeaderPartDefinition sharedInstance;
  private static volatile Object instanceKey;
  
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    return true;
  }
  
  private static KeywordSearchModuleHeaderPartDefinition createInstance(InjectorLike injector) {
    // All three parts are fetched for the same context, inside this class's context scope and
    // under its instanceKey lock. The empty header is the instance that its own getInstance caches
    // for that context.
    return new KeywordSearchModuleHeaderPartDefinition<>(KeywordSearchModuleTitleSeeMorePartDefinition.getInstance(injector), KeywordSearchModuleTitlePartDefinition.getInstance(injector), KeywordSearchModuleEmptyHeaderPartDefinition.getInstance(injector));
  }
  
  @Inject
  public KeywordSearchModuleHeaderPartDefinition(KeywordSearchModuleTitleSeeMorePartDefinition keywordSearchModuleTitleSeeMorePartDefinition, KeywordSearchModuleTitlePartDefinition keywordSearchModuleTitlePartDefinition, KeywordSearchModuleEmptyHeaderPartDefinition keywordSearchModuleEmptyHeaderPartDefinition) {
    // Candidates keep their registration order, so the title-with-see-more part is considered
    // before the plain title. The empty header comes last, as the fallback.
    addPart(keywordSearchModuleTitleSeeMorePartDefinition).addPart(keywordSearchModuleTitlePartDefinition).addFallback(keywordSearchModuleEmptyHeaderPartDefinition);
  }
  
  // Returns the instance bound to the current context, creating it on first use.
  public static KeywordSearchModuleHeaderPartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSearchModuleHeaderPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSearchModuleHeaderPartDefinition definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      // The header is stored per context, so a call without a context cannot be served.
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      // Holding instanceKey across both the check and the store means a context never receives two
      // headers.
      synchronized (instanceKey) {
        if (contextScopeMap != null) {
          definition = (KeywordSearchModuleHeaderPartDefinition) contextScopeMap.getProperty(instanceKey);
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
