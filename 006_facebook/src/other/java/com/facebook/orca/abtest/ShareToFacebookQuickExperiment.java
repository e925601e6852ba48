/*
 * Parses the photo sharing experiment's parameters into a config that carries only a treatment
 * string. The class holds no state, so getConfig depends only on its argument, and provide creates
 * a new instance each time.
 */
package com.facebook.orca.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class ShareToFacebookQuickExperiment implements QuickExperiment<ShareToFacebookQuickExperiment$Config> {
    public final ShareToFacebookQuickExperiment$Config getConfig(QuickExperimentParameters latestParams) {
        return parseConfig(latestParams);
    }

    private static ShareToFacebookQuickExperiment createInstance() {
        return new ShareToFacebookQuickExperiment();
    }

    @Inject
    public ShareToFacebookQuickExperiment() {
    }

    private static ShareToFacebookQuickExperiment$Config parseConfig(QuickExperimentParameters params) {
        // The treatment defaults to "disabled" when the parameter is missing; this string
        // constructor leaves sharePhotoToFacebook and showInGutterMenu false.
        return new ShareToFacebookQuickExperiment$Config(params.getString("share_treatment", "disabled"), (byte) 0);
    }

    public static ShareToFacebookQuickExperiment provide() {
        return createInstance();
    }
}
