/*
 * Packs a location into a bundle, starts the 'fetch_megaphone' service operation from a fresh
 * factory lookup, and maps the operation's result to its result data. Futures.transform passes a
 * failed operation on as a failed future, and the mapping never runs for it.
 */
package com.facebook.megaphone.fetcher;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.inject.InjectorLike;
import com.facebook.megaphone.api.MegaphoneServiceHandler;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fetches the megaphone of a location, with its layout, through the 'fetch_megaphone' operation.
 */
public class MegaphoneFetcher {
  /**
   * A provider, so the factory is looked up on each fetch rather than held.
   */
  private final Provider<BlueServiceOperationFactory> operationFactoryProvider;

  public static MegaphoneFetcher getInstance(InjectorLike injector) {
    return new MegaphoneFetcher(injector.getProvider(BlueServiceOperationFactory.class));
  }

  @Inject
  public MegaphoneFetcher(Provider<BlueServiceOperationFactory> operationFactoryProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
  }

  /**
   * The future holds null when the location has no megaphone.
   */
  public ListenableFuture<MegaphoneWithLayout> fetch(GraphQLMegaphoneLocation location) {
    Bundle bundle = new Bundle();
    // Stored as a Serializable under "location", the key and form MegaphoneServiceHandler reads it
    // back with.
    bundle.putSerializable("location", location);
    // The direct executor runs the mapping on whichever thread completes the operation's future,
    // which suits this one-line unwrap.
    return Futures.transform(
        operationFactoryProvider.get()
            .newInstance(MegaphoneServiceHandler.FETCH_MEGAPHONE, bundle)
            .start(),
        new Function<OperationResult, MegaphoneWithLayout>() {
          @Override
          @Nullable
          public MegaphoneWithLayout apply(OperationResult result) {
            return result.getResultData();
          }
        },
        MoreExecutors.directExecutor());
  }
}
