package com.facebook.feed.rows.core.parts;

import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.multirow.api.AnyEnvironment;

/**
 * Notified by the FlatAdapterBinder around the creation of its part holders.
 */
public interface FlatAdapterBinder$EnvironmentController<E2 extends AnyEnvironment> {

  /**
   * Invoked before the part holders are created.
   */
  public void beforePrepare(E2 environment, BinderContext binderContext);

  /**
   * Invoked after the part holders have been created.
   */
  public void afterPrepare(E2 environment);
}
