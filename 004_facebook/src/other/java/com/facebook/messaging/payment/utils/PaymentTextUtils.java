/*
 * Picks a pixel text size for a payment value from its character count, reading each size from a
 * dimension resource.
 */
package com.facebook.messaging.payment.utils;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class PaymentTextUtils {
    private Resources mResources;

    private static PaymentTextUtils createInstance(InjectorLike injectorLike) {
        return new PaymentTextUtils((Resources) ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public PaymentTextUtils(Resources resources) {
        this.mResources = resources;
    }

    // Longer values get a smaller text size.
    public final int getTextSizeForLength(int length) {
        // The checks run from the longest length down and the first match wins. A length of 6
        // fails the >= 7 test and returns the small size, 4 returns large, and anything below 4,
        // including 0 or a negative length, returns extra large.
        if (length >= 7) {
            return this.mResources.getDimensionPixelSize(R.dimen.payment_value_text_size_extra_small);
        }
        if (length >= 6) {
            return this.mResources.getDimensionPixelSize(R.dimen.payment_value_text_size_small);
        }
        if (length >= 5) {
            return this.mResources.getDimensionPixelSize(R.dimen.payment_value_text_size_medium);
        }
        if (length >= 4) {
            return this.mResources.getDimensionPixelSize(R.dimen.payment_value_text_size_large);
        }
        return this.mResources.getDimensionPixelSize(R.dimen.payment_value_text_size_extra_large);
    }

    /**
     * Returns a new instance on every call.
     */
    public static PaymentTextUtils getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
