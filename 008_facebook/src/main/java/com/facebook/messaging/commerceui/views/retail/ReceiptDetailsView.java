/*
 * Shows the detail panel for a receipt or cancellation commerce bubble. setModel first fills item
 * rows from the bubble itself. When the bubble carries a receipt id, loadReceipt runs a GraphQL
 * order query through the tasks manager while a progress container covers the order section. On a
 * result, bindReceipt replaces those rows with the server's item rows and fills the date, address,
 * payment, totals and order number fields, hiding each one whose value is empty. The
 * pendingReceiptId and receiptLoadCancelled fields tie the request to the window lifecycle:
 * detaching cancels a load in flight and attaching starts it again.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragments;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.Receipt;
import com.facebook.messaging.commerce.model.retail.ReceiptCancellation;
import com.facebook.messaging.commerce.model.retail.ReceiptItem;
import com.facebook.messaging.commerceui.analytics.MessengerCommerceAnalyticsLogger;
import com.facebook.messaging.commerceui.views.CommerceDetailView;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Detail view for a receipt or cancellation bubble.
 * Loads the full order from the server when the bubble carries a receipt id.
 */
public class ReceiptDetailsView extends CustomRelativeLayout implements CommerceDetailView {

  /**
   * Single key used both to start the order query in loadReceipt and to cancel it in
   * onDetachedFromWindow.
   */
  private enum Tasks {
    ORDER_DETAILS
  }

  @Inject
  GraphQLQueryExecutor graphQLQueryExecutor;
  @Inject
  TasksManager tasksManager;
  @Inject
  MessengerCommerceAnalyticsLogger analyticsLogger;
  @Inject
  MonotonicClock clock;
  @Inject
  CommerceViewHelpers commerceViewHelpers;
  /**
   * Told whether the server receipt loaded or failed; while null, no callbacks are made.
   */
  @Nullable
  CommerceDetailView.EventListener eventListener;

  /**
   * Package-visible root passed to toggleGroupVisibility from the request callbacks.
   */
  final View detailsView;
  private final View detailContainer;
  private final SimpleDrawableHierarchyView partnerLogoImage;
  private final LinearLayout detailsContainer;

  /**
   * These two groups are swapped by toggleGroupVisibility: true while a request runs, false when
   * it ends or the view detaches.
   */
  final FrameLayout progressBarContainer;
  final RelativeLayout orderContainer;
  private final BetterTextView orderedOnLabel;
  private final BetterTextView orderedOnContent;

  private final BetterTextView shipToLabel;
  private final BetterTextView addressName;
  private final BetterTextView addressPart1;
  private final BetterTextView addressPart2;
  private final BetterTextView addressPart3;

  private final BetterTextView paidWithLabel;
  private final BetterTextView paymentMethod;

  private final BetterTextView summaryLabel;
  private final BetterTextView subtotalLabel;
  private final BetterTextView shippingLabel;
  private final BetterTextView taxLabel;
  private final BetterTextView totalLabel;
  private final BetterTextView subtotalAmount;
  private final BetterTextView shippingAmount;
  private final BetterTextView taxAmount;
  private final BetterTextView totalAmount;
  /**
   * Holds the formatted order number label that getOrderNumber and getOrderNumberView expose.
   */
  private final BetterTextView orderNumberView;

  private final CallerContext callerContext;
  private final ReceiptViewModelHelper viewModelHelper;

  // These Strings are used for formatting display addresses:
  private final String citySeparator;
  /**
   * The postal code separator goes between state and postal code; the city separator goes between
   * city and state and again before the country.
   */
  private final String postalCodeSeparator;

  /**
   * Set by setModel and read by populateItems for the bubble's own item list.
   */
  private CommerceBubbleModel bubbleModel;
  /**
   * Left true by addRetailItemRows only when the server sent a node list and every row in it was
   * shown as canceled; bindReceipt then skips the address and payment rows.
   */
  private boolean hasRetailItems;
  /**
   * Id of a request in flight: set by loadReceipt and cleared by either callback. Detach uses it
   * to decide whether to cancel, and attach uses it to decide whether to reload.
   */
  @Nullable private String pendingReceiptId;
  /**
   * Set when a detach cancels a pending load, and reset each time a load starts.
   */
  private boolean receiptLoadCancelled;

