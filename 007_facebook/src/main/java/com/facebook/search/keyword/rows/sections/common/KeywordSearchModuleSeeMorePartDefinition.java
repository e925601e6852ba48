/*
 * Provides the see-more footer row of a keyword-search module. It is needed only when the model
 * has a see-more target and is not of type GraphQLPhoto; in that case it binds a view of the
 * marginal row type. Its binder combines the see-more label styling with a bottom-position
 * background that has 6.0 padding above and below. getInstance keeps one instance per context, in
 * the context's property bag or in sharedInstance. It builds that instance with
 * DefaultBackgroundStyler resolved inside the context's scope. The footer selector registers this
 * part ahead of the empty footer.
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
import com.facebook.graphql.model.GraphQLPhoto;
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
public class KeywordSearchModuleSeeMorePartDefinition<T> implements SinglePartDefinition<KeywordSearchModuleModel<T>, BetterTextView> {
  private static KeywordSearchModuleSeeMorePartDefinition sharedInstance;
  private static volatile Object instanceKey;
  /**
   * Applied at the BOTTOM position by createBinder, with equal 6.0 padding on top and bottom.
   */
  private static final PaddingStyle padding = PaddingStyle.Builder.create().setTopPadding(6.0f).setBottomPadding(6.0f).build();
  private final BackgroundStyler backgroundStyler;
  
  /**
   * The model is not used, so every see-more row gets the same styling and the fixed see-more
   * text.
   */
  public final Binder getBinder(KeywordSearchModuleModel<T> model) {
    return createBinder();
  }
  
  @Override
  public final boolean isNeeded(KeywordSearchModuleModel<T> model) {
    // The raw cast lets the static helper take the model without its type parameter.
    return isVisible((KeywordSearchModuleModel) model);
  }
  
  private static KeywordSearchModuleSeeMorePartDefinition createInstance(InjectorLike injector) {
    return new KeywordSearchModuleSeeMorePartDefinition<>((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
  }
  
  @Inject
  public KeywordSearchModuleSeeMorePartDefinition(BackgroundStyler backgroundStyler) {
    this.backgroundStyler = backgroundStyler;
  }
  
  // Returns the instance bound to the current context, creating it on first use.
  public static KeywordSearchModuleSeeMorePartDefinition getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (KeywordSearchModuleSeeMorePartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    KeywordSearchModuleSeeMorePartDefinition definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      // The lock on instanceKey covers both the lookup and the store, so a context never gets two
      // instances.
      synchronized (instanceKey) {
        if (contextScopeMap != null) {
          definition = (KeywordSearchModuleSeeMorePartDefinition) contextScopeMap.getProperty(instanceKey);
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
  
  public final FeedRowType getRowType() {
    // Same row type as the title part; both declare BetterTextView as their view type.
    return KeywordSearchModuleMarginalFeedRowType.ROW_TYPE;
  }
  
  private static boolean isVisible(KeywordSearchModuleModel model) {
    // Example: a model with a see-more target that is a GraphQLPhoto gives false. A model with a
    // target and any other type gives true. A model with no target gives false whatever its type.
    return (!model.getSeeMoreTarget().isPresent() || model.isOfType(GraphQLPhoto.class)) ? false : true;
  }
  
  private Binder<BetterTextView> createBinder() {
    // Binders.compose joins the label binder with the bottom-position background binder. The
    // (byte) 0 argument only reaches FooterBinder's private constructor.
    return Binders.compose(new KeywordSearchModuleSeeMorePartDefinition$FooterBinder((byte) 0), this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.BOTTOM, padding));
  }
}
