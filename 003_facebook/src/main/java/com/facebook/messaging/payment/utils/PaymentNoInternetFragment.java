/*
 * Shows a screen telling the user no internet connection is available, placed in the host
 * activity's fragment container. showInContainer builds a fresh instance through newInstance and
 * swaps it in with a replace transaction. onFragmentCreate looks up the injector for the
 * fragment's context. onCreateView hides the soft keyboard before inflating the layout.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;

public class PaymentNoInternetFragment extends FbFragment {

  public static PaymentNoInternetFragment showInContainer(FragmentManager fragmentManager) {
    PaymentNoInternetFragment noInternetFragment = newInstance();
    // replace removes whatever fragment currently occupies fragmentContainer. commit is
    // asynchronous, so the returned fragment may not be attached yet when this method returns.
    fragmentManager.beginTransaction().replace(R.id.fragmentContainer, noInternetFragment).commit();
    return noInternetFragment;
  }

  public static PaymentNoInternetFragment newInstance() {
    return new PaymentNoInternetFragment();
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    attachInjector(this);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // This mode is set on the whole host activity window, not only on this fragment's view.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.internet_not_available_fragment, container, false);
  }

  private static <T extends InjectableComponentWithContext> void attachInjector(T context) {
    Context ctx = context.getContext();
    inject(ctx);
  }

  private static void inject(Context context) {
    FbInjector.get(context);
  }
}
