/*
 * Turns quick-experiment parameters into a vibration config. parseConfig reads the boolean
 * "prefer_system_default", which defaults to false, and the string "pattern". parsePattern splits
 * that string on commas into longs. A missing or unparseable pattern yields DEFAULT_PATTERN, and
 * parse failures are soft-reported through the injected error reporter. getInstance lazily builds
 * one shared instance under a class lock, inside the singleton scope.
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

  /**
   * Returned as-is, so every config that falls back shares this one immutable list.
   */
  @VisibleForTesting
  static final ImmutableList<Long> DEFAULT_PATTERN = ImmutableList.of(0L, 200L, 200L, 200L);

  private static NotificationVibrationPatternExperiment createInstance(
      InjectorLike injector) {
    return new NotificationVibrationPatternExperiment(
        FbErrorReporterImpl.getInstance(injector));
  }

  @Override
  public NotificationVibrationPatternExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  private final FbErrorReporter errorReporter;

  private static NotificationVibrationPatternExperiment instance;

  public static NotificationVibrationPatternExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (NotificationVibrationPatternExperiment.class) {
      // Created at most once; if no instance exists yet and the injector is null, this returns
      // null.
      if (instance == null && injector != null) {
        // Scope state is unwound in nested finally blocks, so both the singleton scope and the
        // previous scope are exited even if construction throws.
        ScopeSet $previous = ScopeSet.get();
        byte $scoped = $previous.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Built from the application injector rather than the injector passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          $previous.exitScope($scoped);
        }
      }
    }
    return instance;
  }

  @Inject
  public NotificationVibrationPatternExperiment(
      FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public NotificationVibrationPatternExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    boolean preferSystemDefault = parameters.getBoolean("prefer_system_default", false);

    String patternText = parameters.getString("pattern", null);
    ImmutableList<Long> pattern = parsePattern(patternText);

    return new NotificationVibrationPatternExperiment$Config(preferSystemDefault, pattern);
  }

  // Parses a comma-separated list of numbers; falls back to the default pattern.
  private ImmutableList<Long> parsePattern(String patternText) {
    if (patternText == null) {
      return DEFAULT_PATTERN;
    }

    try {
      ImmutableList.Builder<Long> p = ImmutableList.builder();
      // Example: " 0, 300 ,500" trims to [0, 300, 500]. An empty string splits into one empty
      // token, so parseLong throws; "1,,2" and "abc" also throw.
      for (String numberText : Splitter.on(",").trimResults().split(patternText)) {
        p.add(Long.parseLong(numberText));
      }

      ImmutableList<Long> pattern = p.build();
      if (pattern.isEmpty()) {
        pattern = DEFAULT_PATTERN;
      }

      return pattern;
    } catch (NumberFormatException nfe) {
      errorReporter.softReport(
          "NotificationVibrationPatternExperiment_EXCEPTION",
          nfe);
      return DEFAULT_PATTERN;
    }
  }
}
