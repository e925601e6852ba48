package com.facebook.common.fragmentfactory;

import com.google.common.collect.ImmutableCollection;

/**
 * Gives the fragment factories of a feature; bound in a multibinding that
 * {@link FbChromeActivityFragmentFactory} gathers.
 */
public interface IFragmentFactoryInitializer {
  ImmutableCollection<? extends IFragmentFactory> getFragmentFactories();
}
