/*
 * Opens the URI attached to a QuickPromotion action as a view intent. Facebook URIs go to Facebook
 * activities and any other URI goes to external apps, and a missing target activity is reported
 * rather than thrown. Instances are context scoped: getInstance keeps one handler per context in
 * that context's property bag, or one shared handler when there is no bag, and create builds it
 * from the injector's Context, secure context helper and error reporter.
 */
package com.facebook.quickpromotion.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Handles actions specified by QuickPromotions that might need to deal with Android not java code.
 */
@ContextScoped
public class QuickPromotionActionHandler {
  // Instance used when no property bag is available for the current context
  private static QuickPromotionActionHandler sharedInstance;
  // Key under which the instance is stored in a context's property bag
  private static volatile Object scopeKey;
  private final Context context;
  private final SecureContextHelper secureContextHelper;
  private final FbErrorReporter errorReporter;

  private static QuickPromotionActionHandler create(InjectorLike injector) {
    return new QuickPromotionActionHandler(
        injector.getInstance(Context.class),
        DefaultSecureContextHelper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }

  @Inject
  /* package */ QuickPromotionActionHandler(
      Context context,
      SecureContextHelper secureContextHelper,
      FbErrorReporter errorReporter) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
    this.errorReporter = errorReporter;
  }

  /**
   * Opens a uri (link) in a Facebook activity or, otherwise, in another application.
   *
   * @param actionData the Action.data
   */
  public void openUri(Uri actionData) {
    Intent intent = new Intent(Intent.ACTION_VIEW, actionData);
    // Needed because the stored Context may not be an Activity, and Android requires a new task
    // when starting an activity from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      if (FacebookUriUtil.isFacebookUri(actionData)) {
        secureContextHelper.startFacebookActivity(intent, context);
      } else {
        secureContextHelper.startExternalActivity(intent, context);
      }
    } catch (ActivityNotFoundException e) {
      // Soft-reported so that a promotion whose link no app can handle does not crash the caller;
      // nothing is opened in that case.
      errorReporter.softReport("QuickPromotion_action", e);
    }
  }

  public static QuickPromotionActionHandler getInstance(InjectorLike injector) {
    // Double-checked lazy creation of the key. Volatile lets other threads see the assigned
    // object, and the key then also serves as the lock for lookups.
    if (scopeKey == null) {
      synchronized (QuickPromotionActionHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeState = scopeSet.enterScope((byte) 8);
    QuickPromotionActionHandler handler;
    try {
      // Context scope needs the current context from the scope-aware injector; outside a context
      // scope there is nothing to key on, so provisioning fails.
      Context scopeContext = injector.getInjector().getScopeAwareInjector().getContext();
      if (scopeContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag =
          injector.getInstance(ContextScope.class).getPropertyBag(scopeContext);
      // Lookup and creation share one lock, so two threads in the same context cannot each create
      // and store a handler.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          handler = (QuickPromotionActionHandler) propertyBag.getProperty(scopeKey);
        } else {
          handler = sharedInstance;
        }
        if (handler == null) {
          handler = create(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, handler);
          } else {
            sharedInstance = handler;
          }
        }
      }
    } finally {
      // Runs even when provisioning throws, so the scope state entered above is always restored.
      scopeSet.exitScope(scopeState);
    }
    return handler;
  }
}
