package com.facebook.common.propertybag;

import javax.annotation.Nullable;

/**
 * An object (an activity, a service) that holds key/value properties for others, so that an object
 * scoped to it can be kept under a key and found again. Null means absent.
 */
public interface PropertyBag {
  void setProperty(Object key, Object value);

  @Nullable
  Object getProperty(Object key);

}
