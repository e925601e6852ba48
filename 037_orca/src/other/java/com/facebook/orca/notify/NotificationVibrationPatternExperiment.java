/*
 * Turns quick-experiment parameters into a vibration config made of a prefer-system-default flag
 * and a list of long values parsed from a comma-separated string. getConfig passes the parameters
 * to parseConfig, which reads both keys and builds the config. parsePattern returns
 * DEFAULT_PATTERN when the string is absent, and also when any piece fails to parse, reporting
 * that failure. getInstance creates one shared instance lazily under the singleton scope.
 */
package com.facebook.orca.notify;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationVibrationPatternExperiment
    implements QuickExperiment<NotificationVibrationPatternExperiment$Config> {
  private static volatile NotificationVibrationPatternExperiment sInstance;

  private final FbErrorReporter errorReporter;
  @VisibleForTesting
  static final ImmutableList<Long> DEFAULT_PATTERN = ImmutableList.of(0L, 200L, 200L, 200L);

  private static NotificationVibrationPatternExperiment createInstance(InjectorLike injector) {
    return new NotificationVibrationPatternExperiment(FbErrorReporterImpl.getInstance(injector));
  }

  public final NotificationVibrationPatternExperiment$Config getConfig(
      QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  public static NotificationVibrationPatternExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (NotificationVibrationPatternExperiment.class) {
        // Checked again under the lock so that racing threads create only one instance. A null
        // injector leaves the field as it is.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.getScope();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public NotificationVibrationPatternExperiment(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  private NotificationVibrationPatternExperiment$Config parseConfig(
      QuickExperimentParameters parameters) {
    // A missing key gives false here and null for the pattern, and null selects the default
    // pattern.
    final boolean preferSystemDefault = parameters.getBoolean("prefer_system_default", false);
    final ImmutableList<Long> pattern = parsePattern(parameters.getString("pattern", null));

    return new NotificationVibrationPatternExperiment$Config(preferSystemDefault, pattern);
  }

  private ImmutableList<Long> parsePattern(String pattern) {
    if (pattern == null) {
      return DEFAULT_PATTERN;
    } else {
      try {
        ImmutableList.Builder<Long> builder = ImmutableList.builder();
        // Each piece is trimmed before parsing, so "0, 300, 100" becomes [0, 300, 100]. An empty
        // piece, as in "" or "0,200,", or a number outside the long range throws
        // NumberFormatException and rejects the whole string.
        for (String str : Splitter.on(",").trimResults().split(pattern)) {
          builder.add(Long.parseLong(str));
        }

        ImmutableList<Long> parsedPattern = builder.build();
        return parsedPattern.isEmpty() ? DEFAULT_PATTERN : parsedPattern;
      } catch (NumberFormatException e) {
        errorReporter.report("NotificationVibrationPatternExperiment_EXCEPTION", e);
        return DEFAULT_PATTERN;
      }
    }
  }
}
