/*
 * Renders the footer row under a multi-post story. It binds a permalink for the whole story and a
 * background styled at the divider-top position. Its row type is one shared constant. getInstance
 * caches one instance per context property bag, or in a static field when the context has none,
 * and builds it through createInstance within the context scope.
 */
package com.facebook.feedplugins.multipoststory.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.multipoststory.rows.ui.MultiPostStorySeeAllFooterView;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class MultiPostStorySeeAllFooterPartDefinition
    implements SinglePartDefinition<GraphQLStory, MultiPostStorySeeAllFooterView> {

  /**
   * One row type object, returned by getRowType for every instance and every bind.
   */
  public static final FeedRowType rowType = new MultiPostStorySeeAllFooterPartDefinition$1();

  private final BackgroundStyler backgroundStyler;
  private final MultiPostPermalinkBinderProvider permalinkBinderProvider;

  private static MultiPostStorySeeAllFooterPartDefinition createInstance(InjectorLike injector) {
    return new MultiPostStorySeeAllFooterPartDefinition(
        DefaultBackgroundStyler.getInstance(injector),
        (MultiPostPermalinkBinderProvider) injector.getOnDemandAssistedProviderForStaticDi(MultiPostPermalinkBinderProvider.class));
  }

  @Inject
  public MultiPostStorySeeAllFooterPartDefinition(
      BackgroundStyler backgroundStyler,
      MultiPostPermalinkBinderProvider permalinkBinderProvider) {
    this.backgroundStyler = backgroundStyler;
    this.permalinkBinderProvider = permalinkBinderProvider;
  }

  @Override
  public final Binder buildBinder(Object model) {
    // Casts the untyped model, so anything other than a story throws ClassCastException.
    return this.buildBinder((GraphQLStory) model);
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(GraphQLStory model) {
    // No condition is checked, so the footer is added for every story routed to this part.
    return true;
  }

  /**
   * Each call builds a new permalink binder for this story and pairs it with a background binder;
   * both apply to the same footer view.
   */
  private Binder<MultiPostStorySeeAllFooterView> buildBinder(GraphQLStory story) {
    return Binders.compose(
        permalinkBinderProvider.get(story),
        backgroundStyler.getBackgroundBinder(story, BackgroundStyler.Position.DIVIDER_TOP, PaddingStyle.DEFAULT));
  }
  
  // Returns the instance bound to the current context scope, creating it on first use.
  public static MultiPostStorySeeAllFooterPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the shared lock; the synchronized block stops two threads from
    // installing different locks.
    if (lock == null) {
      synchronized (MultiPostStorySeeAllFooterPartDefinition.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    MultiPostStorySeeAllFooterPartDefinition multiPostStorySeeAllFooterPartDefinition;
    PropertyBag contextScope;
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is saved here and restored in the outer finally block, whatever happens
    // during the lookup.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = (Context) injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      contextScope = ContextScope.getPropertyBag(context);
      // The lookup and the creation run under one monitor, so two threads in the same context
      // cannot each build an instance.
      synchronized (lock) {
        if (contextScope != null) {
          multiPostStorySeeAllFooterPartDefinition = (MultiPostStorySeeAllFooterPartDefinition) contextScope.getProperty(lock);
        } else {
          multiPostStorySeeAllFooterPartDefinition = instance;
        }
        if (multiPostStorySeeAllFooterPartDefinition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Creating inside the context scope lets the styler and binder provider resolve against
          // this context; the scope is left even if creation throws.
          contextScopeInstance.enterScope(context, injectorThreadStack);
          try {
            multiPostStorySeeAllFooterPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScope != null) {
            contextScope.setProperty(lock, multiPostStorySeeAllFooterPartDefinition);
          } else {
            instance = multiPostStorySeeAllFooterPartDefinition;
          }
        }
      }
      return multiPostStorySeeAllFooterPartDefinition;
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }
  
  /**
   * Fallback holder, used only when the current context has no property bag.
   */
  private static MultiPostStorySeeAllFooterPartDefinition instance;
  private static volatile Object lock;
}
