/*
 * Holds the services that item binders need: analytics logging, feed unit rendering, URI opening,
 * link extraction, event building and image controller building. It creates one
 * SavedCollectionItemBinder per item model. getInstance hands out one factory per context. It
 * looks in the context's property bag, falls back to a static field when there is no bag, and
 * builds the factory through the injector on first request.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionPageItemBinderFactory {
  /**
   * Used only when the context has no property bag; otherwise each context's bag holds its own
   * instance.
   */
  private static SavedCollectionPageItemBinderFactory instance;
  /**
   * Key under which the factory is stored in a context's property bag, and also the lock for
   * lookup and creation. It is volatile so that the double-checked creation below publishes it to
   * all threads.
   */
  private static volatile Object instanceKey;
  /**
   * Tags the image requests made by the item binders.
   */
  static final CallerContext CALLER_CONTEXT = new CallerContext(SavedCollectionPageItemBinderFactory.class, AnalyticsTag.UNKNOWN);
  final AnalyticsLogger analyticsLogger;
  final IFeedUnitRenderer feedUnitRenderer;
  final FbUriIntentHandler fbUriIntentHandler;
  final GraphQLLinkExtractor graphQLLinkExtractor;
  final NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
  final DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder;

  /**
   * Resolves each dependency from the given injector. It is called only while the context scope is
   * entered, so context-scoped dependencies resolve against that context.
   */
  private static SavedCollectionPageItemBinderFactory createInstance(InjectorLike injectorLike) {
    return new SavedCollectionPageItemBinderFactory((AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injectorLike), (FbUriIntentHandler) FbUriIntentHandler.getInstance(injectorLike), (GraphQLLinkExtractor) GraphQLLinkExtractor.getInstance(), (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), (DrawableHierarchyControllerBuilder) (Object) FbDrawableHierarchyControllerBuilder.getInstance(injectorLike));
  }

  /**
   * Returns the instance bound to the current context, creating it on first use.
   */
  public static SavedCollectionPageItemBinderFactory getInstance(InjectorLike injectorLike) {
    // Double-checked locking creates the key once, and the class lock is taken only while the key
    // is still null.
    if (instanceKey == null) {
      synchronized (SavedCollectionPageItemBinderFactory.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The marker is handed back to exitScope in the finally block, so the scope set is restored
    // even when provisioning throws.
    byte enterMarker = scopeSet.enterScope((byte) 8);
    SavedCollectionPageItemBinderFactory savedCollectionPageItemBinderFactory;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag contextScopeState = ContextScope.getPropertyBag(context);
      // Lookup and creation run under one lock, so two threads asking for the same context cannot
      // both build a factory.
      synchronized (instanceKey) {
        if (contextScopeState != null) {
          savedCollectionPageItemBinderFactory = (SavedCollectionPageItemBinderFactory) contextScopeState.getValue(instanceKey);
        } else {
          savedCollectionPageItemBinderFactory = instance;
        }
        if (savedCollectionPageItemBinderFactory == null) {
          InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
          // After entering the context's scope, creation uses the thread stack's current injector.
          // exitScope runs in finally, so a failing constructor does not leave the scope entered.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            savedCollectionPageItemBinderFactory = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopeState != null) {
            contextScopeState.putValue(instanceKey, savedCollectionPageItemBinderFactory);
          } else {
            instance = savedCollectionPageItemBinderFactory;
          }
        }
      }
    } finally {
      scopeSet.exitScope(enterMarker);
    }
    return savedCollectionPageItemBinderFactory;
  }

  @Inject
  public SavedCollectionPageItemBinderFactory(AnalyticsLogger analyticsLogger, IFeedUnitRenderer feedUnitRenderer, FbUriIntentHandler fbUriIntentHandler, GraphQLLinkExtractor graphQLLinkExtractor, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder) {
    this.analyticsLogger = analyticsLogger;
    this.feedUnitRenderer = feedUnitRenderer;
    this.fbUriIntentHandler = fbUriIntentHandler;
    this.graphQLLinkExtractor = graphQLLinkExtractor;
    this.newsFeedAnalyticsEventBuilder = newsFeedAnalyticsEventBuilder;
    this.drawableHierarchyControllerBuilder = drawableHierarchyControllerBuilder;
  }

  /**
   * Each call returns a new binder. The model and width flag are only stored, and the model is
   * first read in prepare.
   */
  public final Binder<SavedCollectionItemView> createBinder(SavedCollectionFeedUnitItemViewModel model, boolean fullWidth) {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(this, model, fullWidth, (byte) 0);
  }
}
