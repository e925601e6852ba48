package com.facebook.push.mqtt.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Binds clients to the MQTT push service that the PushServiceComponentResolver names. Each
 * {@link #getClient} is a binding of its own (the service starts with the first); it blocks until
 * the service is connected, so it is not called on the main thread.
 */
@Singleton
public class MqttPushServiceClientManager {
  static final long BIND_TIMEOUT_MS = 10000;

  private final Context context;
  private final PushServiceComponentResolver pushServiceComponentResolver;

  @Inject
  public MqttPushServiceClientManager(
      Context context, PushServiceComponentResolver pushServiceComponentResolver) {
    this.context = context;
    this.pushServiceComponentResolver = pushServiceComponentResolver;
  }

  /**
   * A bound client; the caller releases it. Throws RemoteException when the app has no push
   * service, the binding fails or times out, or the service runs in another process.
   */
  public MqttPushServiceClient getClient() throws RemoteException {
    Preconditions.checkState(
        Looper.myLooper() != Looper.getMainLooper(),
        "This must not be called on main thread.");
    ComponentName component = pushServiceComponentResolver.getPushServiceComponent();
    if (component == null) {
      throw new RemoteException("No MQTT push service in this app");
    }
    final SettableFuture<IBinder> bound = SettableFuture.create();
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        bound.set(service);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    if (!context.bindService(
        new Intent().setComponent(component), connection, Context.BIND_AUTO_CREATE)) {
      context.unbindService(connection);
      throw new RemoteException("Could not bind to " + component);
    }
    IBinder binder;
    try {
      binder = bound.get(BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      context.unbindService(connection);
      throw new RemoteException("Interrupted while binding to " + component);
    } catch (ExecutionException | TimeoutException e) {
      context.unbindService(connection);
      throw new RemoteException("Could not bind to " + component);
    }
    if (!(binder instanceof AbstractMqttPushService.LocalBinder)) {
      context.unbindService(connection);
      throw new RemoteException(component + " runs in another process");
    }
    return new MqttPushServiceClient(
        context, connection, ((AbstractMqttPushService.LocalBinder) binder).getService());
  }
}
