/*
 * Provides the plain title row of a keyword-search module. It is needed only when the model's
 * getTitle() is present. It then binds a view that shows the title in the SearchCaspianHeader
 * appearance, over a top-position background with 2.0 top padding. Unlike the see-more part, each
 * binder is built for one model, because HeaderBinder keeps the model to read its title.
 * getInstance caches one instance per context, in the context's property bag or in sharedInstance.
 * The header selector registers this part second, after the title-with-see-more part.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class KeywordSearchModuleTitlePartDefinition<T> implements SinglePartDefinition<KeywordSearchModuleModel<T>, BetterTextView> {
  private static KeywordSearchModuleTitlePartDefinition sharedInstance;
  private static volatile Object instanceKey;
  /**
   * Only the top padding (2.0f) is set; the bottom padding keeps the builder's default.
   */
  private static final PaddingStyle padding = PaddingStyle.Builder.create().setTopPadding(2.0f).build();
  private final BackgroundStyler backgroundStyler;
  
  public final Binder getBinder(KeywordSearchModuleModel<T> model) {
    // A new binder is built on every call because the HeaderBinder captures this particular model.
    return createBinder((KeywordSearchModuleModel) model);
  }
  
  @Override
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    // This check gates the binder: HeaderBinder reads the title with get(), so it expects models
    // that pass here.
    return hasTitle((KeywordSearchModuleModel) model);
  }
  
  private static KeywordSearchModuleTitlePartDefinition createInstance(InjectorLike injector) {
    return new KeywordSearchModuleTitlePartDefinition<>((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
  }
  
  @Inject
  public KeywordSearchModuleTitlePartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }
  
  public final FeedRowType getRowType() {
    // Same row type as the see-more part.
    return KeywordSearchModuleMarginalFeedRowType.ROW_TYPE;
  }
  
  // Returns the instance bound to the current context, creating it on first use.
  public static KeywordSearchModuleTitlePartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSearchModuleTitlePartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSearchModuleTitlePartDefinition definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      // Without a context there is nowhere to store the per-context instance, so provisioning
      // stops here.
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      // Both the check and the store run under instanceKey, so concurrent callers for the same
      // context share one instance.
      synchronized (instanceKey) {
        if (contextScopeMap != null) {
          definition = (KeywordSearchModuleTitlePartDefinition) contextScopeMap.getProperty(instanceKey);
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
  
  private static boolean hasTitle(KeywordSearchModuleModel model) {
    return model.getTitle().isPresent();
  }
  
  private Binder<BetterTextView> createBinder(KeywordSearchModuleModel<T> model) {
    // HeaderBinder receives this part and the model. Composing it with the TOP background binder
    // styles the title as the top of the module, with the 2.0 top padding.
    return Binders.compose(new KeywordSearchModuleTitlePartDefinition$HeaderBinder(this, model), this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.TOP, padding));
  }
}
