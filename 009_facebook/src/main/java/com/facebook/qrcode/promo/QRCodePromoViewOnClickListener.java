/*
 * Click handler for a promo view: each click opens the QR code promo link through the view's link
 * launcher.
 */
package com.facebook.qrcode.promo;

import android.view.View;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;

class QRCodePromoViewOnClickListener implements View.OnClickListener {
    final QRCodePromoView promoView;

    QRCodePromoViewOnClickListener(QRCodePromoView promoView) {
        this.promoView = promoView;
    }

    @Override
    public void onClick(View view) {
        // The launcher and the value filling the link template are read from the view at click
        // time, not stored here.
        this.promoView.linkLauncher.launch(this.promoView.getContext(), StringLocaleUtil.format(FBLinks.QR_CODE_PROMO, this.promoView.localeHolder.value));
    }
}
