/*
 * Defines a quick experiment whose config is a set of page ids taken from the page_id_list string
 * parameter. getConfig forwards to createConfig, which reads the parameter with a null default and
 * builds a new SnowflakePagesExperiment$Config on each call. A single shared instance sits in a
 * static field. getInstance creates it lazily under the class lock, inside the singleton scope,
 * and restores the previously active scope afterwards, even when creation throws. A call with a
 * null injector before creation returns null.
 */
package com.facebook.photos.experiments;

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
public class SnowflakePagesExperiment implements QuickExperiment<SnowflakePagesExperiment$Config> {
    /**
     * Written only by getInstance under the class lock; once non-null, every later call returns it
     * unchanged.
     */
    private static SnowflakePagesExperiment instance;

    private static SnowflakePagesExperiment create(InjectorLike injector) {
        return new SnowflakePagesExperiment();
    }

    public SnowflakePagesExperiment$Config createConfig(QuickExperimentParameters parameters) {
        // A missing page_id_list gives null here, which the config turns into an empty set.
        return new SnowflakePagesExperiment$Config(parameters.getString("page_id_list", (String) null));
    }

    @Override
    public SnowflakePagesExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return createConfig(parameters);
    }

    public static SnowflakePagesExperiment getInstance(@Nullable InjectorLike injector) {
        // Holds the scope read before entering the singleton scope so the outer finally can exit
        // back to it.
        byte READ = 0;
        synchronized (SnowflakePagesExperiment.class) {
            if (instance == null) {
                if (injector != null) {
                    // The singleton is built inside the singleton scope; scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    READ = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        // The stack returned by enterScope is needed by exitScope in the inner
                        // finally, which runs before the outer scope restore.
                        InjectorThreadStack leakedScope = singletonScope.enterScope();
                        try {
                            instance = create(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(leakedScope);
                        }
                    } finally {
                        scopeSet.exitScope(READ);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public SnowflakePagesExperiment() {
    }
}
