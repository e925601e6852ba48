package com.facebook.common.executors;

import android.annotation.SuppressLint;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Printer;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Create handler threads using a factory.
 */
@Singleton
@SuppressLint("BadMethodUse-android.os.HandlerThread._Constructor")
public class FbHandlerThreadFactory {
  static final Class<?> selfClass = FbHandlerThreadFactory.class;

  final ThreadWorkLogger workLogger;
  private final ThreadPriority defaultPriority;
  private final Map<Looper, String> loggedLoopers = new ConcurrentHashMap<Looper, String>();
  private boolean trackingListenerAdded;

  @Inject
  public FbHandlerThreadFactory(
      ThreadWorkLogger workLogger,
      @DefaultWorkerThreadPriority ThreadPriority defaultPriority) {
    this.workLogger = workLogger;
    this.defaultPriority = defaultPriority;
  }

  /**
   * @param name The name of the new thread
   * @return a new HandlerThread with this factory's default Thread priority, and set to enabled
   */
  public HandlerThread newHandlerThread(String name) {
    return new FbHandlerThread(name, defaultPriority, true);
  }

  /**
   * @param name The name of the new thread
   * @param threadPriority the Thread priority to set on the returned Thread
   * @return a new HandlerThread with the given Thread priority, and set to enabled
   */
  public HandlerThread newHandlerThreadWithPriority(String name, ThreadPriority threadPriority) {
    return new FbHandlerThread(name, threadPriority, true);
  }

  /**
   * @param name The name of the new thread
   * @param threadPriority the Thread priority to set on the returned Thread
   * @param writeMessagesToWorkLog if true, messages sent to this Handler will be written
   *     to this factory's {@link ThreadWorkLogger}
   * @return a new HandlerThread with the given Thread priority
   */
  public HandlerThread newHandlerThreadWithOptions(
      String name,
      ThreadPriority threadPriority,
      boolean writeMessagesToWorkLog) {
    return new FbHandlerThread(name, threadPriority, writeMessagesToWorkLog);
  }

  /**
   * Registers the shared listener and the looper first and then applies the current state,
   * because the listener only reports later changes. Runs on the handler thread from
   * onLooperPrepared, before the looper has dispatched any message.
   */
  private void setupMessageLogging(final String threadName, final Looper looper) {
    synchronized (this) {
      if (!trackingListenerAdded) {
        workLogger.addTrackingListener(
            new ThreadWorkLogger.OnTrackingChanged() {
              @Override
              public void onTrackingChanged(boolean enabled) {
                for (Map.Entry<Looper, String> entry : loggedLoopers.entrySet()) {
                  applyMessageLogging(entry.getValue(), entry.getKey(), enabled);
                }
              }
            });
        trackingListenerAdded = true;
      }
    }
    loggedLoopers.put(looper, threadName);
    applyMessageLogging(threadName, looper, workLogger.isTrackingEnabled());
  }

  private void applyMessageLogging(final String threadName, final Looper looper, boolean enabled) {
    if (!enabled) {
      clearMessageLogging(looper);
      return;
    }

    // The Looper prints one line before it dispatches each message and one line after. A dispatch
    // line opens a collector, and the next line that is not a dispatch line closes it as
    // successful.
    looper.setMessageLogging(new Printer() {
      @Nullable private ThreadWorkLogger.StatsCollector statsCollector;

      @Override
      public void println(String message) {
        // When tracking has been turned off, the printer removes itself at the next message.
        if (!workLogger.isTrackingEnabled()) {
          clearMessageLogging(looper);
          return;
        }

        String infoString = parseDispatchMessage(message);
        if (infoString != null) {
          statsCollector = workLogger.createStatsCollector(
              "HandlerThread",
              threadName + "/" + infoString);
          statsCollector.start();
          return;
        }

        // A closing line with no open collector, for example when logging was switched on in the
        // middle of a message, is logged and then ignored.
        if (statsCollector == null) {
          if (BLog.isLoggable(Log.ERROR)) {
            Log.e(selfClass.getSimpleName(), "Expecting start log. Str: " + message);
          }
          return;
        }

        statsCollector.finish(true);
        statsCollector = null;
      }
    });
  }

