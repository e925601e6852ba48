/*
 * Declares the protiles row types and recyclable views to the feed machinery, with one instance
 * per Android context. registerRowTypes hands five part-definition view types to a row controller.
 * declareViews registers image and loading view factories with the pool, both using the legacy
 * feed contexts and pool size. getInstance implements the context scope by hand, caching the
 * instance in the context's property bag or, when there is none, in a static field.
 */
package com.facebook.timeline.protiles;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.recycle.LegacyFeedRecyclableViewsDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.rows.ProtilesFooterPartDefinition;
import com.facebook.timeline.protiles.rows.ProtilesHeaderPartDefinition;
import com.facebook.timeline.protiles.rows.ProtilesLoadingIndicatorPartDefinition;
import com.facebook.timeline.protiles.rows.ProtilesPhotosMosaicPartDefinition;
import com.facebook.timeline.protiles.rows.ProtilesSingleRowPartDefinition;
import com.facebook.timeline.protiles.views.ProtileLoadingView;
import com.facebook.timeline.protiles.views.ProtilesImageView;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.ui.recyclableviewpool.RecyclableViewsDeclaration;

import javax.inject.Inject;

@ContextScoped
public class ProtilesDeclarations implements FeedRowSupportDeclaration, RecyclableViewsDeclaration {
  // Used when the current context has no property bag.
  private static ProtilesDeclarations sharedInstance;
  // Lock for creating the instance and key of the instance in a context's property bag.
  private static volatile Object scopeKey;

  @Inject
  public ProtilesDeclarations() {
  }

  public final void registerRowTypes(ListItemRowController controller) {
    controller.register(ProtilesPhotosMosaicPartDefinition.VIEW_TYPE);
    controller.register(ProtilesSingleRowPartDefinition.VIEW_TYPE);
    controller.register(ProtilesLoadingIndicatorPartDefinition.VIEW_TYPE);
    controller.register(ProtilesHeaderPartDefinition.VIEW_TYPE);
    controller.register(ProtilesFooterPartDefinition.VIEW_TYPE);
  }

  public final void declareViews(RecyclableViewPoolManager pool) {
    // Each factory keeps a reference to this declarations object and builds its views from the
    // context the pool passes in.
    pool.registerFactory(ProtilesImageView.class, LegacyFeedRecyclableViewsDeclaration.FEED_CONTEXTS, LegacyFeedRecyclableViewsDeclaration.POOL_SIZE, new ProtilesDeclarations$1(this));
    pool.registerFactory(ProtileLoadingView.class, LegacyFeedRecyclableViewsDeclaration.FEED_CONTEXTS, LegacyFeedRecyclableViewsDeclaration.POOL_SIZE, new ProtilesDeclarations$2(this));
  }

  public static ProtilesDeclarations getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; volatile makes the published key visible to other
    // threads without taking the class lock.
    if (scopeKey == null) {
      synchronized (ProtilesDeclarations.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scopes are saved and restored in the finally block, so the caller's scope set
    // is back in place after provisioning.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped instance needs a context to key on, so provisioning without one fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so two threads asking for the same context get
      // one instance.
      synchronized (scopeKey) {
        ProtilesDeclarations protilesDeclarations;
        if (propertyBag != null) {
          protilesDeclarations = (ProtilesDeclarations) propertyBag.getProperty(scopeKey);
        } else {
          protilesDeclarations = sharedInstance;
        }
        if (protilesDeclarations == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope, which is exited in finally even if
          // construction throws.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            injectorThreadStack.getCurrentInjector();
            protilesDeclarations = createInstance();
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // Storing the instance back makes later calls with the same property bag return it;
          // contexts without a bag all share sharedInstance.
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, protilesDeclarations);
          } else {
            sharedInstance = protilesDeclarations;
          }
        }
        return protilesDeclarations;
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
  }

  private static ProtilesDeclarations createInstance() {
    return new ProtilesDeclarations();
  }
}
