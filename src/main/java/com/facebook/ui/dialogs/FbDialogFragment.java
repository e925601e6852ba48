package com.facebook.ui.dialogs;

import android.support.v4.app.DialogFragment;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

/**
 * The base of the app's dialog fragments; they inject themselves from their context.
 */
public class FbDialogFragment extends DialogFragment implements InjectableComponentWithContext {

  public FbInjector getInjector() {
    return FbInjector.get(getContext());
  }
}
