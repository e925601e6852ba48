package com.facebook.common.idleexecutor;

import android.annotation.SuppressLint;

import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.AbstractProvider;

@SuppressLint(value={"ExplicitSimpleProvider"})
class IdleExecutorModule$SerialIdleExecutorProvider extends AbstractProvider {
  public SerialExecutorService createSerialExecutor() {
    // Serializes work on top of the default idle executor; the logger is passed as a lazy, not
    // an instance.
    return new SerialExecutorService((IdleExecutor) this.getInstanceWithAnnotation(IdleExecutor.class, DefaultIdleExecutor.class), this.getLazy(ThreadWorkLogger.class));
  }

  @Override
  public Object get() {
    return this.createSerialExecutor();
  }
}
