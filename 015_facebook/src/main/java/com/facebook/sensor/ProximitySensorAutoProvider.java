/*
 * Injector provider for ProximitySensor: create() takes a Handler, a SensorManager, a thread
 * utility and an error reporter from the injector and passes them to the constructor, while
 * provide() delegates to create().
 */
package com.facebook.sensor;

import android.hardware.SensorManager;
import android.os.Handler;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.AbstractProvider;

public final class ProximitySensorAutoProvider extends AbstractProvider<ProximitySensor> {
  @Override
  public Object provide() {
    return create();
  }

  public ProximitySensor create() {
    // The Handler is looked up through its ForUiThread binding rather than the plain Handler
    // binding.
    return new ProximitySensor(getInstanceWithAnnotation(Handler.class, ForUiThread.class), getInstance(SensorManager.class), getInstance(AndroidThreadUtil.class), getInstance(FbErrorReporter.class));
  }
}
