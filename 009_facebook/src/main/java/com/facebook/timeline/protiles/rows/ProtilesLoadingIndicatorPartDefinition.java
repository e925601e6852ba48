/*
 * Supplies the row that shows protiles loading progress or a load failure, needed only while the
 * data is loading or has failed. The failure message is read from resources once, at construction,
 * and shared by every binder. Through this definition the binders also reach the fetch helper for
 * retries and the performance logger. getInstance keeps one instance per context property bag, or
 * a static one when the context has none, and builds it inside the context scope.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.protiles.model.ProtilesLoadingData;
import com.facebook.timeline.protiles.util.ProtilesFetchHelper;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import javax.inject.Inject;

@ContextScoped
public class ProtilesLoadingIndicatorPartDefinition
    implements SinglePartDefinition<ProtilesLoadingData, LoadingIndicatorView> {
  /**
   * Static and shared by all instances, so every loading row uses the same view factory.
   */
  public static final FeedRowType rowType = new ProtilesLoadingIndicatorPartDefinition$1();

  /**
   * Package-private so the binder's retry listener can call refresh on it.
   */
  final ProtilesFetchHelper fetchHelper;
  final TimelinePerformanceLogger performanceLogger;
  final String partialFailureMessage;

  @Inject
  public ProtilesLoadingIndicatorPartDefinition(Resources resources,
      ProtilesFetchHelper fetchHelper,
      TimelinePerformanceLogger performanceLogger) {
    this.fetchHelper = fetchHelper;
    this.performanceLogger = performanceLogger;
    // Read once here, so a later change to the resource value is not reflected in this field.
    partialFailureMessage = resources.getString(R.string.partial_failure_loading_timeline);
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  /**
   * A new binder on every call, holding this definition and the given data.
   */
  @Override
  public Binder getBinder(ProtilesLoadingData data) {
    return createBinder(data);
  }

  private Binder<LoadingIndicatorView> createBinder(ProtilesLoadingData data) {
    return new ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder(this, data);
  }

  @Override
  public boolean isNeeded(ProtilesLoadingData data) {
    return needsLoadingIndicator(data);
  }

  private static boolean needsLoadingIndicator(ProtilesLoadingData data) {
    // Data that is neither loading nor failed adds no row; for that state bindView would show
    // neither the spinner nor the error.
    return data.isLoading() || data.isFailed();
  }

  private static ProtilesLoadingIndicatorPartDefinition instance;
  /**
   * A volatile lock created lazily, also used as this class's key in a context's property bag.
   */
  private static volatile Object instanceLock;

  // Context scoped: the instance is cached in the context's property bag when there is one.
  public static ProtilesLoadingIndicatorPartDefinition getInstance(InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (ProtilesLoadingIndicatorPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesLoadingIndicatorPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context is required; only a missing property bag falls back to the static instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share this lock, so concurrent callers on one bag get one instance.
      synchronized (instanceLock) {
        if (bag != null) {
          definition = (ProtilesLoadingIndicatorPartDefinition) bag.getProperty(instanceLock);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(instanceLock, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  private static ProtilesLoadingIndicatorPartDefinition createInstance(InjectorLike injector) {
    return new ProtilesLoadingIndicatorPartDefinition(
        ResourcesMethodAutoProvider.getInstance(injector),
        ProtilesFetchHelper.getInstance(injector),
        TimelinePerformanceLogger.getInstance(injector));
  }
}
