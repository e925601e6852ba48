/*
 * Picks a pixel text size for a displayed payment value from its character count, reading
 * dimension resources through the Resources given at construction.
 */
package com.facebook.messaging.payment.utils;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PaymentTextUtils {
    private Resources resources;

    private static PaymentTextUtils createInstance(InjectorLike injector) {
        return new PaymentTextUtils(ResourcesMethodAutoProvider.getInstance(injector));
    }

    public static PaymentTextUtils getInstance(InjectorLike injector) {
        return createInstance(injector);
    }


    @Inject
    public PaymentTextUtils(Resources resources) {
        this.resources = resources;
    }

    /**
     * Thresholds are checked from the longest down, so longer values get smaller text: a length of
     * 3 or less (zero and negatives included) gives extra large, 4 large, 5 medium, 6 small, and 7
     * or more extra small.
     */
    public int getValueTextSize(int valueLength) {
        return valueLength >= 7 ? resources.getDimensionPixelSize(R.dimen.payment_value_text_size_extra_small) : valueLength >= 6 ? resources.getDimensionPixelSize(R.dimen.payment_value_text_size_small) : valueLength >= 5 ? resources.getDimensionPixelSize(R.dimen.payment_value_text_size_medium) : valueLength >= 4 ? resources.getDimensionPixelSize(R.dimen.payment_value_text_size_large) : resources.getDimensionPixelSize(R.dimen.payment_value_text_size_extra_large);
    }
}
