/*
 * Renders a receipt or a cancellation as a header, up to three item rows, a "show more" count and
 * a totals footer. setModel gives the model to a ReceiptViewModelHelper and rebinds every section
 * from it, which supplies the canceled title, the logo and the total label and text. The item rows
 * are three fixed child views from the layout, and any items beyond them appear only as the
 * show-more count. The commerceViewHelpers field is filled by injectMe during construction, before
 * any binding uses it.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.FindViewUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.LogoImage;
import com.facebook.messaging.commerce.model.retail.ReceiptItem;
import com.facebook.messaging.commerceui.views.CommerceView;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class MultiItemReceiptView extends CustomRelativeLayout implements CommerceView {

  private final View headerView;
  private final BetterTextView headerTitle;
  private final View headerDivider;

  private final View footerView;
  private final View footerDivider;
  private final BetterTextView totalLabel;
  private final BetterTextView totalText;

  private final LinearLayout multiItemContainer;
  private final BetterTextView showMoreLabel;
  /**
   * The three item rows in display order; their count is the cap on items shown and the threshold
   * for the show-more label and the footer spacing.
   */
  private final ImmutableList<View> itemViews;

  private final SimpleDrawableHierarchyView partnerLogoImage;

  private final ReceiptViewModelHelper receiptViewModelHelper;
  private final CallerContext callerContext;

  @Inject
  CommerceViewHelpers commerceViewHelpers;

  public MultiItemReceiptView(Context context) {
    this(context, null);
  }

  public MultiItemReceiptView(Context context, AttributeSet attbs) {
    this(context, attbs, 0);
  }

  public MultiItemReceiptView(Context context, AttributeSet attbs, int defStyle) {
    super(context, attbs, defStyle);
    // Must run before any setModel call, because bindHeader uses commerceViewHelpers for the logo.
    injectMe(this);
    setContentView(R.layout.orca_commerce_bubble_multiitem_receipt_view);

    receiptViewModelHelper = new ReceiptViewModelHelper(context);
    callerContext = new CallerContext(getClass());

    multiItemContainer = getView(R.id.commerce_bubble_multiitem_receipt_view);
    headerView = getView(R.id.commerce_bubble_receipt_header);
    headerDivider = getView(R.id.commerce_bubble_receipt_header_divider);
    headerTitle = getView(R.id.commerce_bubble_receipt_header_title);
    footerView = getView(R.id.commerce_bubble_receipt_footer);
    footerDivider = getView(R.id.commerce_bubble_receipt_footer_divider);
    partnerLogoImage = getView(R.id.commerce_bubble_receipt_partner_logo_image);
    totalLabel = getView(R.id.commerce_bubble_receipt_total_label);
    totalText = getView(R.id.commerce_bubble_receipt_total_text);
    showMoreLabel = getView(R.id.commerce_bubble_multiitem_receipt_show_more_label);

    itemViews = ImmutableList.of(
        getView(R.id.commerce_bubble_multiitem_view_item1),
        getView(R.id.commerce_bubble_multiitem_view_item2),
        getView(R.id.commerce_bubble_multiitem_view_item3));
  }

  @Override
  public final boolean openTrackingUrl() {
    return false;
  }

  @Override
  public void setModel(CommerceBubbleModel model) {
    receiptViewModelHelper.setModel(model);
    // Every section is rebound on each model change, so views reused for another model keep no
    // visibility or text from the last one.
    refreshAllSections();
  }

  private void refreshAllSections() {
    bindHeader();
    bindItems();
    bindShowMore();
    bindFooter();
  }

  private void bindItems() {
    ImmutableList<ReceiptItem> items = receiptViewModelHelper.getModel().getItems();

    ReceiptItem currentItem;
    // With 2 items, rows 0 and 1 are shown and row 2 is GONE. With 5 items, all three rows are
    // shown and bindShowMore counts the other 2.
    for (int i = 0; i < itemViews.size(); i++) {
      currentItem = i < items.size() ? items.get(i) : null;

      View itemView = itemViews.get(i);
      if (currentItem == null) {
        itemView.setVisibility(View.GONE);
        continue;
      }
      itemView.setVisibility(View.VISIBLE);

      SimpleDrawableHierarchyView itemImage =
          FindViewUtil.findView(itemView, R.id.commerce_bubble_item_image);

      // Both branches set the same URI (null in the else branch); only the background differs, a
      // lighter default color when there is no image.
      if (currentItem.imageUri != null) {
        itemImage.setImageURI(currentItem.imageUri, callerContext);
        itemImage.setBackgroundResource(R.color.commerce_bubble_image_background);
      } else {
        itemImage.setImageURI(currentItem.imageUri, callerContext);
        itemImage.setBackgroundResource(R.color.commerce_bubble_image_default_light_background);
      }

      BetterTextView itemTitle =
          FindViewUtil.findView(itemView, R.id.commerce_bubble_receipt_item_title);
      itemTitle.setText(currentItem.name);

      bindItemMetaLines(itemView, currentItem);
    }
  }

  private void bindShowMore() {
    ImmutableList<ReceiptItem> items = receiptViewModelHelper.getModel().getItems();

    // With 5 items and 3 rows, the label is shown and the format string gets 5 - 3 = 2.
    if (items.size() > itemViews.size()) {
      showMoreLabel.setVisibility(View.VISIBLE);
      showMoreLabel.setText(StringLocaleUtil.format(
          getResources().getString(R.string.commerce_bubble_receipt_show_more_title),
          items.size() - itemViews.size()));
    } else {
      showMoreLabel.setVisibility(View.GONE);
    }
  }

  private static void bindItemMetaLines(View multiItemView, ReceiptItem item) {
    BetterTextView itemMetaLine1 =
        FindViewUtil.findView(multiItemView, R.id.commerce_bubble_receipt_item_metaline1);
    // A null or empty metaline is hidden and its text reset to "", so a reused row does not keep
    // text from an earlier item.
    itemMetaLine1.setVisibility(!Strings.isNullOrEmpty(item.firstMetaline) ? View.VISIBLE : View.GONE);
    itemMetaLine1.setText(!Strings.isNullOrEmpty(item.firstMetaline) ? item.firstMetaline : "");

    BetterTextView itemMetaLine2 =
        FindViewUtil.findView(multiItemView, R.id.commerce_bubble_receipt_item_metaline2);
    itemMetaLine2.setVisibility(!Strings.isNullOrEmpty(item.secondMetaline) ? View.VISIBLE : View.GONE);
    itemMetaLine2.setText(!Strings.isNullOrEmpty(item.secondMetaline) ? item.secondMetaline : "");

    BetterTextView itemMetaLine3 =
        FindViewUtil.findView(multiItemView, R.id.commerce_bubble_receipt_item_metaline3);
    // The third metaline is hidden for every item in this view.
    itemMetaLine3.setVisibility(View.GONE);
  }

  private void bindHeader() {
    final String canceledTitle = receiptViewModelHelper.getCanceledTitle();
    final LogoImage logoImage = receiptViewModelHelper.getLogoImage();

    LinearLayout.LayoutParams firstItemLayoutParams =
        (LinearLayout.LayoutParams) itemViews.get(0).getLayoutParams();
    final int margin = (int) getResources().getDimension(R.dimen.commerce_bubble_item_margin);
    // Canceled mode depends only on a non-empty canceled title from the helper; bindFooter instead
    // checks the model type.
    boolean isCanceledMode = !Strings.isNullOrEmpty(canceledTitle);

    if (isCanceledMode) {
      headerTitle.setVisibility(View.VISIBLE);
      headerDivider.setVisibility(View.VISIBLE);
      headerTitle.setText(canceledTitle);
      // The first row gets a top margin only when the header title and divider are shown, and zero
      // otherwise.
      firstItemLayoutParams.setMargins(margin, margin, margin, 0);
    } else {
      headerTitle.setVisibility(View.GONE);
      headerDivider.setVisibility(View.GONE);
      firstItemLayoutParams.setMargins(margin, 0, margin, 0);
    }

    itemViews.get(0).setLayoutParams(firstItemLayoutParams);

    commerceViewHelpers.bindLogo(partnerLogoImage, logoImage, callerContext);

    // bindLogo already shows or hides the logo view itself; the header container stays visible if
    // there is a title or a logo with an image URI.
    if (isCanceledMode || (logoImage != null && logoImage.hasImageUri())) {
      headerView.setVisibility(View.VISIBLE);
    } else {
      headerView.setVisibility(View.GONE);
    }
  }

  private void bindFooter() {
    ImmutableList<ReceiptItem> items = receiptViewModelHelper.getModel().getItems();
    final int margin = (int) getResources().getDimension(R.dimen.commerce_bubble_item_margin);
    // Every model type except CANCELLATION gets the footer with the total label and text.
    boolean isReceiptView = receiptViewModelHelper.getModel().getModelType() != CommerceBubbleModelType.CANCELLATION;

    if (isReceiptView) {
      multiItemContainer.setPadding(0, 0, 0, 0);
      footerView.setVisibility(View.VISIBLE);
      footerDivider.setVisibility(View.VISIBLE);
      totalLabel.setText(receiptViewModelHelper.getTotalLabel());
      totalText.setText(receiptViewModelHelper.getTotalText());

      // When the show-more label is visible, the divider's top margin comes from the footer top
      // margin dimension instead of the item margin.
      if (items.size() > itemViews.size()) {
        LinearLayout.LayoutParams footerDividerParams =
            (LinearLayout.LayoutParams) footerDivider.getLayoutParams();
        footerDividerParams.setMargins(
            margin,
            (int) getResources().getDimension(R.dimen.commerce_bubble_receipt_footer_top_margin),
            margin,
            0);
        footerDivider.setLayoutParams(footerDividerParams);
      } else {
        LinearLayout.LayoutParams footerDividerParams =
            (LinearLayout.LayoutParams) footerDivider.getLayoutParams();
        footerDividerParams.setMargins(margin, margin, margin, 0);
        footerDivider.setLayoutParams(footerDividerParams);
      }

    } else {
      footerView.setVisibility(View.GONE);
      footerDivider.setVisibility(View.GONE);
      // Without a footer, the container gets a bottom padding of one item margin instead.
      multiItemContainer.setPadding(0, 0, 0, margin);
    }
  }

  private static <T extends View> void injectMe(T view) {
    final Context context = view.getContext();
    injectMe(view, context);
  }

  private static void injectMe(Object view, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    // The cast means this injector only works for MultiItemReceiptView instances; the injector is
    // found from the view's context.
    MultiItemReceiptView v = (MultiItemReceiptView) view;
    v.commerceViewHelpers = CommerceViewHelpers.getInstance(fbInjector);
  }
}
