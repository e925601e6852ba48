/*
 * Maps a shipping-type bubble model to the strings and logo that ShippingNotificationView shows.
 * setModel accepts only types for which CommerceBubbleModelType.isShippingBubble is true. The
 * getters then branch on getModelType, casting to Shipment for SHIPMENT and
 * SHIPMENT_FOR_UNSUPPORTED_CARRIER and to ShipmentTrackingEvent for the ETA and tracking types.
 * getStatusLabel and getDescription feed the first status row, and getSubtitleLabel and
 * getTrackingNumber feed the second. A type not named in a getter gets null, which the view treats
 * as hiding that row.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;

import com.facebook.R;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.LogoImage;
import com.facebook.messaging.commerce.model.retail.Shipment;
import com.facebook.messaging.commerce.model.retail.ShipmentTrackingEvent;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

public class ShippingNotificationViewModelHelper {
    private final Context context;
    /**
     * Null until setModel runs; every getter except getModel dereferences it.
     */
    @Nullable private CommerceBubbleModel model;

    public ShippingNotificationViewModelHelper(Context context) {
        this.context = Preconditions.checkNotNull(context);
    }

    public final CommerceBubbleModel getModel() {
        return this.model;
    }

    public final ShippingNotificationViewModelHelper setModel(CommerceBubbleModel model) {
        // The type check runs first, so a null model fails with a NullPointerException from
        // getModelType. A non-shipping type throws IllegalStateException and keeps the previous
        // model.
        Preconditions.checkState(CommerceBubbleModelType.isShippingBubble(model.getModelType()));
        this.model = Preconditions.checkNotNull(model);
        return this;
    }

    @Nullable
    public final LogoImage getLogoImage() {
        // Picks carrierLogo by runtime class rather than by model type, so no cast can fail here;
        // any other class yields null.
        return this.model instanceof Shipment ? ((Shipment) this.model).carrierLogo : this.model instanceof ShipmentTrackingEvent ? ((ShipmentTrackingEvent) this.model).carrierLogo : null;
    }

    @Nullable
    public final String getStatusLabel() {
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_shipped_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_ETA) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_delivery_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_ETA) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_delivery_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_IN_TRANSIT) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_current_status_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_OUT_FOR_DELIVERY) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_out_for_delivery_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_DELIVERED) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_delivered_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_DELAYED) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_delivery_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_shipped_on_label);
        }
        return null;
    }

    @Nullable
    public final String getDescription() {
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT) {
            return ((Shipment) this.model).shipDate;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_ETA) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_ETA) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_IN_TRANSIT) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_OUT_FOR_DELIVERY) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_DELIVERED) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_TRACKING_DELAYED) {
            return ((ShipmentTrackingEvent) this.model).statusText;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
            return ((Shipment) this.model).shipDate;
        }
        return null;
    }

    @Nullable
    public final String getSubtitleLabel() {
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT && !Strings.isNullOrEmpty(((Shipment) this.model).estimatedDelivery)) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_delivery_on_label);
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
            return this.context.getResources().getString(R.string.commerce_bubble_shipping_carrier_label);
        }
        return null;
    }

    @Nullable
    public final String getTrackingNumber() {
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT) {
            return ((Shipment) this.model).estimatedDelivery;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
            return ((Shipment) this.model).carrierName;
        }
        return null;
    }
}
