/*
 * Renders a shipping or tracking bubble with a static map of the destination, the carrier logo, up
 * to two label/value status rows, up to three item rows and a "show more" count. setModel hands
 * the model to a ShippingNotificationViewModelHelper, which rejects non-shipping types, and then
 * updateViews rebinds every section from that one helper. Each bind sets both the content and the
 * visibility, so a new model replaces what the previous one showed. onMeasure sizes the map from
 * the parent's width before normal measuring. openTrackingUrl starts the shipment's tracking link,
 * and only for the unsupported-carrier type.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.android.maps.StaticMapView$StaticMapOptions;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.FindViewUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.maps.FbStaticMapView;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.ReceiptItem;
import com.facebook.messaging.commerce.model.retail.RetailAddress;
import com.facebook.messaging.commerce.model.retail.Shipment;
import com.facebook.messaging.commerceui.views.CommerceView;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ShippingNotificationView extends CustomRelativeLayout implements CommerceView {
    private final BetterTextView itemsShippedLabel;
    /**
     * Three fixed item slots; their count caps how many items are drawn and drives both the
     * show-more count and the margin choice.
     */
    private final ImmutableList<View> itemViews;
    private final FbStaticMapView mapImage;
    /**
     * One options object is reused for every bind; updateMap resets it first so an earlier center
     * or zoom is not carried over.
     */
    private final StaticMapView$StaticMapOptions mapOptions;
    private final BetterTextView shippingStatus1;
    private final BetterTextView shippingStatus1Label;
    private final BetterTextView shippingStatus2;
    private final BetterTextView shippingStatus2Label;
    private final SimpleDrawableHierarchyView carrierLogoImage;
    private final BetterTextView showMoreLabel;
    private final CallerContext callerContext;
    private final ShippingNotificationViewModelHelper modelHelper;
    /**
     * Set by the static inject methods during construction, before any bind uses them.
     */
    @Inject CommerceViewHelpers commerceViewHelpers;
    @Inject SecureContextHelper secureContextHelper;

    public ShippingNotificationView(Context context) {
        this(context, null);
    }

    public ShippingNotificationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShippingNotificationView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Runs first so commerceViewHelpers and secureContextHelper are filled before anything can
        // call setModel or openTrackingUrl.
        inject(this);
        this.modelHelper = new ShippingNotificationViewModelHelper(context);
        this.mapOptions = new StaticMapView$StaticMapOptions();
        // Inflates the layout; every getView lookup below depends on it and must stay after this
        // call.
        setContentView(R.layout.orca_commerce_bubble_shipping_notification_view);
        this.callerContext = new CallerContext(getClass());
        this.mapImage = (FbStaticMapView) (Object) getView(R.id.commerce_bubble_map_image);
        this.carrierLogoImage = (SimpleDrawableHierarchyView) getView(R.id.commerce_bubble_carrier_logo_image);
        this.shippingStatus1Label = (BetterTextView) getView(R.id.commerce_bubble_shipping_status1_label);
        this.shippingStatus1 = (BetterTextView) getView(R.id.commerce_bubble_shipping_status1);
        this.shippingStatus2Label = (BetterTextView) getView(R.id.commerce_bubble_shipping_status2_label);
        this.shippingStatus2 = (BetterTextView) getView(R.id.commerce_bubble_shipping_status2);
        this.itemsShippedLabel = (BetterTextView) getView(R.id.commerce_bubble_shipping_items_shipped_label);
        // The list order fixes the slot index, so item1 shows items[0], item2 shows items[1] and
        // item3 shows items[2].
        this.itemViews = ImmutableList.of(getView(R.id.commerce_bubble_shipping_item1), getView(R.id.commerce_bubble_shipping_item2), getView(R.id.commerce_bubble_shipping_item3));
        this.showMoreLabel = (BetterTextView) getView(R.id.commerce_bubble_shipping_show_more_label);
    }

    @Override
    public final boolean openTrackingUrl() {
        if (this.modelHelper.getModel() == null || this.modelHelper.getModel().getModelType() != CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
            return false;
        }
        Preconditions.checkState(this.modelHelper.getModel() instanceof Shipment);
        if (((Shipment) this.modelHelper.getModel()).trackingUri == null) {
            return false;
        }
        // Opens the tracking URI with an ACTION_VIEW intent, started through the injected
        // secureContextHelper with this view's context.
        this.secureContextHelper.startFacebookActivity(new Intent("android.intent.action.VIEW").setData(((Shipment) this.modelHelper.getModel()).trackingUri), getContext());
        return true;
    }

    @Override
    public void setModel(CommerceBubbleModel commerceBubbleModel) {
        // The helper throws on a non-shipping type before any view is touched, so a rejected model
        // leaves the old content on screen.
        this.modelHelper.setModel(commerceBubbleModel);
        updateViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewParent parent = getParent();
        if (parent instanceof View) {
            int measuredWidth = ((View) parent).getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = this.mapImage.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = (int) (((float) measuredWidth) / 1.9);
            this.mapImage.setLayoutParams(layoutParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateViews() {
        // Every step reads the same helper model; updateItemMargins relies on the slots that
        // updateItems has just filled.
        updateMap();
        this.commerceViewHelpers.bindLogo(this.carrierLogoImage, this.modelHelper.getLogoImage(), this.callerContext);
        updateStatusLabels();
        updateItems();
        updateShowMoreLabel();
        updateItemMargins();
    }

    private void updateMap() {
        // Only the plain SHIPMENT type gets a map; all tracking types and the unsupported-carrier
        // type hide it.
        if (this.modelHelper.getModel().getModelType() != CommerceBubbleModelType.SHIPMENT) {
            this.mapImage.setVisibility(View.GONE);
            return;
        }
        RetailAddress retailAddress = ((Shipment) this.modelHelper.getModel()).destination;
        // A coordinate of exactly 0.0 on either axis counts as missing, so such an address gets no
        // map, just like a null destination.
        if (retailAddress == null || retailAddress.latitude == 0.0d || retailAddress.longitude == 0.0d) {
            this.mapImage.setVisibility(View.GONE);
            return;
        }
        this.mapOptions.reset();
        // The zoom is fixed at 13 and the map is centered on the destination coordinates.
        this.mapOptions.setZoom(13);
        this.mapOptions.setCenter(retailAddress.latitude, retailAddress.longitude);
        this.mapImage.setMapOptions(this.mapOptions);
        this.mapImage.setVisibility(View.VISIBLE);
    }

    private void updateStatusLabels() {
        String statusLabel = this.modelHelper.getStatusLabel();
        String description = this.modelHelper.getDescription();
        // Row 1 shows only when both the label and the value are non-empty; a label without a
        // value hides both views.
        if (Strings.isNullOrEmpty(statusLabel) || Strings.isNullOrEmpty(description)) {
            this.shippingStatus1Label.setVisibility(View.GONE);
            this.shippingStatus1.setVisibility(View.GONE);
        } else {
            this.shippingStatus1Label.setVisibility(View.VISIBLE);
            this.shippingStatus1.setVisibility(View.VISIBLE);
            this.shippingStatus1Label.setText(statusLabel);
            this.shippingStatus1.setText(description);
        }
        String subtitleLabel = this.modelHelper.getSubtitleLabel();
        String trackingNumber = this.modelHelper.getTrackingNumber();
        // Row 2 holds whatever getTrackingNumber returns: estimatedDelivery for SHIPMENT and
        // carrierName for the unsupported-carrier type. Every other type yields a null label,
        // which hides the row.
        if (Strings.isNullOrEmpty(subtitleLabel) || Strings.isNullOrEmpty(trackingNumber)) {
            this.shippingStatus2Label.setVisibility(View.GONE);
            this.shippingStatus2.setVisibility(View.GONE);
            return;
        }
        this.shippingStatus2Label.setVisibility(View.VISIBLE);
        this.shippingStatus2.setVisibility(View.VISIBLE);
        this.shippingStatus2Label.setText(subtitleLabel);
        this.shippingStatus2.setText(trackingNumber);
    }

    private void updateItems() {
        // The singular label is used only for exactly one item; zero items and two or more get the
        // plural label.
        if (this.modelHelper.getModel().getItems().size() == 1) {
            this.itemsShippedLabel.setText(R.string.commerce_bubble_shipping_item_label);
        } else {
            this.itemsShippedLabel.setText(R.string.commerce_bubble_shipping_items_label);
        }
        ImmutableList items = this.modelHelper.getModel().getItems();
        // Walks the slots, not the items. Slot i shows items[i] when it exists and is hidden
        // otherwise: with 2 items the third slot is hidden, and with 5 items only the first three
        // are shown.
        for (int i = 0; i < this.itemViews.size(); i++) {
            ReceiptItem receiptItem = null;
            if (i < items.size()) {
                receiptItem = (ReceiptItem) items.get(i);
            }
            View view = this.itemViews.get(i);
            if (receiptItem == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // Looks up the image inside this slot's own subtree, so each slot's children keep
                // the same ids.
                SimpleDrawableHierarchyView simpleDrawableHierarchyView = (SimpleDrawableHierarchyView) FindViewUtil.findView(view, R.id.commerce_bubble_shipping_item_image);
                // With no image URI, the slot gets the lighter default background and its image is
                // cleared.
                if (receiptItem.imageUri != null) {
                    simpleDrawableHierarchyView.setImageUri(receiptItem.imageUri, this.callerContext);
                    simpleDrawableHierarchyView.setBackgroundResource(R.color.commerce_bubble_image_background);
                } else {
                    simpleDrawableHierarchyView.setImageUri(null, this.callerContext);
                    simpleDrawableHierarchyView.setBackgroundResource(R.color.commerce_bubble_image_default_light_background);
                }
                ((BetterTextView) FindViewUtil.findView(view, R.id.commerce_bubble_shipping_item_title)).setText(receiptItem.name);
                BetterTextView betterTextView = (BetterTextView) FindViewUtil.findView(view, R.id.commerce_bubble_shipping_item_metaline);
                // An empty metaline hides the view but leaves its old text in place; any later
                // non-empty value overwrites that text.
                if (Strings.isNullOrEmpty(receiptItem.firstMetaline)) {
                    betterTextView.setVisibility(View.GONE);
                } else {
                    betterTextView.setVisibility(View.VISIBLE);
                    betterTextView.setText(receiptItem.firstMetaline);
                }
            }
        }
    }

    private void updateShowMoreLabel() {
        ImmutableList items = this.modelHelper.getModel().getItems();
        // Counts the items beyond the slots: with 5 items, 5 − 3 = 2 is formatted into the
        // show-more string.
        if (items.size() > this.itemViews.size()) {
            int size = items.size() - this.itemViews.size();
            this.showMoreLabel.setVisibility(View.VISIBLE);
            this.showMoreLabel.setText(StringLocaleUtil.format(getResources().getString(R.string.commerce_bubble_shipping_show_more_title), Integer.valueOf(size)));
            return;
        }
        this.showMoreLabel.setVisibility(View.GONE);
    }

    private void updateItemMargins() {
        ImmutableList items = this.modelHelper.getModel().getItems();
        // getDimension returns pixels as a float; the int cast truncates them.
        int itemMargin = (int) getResources().getDimension(R.dimen.commerce_bubble_shipping_item_margin);
        int topMargin = (int) getResources().getDimension(R.dimen.commerce_bubble_shipping_item_top_margin);
        // A fresh LayoutParams is built on each bind and replaces the chosen slot's earlier
        // params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // On overflow the third slot gets a zero bottom margin, because the show-more label
        // follows it. Otherwise the last filled slot gets a full bottom margin; with 2 items that
        // is index 2 − 1 = 1. An empty list leaves every slot's params unchanged.
        if (items.size() > this.itemViews.size()) {
            layoutParams.setMargins(itemMargin, topMargin, itemMargin, 0);
            this.itemViews.get(this.itemViews.size() - 1).setLayoutParams(layoutParams);
        } else if (!items.isEmpty()) {
            layoutParams.setMargins(itemMargin, topMargin, itemMargin, itemMargin);
            this.itemViews.get(items.size() - 1).setLayoutParams(layoutParams);
        }
    }

    private static <T extends View> void inject(T t) {
        // Forwards the view's own context, so the injector comes from the context the view was
        // built with.
        inject((Object) t, t.getContext());
    }

    private static void inject(Object instance, Context context) {
        // Resolves both helpers from the context's injector; the cast requires instance to be a
        // ShippingNotificationView.
        FbInjector injector = FbInjector.get(context);
        ShippingNotificationView shippingNotificationView = (ShippingNotificationView) instance;
        shippingNotificationView.commerceViewHelpers = CommerceViewHelpers.getInstance(injector);
        shippingNotificationView.secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
    }
}
