package com.facebook.common.executors;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Adds no methods; it serves as a distinct type over ListeningExecutorService.
 */
public interface QueueingListeningExecutorService extends ListeningExecutorService {
}
