/*
 * Fragment that inflates an offline layout and hosts a connection status banner inside it.
 * Dependencies are injected in onFragmentCreate, where the banner controller also gets its single
 * notification and the payments prioritizer. The controller gets its container once the view
 * exists, and it is resumed and paused along with the fragment.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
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
    private BannerNotificationController bannerController;
    private BannerNotificationPrioritizer prioritizer;
    private ConnectionStatusNotification connectionNotification;

    /**
     * Returns the same new instance that is passed with R.id.fragmentContainer through the manager
     * calls, so the caller keeps a reference to it.
     */
    public static PaymentNoInternetFragment showIn(FragmentManager fm) {
        PaymentNoInternetFragment fragment = create();
        fm.a().b(R.id.fragmentContainer, fragment).b();
        return fragment;
    }

    public static PaymentNoInternetFragment create() {
        return new PaymentNoInternetFragment();
    }

    @Override
    public final void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        // Injection must come first, since the next line uses the injected controller, prioritizer
        // and notification.
        inject(this);
        // Only the connection status notification is registered, ordered by the payments
        // prioritizer.
        this.bannerController.setBannerNotifications(ImmutableSet.of(this.connectionNotification), this.prioritizer);
    }

    @Inject
    private void injectDependencies(BannerNotificationController bannerController, @ForPaymentsBannerNotification BannerNotificationPrioritizer bannerNotificationPrioritizer, ConnectionStatusNotification connectionStatusNotification) {
        this.bannerController = bannerController;
        this.prioritizer = bannerNotificationPrioritizer;
        this.connectionNotification = connectionStatusNotification;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 3 = SOFT_INPUT_STATE_ALWAYS_HIDDEN
        getActivity().getWindow().setSoftInputMode(3);
        return inflater.inflate(R.layout.internet_not_available_fragment_with_connection_banner, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The container exists only after the view is inflated, so it is set here rather than in
        // onFragmentCreate; content_container must be inside
        // internet_not_available_fragment_with_connection_banner.
        this.bannerController.setBannerContainer((ViewGroup) findViewById(R.id.content_container));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.bannerController.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.bannerController.pause();
    }

    private static <T extends InjectableComponentWithContext> void inject(T instance) {
        // Uses the component's own context to find the injector, so it must run once the fragment
        // has a context, as it does in onFragmentCreate.
        injectInto(instance, instance.getContext());
    }

    private static void injectInto(Object instance, Context context) {
        // The cast means injectInto works only for PaymentNoInternetFragment instances; the
        // prioritizer supplied is PaymentsBannerNotificationPrioritizer, matching the
        // @ForPaymentsBannerNotification parameter.
        FbInjector injector = FbInjector.get(context);
        ((PaymentNoInternetFragment) instance).injectDependencies((BannerNotificationController) BannerNotificationController.getInstance(injector), (BannerNotificationPrioritizer) PaymentsBannerNotificationPrioritizer.getInstance(injector), (ConnectionStatusNotification) ConnectionStatusNotification.getInstance(injector));
    }
}
