/*
 * Starts fetch_contact operations through a BlueServiceOperationFactory and exposes them as
 * futures of Contact. Every public path goes through startOperation. That method packs the UserKey
 * and DataFreshnessParam into a FetchContactParams inside a Bundle, then creates and starts the
 * operation. fetchContact and fetchCachedContact then transform the resulting OperationFuture with
 * ContactFetchUtil$1 or ContactFetchUtil$2, which unwrap the FetchContactResult into its Contact.
 * startFetch hands back the raw OperationFuture without that transform.
 */
package com.facebook.contacts.util;

import android.os.Bundle;

import com.facebook.common.futures.FbFutures;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactParams;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.UserKey;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class ContactFetchUtil {

  /**
   * Set once in the constructor; it creates every operation this class starts.
   */
  private final BlueServiceOperationFactory operationFactory;

  private static ContactFetchUtil newInstance(InjectorLike injectorLike) {
    return new ContactFetchUtil(DefaultBlueServiceOperationFactory.getInstance(injectorLike));
  }

  @Inject
  public ContactFetchUtil(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * Builds a new instance on each call, resolving the default operation factory from the given
   * injector.
   */
  public static ContactFetchUtil getInstance(InjectorLike injectorLike) {
    return newInstance(injectorLike);
  }

  public final ListenableFuture<Contact> fetchContact(UserKey userKey, DataFreshnessParam dataFreshnessParam) {
    // Rejects a null key before any operation is created; startOperation repeats the same check
    // for the other entry points.
    Preconditions.checkNotNull(userKey);
    // The transform uses the null-tolerant ContactFetchUtil$1, so a null OperationResult becomes a
    // null Contact in the returned future.
    return FbFutures.transform(startSyncFetch(userKey, dataFreshnessParam),
        new ContactFetchUtil$1(this));
  }

  public final ListenableFuture<Contact> fetchCachedContact(UserKey userKey, DataFreshnessParam dataFreshnessParam) {
    // The transform uses ContactFetchUtil$2, which does not guard against a null OperationResult.
    return FbFutures.transform(startFetch(userKey, dataFreshnessParam),
        new ContactFetchUtil$2(this));
  }

  public final BlueServiceOperationFactory.OperationFuture startFetch(UserKey userKey, DataFreshnessParam dataFreshnessParam) {
    return startOperation(userKey, dataFreshnessParam, false);
  }

  private BlueServiceOperationFactory.OperationFuture startSyncFetch(UserKey userKey, DataFreshnessParam dataFreshnessParam) {
    return startOperation(userKey, dataFreshnessParam, true);
  }

  private BlueServiceOperationFactory.OperationFuture startOperation(UserKey userKey,
                                         DataFreshnessParam dataFreshnessParam,
                                         boolean isSync) {
    Preconditions.checkNotNull(userKey);
    Bundle bundle = new Bundle();
    // Freshness and key travel together as one Parcelable under the "fetchContactParams" bundle
    // key.
    bundle.putParcelable("fetchContactParams", new FetchContactParams(dataFreshnessParam, userKey));
    if (isSync)
      return this.operationFactory.newInstance("fetch_contact", bundle).start();
    return this.operationFactory.newInstance("fetch_contact", bundle).start();
  }
}
