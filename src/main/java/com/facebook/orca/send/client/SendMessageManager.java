package com.facebook.orca.send.client;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.SendMessageParams;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the messages the viewer writes through the blue service and keeps each one pending,
 * keyed by its thread and offline threading id, until the send completes or is cancelled.
 */
@Singleton
public class SendMessageManager {
  private static SendMessageManager instance;

  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private final Map<String, BlueServiceOperationFactory.OperationFuture> pendingSends = Maps.newHashMap();

  @Inject
  public SendMessageManager(BlueServiceOperationFactory blueServiceOperationFactory) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
  }

  public static synchronized SendMessageManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SendMessageManager(DefaultBlueServiceOperationFactory.getInstance(injector));
    }
    return instance;
  }

  /**
   * Starts sending the message: it is first stored as pending (the pending send queue), then sent
   * (the send queue), unless it was cancelled in between. The source names the screen it was sent
   * from and the send type what kind of send it is; both travel with the operations.
   */
  public void sendMessage(final Message message, final String source, final String sendType) {
    final String key = pendingKey(message.threadKey, message.offlineThreadingId);
    Bundle bundle = new Bundle();
    bundle.putParcelable("message", message);
    bundle.putString("source", source);
    bundle.putString("sendType", sendType);
    final BlueServiceOperationFactory.OperationFuture insertFuture = blueServiceOperationFactory
        .newInstance(OperationTypes.INSERT_PENDING_SENT_MESSAGE, bundle)
        .start();
    synchronized (this) {
      pendingSends.put(key, insertFuture);
    }
    // The send goes ahead whether or not the pending copy could be stored.
    Futures.addCallback(insertFuture, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        startSend(key, insertFuture, message, source, sendType);
      }

      @Override
      public void onFailure(Throwable throwable) {
        startSend(key, insertFuture, message, source, sendType);
      }
    }, MoreExecutors.directExecutor());
  }

  private void startSend(
      final String key,
      BlueServiceOperationFactory.OperationFuture insertFuture,
      Message message,
      String source,
      String sendType) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        "sendMessageParams",
        SendMessageParams.newBuilder().setMessage(message).setShouldNotify(true).build());
    bundle.putString("source", source);
    bundle.putString("sendType", sendType);
    final BlueServiceOperationFactory.OperationFuture future;
    synchronized (this) {
      // Cancelled while its pending copy was being stored.
      if (pendingSends.get(key) != insertFuture) {
        return;
      }
      future = blueServiceOperationFactory.newInstance(OperationTypes.SEND_MESSAGE, bundle).start();
      pendingSends.put(key, future);
    }
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        removePending(key, future);
      }

      @Override
      public void onFailure(Throwable throwable) {
        removePending(key, future);
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Cancels the send of the message with that offline threading id, if it is still pending.
   */
  public void cancelPendingMessage(ThreadKey threadKey, String offlineThreadingId) {
    BlueServiceOperationFactory.OperationFuture future;
    synchronized (this) {
      future = pendingSends.remove(pendingKey(threadKey, offlineThreadingId));
    }
    if (future != null) {
      future.cancelOperation();
    }
  }

  private synchronized void removePending(
      String key, BlueServiceOperationFactory.OperationFuture future) {
    if (pendingSends.get(key) == future) {
      pendingSends.remove(key);
    }
  }

  private static String pendingKey(ThreadKey threadKey, String offlineThreadingId) {
    return threadKey + "/" + offlineThreadingId;
  }
}
