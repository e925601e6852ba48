package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Follows which module (screen) the user is in and logs the moves between modules, with the tap
 * that led there, and the dialogs, impressions, clicks and actions in them. A boolean "log" of
 * the module setters says whether the move is logged or the module only noted.
 */
@Singleton
public class NavigationLogger {

  public static final String NAVIGATION_EVENT = "navigation";

  private static NavigationLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  @Nullable private AnalyticsTag currentModule;
  @Nullable private String tapPoint;
  @Nullable private String navigationSource;

  @Inject
  public NavigationLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * One logger per application injector.
   */
  public static NavigationLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (NavigationLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new NavigationLogger(DefaultAnalyticsLogger.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static Lazy<NavigationLogger> getLazy(final InjectorLike injector) {
    return new Lazy<NavigationLogger>() {
      @Override
      public NavigationLogger get() {
        return getInstance(injector);
      }
    };
  }

  public static Provider<NavigationLogger> getProvider(final InjectorLike injector) {
    return new Provider<NavigationLogger>() {
      @Override
      public NavigationLogger get() {
        return getInstance(injector);
      }
    };
  }

  @Nullable
  public synchronized AnalyticsTag getCurrentModule() {
    return currentModule;
  }

  /**
   * The tap that leads to the next module; sent with the next navigation, then forgotten.
   */
  public synchronized NavigationLogger setTapPoint(@Nullable String tapPoint) {
    this.tapPoint = tapPoint;
    return this;
  }

  /**
   * Where the next navigation starts from (a surface name); sent with it, then forgotten.
   */
  public synchronized NavigationLogger setNavigationSource(@Nullable Object navigationSource) {
    this.navigationSource = navigationSource == null ? null : navigationSource.toString();
    return this;
  }

  /**
   * The user is now in the given module; the move is logged when log is true.
   */
  public void enterModule(AnalyticsTag module, boolean log) {
    logNavigation(module, log, null);
  }

  public void logTag(AnalyticsTag module) {
    enterModule(module, true);
  }

  /**
   * Leaves the module if the user is in it.
   */
  public synchronized void exitModule(AnalyticsTag module) {
    if (currentModule == module) {
      currentModule = null;
    }
  }

  public void logNavigation(
      AnalyticsTag destination, boolean log, @Nullable Map<String, ?> extras) {
    HoneyClientEvent event = null;
    synchronized (this) {
      if (log) {
        event = new HoneyClientEvent(NAVIGATION_EVENT)
            .setAnalyticsTag(destination)
            .addParameter("source_module", currentModule == null ? null : currentModule.toString())
            .addParameter("dest_module", destination.toString());
        if (tapPoint != null) {
          event.addParameter("tap_point", tapPoint);
        }
        if (navigationSource != null) {
          event.addParameter("navigation_source", navigationSource);
        }
        addExtras(event, extras);
      }
      currentModule = destination;
      tapPoint = null;
      navigationSource = null;
    }
    if (event != null) {
      analyticsLogger.reportEvent(event);
    }
  }

  public void logImpression(AnalyticsTag module, boolean log, @Nullable Map<String, ?> extras) {
    if (log) {
      report("impression", module, extras);
    }
  }

  public void logDialogShown(AnalyticsTag dialog, boolean log, @Nullable Map<String, ?> extras) {
    if (log) {
      report("dialog", dialog, extras);
    }
  }

  public void logClick(
      AnalyticsTag module,
      @Nullable String objectType,
      @Nullable String objectId,
      @Nullable Map<String, ?> extras) {
    HoneyClientEvent event = new HoneyClientEvent("click")
        .setAnalyticsTag(module)
        .setObjectType(objectType)
        .setObjectId(objectId);
    addExtras(event, extras);
    analyticsLogger.reportEvent(event);
  }

  public void logAction(
      AnalyticsTag module,
      @Nullable String objectId,
      @Nullable String action,
      @Nullable Map<String, ?> extras) {
    HoneyClientEvent event = new HoneyClientEvent("action")
        .setAnalyticsTag(module)
        .setObjectId(objectId);
    if (action != null) {
      event.addParameter("action", action);
    }
    addExtras(event, extras);
    analyticsLogger.reportEvent(event);
  }

  /** Records that the user tapped the named point of the screen they are on. */
  public void logTapPoint(String tapPoint) {
    analyticsLogger.reportEvent(new HoneyClientEvent("tap").addParameter("tap_point", tapPoint));
  }

  private void report(String eventName, AnalyticsTag module, @Nullable Map<String, ?> extras) {
    HoneyClientEvent event = new HoneyClientEvent(eventName).setAnalyticsTag(module);
    addExtras(event, extras);
    analyticsLogger.reportEvent(event);
  }

  private static void addExtras(HoneyClientEvent event, @Nullable Map<String, ?> extras) {
    if (extras != null) {
      for (Map.Entry<String, ?> extra : extras.entrySet()) {
        event.addParameter(extra.getKey(), extra.getValue());
      }
    }
  }
}
