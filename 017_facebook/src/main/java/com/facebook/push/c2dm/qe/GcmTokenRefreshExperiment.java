/*
 * Defines the quick experiment named "android_push_token_refresh". The experiment framework asks
 * it for that name and, given the experiment's parameters, for a GcmTokenRefreshConfig built from
 * them. The experiment holds no state of its own. getInstance shares one instance, created under
 * the injector's singleton scope.
 */
package com.facebook.push.c2dm.qe;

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
public class GcmTokenRefreshExperiment implements QuickExperiment<GcmTokenRefreshConfig> {
    /**
     * volatile, so the unlocked null check in getInstance sees a fully built object.
     */
    private static volatile GcmTokenRefreshExperiment instance;

    private static GcmTokenRefreshExperiment createInstance() {
        return new GcmTokenRefreshExperiment();
    }

    public final String getName() {
        return "android_push_token_refresh";
    }

    /**
     * Builds a new config on every call; nothing is cached between calls with the same parameters.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return GcmTokenRefreshExperiment.buildConfig(quickExperimentParameters);
    }

    @Inject
    public GcmTokenRefreshExperiment() {
    }

    private static GcmTokenRefreshConfig buildConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GcmTokenRefreshConfig(quickExperimentParameters);
    }

    /**
     * Returns null while no instance exists and the injector is null. Otherwise the first caller,
     * holding the class lock, enters the singleton scope on the ScopeSet and then on
     * SingletonScope, builds the instance, and exits the two scopes in reverse order. Every
     * failure path exits whichever scopes were already entered before rethrowing the original
     * throwable.
     */
    public static GcmTokenRefreshExperiment getInstance(@Nullable InjectorLike injectorLike) {
        try {
            if (instance == null) {
                synchronized (GcmTokenRefreshExperiment.class) {
                    if (instance == null && injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScope = scopeSet.enterSingletonScope();
                        Throwable e;
                        InjectorThreadStack stack;
                        try {
                            stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        } catch (Throwable e1) {
                            e = e1;
                            scopeSet.exitScope(previousScope);
                            throw e;
                        }
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } catch (Throwable e1) {
                            try {
                                SingletonScope.exitScope(stack);
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                                scopeSet.exitScope(previousScope);
                                throw e;
                            }
                        }
                        try {
                            SingletonScope.exitScope(stack);
                        } catch (Throwable e1) {
                            e = e1;
                            scopeSet.exitScope(previousScope);
                            throw e;
                        }
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
