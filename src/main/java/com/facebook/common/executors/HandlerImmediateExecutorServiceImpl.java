package com.facebook.common.executors;

import android.os.Handler;

/**
 * Like {@link HandlerExecutorServiceImpl}, but a task given on the handler's own thread runs at
 * once instead of being posted.
 */
public class HandlerImmediateExecutorServiceImpl extends HandlerExecutorServiceImpl {
  public HandlerImmediateExecutorServiceImpl(Handler handler) {
    super(handler);
  }

  @Override
  public void execute(Runnable command) {
    if (isHandlerThread()) {
      command.run();
    } else {
      super.execute(command);
    }
  }
}
