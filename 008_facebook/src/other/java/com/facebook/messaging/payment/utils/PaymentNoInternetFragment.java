/*
 * Shows a no-internet screen for payments with a connection-status banner. After injection in
 * onFragmentCreate, the banner controller receives the single connection notification and the
 * payments prioritizer. onViewCreated then gives it the content container. onResume and onPause
 * start and stop the controller, so the banner is active only while the fragment is resumed.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.banner.BannerNotificationController;
import com.facebook.common.banner.BannerNotificationPrioritizer;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.connectivity.ConnectionStatusNotification;
import com.facebook.messaging.payment.config.ForPaymentsBannerNotification;
import com.facebook.messaging.payment.config.PaymentsBannerNotificationPrioritizer;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PaymentNoInternetFragment extends FbFragment {
  private ConnectionStatusNotification connectionStatusNotification;
  private BannerNotificationController bannerNotificationController;
  private BannerNotificationPrioritizer bannerNotificationPrioritizer;

  /**
   * Creates the fragment and places it in the fragment container of the given manager.
   */
  public static PaymentNoInternetFragment addTo(FragmentManager fragmentManager) {
    PaymentNoInternetFragment fragment = create();

    FragmentTransaction fragmentTransaction = fragmentManager.a();
    fragmentTransaction.b(R.id.fragmentContainer, fragment);
    fragmentTransaction.b();

    return fragment;
  }

  /**
   * No arguments Bundle is set, so the fragment carries no arguments of its own.
   */
  public static PaymentNoInternetFragment create() {
    return new PaymentNoInternetFragment();
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection must run before setNotifications below, because the controller field stays null
    // until injectDependencies sets it.
    injectComponent(this);

    // The set holds exactly one notification. The prioritizer is the one marked with
    // @ForPaymentsBannerNotification.
    bannerNotificationController.setNotifications(
        ImmutableSet.of(connectionStatusNotification),
        bannerNotificationPrioritizer);
  }

  @Inject
  private void injectDependencies(
      BannerNotificationController controller,
      @ForPaymentsBannerNotification BannerNotificationPrioritizer prioritizer,
      ConnectionStatusNotification connectionStatusNotification) {
    this.bannerNotificationController = controller;
    this.bannerNotificationPrioritizer = prioritizer;
    this.connectionStatusNotification = connectionStatusNotification;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The mode is set on the host activity's window, so it affects the whole activity and not only
    // this fragment's view.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(
        R.layout.internet_not_available_fragment_with_connection_banner,
        container,
        false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The banner container is looked up only after the view exists, and must be set before start()
    // in onResume() runs.
    ViewGroup container = (ViewGroup) findViewById(R.id.content_container);
    bannerNotificationController.setContainer(container);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // start here and stop in onPause are paired with the resume and pause callbacks, so the
    // controller runs only between them.
    bannerNotificationController.start();
  }

  @Override
  public final void onPause() {
    super.onPause();
    bannerNotificationController.stop();
  }

  /**
   * Resolves the component's context and delegates to injectMe. injectMe casts the component back
   * to this fragment, so any other component type would fail that cast with a ClassCastException.
   */
  private static <T extends InjectableComponentWithContext> void injectComponent(T component) {
    injectMe(component, component.getContext());
  }

  private static void injectMe(Object component, Context context) {
    // The three dependencies come from the injector for the fragment's context and are passed
    // straight to injectDependencies. The prioritizer comes from
    // PaymentsBannerNotificationPrioritizer.
    FbInjector injector = FbInjector.get(context);
    ((PaymentNoInternetFragment) component).injectDependencies(
        BannerNotificationController.getInstance(injector),
        PaymentsBannerNotificationPrioritizer.getInstance(injector),
        ConnectionStatusNotification.getInstance(injector));
  }
}
