/*
 * Creates binders for the items shown in a saved collection pager, one binder per view model. The
 * factory holds the analytics, rendering, link and drawable services, and each binder is
 * constructed with the factory itself. getInstance supplies one factory per context, reading the
 * context from the injector thread stack.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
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
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Binder factory for view models of items in a saved collection pager.
 */
@ContextScoped
public class SavedCollectionPageItemBinderFactory {

  /**
   * Fallback instance, used only when the context has no property bag.
   */
  private static SavedCollectionPageItemBinderFactory instance;
  /**
   * Lazily created key for the property bag, also used as the lock for lookup and creation.
   */
  private static volatile Object scopeKey;

  /**
   * Shared caller context, tagged AnalyticsTag.UNKNOWN.
   */
  final static CallerContext callerContext =
      new CallerContext(SavedCollectionPageItemBinderFactory.class, AnalyticsTag.UNKNOWN);

  /**
   * These fields are package-private, so the item binder in this package, which receives this
   * factory, can read them.
   */
  final AnalyticsLogger analyticsLogger;
  final IFeedUnitRenderer feedUnitRenderer;
  final FbUriIntentHandler uriIntentHandler;
  final GraphQLLinkExtractor linkExtractor;
  final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  final DrawableHierarchyControllerBuilder drawableHierarchyBuilder;

  private static SavedCollectionPageItemBinderFactory createInstance(InjectorLike injector) {
    return new SavedCollectionPageItemBinderFactory(
        (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector),
        (FbUriIntentHandler) FbUriIntentHandler.getInstance(injector),
        (GraphQLLinkExtractor) GraphQLLinkExtractor.getInstance(),
        (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injector),
        (DrawableHierarchyControllerBuilder) DrawableHierarchyControllerBuilder.getInstance(injector));
  }

  /**
   * Returns one instance per context; without a property bag for the context a
   * single static instance is shared.
   */
  public static SavedCollectionPageItemBinderFactory getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SavedCollectionPageItemBinderFactory.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScopes = scopeSet.enterScope((byte) 8);
    SavedCollectionPageItemBinderFactory factory;
    try {
      // The context is taken from the injector thread stack; a null context aborts with
      // ProvisioningException before any instance is looked up.
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // The first caller for a context creates the factory under this lock, and later callers
      // reuse the stored one.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          factory = (SavedCollectionPageItemBinderFactory) propertyBag.getProperty(scopeKey);
        } else {
          factory = instance;
        }
        if (factory == null) {
          factory = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, factory);
          } else {
            instance = factory;
          }
        }
      }
    } finally {
      // Restores the previous scope set even if creation throws.
      scopeSet.exitScope(previousScopes);
    }
    return factory;
  }

  @Inject
  public SavedCollectionPageItemBinderFactory(
      AnalyticsLogger analyticsLogger,
      IFeedUnitRenderer feedUnitRenderer,
      FbUriIntentHandler uriIntentHandler,
      GraphQLLinkExtractor linkExtractor,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      DrawableHierarchyControllerBuilder drawableHierarchyBuilder) {
    this.analyticsLogger = analyticsLogger;
    this.feedUnitRenderer = feedUnitRenderer;
    this.uriIntentHandler = uriIntentHandler;
    this.linkExtractor = linkExtractor;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.drawableHierarchyBuilder = drawableHierarchyBuilder;
  }

  /**
   * Returns a new binder on every call, passing this factory, the view model and fullWidth
   * unchanged to the item binder.
   */
  public final Binder<SavedCollectionItemView> createBinder(
      SavedCollectionFeedUnitItemViewModel viewModel,
      boolean fullWidth) {
    return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(this, viewModel, fullWidth, (byte) 0);
  }
}
