package com.facebook.fbservice.service;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes each operation type to the queue that runs it. Modules register their types while the
 * injector starts; the handler of a queue is the BlueServiceHandler bound with the queue's
 * annotation.
 */
public class BlueServiceRegistry {
  private final Map<OperationType, Class<? extends Annotation>> queueByType = new HashMap<>();
  private final Map<Class<? extends Annotation>, Class<? extends Annotation>> queueSetByQueue =
      new HashMap<>();

  public static BlueServiceRegistry getInstance(InjectorLike injector) {
    return injector.getInstance(BlueServiceRegistry.class);
  }

  public static Lazy<BlueServiceRegistry> getLazy(final InjectorLike injector) {
    return new Lazy<BlueServiceRegistry>() {
      @Override
      public BlueServiceRegistry get() {
        return getInstance(injector);
      }
    };
  }

  /** Operations of this type run on the handler bound to the queue annotation. */
  public synchronized void register(OperationType type, Class<? extends Annotation> queue) {
    Class<? extends Annotation> previous = queueByType.get(type);
    if (previous != null && previous != queue) {
      throw new IllegalStateException(
          "Operation " + type + " is already routed to " + previous.getSimpleName());
    }
    queueByType.put(type, queue);
  }

  public void register(String type, Class<? extends Annotation> queue) {
    register(new OperationType(type), queue);
  }

  public void bindOperation(OperationType type, Class<? extends Annotation> queue) {
    register(type, queue);
  }

  /** Puts a queue in a set of queues (one service process runs a set). */
  public synchronized void registerQueue(
      Class<? extends Annotation> queue, Class<? extends Annotation> queueSet) {
    queueSetByQueue.put(queue, queueSet);
  }

  public void registerService(
      Class<? extends Annotation> queue, Class<? extends Annotation> queueSet) {
    registerQueue(queue, queueSet);
  }

  /** The queue that runs operations of this type, or null if none was registered. */
  public synchronized Class<? extends Annotation> getQueue(OperationType type) {
    return queueByType.get(type);
  }

  public synchronized Class<? extends Annotation> getQueueSet(Class<? extends Annotation> queue) {
    return queueSetByQueue.get(queue);
  }
}
