/*
 * Context-scoped factory that holds the analytics, rendering, link and image services needed by
 * saved collection item binders, and hands each new binder a reference to itself. getInstance
 * finds or builds one instance per Android context. It keeps that instance in the context's
 * property bag under a private key, or in a static field when the context has no bag. Binders read
 * the package-private fields directly, so all binders from one factory share the same service
 * objects, including one image controller builder.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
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
   * Used only when the context has no property bag; every such context then shares this instance.
   */
  private static SavedCollectionPageItemBinderFactory sharedInstance;
  /**
   * Created once and used both as the property bag key and as the lock guarding lookup and
   * creation.
   */
  private static volatile Object scopeKey;
  /**
   * Caller context passed to every image request the binders build.
   */
  static final CallerContext callerContext = new CallerContext(
      SavedCollectionPageItemBinderFactory.class, AnalyticsTag.UNKNOWN);

  final AnalyticsLogger analyticsLogger;
  final DefaultFeedUnitRenderer feedUnitRenderer;
  final FbUriIntentHandler uriIntentHandler;
  final GraphQLLinkExtractor linkExtractor;
  final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  final FbDraweeControllerBuilder controllerBuilder;

  /**
   * Resolves each dependency from the given injector, which getInstance sets up inside the context
   * scope.
   */
  private static SavedCollectionPageItemBinderFactory createInstance(InjectorLike injectorLike) {
    return new SavedCollectionPageItemBinderFactory(
        AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike),
        DefaultFeedUnitRenderer.getInstance(injectorLike),
        FbUriIntentHandler.getInstance(injectorLike),
        GraphQLLinkExtractor.getInstance(injectorLike),
        NewsFeedAnalyticsEventBuilder.getInstance(injectorLike),
        FbDraweeControllerBuilder.getInstance(injectorLike));
  }

  /**
   * Returns the instance bound to the current context, creating it on first use.
   */
  public static SavedCollectionPageItemBinderFactory getInstance(InjectorLike injectorLike) {
    // Double-checked creation under the class lock, so all threads end up with the same key
    // object; the field is volatile, so the key is visible to other threads once set.
    if (scopeKey == null) {
      synchronized (SavedCollectionPageItemBinderFactory.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope value is restored in the finally below, even when provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    SavedCollectionPageItemBinderFactory factory;
    try {
      Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
      // Without a current context there is nowhere to keep a context-scoped instance, so the call
      // fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so two threads asking for the same context
      // cannot both create an instance.
      synchronized (scopeKey) {
        if (bag != null) {
          factory = (SavedCollectionPageItemBinderFactory) bag.getProperty(scopeKey);
        } else {
          factory = sharedInstance;
        }
        if (factory == null) {
          InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so that dependencies which are themselves
          // context-scoped resolve for this context; the finally leaves the scope even if creation
          // throws.
          contextScope.enterScope(context, stack);
          try {
            factory = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(scopeKey, factory);
          } else {
            sharedInstance = factory;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return factory;
  }

  @Inject
  public SavedCollectionPageItemBinderFactory(AnalyticsLogger analyticsLogger,
      DefaultFeedUnitRenderer feedUnitRenderer,
      FbUriIntentHandler uriIntentHandler,
      GraphQLLinkExtractor linkExtractor,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      FbDraweeControllerBuilder controllerBuilder) {
    this.analyticsLogger = analyticsLogger;
    this.feedUnitRenderer = feedUnitRenderer;
    this.uriIntentHandler = uriIntentHandler;
    this.linkExtractor = linkExtractor;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.controllerBuilder = controllerBuilder;
  }

  /**
   * Each call returns a new binder for the given model; fullWidth is only passed on to the view in
   * bind.
   */
  public final Binder<SavedCollectionItemView> createBinder(
      SavedCollectionFeedUnitItemViewModel model,
      boolean fullWidth) {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(this, model, fullWidth);
  }
}
