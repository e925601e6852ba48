/*
 * Stateless experiment that maps QuickExperimentParameters to a config of two booleans, read from
 * sees_permanent_rows and sees_megaphone_upsell, and a prefilled SMS text read from
 * pre_filled_sms_text. getInstance builds a new object on every call, so identity is only kept by
 * whoever holds the result, such as the lazy handle.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class NeuePeopleTabInvitesExperiment implements QuickExperiment<NeuePeopleTabInvitesExperiment$Config> {
    private static NeuePeopleTabInvitesExperiment createInstance() {
        return new NeuePeopleTabInvitesExperiment();
    }

    public final NeuePeopleTabInvitesExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    /**
     * Not cached: each call returns a fresh instance.
     */
    public static NeuePeopleTabInvitesExperiment getInstance() {
        return createInstance();
    }

    @Inject
    public NeuePeopleTabInvitesExperiment() {
    }

    private static NeuePeopleTabInvitesExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Each missing key falls back to its default, false for both flags. The text key is
        // spelled pre_filled_sms_text, unlike prefilled_sms_text in the combined experiment.
        return new NeuePeopleTabInvitesExperiment$Config(quickExperimentParameters.getBoolean("sees_permanent_rows", false), quickExperimentParameters.getBoolean("sees_megaphone_upsell", false), quickExperimentParameters.getString("pre_filled_sms_text", ""));
    }

    public final String getName() {
        return "android_messenger_people_tab_invite_options";
    }

    public static Lazy<NeuePeopleTabInvitesExperiment> getLazy(InjectorLike injectorLike) {
        return new Lazy_NeuePeopleTabInvitesExperiment__com_facebook_messaging_invites_abtest_NeuePeopleTabInvitesExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
