/*
 * Supplies the configuration for a quick experiment on notification vibration. The configuration
 * holds a flag saying whether to prefer the system default and a list of durations parsed from the
 * experiment's pattern string. A missing, empty or unparsable pattern yields DEFAULT_PATTERN, and
 * parse failures are soft-reported rather than thrown. getConfig therefore returns a non-empty
 * pattern even for a bad string, and getInstance creates one shared instance lazily.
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

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationVibrationPatternExperiment implements QuickExperiment<NotificationVibrationPatternExperiment$Config> {
    private static volatile NotificationVibrationPatternExperiment instance;
    private final FbErrorReporter errorReporter;

    @VisibleForTesting
    static final ImmutableList<Long> DEFAULT_PATTERN = ImmutableList.of(0L, 200L, 200L, 200L);

    private static NotificationVibrationPatternExperiment createInstance(InjectorLike injectorLike) {
        return new NotificationVibrationPatternExperiment(FbErrorReporterImpl.getInstance(injectorLike));
    }

    @Inject
    public NotificationVibrationPatternExperiment(FbErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    public final NotificationVibrationPatternExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    private NotificationVibrationPatternExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Both parameters have defaults: the flag is false, and the pattern string is null, which
        // parsePattern turns into DEFAULT_PATTERN.
        return new NotificationVibrationPatternExperiment$Config(quickExperimentParameters.getBoolean("prefer_system_default", false), parsePattern(quickExperimentParameters.getString("pattern", (String) null)));
    }

    public static NotificationVibrationPatternExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (NotificationVibrationPatternExperiment.class) {
                // Null is returned when nothing has been built yet and no injector is given.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            instance = createInstance(injectorLike.getScopeAwareInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    // Parses a comma-separated list of durations; falls back to the default pattern
    private ImmutableList<Long> parsePattern(String str) {
        if (str == null) {
            return DEFAULT_PATTERN;
        }
        try {
            ImmutableList.Builder<Long> builder = ImmutableList.builder();
            // Each comma-separated piece is trimmed before parsing, so "0, 300, 100, 300" becomes
            // [0, 300, 100, 300]. Empty pieces are kept, so "0,,200" or an empty string fails in
            // parseLong and falls back. Values are not range-checked, so negative numbers parse.
            Iterator<String> iterator = Splitter.on(",").trimResults().split(str).iterator();
            while (iterator.hasNext()) {
                builder.add(Long.parseLong(iterator.next()));
            }
            ImmutableList<Long> pattern = builder.build();
            // An empty result is replaced by the default so callers never receive an empty
            // pattern.
            return pattern.isEmpty() ? DEFAULT_PATTERN : pattern;
        } catch (NumberFormatException e) {
            // The whole list is discarded at the first bad piece, so a partially parsed pattern is
            // never returned.
            this.errorReporter.softReport("NotificationVibrationPatternExperiment_EXCEPTION", e);
            return DEFAULT_PATTERN;
        }
    }
}
