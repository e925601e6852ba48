/*
 * Builds a SetNotifyMeSubscriber from the injector, using the TasksManager supplied by the caller.
 */
package com.facebook.feed.fragment.subscriber;

import android.content.res.Resources;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.errordialog.ErrorDialogs;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

public class SetNotifyMeSubscriberProvider extends AbstractAssistedProvider<SetNotifyMeSubscriber> {
    /**
     * The caller's TasksManager is the assisted argument, and every other dependency comes from
     * getInstance(this) on this provider. UFIService is passed as a Lazy and is only resolved when
     * the subscriber sends a request. Arguments follow the constructor's order, so adding a
     * dependency means changing both places.
     */
    public final SetNotifyMeSubscriber create(TasksManager tasksManager) {
        return new SetNotifyMeSubscriber(tasksManager, (FeedEventBus) FeedEventBus.getInstance(this), UFIService.getLazy(this), (FeedStoryMutator) FeedStoryMutator.getInstance(this), (AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), (ErrorMessageGenerator) ErrorMessageGenerator.getInstance(this), (Resources) ResourcesMethodAutoProvider.getInstance(this), (ErrorDialogs) ErrorDialogs.getInstance(this), (CommonEventsBuilder) CommonEventsBuilder.getInstance(this), (Toaster) Toaster.getInstance(this));
    }
}
