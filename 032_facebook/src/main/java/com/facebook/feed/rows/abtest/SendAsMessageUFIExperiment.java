/*
 * Defines the "fb4a_send_as_message_ufi" quick experiment. Unlike the experiments that take no
 * dependencies, its one shared instance holds a MessengerAppUtils. getInstance builds the instance
 * once, inside the singleton scope, taking that helper from the application injector. getConfig
 * then passes the helper into every SendAsMessageUFIExperiment$Config it creates, along with the
 * parameter values.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.util.MessengerAppUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SendAsMessageUFIExperiment implements QuickExperiment<SendAsMessageUFIExperiment$Config> {
    private static volatile SendAsMessageUFIExperiment instance = null;
    /**
     * Set once in the constructor and passed to each config, so every config built by this
     * instance uses the same helper.
     */
    private final MessengerAppUtils messengerAppUtils;

    private static SendAsMessageUFIExperiment createInstance(InjectorLike injectorLike) {
        // The helper is looked up through the injector passed in, which getInstance supplies as
        // the application injector and not the caller's injector.
        return new SendAsMessageUFIExperiment(MessengerAppUtils.getInstance(injectorLike));
    }

    public final String getExperimentName() {
        return "fb4a_send_as_message_ufi";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    // Lazily builds the singleton inside the singleton scope.
    public static SendAsMessageUFIExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (SendAsMessageUFIExperiment.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            // The application injector is resolved while the singleton scope is
                            // active, so MessengerAppUtils is looked up inside that scope. If
                            // lookup or construction throws, both finally blocks still run and
                            // instance stays null.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public SendAsMessageUFIExperiment(MessengerAppUtils messengerAppUtils) {
        this.messengerAppUtils = messengerAppUtils;
    }

    private SendAsMessageUFIExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // This is an instance method rather than static because it needs the messengerAppUtils
        // field. min_version is read as a string and defaults to "21.0", while both design flags
        // default to false.
        return new SendAsMessageUFIExperiment$Config(quickExperimentParameters.getBoolean("use_stacked_design", false), quickExperimentParameters.getBoolean("show_send_button", false), quickExperimentParameters.getString("min_version", "21.0"), this.messengerAppUtils);
    }
}
