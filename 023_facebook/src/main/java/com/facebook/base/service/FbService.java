/*
 * Base Service that exposes the injector bound to the service and implements PropertyBag by
 * forwarding setProperty and getProperty to a PropertyBagHelper held by each instance, so every
 * service has its own key/value store.
 */
package com.facebook.base.service;

import android.app.Service;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.propertybag.PropertyBagHelper;
import com.facebook.inject.FbInjector;

/**
 * Base class for services, providing some common
 * functionality.
 *
 */
public abstract class FbService extends Service implements PropertyBag {

  private final PropertyBagHelper propertyBagHelper = new PropertyBagHelper();

  @Deprecated
  public FbInjector getInjector() {
    return FbInjector.get(this);
  }

  @Override
  public void setProperty(Object key, Object value) {
    propertyBagHelper.setProperty(key, value);
  }

  @Override
  public Object getProperty(Object key) {
    return propertyBagHelper.getProperty(key);
  }
}
