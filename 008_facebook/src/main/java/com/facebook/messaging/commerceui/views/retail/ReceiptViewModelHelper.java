/*
 * Derives display strings and the partner logo for a receipt-style commerce bubble from a
 * CommerceBubbleModel kept after setModel. A view builds it with a Context, calls setModel, then
 * reads the getters. Each getter branches on getModelType and casts the model to Receipt or
 * ReceiptCancellation to read its fields. Values that only receipts have come back as empty
 * strings for other types, while the @Nullable getters return null.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;

import com.facebook.R;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.LogoImage;
import com.facebook.messaging.commerce.model.retail.Receipt;
import com.facebook.messaging.commerce.model.retail.ReceiptCancellation;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class ReceiptViewModelHelper {
    private final Context context;
    /**
     * Null until setModel runs; every getter except getModel dereferences it, so setModel must
     * come first.
     */
    @Nullable private CommerceBubbleModel model;

    public ReceiptViewModelHelper(Context context) {
        this.context = Preconditions.checkNotNull(context);
    }

    public final CommerceBubbleModel getModel() {
        return this.model;
    }

    /**
     * Rejects null with a NullPointerException and returns this so calls can chain; unlike the
     * shipping helper it accepts any model type.
     */
    public final ReceiptViewModelHelper setModel(CommerceBubbleModel model) {
        this.model = Preconditions.checkNotNull(model);
        return this;
    }

    /**
     * Gives the singular title only when a CANCELLATION has exactly one item, the plural title for
     * any other count including zero, and null for every other type.
     */
    @Nullable
    public final String getCanceledTitle() {
        if (this.model.getModelType() != CommerceBubbleModelType.RECEIPT) {
            if (this.model.getModelType() == CommerceBubbleModelType.CANCELLATION) {
                if (this.model.getItems().size() == 1) {
                    return this.context.getString(R.string.commerce_bubble_receipt_canceled_item_title);
                }
                return this.context.getString(R.string.commerce_bubble_receipt_canceled_items_title);
            }
        }
        return null;
    }

    /**
     * The casts rely on the type matching the class: a RECEIPT model must be a Receipt and a
     * CANCELLATION a ReceiptCancellation, or a ClassCastException is thrown.
     */
    @Nullable
    public final LogoImage getLogoImage() {
        if (this.model.getModelType() == CommerceBubbleModelType.RECEIPT) {
            return ((Receipt) this.model).partnerLogo;
        }
        if (this.model.getModelType() == CommerceBubbleModelType.CANCELLATION) {
            return ((ReceiptCancellation) this.model).partnerLogo;
        }
        return null;
    }

    /**
     * Returns an empty string rather than null, so the result can go straight into setText and
     * leaves a blank label for non-receipts.
     */
    public final String getTotalLabel() {
        if (this.model.getModelType() == CommerceBubbleModelType.RECEIPT) {
            return this.context.getString(R.string.commerce_bubble_receipt_total_label);
        }
        return "";
    }

    public final String getTotalText() {
        if (this.model.getModelType() == CommerceBubbleModelType.RECEIPT) {
            return ((Receipt) this.model).total;
        }
        return "";
    }
}
