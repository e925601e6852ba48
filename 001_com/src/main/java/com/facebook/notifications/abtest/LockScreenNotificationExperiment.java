/*
 * Builds the lock-screen notification config from experiment parameters and provides a lazily
 * created, process-wide experiment instance. getConfig reads five keys, each with a default, and
 * passes them unchanged to the config constructor. getInstance creates the singleton once under
 * the class lock while the injector's singleton scope is active.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LockScreenNotificationExperiment implements QuickExperiment<LockScreenNotificationExperiment$Config> {
    private static LockScreenNotificationExperiment instance;

    @Inject
    public LockScreenNotificationExperiment() {
    }

    public LockScreenNotificationExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Defaults apply when the experiment supplies no value: mode "none" (so disabled), screen
        // on, messages shown, timeout -1 and priority 100.
        String showOnLockscreen = parameters.getString("show_on_lockscreen", "none");
        boolean turnOnScreen = parameters.getBoolean("turn_on_screen", true);
        boolean showInTrayOnlighton = parameters.getBoolean("show_messages", true);
        int turnOffTime = parameters.getInt("turn_off_time", -1);
        int priority = parameters.getInt("priority", 100);
        return new LockScreenNotificationExperiment$Config(showOnLockscreen, turnOnScreen, showInTrayOnlighton, turnOffTime, priority);
    }

    /**
     * Returns null when no instance exists yet and the injector is null; once created, the same
     * instance is returned whatever injector is passed.
     */
    public static LockScreenNotificationExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (LockScreenNotificationExperiment.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Scopes are entered in order and exited in reverse in nested finally blocks, so
                // the thread's scope state is restored even if creation throws.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    private static LockScreenNotificationExperiment createInstance(InjectorLike injector) {
        return new LockScreenNotificationExperiment();
    }
}
