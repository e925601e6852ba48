/*
 * Static helpers for the timeline's error banner, which is inflated lazily from a view stub.
 * Dismissing hides the banner only if it is already inflated, and the fetch-failed banner is shown
 * only when the device is online.
 */
package com.facebook.timeline;

import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.feed.ui.GenericNotificationBanner;
import com.facebook.feed.ui.GenericNotificationBanner$NotificationBannerType;
import com.facebook.widget.LazyView;

import javax.annotation.Nullable;

public class TimelineFragmentErrorBannerDelegate {
    public static LazyView<GenericNotificationBanner> createBanner(View view) {
        // The view must contain the error banner ViewStub, because the lookup result is cast to
        // ViewStub.
        return new LazyView((ViewStub) view.findViewById(R.id.error_banner_stub));
    }

    public static void dismissBanner(LazyView<GenericNotificationBanner> lazyView) {
        // Checking isInflated avoids inflating the stub just to hide it.
        if (lazyView.isInflated()) {
            lazyView.get().hide();
        }
    }

    public static void dismissNullableBanner(@Nullable LazyView<GenericNotificationBanner> lazyView) {
        if (lazyView != null && lazyView.isInflated()) {
            lazyView.get().hide();
        }
    }

    public static void showFetchFailedBanner(FbNetworkManager fbNetworkManager, @Nullable LazyView<GenericNotificationBanner> lazyView) {
        if (lazyView != null && fbNetworkManager.isConnected()) {
            lazyView.get().showBanner(GenericNotificationBanner$NotificationBannerType.FETCH_TIMELINE_FAILED);
        }
    }
}
