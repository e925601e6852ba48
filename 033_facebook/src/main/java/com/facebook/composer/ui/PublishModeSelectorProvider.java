/*
 * Assisted factory for PublishModeSelector: the caller passes the session id, view stub, fragment
 * manager and callback, and the injector supplies the rest. The draft flag is handed over as a
 * provider annotated with IsDraftPostEnabled, so its value is read when the selector is
 * constructed.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewStub;

import com.facebook.common.util.TriState;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.annotation.IsDraftPostEnabled;

import javax.annotation.Nonnull;

public class PublishModeSelectorProvider extends AbstractAssistedProvider<PublishModeSelector> {
    public PublishModeSelector get(
        @Nonnull String composerSessionId,
        @Nonnull ViewStub viewStub,
        @Nonnull FragmentManager fragmentManager,
        @Nonnull final PublishModeSelector.PublishModeSelectorCallback callback) {
        return new PublishModeSelector(
            composerSessionId,
            viewStub,
            fragmentManager,
            callback,
            getProviderWithAnnotation(TriState.class, IsDraftPostEnabled.class),
            getInstance(SchedulePostControllerProvider.class),
            ComposerAnalyticsLogger.getInstance(this),
            getInstance(Context.class));
    }
}
