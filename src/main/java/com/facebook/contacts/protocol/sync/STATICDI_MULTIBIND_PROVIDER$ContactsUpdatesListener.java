/*
 * Builds the set of contacts update listeners that injection hands out: get() delegates to the
 * static getSet, which builds a new set on every call and adds the one listener bound here.
 */
package com.facebook.contacts.protocol.sync;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.orca.contacts.data.MessengerContactsUpdatesListener;

import java.util.Set;

import javax.inject.Provider;

/**
 * The listeners of contacts sync updates: Messenger's, which brings its stored thread users up to
 * date.
 */
public class STATICDI_MULTIBIND_PROVIDER$ContactsUpdatesListener
    implements Provider<Set<ContactsUpdatesListener>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$ContactsUpdatesListener(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<ContactsUpdatesListener> get() {
    return getSet(injector);
  }

  public static Set<ContactsUpdatesListener> getSet(InjectorLike injector) {
    MultiBinderSet<ContactsUpdatesListener> multibinder =
        new MultiBinderSet<ContactsUpdatesListener>(1);
    // The listener is obtained through the same injector, so whatever it depends on is resolved
    // from that injector as well.
    multibinder.add(MessengerContactsUpdatesListener.getInstance(injector));
    return multibinder;
  }
}
