package com.facebook.common.idleexecutor;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * An executor whose tasks wait until the app is idle (no UI loading work pending).
 */
public interface IdleExecutor extends ListeningExecutorService {
}
