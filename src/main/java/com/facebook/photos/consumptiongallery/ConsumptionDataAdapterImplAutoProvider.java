/*
 * Supplies ConsumptionDataAdapterImpl with what it needs to run operations and to report and show
 * their errors: a UI-thread executor, service and futures factories, an error reporter, dialog and
 * message builders, a toaster and loaders.
 */
package com.facebook.photos.consumptiongallery;

import android.content.Context;

import com.facebook.analytics.InteractionLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.data.method.tagging.FetchFaceboxSuggestions;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.Toaster;

import java.util.concurrent.Executor;

/**
 * Builds a new adapter on every get(), its arguments in the constructor's order.
 */
public final class ConsumptionDataAdapterImplAutoProvider
    extends AbstractProvider<ConsumptionDataAdapterImpl> {
  @Override
  public ConsumptionDataAdapterImpl get() {
    // Two arguments are providers rather than instances, the photos futures generator and the
    // tag-delete flag, so each is resolved when the adapter calls get() on it, not when this runs.
    // The Executor must be the one qualified @ForUiThread and the TriState the one qualified
    // @IsPhotoTagDeleteEnabled; an unqualified binding is not used.
    return new ConsumptionDataAdapterImpl(
        getInstance(Context.class),
        getInstance(FlyoutEventBus.class),
        getInstance(InteractionLogger.class),
        getInstanceWithAnnotation(Executor.class, ForUiThread.class),
        getInstance(BlueServiceOperationFactory.class),
        getInstance(AndroidThreadUtil.class),
        getProvider(PhotosFuturesGenerator.class),
        getInstance(UFIFuturesGenerator.class),
        getInstance(FbErrorReporter.class),
        getInstance(ErrorDialogBuilder.class),
        getInstance(ErrorMessageGenerator.class),
        getProviderWithAnnotation(TriState.class, IsPhotoTagDeleteEnabled.class),
        getInstance(FetchFaceboxSuggestions.class),
        getInstance(Toaster.class),
        getInstance(FeedbackLoader.class));
  }
}
