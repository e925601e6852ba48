package com.facebook.common.fragmentfactory;

import android.util.SparseArray;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * The fragment factories of every bound {@link IFragmentFactoryInitializer}, by fragment type.
 */
public class FbChromeActivityFragmentFactory {

  private final Set<IFragmentFactoryInitializer> initializers;
  @Nullable private SparseArray<IFragmentFactory> factories;

  public FbChromeActivityFragmentFactory(Set<IFragmentFactoryInitializer> initializers) {
    this.initializers = initializers;
  }

  /**
   * The factory registered for the fragment type, or null when none is. Two factories for one
   * type are a wiring fault.
   */
  @Nullable
  public synchronized IFragmentFactory getFragmentFactory(int fragmentType) {
    if (factories == null) {
      SparseArray<IFragmentFactory> byType = new SparseArray<IFragmentFactory>();
      for (IFragmentFactoryInitializer initializer : initializers) {
        for (IFragmentFactory factory : initializer.getFragmentFactories()) {
          int type = factory.getFragmentType();
          if (byType.get(type) != null) {
            throw new IllegalStateException("Two fragment factories for fragment type " + type);
          }
          byType.put(type, factory);
        }
      }
      factories = byType;
    }
    return factories.get(fragmentType);
  }
}
