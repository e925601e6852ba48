/*
 * Fills in a JewelCountInitiateFetchReceiver that the system created, rather than building one, by
 * calling injectDependencies with the injector's JewelCountFetcher. equals and hashCode make all
 * instances of this provider interchangeable.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component binding of {@link JewelCountInitiateFetchReceiver}: hands it the jewel count fetcher.
 */
public final class JewelCountInitiateFetchReceiverAutoProvider
    extends AbstractComponentProvider<JewelCountInitiateFetchReceiver> {
  @Override
  public void injectComponent(JewelCountInitiateFetchReceiver instance) {
    instance.injectDependencies(getInstance(JewelCountFetcher.class));
  }

  @Override
  public boolean equals(Object obj) {
    // Any two instances of this class are equal, and hashCode matches them by class, so hash-based
    // collections treat them as one binding.
    return obj instanceof JewelCountInitiateFetchReceiverAutoProvider;
  }

  @Override
  public int hashCode() {
    return JewelCountInitiateFetchReceiverAutoProvider.class.hashCode();
  }
}
