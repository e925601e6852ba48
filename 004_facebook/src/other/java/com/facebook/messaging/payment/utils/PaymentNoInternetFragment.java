/*
 * Shows a no-internet screen for payment flows, with a connection status banner. attach creates
 * the fragment and places it into the host's fragmentContainer. On create, the fragment injects
 * its collaborators and registers a single connection status notification with the payments
 * prioritizer on the banner controller. Once the view exists, the controller is told to place
 * banners in content_container, and it runs only between onResume and onPause. Injection must
 * happen before setNotifications, and setBannerContainer must happen before start, which the
 * fragment lifecycle order provides.
 */
package com.facebook.messaging.payment.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    private BannerNotificationController mBannerNotificationController;
    private BannerNotificationPrioritizer mBannerNotificationPrioritizer;
    private ConnectionStatusNotification mConnectionStatusNotification;

    /**
     * The manager's host layout must contain R.id.fragmentContainer. The returned fragment is the
     * same instance passed to the manager.
     */
    public static PaymentNoInternetFragment attach(FragmentManager childFragmentManager) {
        PaymentNoInternetFragment fragment = newInstance();
        childFragmentManager.a().b(R.id.fragmentContainer, fragment).b();
        return fragment;
    }

    public static PaymentNoInternetFragment newInstance() {
        return new PaymentNoInternetFragment();
    }

    @Override
    public final void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Injection must come first: until inject runs, the three fields are null and the next
        // line would throw NullPointerException.
        injectMe(this);
        this.mBannerNotificationController.setNotifications(ImmutableSet.of(this.mConnectionStatusNotification), this.mBannerNotificationPrioritizer);
    }

    /**
     * Called only through injectMe. The prioritizer is the instance qualified for payments
     * banners.
     */
    @Inject
    private void inject(BannerNotificationController bannerNotificationController, @ForPaymentsBannerNotification BannerNotificationPrioritizer bannerNotificationPrioritizer, ConnectionStatusNotification connectionStatusNotification) {
        this.mBannerNotificationController = bannerNotificationController;
        this.mBannerNotificationPrioritizer = bannerNotificationPrioritizer;
        this.mConnectionStatusNotification = connectionStatusNotification;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getActivity().getWindow().setSoftInputMode(3);
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.internet_not_available_fragment_with_connection_banner, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // This runs after onCreateView and before onResume starts the controller, so the banner
        // container is set before any banner can be shown.
        this.mBannerNotificationController.setBannerContainer((ViewGroup) findViewById(R.id.content_container));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start here and stop in onPause are paired. Keep them in matching overrides, or the controller
        // keeps running after the screen goes away.
        this.mBannerNotificationController.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mBannerNotificationController.stop();
    }

    /**
     * Resolves the injector from the fragment's context and passes the three instances to inject.
     * The cast means this works only for this fragment type.
     */
    private static <T extends InjectableComponentWithContext> void injectMe(T t) {
        FbInjector injector = FbInjector.get(t.getContext());
        ((PaymentNoInternetFragment) t).inject((BannerNotificationController) BannerNotificationController.getInstance(injector), (BannerNotificationPrioritizer) PaymentsBannerNotificationPrioritizer.getInstance(injector), (ConnectionStatusNotification) ConnectionStatusNotification.getInstance(injector));
    }
}
