/*
 * Defines the "fb4a_whatsapp_share" quick experiment as a single shared instance. getConfig passes
 * the parameters to createConfig, which reads six flags and six strings into a
 * WhatsAppShareExperiment$Config. The message_sharing fallback comes from the public
 * DEFAULT_MESSAGE_SHARING constant. getInstance builds the instance once, inside the injector's
 * singleton scope, with double-checked locking.
 */
package com.facebook.feed.rows.abtest;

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
public class WhatsAppShareExperiment implements QuickExperiment<WhatsAppShareExperiment$Config> {
    private static volatile WhatsAppShareExperiment instance = null;
    /**
     * This constant is public, and its value string is the fallback for message_sharing, so
     * changing it changes what configs get when that parameter is unset.
     */
    public static final WhatsAppShareExperiment$MessageSharing DEFAULT_MESSAGE_SHARING = WhatsAppShareExperiment$MessageSharing.NONE;

    private static WhatsAppShareExperiment createInstance() {
        return new WhatsAppShareExperiment();
    }

    public final String getExperimentName() {
        return "fb4a_whatsapp_share";
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    // Lazily builds the singleton inside the singleton scope.
    public static WhatsAppShareExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (WhatsAppShareExperiment.class) {
                // When the injector is null, creation is skipped and the current instance,
                // possibly null, is returned. The repeated null check inside the lock prevents a
                // second instance when two threads race past the first check.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = scope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        // Restores the scope state saved before entry, even if construction threw;
                        // in that case instance stays null, so the next call tries again.
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public WhatsAppShareExperiment() {
    }

    private static WhatsAppShareExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // The arguments are positional: five flags, then the message_sharing value, then five
        // strings (label, content filter and three tracking parameters), then the include-image
        // flag. Every boolean defaults to false. message_sharing is read as a raw string, not
        // converted to the enum here.
        return new WhatsAppShareExperiment$Config(quickExperimentParameters.getBoolean("in_experiment", false), quickExperimentParameters.getBoolean("share_now_enabled", false), quickExperimentParameters.getBoolean("write_post_enabled", false), quickExperimentParameters.getBoolean("share_external_enabled", false), quickExperimentParameters.getBoolean("copy_url_enabled", false), quickExperimentParameters.getString("message_sharing", DEFAULT_MESSAGE_SHARING.value), quickExperimentParameters.getString("whatsapp_share_menu_label", "Send WhatsApp"), quickExperimentParameters.getString("share_content_filter", "Check {%a}'s post: {%p}"), quickExperimentParameters.getString("whatsapp_share_tracking_param", "&ref=fbwaexpwa"), quickExperimentParameters.getString("external_share_tracking_param", "&ref=fbwaexpext"), quickExperimentParameters.getString("copy_share_tracking_param", "&ref=fbwaexpcopy"), quickExperimentParameters.getBoolean("whatsapp_share_include_image", false));
    }
}
