/*
 * Builds a new SproutLauncher on each create() call. The caller supplies source, composer
 * launcher, fragment manager and activity, while the QE spec, a Lazy error reporter and Resources
 * come from this provider's injector. The reporter stays lazy, so the launcher resolves it only
 * when an order index is out of range.
 */
package com.facebook.feed.util.composer.launch;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.util.composer.abtest.AutoQESpecForFeedUtilComposerAbtestModule;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.Lazy;

public class SproutLauncherProvider extends AbstractAssistedProvider<SproutLauncher> {
    public final SproutLauncher create(SproutAnalyticsLogger$SproutSource source, FeedComposerLauncher composerLauncher, FragmentManager fragmentManager, Activity activity) {
        return new SproutLauncher(AutoQESpecForFeedUtilComposerAbtestModule.getInstance(this), (Lazy) FbErrorReporterImpl.getLazy(this), ResourcesMethodAutoProvider.getInstance(this), source, composerLauncher, fragmentManager, activity);
    }
}
