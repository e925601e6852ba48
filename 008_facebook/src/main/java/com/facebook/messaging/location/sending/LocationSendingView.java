/*
 * Send bar with a send button next to a thumbnail, a type label and an optional address line. The
 * button starts disabled, and showCurrentLocation or showNearbyPlace enables it and sets the
 * thumbnail and texts for that kind of selection. Nothing here disables it again. Clicks reach the
 * listener through LocationSendingView$1.
 */
package com.facebook.messaging.location.sending;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

public class LocationSendingView extends CustomLinearLayout {
    @Nullable
    LocationSendingView$SendClickListener sendClickListener;
    private final ImageButton sendButton;
    private final ImageBlockLayout sendDetailsContainer;
    private final TextView sendTypeText;
    private final TextView addressText;

    public LocationSendingView(Context context) {
        this(context, null);
    }

    public LocationSendingView(Context context, AttributeSet attrs) {
        // The shorter constructors pass null attributes and a zero default style down the chain.
        this(context, attrs, 0);
    }

    public LocationSendingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated before the child views are looked up by id.
        setContentView(R.layout.location_sending_view);
        setOrientation(LinearLayout.HORIZONTAL);
        this.sendButton = (ImageButton) getView(R.id.send_button);
        this.sendDetailsContainer = (ImageBlockLayout) getView(R.id.send_details_container);
        this.sendTypeText = (TextView) getView(R.id.send_type_text);
        this.addressText = (TextView) getView(R.id.address);
        initSendButton();
    }

    private void initSendButton() {
        // The button stays disabled until the first selection, so a click cannot come before
        // something is chosen.
        this.sendButton.setEnabled(false);
        this.sendButton.setOnClickListener(new LocationSendingView$1(this));
    }

    public void setSendClickListener(LocationSendingView$SendClickListener listener) {
        this.sendClickListener = listener;
    }

    public final void showCurrentLocation() {
        this.sendButton.setEnabled(true);
        this.sendDetailsContainer.setThumbnailResource(R.drawable.orca_composer_location_button_on);
        this.sendTypeText.setText(R.string.send_current_location);
        // The current location has no address line.
        this.addressText.setVisibility(View.GONE);
    }

    /**
     * An empty address hides the address line, and a non-empty one is shown beneath the place
     * name.
     */
    public final void showNearbyPlace(NearbyPlace nearbyPlace) {
        this.sendButton.setEnabled(true);
        this.sendDetailsContainer.setThumbnailResource(R.drawable.msgr_ic_pin_icon);
        this.sendTypeText.setText(nearbyPlace.name);
        if (StringUtil.isEmpty(nearbyPlace.address)) {
            this.addressText.setVisibility(View.GONE);
            return;
        }
        // Made visible again because an earlier showCurrentLocation or an address-less place may
        // have hidden the line.
        this.addressText.setVisibility(View.VISIBLE);
        this.addressText.setText(nearbyPlace.address);
    }
}
