package com.facebook.push.mqtt.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives the messages published on the topics it subscribed to. The service keys listeners by
 * their binder, so one that dies takes its subscriptions with it.
 */
public interface MqttPublishArrivedListener extends IInterface {
  void messageArrived(String topicName, byte[] payload);

  /**
   * The listener's binder side: a client extends it; the service turns the binder it was given
   * back into a listener with {@link #asInterface}.
   */
  abstract class Stub extends Binder implements MqttPublishArrivedListener {
    static final String DESCRIPTOR = "com.facebook.push.mqtt.ipc.MqttPublishArrivedListener";
    static final int TRANSACTION_MESSAGE_ARRIVED = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * The listener itself when the binder lives in this process, else a proxy that sends each
     * message across (one-way). Null for a null binder.
     */
    public static MqttPublishArrivedListener asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof MqttPublishArrivedListener) {
        return (MqttPublishArrivedListener) local;
      }
      return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code == TRANSACTION_MESSAGE_ARRIVED) {
        data.enforceInterface(DESCRIPTOR);
        messageArrived(data.readString(), data.createByteArray());
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements MqttPublishArrivedListener {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void messageArrived(String topicName, byte[] payload) {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(topicName);
          data.writeByteArray(payload);
          remote.transact(TRANSACTION_MESSAGE_ARRIVED, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
          // The listener's process is gone; its death recipient drops its subscriptions.
        } finally {
          data.recycle();
        }
      }
    }
  }
}
