package com.facebook.base.fragment;

import android.support.v4.app.ListFragment;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

/**
 * The base of the app's list fragments; they inject themselves from their context.
 */
public class FbListFragment extends ListFragment implements InjectableComponentWithContext {

  public FbInjector getInjector() {
    return FbInjector.get(getContext());
  }
}
