package com.facebook.fbservice.service;

/**
 * Something a module attaches to a service queue, as a set bound with the queue's annotation.
 * No caller names a member yet, so it declares none.
 */
public interface BlueServiceQueueHook {
}
