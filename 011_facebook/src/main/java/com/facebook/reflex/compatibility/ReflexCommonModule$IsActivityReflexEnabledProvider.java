/*
 * Answers whether the Activity from the injector implements ReflexEnabledActivity. A null Activity
 * fails instanceof and yields false.
 */
package com.facebook.reflex.compatibility;

import android.app.Activity;

import com.facebook.inject.AbstractProvider;

public class ReflexCommonModule$IsActivityReflexEnabledProvider extends AbstractProvider {
  @Override
  public Object provide() {
    return createInstance();
  }

  public Boolean createInstance() {
    Activity activity = (Activity)getInstance(Activity.class);
    return Boolean.valueOf(activity instanceof ReflexEnabledActivity);
  }
}
