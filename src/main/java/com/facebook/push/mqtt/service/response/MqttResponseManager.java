package com.facebook.push.mqtt.service.response;

import android.os.SystemClock;

import com.facebook.push.mqtt.receiver.MqttPushHandler;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The client module's one place for the responses that arrive to its MQTT requests: a request
 * registers the processor of its response topic before it publishes, then waits; every publish
 * that reaches the app ({@link #onMessage}) is offered to the waiting processors of its topic,
 * and the first answer a processor makes of it ends that wait.
 */
@Singleton
public class MqttResponseManager implements MqttPushHandler {

  /**
   * One request waiting for its answer.
   */
  public static final class PendingResponse<T> {
    private final MqttResponseProcessor<T> processor;
    private final SettableFuture<MqttResponse<T>> future = SettableFuture.create();

    PendingResponse(MqttResponseProcessor<T> processor) {
      this.processor = processor;
    }

    boolean offer(String topic, byte[] payload) {
      if (!processor.getResponseTopic().equals(topic)) {
        return false;
      }
      T value = processor.process(payload);
      if (value == null) {
        return false;
      }
      return future.set(MqttResponse.forSuccess(value, SystemClock.elapsedRealtime()));
    }
  }

  private final CopyOnWriteArrayList<PendingResponse<?>> pendingResponses =
      new CopyOnWriteArrayList<PendingResponse<?>>();

  @Inject
  public MqttResponseManager() {
  }

  /**
   * Starts waiting for an answer on the processor's topic; call before publishing the request.
   */
  public <T> PendingResponse<T> expectResponse(MqttResponseProcessor<T> processor) {
    PendingResponse<T> pending = new PendingResponse<T>(processor);
    pendingResponses.add(pending);
    return pending;
  }

  /**
   * Waits up to the timeout for the answer; a failure when none came. The wait ends either way.
   */
  public <T> MqttResponse<T> awaitResponse(PendingResponse<T> pending, long timeoutMs) {
    try {
      return pending.future.get(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return MqttResponse.forFailure(e);
    } catch (ExecutionException | TimeoutException e) {
      return MqttResponse.forFailure(e);
    } finally {
      cancel(pending);
    }
  }

  /**
   * Gives up the wait (e.g. when the request could not be published).
   */
  public void cancel(PendingResponse<?> pending) {
    pendingResponses.remove(pending);
    pending.future.cancel(false);
  }

  @Override
  public void onMessage(String topic, byte[] payload) {
    Iterator<PendingResponse<?>> iterator = pendingResponses.iterator();
    while (iterator.hasNext()) {
      PendingResponse<?> pending = iterator.next();
      if (pending.offer(topic, payload)) {
        pendingResponses.remove(pending);
      }
    }
  }
}
