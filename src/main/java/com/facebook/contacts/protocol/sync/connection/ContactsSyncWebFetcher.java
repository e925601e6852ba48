package com.facebook.contacts.protocol.sync.connection;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.methods.FetchContactsByProfileIdsMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fetches contacts from the server for the contacts sync, all in one request. Blocks: call it off
 * the UI thread.
 */
public class ContactsSyncWebFetcher {
  private final SingleMethodRunner singleMethodRunner;
  private final Provider<FetchContactsByProfileIdsMethod> fetchMethodProvider;

  @Inject
  public ContactsSyncWebFetcher(
      SingleMethodRunner singleMethodRunner,
      Provider<FetchContactsByProfileIdsMethod> fetchMethodProvider) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchMethodProvider = fetchMethodProvider;
  }

  public static ContactsSyncWebFetcher getInstance(InjectorLike injector) {
    return new ContactsSyncWebFetcher(
        SingleMethodRunnerImpl.getInstance(injector),
        injector.getProvider(FetchContactsByProfileIdsMethod.class));
  }

  /**
   * The contacts of these profiles, keyed by profile id; ids the server does not return are
   * absent. A failed request is thrown on, unchecked, so the sync batch fails rather than lose
   * the contacts.
   */
  public Map<String, Contact> fetchContacts(ImmutableSet<String> profileIds) {
    if (profileIds.isEmpty()) {
      return ImmutableMap.of();
    }
    try {
      return singleMethodRunner.run(fetchMethodProvider.get(), profileIds);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
}
