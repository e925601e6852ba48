package com.facebook.rtc.interfaces;

/**
 * Loads the name and photo of the person on the other end of a call, for the call screen; what it
 * finds goes to its observer.
 */
public interface ContactFetcher {
  void loadContact(long contactId);

  void setObserver(ContactFetchedObserver observer);

  /** Drops the observer and any load still running. */
  void stop();
}
