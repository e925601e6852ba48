/*
 * Binds to a service and turns the bound binder into a typed service that completes a shared
 * future. On connect, the component name is checked against the proxy's expected one; a mismatch
 * fails the future and unbinds at once. Otherwise the conversion runs on the proxy's executor
 * through the subclass's fromBinder.
 */
package com.facebook.oxygen.preloads.sdk.serviceproxy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

import java.util.Locale;

/** A service connection that directly returns the service instance when bound. */
public abstract class ServiceProxy$ProxyConnection<T> implements ServiceConnection {

  final ServiceProxy proxy;
  final SettableFuture<T> future;

  public ServiceProxy$ProxyConnection(
      ServiceProxy proxy,
      SettableFuture future) {
    this.proxy = proxy;
    this.future = future;
  }

  @Override
  public void onServiceConnected(final ComponentName name, final IBinder binder) {
    if (!proxy.componentName.equals(name)) {
      final String message = String.format((Locale) null,
          "%s service component mismatch. Expected: %s, was: %s",
          proxy.serviceName,
          proxy.componentName,
          name);
      future.setException(new IllegalStateException(message));
      proxy.context.unbindService(this);
      return;
    }

    // Convert the binder on the proxy's executor.
    proxy.executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final T service = fromBinder(binder);
          // A non-null service completes the future and keeps the binding; a null service, or an
          // exception already recorded by the catch, falls through to the unbind below. A null
          // result therefore leaves the future uncompleted here.
          if (service != null) {
            future.set(service);
            return;
          }
        } catch (Throwable t) {
          future.setException(t);
        }

        // No service was obtained; release the binding.
        proxy.context.unbindService(ServiceProxy$ProxyConnection.this);
      }
    });
  }

  /**
   * Disconnection is ignored, so the future keeps whatever result it already holds.
   */
  @Override
  public void onServiceDisconnected(ComponentName name) {
  }

  public abstract T fromBinder(IBinder binder) throws RemoteException;
}
