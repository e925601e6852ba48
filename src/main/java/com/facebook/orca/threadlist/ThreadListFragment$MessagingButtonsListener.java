package com.facebook.orca.threadlist;

/**
 * Told about the messaging buttons of the thread list (compose, call, ...); the promo manager
 * holds it for the promos shown in the list.
 */
public interface ThreadListFragment$MessagingButtonsListener {
}
