/*
 * Supplies the header row of a protile section, shown only when the model has a title. Each
 * getBinder call makes a new binder, which reads the events stream, the performance logger and the
 * logged flags from this definition. All header rows share one static row type. getInstance keeps
 * one definition per context property bag, or in a static field when the context has none, and
 * creates it inside the context scope.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.views.ProtilesHeaderView;

import javax.inject.Inject;

@ContextScoped
public class ProtilesHeaderPartDefinition
    implements SinglePartDefinition<ProtileModel, ProtilesHeaderView> {
  /**
   * Static, so every definition and context shares the same row type and view factory.
   */
  public static final FeedRowType rowType = new ProtilesHeaderPartDefinition$1();

  // Each section's view event is logged only once per definition.
  boolean friendsViewLogged;
  boolean photosViewLogged;
  /**
   * Package-private so the binder and its click listener can post action events through it.
   */
  final EventsStream eventsStream;
  final TimelinePerformanceLogger performanceLogger;

  @Inject
  public ProtilesHeaderPartDefinition(EventsStream eventsStream,
      TimelinePerformanceLogger performanceLogger) {
    this.eventsStream = eventsStream;
    this.performanceLogger = performanceLogger;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  /**
   * A new binder on every call; it holds this model and this definition.
   */
  @Override
  public Binder getBinder(ProtileModel model) {
    return createBinder(model);
  }

  private Binder<ProtilesHeaderView> createBinder(ProtileModel model) {
    return new ProtilesHeaderPartDefinition$ProtilesHeaderBinder(this, model);
  }

  @Override
  public boolean isNeeded(ProtileModel model) {
    return hasHeader(model);
  }

  private static boolean hasHeader(ProtileModel model) {
    // Only null is rejected, so an empty title still gets a header.
    return model.getTitle() != null;
  }

  private static ProtilesHeaderPartDefinition instance;
  /**
   * A volatile lock created lazily; it is also the key under which the instance is stored in a
   * context's property bag.
   */
  private static volatile Object instanceLock;

  // Context scoped: the instance is cached in the context's property bag when there is one.
  public static ProtilesHeaderPartDefinition getInstance(InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (ProtilesHeaderPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    ProtilesHeaderPartDefinition definition;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // Provisioning needs a context; only a missing property bag, not a missing context, falls
      // back to the static field.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so concurrent callers that share a bag see a
      // single instance.
      synchronized (instanceLock) {
        if (bag != null) {
          definition = (ProtilesHeaderPartDefinition) bag.getProperty(instanceLock);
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

  private static ProtilesHeaderPartDefinition createInstance(InjectorLike injector) {
    return new ProtilesHeaderPartDefinition(
        EventsStream.getInstance(injector),
        TimelinePerformanceLogger.getInstance(injector));
  }
}
