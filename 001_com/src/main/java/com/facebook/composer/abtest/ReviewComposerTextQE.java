/*
 * Supplies the review composer's hint text from the hint_text parameter, falling back to a
 * localized string resource read through the injected Context.
 */
package com.facebook.composer.abtest;

import android.content.Context;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewComposerTextQE implements QuickExperiment<ReviewComposerTextQE$Config> {
    private final Context context;

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public ReviewComposerTextQE(Context context) {
        this.context = context;
    }

    /**
     * The fallback string is loaded from resources on every call, even when hint_text is present,
     * because Java evaluates the argument before getString runs.
     */
    public ReviewComposerTextQE$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new ReviewComposerTextQE$Config(quickExperimentParameters.getString("hint_text", this.context.getString(R.string.composer_write_recommendation_hint)));
    }
}
