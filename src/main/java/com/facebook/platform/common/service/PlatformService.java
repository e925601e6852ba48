package com.facebook.platform.common.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.facebook.base.service.FbService;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;

import java.util.Set;

import javax.inject.Inject;

/**
 * The service other apps bind to for the platform: each request message goes to the
 * {@link PlatformServiceHandler} bound for its {@link Message#what}, which answers it through the
 * message's replyTo.
 */
public class PlatformService extends FbService {
  private static final Class<?> TAG = PlatformService.class;

  private final SparseArray<PlatformServiceHandler> handlers =
      new SparseArray<PlatformServiceHandler>();
  private Messenger messenger;

  @Inject
  public final void injectDependencies(Set<PlatformServiceHandler> serviceHandlers) {
    handlers.clear();
    for (PlatformServiceHandler handler : serviceHandlers) {
      handlers.put(handler.getRequestMessageType(), handler);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    FbInjector.inject(PlatformService.class, this);
    messenger = new Messenger(new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        dispatch(message);
      }
    });
  }

  @Override
  public IBinder onBind(Intent intent) {
    return messenger.getBinder();
  }

  /**
   * A request of a type no handler answers is logged and dropped.
   */
  void dispatch(Message message) {
    PlatformServiceHandler handler = handlers.get(message.what);
    if (handler == null) {
      BLog.warn(TAG, "No platform service handler for message type %d", message.what);
      return;
    }
    try {
      handler.handleRequest(message);
    } catch (RemoteException e) {
      BLog.warn(TAG, "The calling app went away before the reply", e);
    }
  }
}