  public ReceiptDetailsView(Context context) {
    this(context, null);
  }

  public ReceiptDetailsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReceiptDetailsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Fills the injected fields from the context's injector so they are ready before setModel or
    // onLayout use them.
    injectView(this);
    setContentView(R.layout.orca_commerce_bubble_receipt_details_view);
    detailsView = getView(R.id.commerce_bubble_receipt_details_view);
    detailContainer = getView(R.id.commerce_bubble_receipt_detail_container);
    partnerLogoImage = (SimpleDrawableHierarchyView) getView(
        R.id.commerce_bubble_receipt_details_partner_logo_image);
    detailsContainer = (LinearLayout) findViewById(R.id.commerce_bubble_receipt_details_container);
    progressBarContainer = (FrameLayout) getView(R.id.commerce_bubble_progress_bar_container);
    orderContainer = (RelativeLayout) getView(R.id.commerce_bubble_receipt_detail_order_container);

    orderedOnLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_ordered_on_label);
    orderedOnContent =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_ordered_on_content);

    shipToLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_ship_to_label);
    addressName =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_address_name);
    addressPart1 =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_address_part1);
    addressPart2 =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_address_part2);
    addressPart3 =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_address_part3);

    paidWithLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_paid_with_label);
    paymentMethod =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_payment_method);

    summaryLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_summary_label);
    subtotalLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_subtotal_label);
    shippingLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_shipping_label);
    taxLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_tax_label);
    totalLabel =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_total_label);
    subtotalAmount =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_subtotal_amount);
    shippingAmount =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_shipping_amount);
    taxAmount =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_tax_amount);
    totalAmount =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_total_amount);
    orderNumberView =
        (BetterTextView) getView(R.id.commerce_bubble_receipt_details_order_number);

    // Tags the image loads for the partner logo and every item row.
    callerContext = new CallerContext(getClass());
    viewModelHelper = new ReceiptViewModelHelper(context);
    citySeparator = getResources().getString(R.string.commerce_address_city_separator);
    postalCodeSeparator = getResources().getString(R.string.commerce_address_postal_code_separator);
  }

  public String getOrderNumber() {
    // Returns the whole displayed text, including the label wording added by bindReceipt, or an
    // empty string when the view has no text.
    return (orderNumberView.getText() == null ? new String() : orderNumberView.getText().toString());
  }

  public BetterTextView getOrderNumberView() {
    return orderNumberView;
  }

  @Override
  public void setModel(CommerceBubbleModel model) {
    // A null model, or one that is not a receipt-type bubble, throws here before any state
    // changes.
    Preconditions.checkNotNull(model);
    Preconditions.checkState(CommerceBubbleModelType.isReceiptBubble(model.getModelType()));
    bubbleModel = model;
    viewModelHelper.setModel(model);
    // Only RECEIPT and CANCELLATION bubbles yield an id; other receipt bubble types keep just
    // their local items and start no request.
    String receiptId = null;
    if (bubbleModel.getModelType() == CommerceBubbleModelType.RECEIPT) {
      receiptId = ((Receipt) bubbleModel).receiptId;
    } else if (bubbleModel.getModelType() == CommerceBubbleModelType.CANCELLATION) {
      receiptId = ((ReceiptCancellation) bubbleModel).receiptId;
    }

    // Local rows are drawn first so the panel has content while the request runs; bindReceipt
    // removes them once server data arrives.
    populateItems();
    // Cleared before a possible new load so that a bubble without an id cannot be reloaded on
    // attach using an id left over from an earlier model.
    pendingReceiptId = null;
    if (receiptId != null) {
      loadReceipt(receiptId);
    }
  }

  @Override
  public final boolean isInteractive() {
    // Always false, so callers treat this panel as display-only.
    return false;
  }

  @Override
  public void setEventListener(CommerceDetailView.EventListener listener) {
    this.eventListener = listener;
  }

  /**
   * Appends one inflated row per bubble item to detailsContainer; existing children are removed
   * only by bindReceipt.
   */
  private void populateItems() {
    ImmutableList<ReceiptItem> items = bubbleModel.getItems();
    // A null item list throws; an empty list adds no rows but the logo is still bound.
    Preconditions.checkNotNull(items);

    commerceViewHelpers.bindLogo(partnerLogoImage, viewModelHelper.getLogoImage(), callerContext);

    for (ReceiptItem item : items) {
      ViewGroup currentRow = (ViewGroup) LinearLayout.inflate(
          getContext(), R.layout.orca_commerce_receipt_details_row_item, null);
      SimpleDrawableHierarchyView imageRow = (SimpleDrawableHierarchyView)
          currentRow.findViewById(R.id.commerce_bubble_receipt_details_image_row);
      BetterTextView itemTitleRow = (BetterTextView)
          currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_title_row);
      BetterTextView metaLine1Row = (BetterTextView)
          currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_metaline1_row);
      BetterTextView metaLine2Row = (BetterTextView)
          currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_metaline2_row);
      BetterTextView itemTotalRow = (BetterTextView)
          currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_total_row);

      // Uri is nullable so handle it separately, other fields are set to GONE when null
      if (item.imageUri != null) {
        // The background colour differs with and without an image, so rows without a picture still
        // show a placeholder block.
        imageRow.setBackgroundResource(R.color.commerce_bubble_image_background);
        imageRow.setImageUri(item.imageUri, callerContext);
      } else {
        imageRow.setBackgroundResource(R.color.commerce_bubble_image_default_background);
      }

      // Each text view is hidden when its value is null or empty; setText still receives the value
      // either way.
      itemTitleRow.setVisibility(Strings.isNullOrEmpty(item.name) ? GONE : VISIBLE);
      itemTitleRow.setText(item.name);
      metaLine1Row.setVisibility(Strings.isNullOrEmpty(item.firstMetaline) ? GONE : VISIBLE);
      metaLine1Row.setText(item.firstMetaline);
      metaLine2Row.setVisibility(Strings.isNullOrEmpty(item.secondMetaline) ? GONE : VISIBLE);
      metaLine2Row.setText(item.secondMetaline);
      itemTotalRow.setVisibility(Strings.isNullOrEmpty(item.total) ? GONE : VISIBLE);
      itemTotalRow.setText(item.total);

      detailsContainer.addView(currentRow);
    }
  }

  /**
   * Starts the order query for receiptId and wires its outcome back into the view, the analytics
   * logger and the event listener.
   */
  private void loadReceipt(final String receiptId) {
    Preconditions.checkNotNull(receiptId);
    // Recording the id and clearing the cancel flag lets onAttachedToWindow retry this same id if
    // a detach cancels the request.
    pendingReceiptId = receiptId;
    receiptLoadCancelled = false;

    final MessengerCommerceAnalyticsLogger.CommerceNetworkRequestTypes receiptRequestType =
        MessengerCommerceAnalyticsLogger.CommerceNetworkRequestTypes.RECEIPT;
    // Local copies captured by the anonymous callbacks.
    final MessengerCommerceAnalyticsLogger analyticsLogger = this.analyticsLogger;
    // Monotonic start time; the callbacks subtract it from clock.now() to log duration. For
    // example, a start at 1000 and a finish at 1350 log 350.
    final long now = clock.now();

    // Shows the progress container over the order section until a callback or a detach passes
    // false.
    CommerceViewHelpers.toggleGroupVisibility(this, progressBarContainer, orderContainer, true);
    this.tasksManager.startTask(
        Tasks.ORDER_DETAILS,
        new Callable<ListenableFuture<GraphQLResult<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel>>>() {
          @Override
          public ListenableFuture<GraphQLResult<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel>> call() {
            CommerceQueryFragments.CommerceOrderReceiptQueryString queryFragment =
                CommerceQueryFragments.createCommerceOrderReceiptQuery();
            // Asks for the order by id with an item count of 20, passed as a string parameter.
            queryFragment.setParam("orderReceiptID", receiptId).setParam(
              "itemCount", "20");
            // The request may be answered from the cache, limited by a maximum cache age of 600.
            GraphQLRequest<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> request =
                GraphQLRequest.create((TypedGraphQlQueryString) queryFragment)
                    .setCachePolicy(GraphQLCachePolicy.PREFER_CACHE)
                    .setMaxCacheAge(600L);
            return graphQLQueryExecutor.execute(request);
          }
        },
        AbstractDisposableFutureCallback.wrap(
            new FutureCallback<GraphQLResult<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel>>() {
              // Shared success path: ends the pending state, hides the progress group, binds
              // whatever data came back, logs, then notifies.
              private void handleReceiptResult(
                  GraphQLResult<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> result) {
                // Cleared first so a later detach neither cancels nor marks this finished request
                // for reload.
                pendingReceiptId = null;
                CommerceViewHelpers.toggleGroupVisibility(detailsView, progressBarContainer,
                    orderContainer, false);
                // bindReceipt does nothing for null data, so the local rows from populateItems
                // stay visible in that case.
                bindReceipt(result.getData());
                // Success is logged as whether data came back, not whether the future completed,
                // so an empty result counts as a failure.
                analyticsLogger.logNetworkRequest(receiptRequestType,
                    result.getData() != null, clock.now() - now, null);
                // A null result body is reported to the listener as a failure, the same as a
                // thrown error.
                if (eventListener != null) {
                  if (result.getData() != null) {
                    eventListener.onReceiptLoaded();
                  } else {
                    eventListener.onReceiptFailed();
                  }
                }
              }

              @Override
              public void onSuccess(
                  GraphQLResult<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> result) {
                handleReceiptResult(result);
              }

              @Override
              public void onFailure(Throwable t) {
                // Failure path: like the success path but binds nothing, and logs the throwable's
                // message when one is given.
                pendingReceiptId = null;
                CommerceViewHelpers.toggleGroupVisibility(detailsView, progressBarContainer,
                    orderContainer, false);
                analyticsLogger.logNetworkRequest(receiptRequestType,
                    false, clock.now() - now, t != null ? t.getMessage() : null);
                if (eventListener != null) {
                  eventListener.onReceiptFailed();
                }
              }
            }));
  }

  /**
   * Appends one row per server retail item and works out hasRetailItems as it goes.
   */
  private void addRetailItemRows(
      CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel receipt) {
    // Add more items to the receipt if it is for Retail
    if (null != receipt && null != receipt.getRetailItems()
        && null != receipt.getRetailItems().getNodes()) {
      // Set as soon as a node list exists, so an empty list leaves it true and bindReceipt skips
      // address and payment.
      hasRetailItems = true;
      for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item :
          receipt.getRetailItems().getNodes()) {
        ViewGroup currentRow = (ViewGroup) LinearLayout.inflate(
            getContext(), R.layout.orca_commerce_receipt_details_row_item, null);
        SimpleDrawableHierarchyView imageRow = (SimpleDrawableHierarchyView)
            currentRow.findViewById(R.id.commerce_bubble_receipt_details_image_row);
        BetterTextView itemTitleRow = (BetterTextView)
            currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_title_row);
        BetterTextView metaLine1Row = (BetterTextView)
            currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_metaline1_row);
        BetterTextView metaLine2Row = (BetterTextView)
            currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_metaline2_row);
        BetterTextView cancelLabelRow = (BetterTextView) currentRow.findViewById(
            R.id.commerce_bubble_receipt_details_item_total_row_cancel_label);
        BetterTextView itemTotalRow = (BetterTextView)
            currentRow.findViewById(R.id.commerce_bubble_receipt_details_item_total_row);

        // Uri is nullable so handle it separately, other fields are set to GONE when null
        if (item.getImageUrl() != null) {
          imageRow.setBackgroundResource(R.color.commerce_bubble_image_background);
          // The server gives a URL string, which is parsed into a Uri for the image view.
          imageRow.setImageUri(Uri.parse(item.getImageUrl()), callerContext);
        } else {
          imageRow.setBackgroundResource(R.color.commerce_bubble_image_default_background);
        }

        itemTitleRow.setVisibility(Strings.isNullOrEmpty(item.getName()) ? GONE : VISIBLE);
        itemTitleRow.setText(item.getName());
        metaLine1Row.setVisibility(Strings.isNullOrEmpty(item.getFirstMetaline()) ? GONE : VISIBLE);
        metaLine1Row.setText(item.getFirstMetaline());
        metaLine2Row.setVisibility(Strings.isNullOrEmpty(item.getSecondMetaline()) ? GONE : VISIBLE);
        metaLine2Row.setText(item.getSecondMetaline());

        // An item is drawn as canceled only when its status equals the localized canceled string,
        // ignoring case, and its third metaline is non-empty. For example, status "CANCELED" with
        // a third metaline of "$5.00" shows the cancel label plus "$5.00" placed in the cancel
        // template.
        if (item.getStatus() != null &&
            item.getStatus().equalsIgnoreCase(
                getResources().getString(R.string.commerce_order_details_canceled))  &&
                !Strings.isNullOrEmpty(item.getThirdMetaline())) {
          cancelLabelRow.setVisibility(VISIBLE);
          cancelLabelRow.setText(
              getResources().getString(R.string.commerce_order_details_canceled));
          itemTotalRow.setVisibility(VISIBLE);
          itemTotalRow.setText(StringLocaleUtil.format(getResources().getString(
              R.string.commerce_order_details_cancel_label_dot_param), item.getThirdMetaline()));
        } else {
          // Otherwise the third metaline is the plain row total, hidden when empty, and the cancel
          // label is hidden.
          itemTotalRow.setVisibility(Strings.isNullOrEmpty(item.getThirdMetaline()) ? GONE : VISIBLE);
          cancelLabelRow.setVisibility(GONE);
          itemTotalRow.setText(item.getThirdMetaline());
          // Any item that is not shown as canceled brings back the address and payment rows
          hasRetailItems = false;
        }
        // Rows are appended after the clear in bindReceipt, in the server's node order.
        detailsContainer.addView(currentRow);
      }
    }
  }

  /**
   * Writes server order data into the panel; a null receipt leaves every view as it was.
   */
  private void bindReceipt(
      CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel receipt) {
    if (null != receipt) {
      // Removes the rows from populateItems so the server rows replace them rather than being
      // added after them.
      detailsContainer.removeAllViews();

      // Must run before the address check below, since that check reads the hasRetailItems value
      // this sets.
      addRetailItemRows(receipt);

      // Ordered on row
      if (!Strings.isNullOrEmpty(receipt.getOrderTimeForDisplay())) {
        orderedOnLabel.setVisibility(VISIBLE);
        orderedOnContent.setVisibility(VISIBLE);
        orderedOnContent.setText(receipt.getOrderTimeForDisplay());
      } else {
        orderedOnLabel.setVisibility(GONE);
        orderedOnContent.setVisibility(GONE);
      }

      // Address and payment rows are skipped when every retail item row is shown as canceled.
      if (!hasRetailItems) {
        // Address rows
        if (receipt.getRecipientName() != null) {
          // Both branches call bindAddress; the second passes a null name, which hides the name
          // row.
          bindAddress(receipt.getStructuredAddress(),
              receipt.getRecipientName());
        } else {
          bindAddress((CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel)
              receipt.getStructuredAddress(), null);
        }

        // Payment method row
        if (!Strings.isNullOrEmpty(receipt.getOrderPaymentMethod())) {
          paidWithLabel.setVisibility(VISIBLE);
          paymentMethod.setVisibility(VISIBLE);
          paymentMethod.setText(receipt.getOrderPaymentMethod());
        } else {
          paidWithLabel.setVisibility(GONE);
          paymentMethod.setVisibility(GONE);
        }
      }

      // Subtotal row
      if (!Strings.isNullOrEmpty(receipt.getSubtotal())) {
        subtotalLabel.setVisibility(VISIBLE);
        subtotalAmount.setVisibility(VISIBLE);
        subtotalAmount.setText(receipt.getSubtotal());
      } else {
        subtotalLabel.setVisibility(GONE);
        subtotalAmount.setVisibility(GONE);
      }

      // Shipping row
      if (!Strings.isNullOrEmpty(receipt.getShippingCost())) {
        shippingLabel.setVisibility(VISIBLE);
        shippingAmount.setVisibility(VISIBLE);
        shippingAmount.setText(receipt.getShippingCost());
      } else {
        shippingLabel.setVisibility(GONE);
        shippingAmount.setVisibility(GONE);
      }

      // Tax row
      if (!Strings.isNullOrEmpty(receipt.getTax())) {
        taxLabel.setVisibility(VISIBLE);
        taxAmount.setVisibility(VISIBLE);
        taxAmount.setText(receipt.getTax());
      } else {
        taxLabel.setVisibility(GONE);
        taxAmount.setVisibility(GONE);
      }

      // Total row
      if (!Strings.isNullOrEmpty(receipt.getTotal())) {
        totalLabel.setVisibility(VISIBLE);
        totalAmount.setVisibility(VISIBLE);
        totalAmount.setText(receipt.getTotal());
      } else {
        totalLabel.setVisibility(GONE);
        totalAmount.setVisibility(GONE);
      }

      // Summary label first row
      if (shippingLabel.getVisibility() == VISIBLE ||
        subtotalLabel.getVisibility() == VISIBLE ||
        taxLabel.getVisibility() == VISIBLE ||
        totalLabel.getVisibility() == VISIBLE) {
        summaryLabel.setVisibility(VISIBLE);
      } else {
        summaryLabel.setVisibility(GONE);
      }

      // Bottom summary labels
      if (!Strings.isNullOrEmpty(receipt.getReceiptId())) {
        orderNumberView.setVisibility(VISIBLE);
        orderNumberView.setText(StringLocaleUtil.format(
          getResources().getString(R.string.commerce_order_details_order_number_label),
            receipt.getReceiptId()));
      } else {
        orderNumberView.setVisibility(GONE);
      }
    }
  }

  @Override
  protected void onLayout(
      boolean changed,
      int left,
      int top,
      int right,
      int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // After each layout, the progress container is sized to the detail container's measured
    // height.
    CommerceViewHelpers.sizeGroupToView(this, progressBarContainer, detailContainer.getMeasuredHeight());
  }

  /**
   * Fills the ship-to block. Each line hides when empty, and the ship-to label appears only if at
   * least one line shows.
   */
  private void bindAddress(
      CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress,
      String addressName) {

    if (addressName != null) {
      this.addressName.setVisibility(VISIBLE);
      this.addressName.setText(addressName);
    } else {
      this.addressName.setVisibility(GONE);
    }

    if (structuredAddress != null) {
      // First and second Address lines:
      if (structuredAddress.getStreets() != null && !structuredAddress.getStreets().isEmpty()) {
        // Only the first two street entries are shown: index 0 on the first line and index 1 on
        // the second; any further entries are ignored.
        String street = structuredAddress.getStreets().get(0);

        if (!Strings.isNullOrEmpty(street)) {
          addressPart1.setVisibility(VISIBLE);
          addressPart1.setText(street);
        } else {
          addressPart1.setVisibility(GONE);
        }

        // A single-entry list yields "" here, which hides the second line.
        street = structuredAddress.getStreets().size() > 1
            ? structuredAddress.getStreets().get(1) : "";
        if (!Strings.isNullOrEmpty(street)) {
          addressPart2.setVisibility(VISIBLE);
          addressPart2.setText(street);
        } else {
          addressPart2.setVisibility(GONE);
        }
      } else {
        addressPart1.setVisibility(GONE);
        addressPart2.setVisibility(GONE);
      }

      // City State Postal Code line:
      String cityStatePostalCodeLine = formatCityLine(structuredAddress);
      if (!Strings.isNullOrEmpty(cityStatePostalCodeLine)) {
        addressPart3.setVisibility(VISIBLE);
        addressPart3.setText(cityStatePostalCodeLine);
      } else {
        addressPart3.setVisibility(GONE);
      }
    } else {
      // No structured address hides all three lines, so the ship-to label then depends only on the
      // name.
      addressPart1.setVisibility(GONE);
      addressPart2.setVisibility(GONE);
      addressPart3.setVisibility(GONE);
    }

    // Show "Shipping to" label in case any of the above rows are visible
    if (this.addressName.getVisibility() == VISIBLE ||
        addressPart1.getVisibility() == VISIBLE ||
        addressPart2.getVisibility() == VISIBLE ||
        addressPart3.getVisibility() == VISIBLE) {
      shipToLabel.setVisibility(VISIBLE);
    } else {
      shipToLabel.setVisibility(GONE);
    }
  }

  /**
   * Builds "city, state, postal code, country" from resource separators, or returns null unless
   * both city and state are non-empty. Writing S for citySeparator and P for postalCodeSeparator,
   * the values Springfield, IL, 62701, US give "Springfield" S "IL" P "62701" S "US". With no
   * postal code this becomes "Springfield" S "IL" P "US".
   */
  private String formatCityLine(
      CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress) {
    // Formatting the city line differs from our usual String formatting, because no formatting
    // at all is used in the case when we are missing either the city, or state

    if (structuredAddress != null
        && !Strings.isNullOrEmpty(structuredAddress.getCity())
        && !Strings.isNullOrEmpty(structuredAddress.getState())) {
      StringBuilder cityStatePostalCodeLine = new StringBuilder();
      cityStatePostalCodeLine.append(structuredAddress.getCity());
      cityStatePostalCodeLine.append(citySeparator);
      cityStatePostalCodeLine.append(structuredAddress.getState());
      // The postal code separator is appended even when no postal code follows, so the country
      // then comes straight after it.
      cityStatePostalCodeLine.append(postalCodeSeparator);

      if (!Strings.isNullOrEmpty(structuredAddress.getPostalCode())) {
        cityStatePostalCodeLine.append(structuredAddress.getPostalCode());
      }

      // The second city separator is added only when both postal code and country are present, so
      // it never ends the line.
      if (!Strings.isNullOrEmpty(structuredAddress.getPostalCode()) &&
          !Strings.isNullOrEmpty(structuredAddress.getCountry())) {
        cityStatePostalCodeLine.append(citySeparator);
      }

      if (!Strings.isNullOrEmpty(structuredAddress.getCountry())) {
        cityStatePostalCodeLine.append(structuredAddress.getCountry());
      }

      return cityStatePostalCodeLine.toString();
    }

    return null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reloads only when a detach cancelled a load that never finished; a completed or
    // never-started load is not repeated.
    if (receiptLoadCancelled && pendingReceiptId != null) {
      loadReceipt(pendingReceiptId);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels only while a request is in flight; the progress group is hidden on every detach
    // either way.
    if (pendingReceiptId != null) {
      tasksManager.cancelTask(Tasks.ORDER_DETAILS);
      receiptLoadCancelled = true;
    }
    CommerceViewHelpers.toggleGroupVisibility(this, progressBarContainer, orderContainer, false);
  }

  /**
   * Generic entry point that hands the view and its context to injectFields.
   */
  private static <T extends View> void injectView(T instance) {
    injectFields(instance, instance.getContext());
  }

  /**
   * Pulls each dependency from the context's injector. The cast means instance must be a
   * ReceiptDetailsView, and the clock is the realtime-since-boot provider.
   */
  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ReceiptDetailsView view = (ReceiptDetailsView) instance;
    view.commerceViewHelpers =
        (CommerceViewHelpers) CommerceViewHelpers.getInstance(injector);
    view.graphQLQueryExecutor =
        (GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector);
    view.tasksManager =
        (TasksManager) TasksManager.getInstance(injector);
    view.analyticsLogger =
        (MessengerCommerceAnalyticsLogger) MessengerCommerceAnalyticsLogger.getInstance(injector);
    view.clock =
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector);
  }
}
