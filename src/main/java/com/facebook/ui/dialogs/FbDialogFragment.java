package com.facebook.ui.dialogs;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

/**
 * The base of the app's dialog fragments; they inject themselves from their context.
 */
public class FbDialogFragment extends DialogFragment implements InjectableComponentWithContext {

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    FbFragment.notifyParentOfAttach(this);
  }

  /**
   * Called when a child fragment of this one is attached.
   */
  public void onAttachFragment(Fragment childFragment) {
  }

  public FbInjector getInjector() {
    return FbInjector.get(getContext());
  }
}
