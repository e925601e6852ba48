/*
 * Renders a receipt bubble for a model with exactly one item: an optional item image, the partner
 * logo, the item title, up to two metalines and a total row. setModel checks the item count,
 * stores the model in a ReceiptViewModelHelper and caches the first item. updateViews then binds
 * the image and logo, pulls the total label and text from the helper, and fills in the item
 * details. onMeasure sizes the item image from the parent's width, and openTrackingUrl always
 * returns false.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.ReceiptItem;
import com.facebook.messaging.commerceui.views.CommerceView;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class SingleItemReceiptView extends CustomRelativeLayout implements CommerceView {
    private final CallerContext callerContext;
    private final SimpleDrawableHierarchyView itemImage;
    private final SimpleDrawableHierarchyView partnerLogoImage;
    private final BetterTextView titleLabel;
    private final BetterTextView metaline1Label;
    private final BetterTextView metaline2Label;
    private final BetterTextView metaline3Label;
    private final BetterTextView totalLabel;
    private final BetterTextView totalText;
    /**
     * Cached from the model's single item in setModel; null until then, and updateViews checks it.
     */
    private ReceiptItem item;
    private final ReceiptViewModelHelper viewModelHelper;
    @Inject CommerceViewHelpers commerceViewHelpers;

    public SingleItemReceiptView(Context context) {
        this(context, null);
    }

    public SingleItemReceiptView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SingleItemReceiptView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Runs first so commerceViewHelpers is set before updateViews can call bindLogo.
        inject(this);
        setContentView(R.layout.orca_commerce_bubble_singleitem_receipt_view);
        this.callerContext = new CallerContext(getClass());
        this.viewModelHelper = new ReceiptViewModelHelper(context);
        this.itemImage = (SimpleDrawableHierarchyView) getView(R.id.commerce_bubble_singleitem_image);
        this.partnerLogoImage = (SimpleDrawableHierarchyView) getView(R.id.commerce_bubble_singleitem_partner_logo_image);
        this.titleLabel = (BetterTextView) getView(R.id.commerce_bubble_receipt_item_title);
        this.metaline1Label = (BetterTextView) getView(R.id.commerce_bubble_receipt_item_metaline1);
        this.metaline2Label = (BetterTextView) getView(R.id.commerce_bubble_receipt_item_metaline2);
        this.metaline3Label = (BetterTextView) getView(R.id.commerce_bubble_receipt_item_metaline3);
        this.totalLabel = (BetterTextView) getView(R.id.commerce_bubble_receipt_total_label);
        this.totalText = (BetterTextView) getView(R.id.commerce_bubble_receipt_total_text);
    }

    @Override
    public void setModel(CommerceBubbleModel commerceBubbleModel) {
        // Any count other than one, zero or several, makes checkArgument throw
        // IllegalArgumentException before the helper or the cached item changes, so the view keeps
        // its previous model.
        boolean hasSingleItem = true;
        if (commerceBubbleModel.getItems().size() != 1) {
            hasSingleItem = false;
        }
        Preconditions.checkArgument(hasSingleItem);
        this.viewModelHelper.setModel(commerceBubbleModel);
        // get(0) cannot go out of range, because the size was just checked to be exactly 1.
        this.item = commerceBubbleModel.getItems().get(0);
        updateViews();
    }

    @Override
    public final boolean openTrackingUrl() {
        // Receipts never open a tracking URL.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewParent parent = getParent();
        if (parent instanceof View) {
            int measuredWidth = ((View) parent).getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = this.itemImage.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = (int) (((float) measuredWidth) / 1.9);
            this.itemImage.setLayoutParams(layoutParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateViews() {
        Preconditions.checkNotNull(this.viewModelHelper.getModel());
        Preconditions.checkNotNull(this.item);
        // Without an imageUri the whole image view is hidden, rather than showing a placeholder
        // background as the shipping item slots do.
        if (this.item.imageUri != null) {
            this.itemImage.setVisibility(View.VISIBLE);
            this.itemImage.setBackgroundResource(R.color.commerce_bubble_image_background);
            this.itemImage.setImageUri(this.item.imageUri, this.callerContext);
        } else {
            this.itemImage.setVisibility(View.GONE);
        }
        this.commerceViewHelpers.bindLogo(this.partnerLogoImage, this.viewModelHelper.getLogoImage(), this.callerContext);
        // For non-RECEIPT models both total strings come back empty, so the total row stays
        // visible but blank.
        this.totalLabel.setText(this.viewModelHelper.getTotalLabel());
        this.totalText.setText(this.viewModelHelper.getTotalText());
        updateItemDetails();
    }

    private void updateItemDetails() {
        this.titleLabel.setText(this.item.name);
        // Here 8 and 0 are the values of View.GONE and View.VISIBLE. An empty metaline is hidden
        // and its text is cleared to "", so text from an earlier bind does not linger.
        this.metaline1Label.setVisibility(Strings.isNullOrEmpty(this.item.firstMetaline) ? 8 : 0);
        this.metaline1Label.setText(Strings.isNullOrEmpty(this.item.firstMetaline) ? "" : this.item.firstMetaline);
        this.metaline2Label.setVisibility(Strings.isNullOrEmpty(this.item.secondMetaline) ? 8 : 0);
        this.metaline2Label.setText(Strings.isNullOrEmpty(this.item.secondMetaline) ? "" : this.item.secondMetaline);
        // The third metaline is always hidden; only the first two are bound from the item.
        this.metaline3Label.setVisibility(View.GONE);
    }

    private static <T extends View> void inject(T t) {
        // Forwards the view's own context to the two-argument inject below.
        inject(t, t.getContext());
    }

    /**
     * Fills commerceViewHelpers from the context's injector. target must be a SingleItemReceiptView.
     */
    private static void inject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((SingleItemReceiptView) instance).commerceViewHelpers = CommerceViewHelpers.getInstance(injector);
    }
}
