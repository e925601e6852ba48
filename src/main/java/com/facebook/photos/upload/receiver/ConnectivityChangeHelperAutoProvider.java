/*
 * Builds a ConnectivityChangeHelper from the injector, fetching each dependency and the
 * gatekeeper's provider.
 */
package com.facebook.photos.upload.receiver;

import android.content.Context;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.gatekeeper.ManagedConnectivityChangeEnabled;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.retry.FailedUploadRetryPolicy;
import com.facebook.photos.upload.retry.FailedUploadRetryTask;

public final class ConnectivityChangeHelperAutoProvider
    extends AbstractProvider<ConnectivityChangeHelper> {
  @Override
  public ConnectivityChangeHelper get() {
    // The gatekeeper is passed as a provider of TriState rather than a value, so startListening
    // reads its current state each time it runs. FbNetworkManager comes from its own getInstance
    // with this provider as injector.
    return new ConnectivityChangeHelper(
        getInstance(Context.class),
        FbNetworkManager.getInstance(this),
        getInstance(FailedUploadRetryPolicy.class),
        getInstance(FailedUploadRetryTask.class),
        getInstance(UploadManager.class),
        getProviderWithAnnotation(TriState.class, ManagedConnectivityChangeEnabled.class));
  }
}
