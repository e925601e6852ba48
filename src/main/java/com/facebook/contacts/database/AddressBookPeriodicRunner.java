package com.facebook.contacts.database;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The runner of the periodic address book work over the contacts database, one per process. The
 * audience typeahead is given it; no caller in this tree asks it to run anything yet.
 */
@Singleton
public class AddressBookPeriodicRunner {
  private static AddressBookPeriodicRunner instance;

  public static synchronized AddressBookPeriodicRunner getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new AddressBookPeriodicRunner();
    }
    return instance;
  }

  @Inject
  public AddressBookPeriodicRunner() {
  }
}
