/*
 * Context-scoped experiment that turns QuickExperimentParameters into a config holding an enabled
 * flag and prefilled SMS text. Missing values fall back to false and a string resource.
 * getInstance keeps one instance per Context. It lazily creates a shared scope key, enters scope 8
 * and requires a current context from the scope-aware injector. It then looks the instance up in
 * that context's property bag, or in a static fallback when the context has none. A missing
 * instance is created with the context scope entered and stored where it was looked up. The
 * default text is read from the Resources of the Context passed to the constructor.
 */
package com.facebook.messaging.invites.abtest;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class CombinedInvitesQuickExperiment implements QuickExperiment<CombinedInvitesQuickExperiment$Config> {
    /**
     * Fallback holder for contexts that have no property bag; every such context shares this one
     * instance.
     */
    private static CombinedInvitesQuickExperiment sharedInstance;
    /**
     * Serves both as the property bag key for the instance and as the lock around lookup and
     * creation. It is volatile for the double-checked creation just below.
     */
    private static volatile Object scopeKey;
    private final Resources resources;

    private static CombinedInvitesQuickExperiment createInstance(InjectorLike injectorLike) {
        return new CombinedInvitesQuickExperiment(injectorLike.getInstance(Context.class));
    }

    public final CombinedInvitesQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        return "android_messenger_combined_invites_flow";
    }

    public static CombinedInvitesQuickExperiment getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (CombinedInvitesQuickExperiment.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is restored in the outer finally block, even when provisioning
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        CombinedInvitesQuickExperiment experiment;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Calling outside a context scope fails with ProvisioningException instead of creating
            // an instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, kept in the context's property bag when it has one.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    experiment = (CombinedInvitesQuickExperiment) propertyBag.getProperty(scopeKey);
                } else {
                    experiment = sharedInstance;
                }
                if (experiment == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // The instance is built with the context scope pushed on the injector thread
                    // stack, and the finally block pops it whether or not creation succeeds.
                    contextScope.enterScope(context, stack);
                    try {
                        experiment = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, experiment);
                    } else {
                        sharedInstance = experiment;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return experiment;
    }

    @Inject
    public CombinedInvitesQuickExperiment(Context context) {
        this.resources = context.getResources();
    }

    private CombinedInvitesQuickExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Example: parameters with neither key give (false, the
        // combined_invites_default_prefilled_sms_text resource). A supplied prefilled_sms_text
        // value replaces only the text.
        return new CombinedInvitesQuickExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getString("prefilled_sms_text", this.resources.getString(R.string.combined_invites_default_prefilled_sms_text)));
    }

    public static Lazy<CombinedInvitesQuickExperiment> getLazy(InjectorLike injectorLike) {
        // The returned handle calls getInstance on its first get(), inside the scope that is
        // current when getLazy is called.
        return new Lazy_CombinedInvitesQuickExperiment__com_facebook_messaging_invites_abtest_CombinedInvitesQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