  /**
   * Matches a line such as ">>>>> Dispatching to Handler (com.x.MyHandler) {1a2b} com.x.Task@3c:
   * 5": group 1 is the handler class, 2 the target, 3 the callback and 4 the message code.
   */
  private static final Pattern dispatchPattern = Pattern.compile(
      "^>>>>> Dispatching to (\\w+)(?:\\{\\w+\\})?\\s*" +
          "(?:\\(([\\w\\$\\.]+)\\))?\\s*" +
          "(?:\\{[0-9a-f]+\\})? " +
          "([^@]+)(?:@\\w+)?" +
          ": (\\d+)$"
  );

  /**
   * Turns a Looper dispatch log line into "class/target/code", or null if it does not match.
   */
  @Nullable
  public String parseDispatchMessage(String message) {
    String infoString = null;
    Matcher m = dispatchPattern.matcher(message);
    if (m.matches()) {
      String callback = m.group(1);
      String target = m.group(2);
      // When the line has no parenthesized target, the handler class from group 1 is used instead.
      if (target == null) {
        target = callback;
      }
      String code = m.group(4);
      String contentInfo = m.group(3);
      // The sample line above gives "com.x.MyHandler/com.x.Task/5". A code too large for an int
      // makes Integer.parseInt throw NumberFormatException.
      infoString = target +
          "/" + contentInfo +
          "/" + Integer.parseInt(code);
    }
    return infoString;
  }

  private void clearMessageLogging(final Looper looper) {
    looper.setMessageLogging(null);
  }

  private class FbHandlerThread extends HandlerThread {
    private final ThreadPriority threadPriority;
    private final boolean writeMessagesToWorkLog;

    FbHandlerThread(
        String name,
        ThreadPriority priority,
        boolean writeMessagesToWorkLog) {
      super(name, priority.getAndroidThreadPriority());
      this.threadPriority = priority;
      this.writeMessagesToWorkLog = writeMessagesToWorkLog;
    }

    @Override
    public void run() {
      // Runs on the new thread, so the priority applies to that thread and not to the caller.
      AndroidThreadUtil.setThreadPriority(threadPriority);
      super.run();
      // The looper has quit, so it no longer follows tracking changes.
      Looper looper = Looper.myLooper();
      if (looper != null) {
        loggedLoopers.remove(looper);
      }
    }

    @Override
    protected void onLooperPrepared() {
      // Only threads created with writeMessagesToWorkLog get the Printer. The looper already
      // exists when this is called.
      if (writeMessagesToWorkLog) {
        setupMessageLogging(getName(), getLooper());
      }
    }
  }

  private static FbHandlerThreadFactory instance;

  private static FbHandlerThreadFactory createFromInjector(InjectorLike injector) {
    return new FbHandlerThreadFactory(
        (ThreadWorkLogger) DefaultThreadWorkLogger.getInstance(injector),
        injector.getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class));
  }

  /**
   * Creates the shared factory once, under the class lock, and returns null if it is called
   * without an injector before that happens. Construction takes place inside the singleton scope
   * and uses the application injector; the scope and the saved scope set are restored in finally
   * even if construction throws.
   */
  public static FbHandlerThreadFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (FbHandlerThreadFactory.class) {
      if (instance == null) {
        if (injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopes = scopes.getScope();
          try {
            SingletonScope injectorScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorStack = injectorScope.enterScope();
            try {
              instance = FbHandlerThreadFactory.createFromInjector(injector.getApplicationInjector());
            } finally {
              injectorScope.exitScope(injectorStack);
            }
          } finally {
            scopes.exitScope(oldScopes);
          }
        }
      }
    }
    return instance;
  }
}
