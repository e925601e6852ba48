/*
 * Serves single-contact fetches through a lookup chain of cache, then store, then server.
 * handleOperation accepts only the fetch type and passes the params to handleFetchContact. A cache
 * hit is reported as up to date. A store hit is copied into the cache before it is returned. A
 * server result is cached when it holds a contact and is returned as is, even when it holds none.
 */
package com.facebook.contacts.service;

import com.facebook.contacts.cache.ContactsCache;
import com.facebook.contacts.data.DbFetchContactHandler;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.methods.FetchContactMethod;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.contacts.server.FetchContactParams;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the contacts queue: fetching one contact ("fetch_contact", its FetchContactParams under
 * "fetchContactParams"). Unless the caller asks the server for new data, the contact comes from
 * the in-memory contacts cache or else the contacts store; otherwise, and when neither holds it,
 * it is fetched from the server and kept in the cache. The result is a FetchContactResult.
 */
public class ContactsServiceHandler implements BlueServiceHandler {
  private final ContactsCache contactsCache;
  private final DbFetchContactHandler dbFetchContactHandler;
  private final SingleMethodRunner singleMethodRunner;
  private final Provider<FetchContactMethod> fetchContactMethodProvider;

  public static ContactsServiceHandler getInstance(InjectorLike injector) {
    return new ContactsServiceHandler(
        ContactsCache.getInstance(injector),
        DbFetchContactHandler.getInstance(injector),
        SingleMethodRunnerImpl.getInstance(injector),
        injector.getProvider(FetchContactMethod.class));
  }

  @Inject
  public ContactsServiceHandler(
      ContactsCache contactsCache,
      DbFetchContactHandler dbFetchContactHandler,
      SingleMethodRunner singleMethodRunner,
      Provider<FetchContactMethod> fetchContactMethodProvider) {
    this.contactsCache = contactsCache;
    this.dbFetchContactHandler = dbFetchContactHandler;
    this.singleMethodRunner = singleMethodRunner;
    this.fetchContactMethodProvider = fetchContactMethodProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (ContactsOperationTypes.FETCH_CONTACT.equals(type)) {
      return handleFetchContact(params);
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult handleFetchContact(OperationParams params) throws Exception {
    // A bundle without this key gives null here, and the next line then throws.
    FetchContactParams fetchParams = params.getBundle().getParcelable("fetchContactParams");
    // Every freshness setting except checking the server lets the cache and the store answer; that
    // one setting skips both and goes straight to the server.
    if (fetchParams.getDataFreshnessParam() != DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA) {
      Contact cached = contactsCache.getContact(fetchParams.getUserKey());
      if (cached != null) {
        // A cache hit is stamped with the current time, not the time the contact entered the
        // cache.
        return OperationResult.forSuccess(new FetchContactResult(
            DataFreshnessResult.FROM_CACHE_UP_TO_DATE, System.currentTimeMillis(), cached));
      }
      FetchContactResult stored = dbFetchContactHandler.fetchContact(fetchParams.getUserKey());
      // Compared by identity: only the shared EMPTY instance means the store had nothing, and any
      // other result counts as found.
      if (stored != FetchContactResult.EMPTY) {
        contactsCache.putContact(stored.getContact());
        return OperationResult.forSuccess(stored);
      }
    }
    FetchContactResult fetched = singleMethodRunner.run(
        fetchContactMethodProvider.get(), fetchParams, params.getCallerContext());
    // Only a non-null contact is cached, but the server result is returned either way.
    if (fetched.getContact() != null) {
      contactsCache.putContact(fetched.getContact());
    }
    return OperationResult.forSuccess(fetched);
  }
}
