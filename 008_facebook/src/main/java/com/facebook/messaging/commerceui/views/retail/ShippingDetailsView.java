/*
 * Shows the shipping and tracking details for one shipment bubble: a map of the route, action
 * links, the delivery estimate, the recipient and address, the carrier, the items and the tracking
 * events. setModel takes the bubble model, draws the map from any coordinates the model holds, and
 * starts a cached GraphQL fetch of the full shipment by id. When the fetch succeeds,
 * bindShipmentDetails stores the result in shipmentDetails and refreshes each section from it.
 * That field is shared state: the click handler, the map drawing and every update method read it,
 * so it must be assigned before any of them run. Load outcomes go to the optional EventListener
 * and to the analytics logger.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.R;
import com.facebook.android.maps.model.BitmapDescriptor;
import com.facebook.android.maps.model.BitmapDescriptorFactory;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;
import com.facebook.android.maps.model.MarkerOptions;
import com.facebook.android.maps.model.PolylineOptions;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.contacts.pictures.ContactPictureSizes;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.FbInjector;
import com.facebook.maps.delegate.CameraUpdateFactoryDelegate;
import com.facebook.maps.delegate.MapDelegate;
import com.facebook.maps.delegate.MapViewDelegate;
import com.facebook.maps.delegate.OnMapReadyDelegateCallback;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragments;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragments.CommerceShipmentQueryString;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.CommerceData;
import com.facebook.messaging.commerce.model.retail.Receipt;
import com.facebook.messaging.commerce.model.retail.Shipment;
import com.facebook.messaging.commerce.model.retail.ShipmentTrackingEvent;
import com.facebook.messaging.commerceui.analytics.MessengerCommerceAnalyticsLogger;
import com.facebook.messaging.commerceui.analytics.MessengerCommerceAnalyticsLogger.CommerceNetworkRequestTypes;
import com.facebook.messaging.commerceui.converters.ModelConverters;
import com.facebook.messaging.commerceui.views.CommerceBubbleDetailActivity;
import com.facebook.messaging.commerceui.views.CommerceDetailView;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * An implementation of CommerceDetailView that renders Shipment/Tracking details.
 */
public class ShippingDetailsView extends CustomRelativeLayout implements CommerceDetailView {

  /**
   * Key under which tasksManager runs the shipment fetch; the pending fetch is cancelled with the
   * rest in onDetachedFromWindow.
   */
  enum Tasks {
    SHIPPING_DETAILS
  }

  /**
   * These fields are filled by injectMembers, called at the top of the constructor, before any
   * code that uses them.
   */
  @Inject CommerceViewHelpers viewHelpers;
  @Inject GraphQLQueryExecutor queryExecutor;
  @Inject TasksManager tasksManager;
  @Inject ContactPictureSizes contactPictureSizes;
  @Inject SecureContextHelper secureContextHelper;
  @Inject ModelConverters modelConverters;
  @Inject MessengerCommerceAnalyticsLogger analyticsLogger;
  @Inject MonotonicClock clock;

  private final CallerContext callerContext;

  /**
   * Resource strings placed between address parts by formatAddress; citySeparator also goes
   * between the postal code and the country.
   */
  private final String citySeparator;
  private final String postalCodeSeparator;

  /**
   * Null until setEventListener is called; the fetch callbacks check for null before reporting
   * success or failure.
   */
  @Nullable CommerceDetailView.EventListener eventListener;

  /**
   * Map coordinates rebuilt from scratch by updateMapLocations on each updateMap call. A point at
   * exactly (0.0, 0.0) is treated as missing, so a null origin or destination hides the map.
   */
  final List<LatLng> routePoints = Lists.newArrayList();
  LatLng originLatLng;
  LatLng destinationLatLng;
  /**
   * Colours, width, icons and padding are read from resources once in the constructor and reused
   * on every map redraw.
   */
  final int trackingPolylineColor;
  final int destinationPolylineColor;
  final int polylineWidth;
  final BitmapDescriptor trackingLocationIcon;
  final BitmapDescriptor mapPinIcon;
  final int mapPadding;

  private CommerceBubbleModel model;
  /**
   * Null until the first fetch returns data. While it is null the click handler does nothing and
   * updateMapLocations falls back to the coordinates in model.
   */
  CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel shipmentDetails;

  final View detailsView;
  final ScrollView scrollView;
  final MapViewDelegate mapView;
  private final View mapOverlay;
  final FrameLayout progressBarContainer;
  final LinearLayout detailsContainer;
  final BetterTextView carrierTrackingLabel;
  private final View carrierTrackingDivider;
  final BetterTextView receiptLabel;
  private final View receiptDivider;
  private final BetterTextView deliveryLabel;
  private final BetterTextView deliveryText;
  private final BetterTextView shipToLabel;
  private final BetterTextView shipToName;
  private final BetterTextView addressLine1;
  private final BetterTextView addressLine2;
  private final BetterTextView addressLine3;
  private final BetterTextView carrierService;
  private final BetterTextView itemsLabel;
  private final LinearLayout itemsContainer;
  private final LinearLayout trackingContainer;
  private final BetterTextView trackingNumberLabel;
  private final BetterTextView trackingNumberText;
  private final SimpleDrawableHierarchyView carrierLogo;

  public ShippingDetailsView(Context context) {
    this(context, null);
  }

  public ShippingDetailsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The order matters: injection runs first so the injected fields exist, then the layout is
   * inflated so getView can find each child by id.
   */
  public ShippingDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectViewFromContext(this);

    setContentView(R.layout.orca_commerce_bubble_shipping_details_view);
    callerContext = new CallerContext(getClass());

    detailsView = getView(R.id.commerce_bubble_shipping_details_view);
    scrollView = (ScrollView) getView(R.id.commerce_shipping_details_scrollview);
    mapView = (MapViewDelegate)getView(R.id.commerce_shipping_details_map);
    mapOverlay = getView(R.id.commerce_shipping_details_map_overlay);
    progressBarContainer = (FrameLayout) getView(R.id.commerce_bubble_progress_bar_container);
    detailsContainer = (LinearLayout) getView(R.id.commerce_shipping_details_container);
    carrierTrackingLabel = (BetterTextView) getView(R.id.commerce_shipping_details_action_label1);
    carrierTrackingDivider = getView(R.id.commerce_shipping_details_action_label1_divider);
    receiptLabel = (BetterTextView) getView(R.id.commerce_shipping_details_action_label2);
    receiptDivider = getView(R.id.commerce_shipping_details_action_label2_divider);
    deliveryLabel = (BetterTextView) getView(R.id.commerce_shipping_details_delivery_label);
    deliveryText = (BetterTextView) getView(R.id.commerce_shipping_details_delivery);
    shipToLabel = (BetterTextView) getView(R.id.commerce_shipping_details_shipto_label);
    shipToName = (BetterTextView) getView(R.id.commerce_shipping_details_shipto_name);
    addressLine1 = (BetterTextView) getView(R.id.commerce_shipping_details_shipto_address_line1);
    addressLine2 = (BetterTextView) getView(R.id.commerce_shipping_details_shipto_address_line2);
    addressLine3 = (BetterTextView) getView(R.id.commerce_shipping_details_shipto_address_line3);
    carrierService = (BetterTextView) getView(R.id.commerce_shipping_details_carrier_service);
    itemsLabel = (BetterTextView) getView(R.id.commerce_shipping_details_items_label);
    itemsContainer = (LinearLayout) getView(R.id.commerce_shipping_details_items_container);
    trackingContainer = (LinearLayout) getView(R.id.commerce_shipping_details_tracking_information_container);
    trackingNumberLabel = (BetterTextView) getView(R.id.commerce_shipping_details_tracking_number_label);
    trackingNumberText = (BetterTextView) getView(R.id.commerce_shipping_details_tracking_number);
    carrierLogo = (SimpleDrawableHierarchyView) getView(R.id.commerce_shipping_carrier_logo_image);

    citySeparator = getResources().getString(R.string.commerce_address_city_separator);
    postalCodeSeparator = getResources().getString(R.string.commerce_address_postal_code_separator);

    OnClickListener onClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks before the details have loaded are ignored, because both actions need data from
        // shipmentDetails.
        if (shipmentDetails != null) {
          // The tracking link opens only when a carrier URL is present. updateActionLabels hides
          // the label in the same case, and this check still stops a click that reaches it anyway.
          if (v == carrierTrackingLabel &&
              !Strings.isNullOrEmpty(shipmentDetails.getCarrierTrackingUrl())) {
            // Navigate to Carrier's tracking page.
            analyticsLogger.logTrackingLinkClick(shipmentDetails.getId());
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(shipmentDetails.getCarrierTrackingUrl()));
            secureContextHelper.startExternalActivity(intent, getContext());
          } else if (v == receiptLabel) {
            // Navigate to detail page for receipt.
            analyticsLogger.logReceiptClick(shipmentDetails.getReceiptId());
            // The click is logged before the conversion. If receiptFromShipmentDetails returns
            // null, the click stays logged but no activity is started.
            Receipt receipt = modelConverters.receiptFromShipmentDetails(shipmentDetails);
            if (receipt != null) {
              Intent intent = CommerceBubbleDetailActivity.createIntent(
                  getContext(), new CommerceData(receipt));
              secureContextHelper.startInternalActivity(intent, getContext());
            }
          }
        }
      }
    };
    carrierTrackingLabel.setOnClickListener(onClickListener);
    receiptLabel.setOnClickListener(onClickListener);

    // Cache values for map
    trackingPolylineColor = getResources().getColor(R.color.tracking_progress_polyline_color);
    destinationPolylineColor = getResources().getColor(R.color.destination_progress_polyline_color);
    polylineWidth = (int) getResources().getDimension(R.dimen.tracking_progress_polyline_width);
    // Initialized with the application context before the two fromResource calls below create the
    // marker icons.
    BitmapDescriptorFactory.initialize(context.getApplicationContext());
    trackingLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.tracking_location);
    mapPinIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_pin);
    mapPadding = (int) getResources().getDimension(R.dimen.tracking_map_padding);

    // Forward touches to the map and keep the ScrollView from intercepting them
    mapOverlay.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // On ACTION_DOWN the ScrollView is told not to intercept, so a vertical drag pans the
            // map instead of scrolling the page. ACTION_UP and ACTION_CANCEL lift the block;
            // without that the page would stay unscrollable after a gesture on the map.
            scrollView.requestDisallowInterceptTouchEvent(true);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            scrollView.requestDisallowInterceptTouchEvent(false);
            break;
        }
        return mapView.dispatchTouchEvent(event);
      };
    });
  }

  /**
   * Returns the shipment's carrier tracking number.
   */
  public String getTrackingNumber() {
    // Returns "" rather than null when the view has no text. The value comes from the displayed
    // text, so it stays empty until updateCarrier has shown a tracking number.
    String trackingNumber = new String();
    if (trackingNumberText.getText() != null) {
      trackingNumber = trackingNumberText.getText().toString();
    }
    return trackingNumber;
  }

  public MapViewDelegate getMapView() {
    return mapView;
  }

  public BetterTextView getTrackingNumberView() {
    return trackingNumberText;
  }

  @Override
  public void setModel(CommerceBubbleModel model) {
    // A null model throws NullPointerException, and a model that is not a shipping bubble throws
    // IllegalStateException.
    Preconditions.checkNotNull(model);
    Preconditions.checkState(CommerceBubbleModelType.isShippingBubble(model.getModelType()));
    this.model = model;
    String shipmentId;
    // SHIPMENT and SHIPMENT_FOR_UNSUPPORTED_CARRIER models must be Shipment instances and give
    // their own id. Every other shipping type must be a ShipmentTrackingEvent and gives the
    // shipmentId it refers to.
    if (this.model.getModelType() == CommerceBubbleModelType.SHIPMENT ||
        this.model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
      Preconditions.checkState(this.model instanceof Shipment);
      shipmentId = ((Shipment) this.model).id;
    } else {
      Preconditions.checkState(this.model instanceof ShipmentTrackingEvent);
      shipmentId = ((ShipmentTrackingEvent)this.model).shipmentId;
    }
    // Drawn before the fetch so a Shipment model with coordinates shows a map at once. A
    // tracking-event model adds no coordinates in updateMapLocations, so its map stays hidden
    // until the details arrive.
    updateMap();
    fetchShipmentDetails(shipmentId);
  }

  @Override
  public final boolean hasOptionsMenu() {
    return false;
  }

  @Override
  public void setEventListener(EventListener eventListener) {
    this.eventListener = eventListener;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels pending work in tasksManager, including the SHIPPING_DETAILS fetch started by
    // fetchShipmentDetails.
    tasksManager.cancelAll();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // After each layout pass, passes the map's measured height plus the carrier divider's to
    // viewHelpers.sizeGroupToView along with progressBarContainer.
    super.onLayout(changed, l, t, r, b);
    // Size the progress bar container from the map and divider heights
    viewHelpers.sizeGroupToView(
        this,
        progressBarContainer,
        mapView.getMeasuredHeight() + carrierTrackingDivider.getMeasuredHeight());
  }

  /**
   * The field is assigned first because each update method below reads shipmentDetails instead of
   * taking a parameter.
   */
  private void bindShipmentDetails(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel shipmentDetails) {
    this.shipmentDetails = shipmentDetails;
    updateMap();
    updateActionLabels();
    updateDelivery();
    updateCarrier();
    updateItems();
    updateTrackingEvents();
  }

  /**
   * Recomputes the coordinates, then shows the map only when both the origin and the destination
   * are known; otherwise the map is set to GONE. The map-ready callback reads the fields when it
   * runs, not when it is registered.
   */
  private void updateMap() {
    updateMapLocations();
    if (originLatLng != null && destinationLatLng != null) {
      mapView.setVisibility(View.VISIBLE);
      mapView.getMapAsync(new OnMapReadyDelegateCallback() {
        @Override
        public final void onMapReady(final MapDelegate map) {
          // Clears earlier polylines and markers so that a second draw, after setModel and again
          // after bindShipmentDetails, does not stack overlays.
          map.clear();
          // Draw path to destination.
          PolylineOptions tracePathToDestination = new PolylineOptions()
              .geodesic()
              .color(destinationPolylineColor)
              .width((float) polylineWidth);
          // The remaining leg runs from the destination to the first route point, or straight to
          // the origin when there are no route points. With three route points A, B, C it runs
          // destination→A.
          tracePathToDestination.add(destinationLatLng);
          if (!routePoints.isEmpty()) {
            tracePathToDestination.add(routePoints.get(0));
          } else {
            tracePathToDestination.add(originLatLng);
          }
          map.addPolyline(tracePathToDestination);

          // Mark destination
          MarkerOptions destinationMarker = new MarkerOptions()
              .zIndex(1.0f)
              .icon(trackingLocationIcon)
              .alpha(0.5f)
              .position(destinationLatLng);
          // The same translucent options object is added first at the destination, and later
          // repositioned and re-added at each route point and at the origin.
          map.addMarker(destinationMarker);

          // Draw path traveled.
          PolylineOptions tracePathTraveled = new PolylineOptions()
              .geodesic()
              .color(trackingPolylineColor)
              .width((float) polylineWidth);
          // The bounds cover the destination, every route point and the origin, so the camera move
          // below frames the whole route.
          LatLngBounds.Builder mapViewBoundBuilder = LatLngBounds.builder();
          mapViewBoundBuilder.include(destinationLatLng);
          // Route points are used in the order the tracking events arrived. With events A, B, C
          // the travelled line runs A→B→C→origin, and each point also gets a translucent marker.
          for (LatLng latLng : routePoints) {
            mapViewBoundBuilder.include(latLng);
            tracePathTraveled.add(latLng);
            destinationMarker.position(latLng);
            map.addMarker(destinationMarker);
          }
          mapViewBoundBuilder.include(originLatLng);
          destinationMarker.position(originLatLng);
          map.addMarker(destinationMarker);
          tracePathTraveled.add(originLatLng);
          map.addPolyline(tracePathTraveled);

          // Pin destination
          MarkerOptions originMarker = new MarkerOptions()
              .icon(mapPinIcon)
              .position(destinationLatLng)
              .zIndex(2.0f);
          map.addMarker(originMarker);

          // Fits the camera to the collected bounds, inset by mapPadding pixels.
          map.moveCamera(
              CameraUpdateFactoryDelegate.newLatLngBounds(
                  mapViewBoundBuilder.build(),
                  mapPadding));
        }
      });
    } else {
      mapView.setVisibility(View.GONE);
    }
  }

  /**
   * Each link shows with its divider only when the data behind it exists, so the click handler
   * never shows an action with nothing to act on.
   */
  private void updateActionLabels() {
    // Carrier tracking
    if (!Strings.isNullOrEmpty(shipmentDetails.getCarrierTrackingUrl())) {
      carrierTrackingLabel.setVisibility(View.VISIBLE);
      carrierTrackingDivider.setVisibility(View.VISIBLE);
    } else {
      carrierTrackingLabel.setVisibility(View.GONE);
      carrierTrackingDivider.setVisibility(View.GONE);
    }

    // Receipt
    if (!Strings.isNullOrEmpty(shipmentDetails.getReceiptId())) {
      receiptLabel.setVisibility(View.VISIBLE);
      receiptDivider.setVisibility(View.VISIBLE);
    } else {
      receiptLabel.setVisibility(View.GONE);
      receiptDivider.setVisibility(View.GONE);
    }
  }

  private void updateDelivery() {
    deliveryLabel.setVisibility(View.VISIBLE);
    deliveryText.setVisibility(View.VISIBLE);
    // A delayed delivery time wins over the estimated one. When both are empty, the label and the
    // text are hidden.
    if (!Strings.isNullOrEmpty(shipmentDetails.getDelayedDeliveryTimeForDisplay())) {
      deliveryText.setText(shipmentDetails.getDelayedDeliveryTimeForDisplay());
    } else if (!Strings.isNullOrEmpty(shipmentDetails.getEstimatedDeliveryTimeForDisplay())) {
      deliveryText.setText(shipmentDetails.getEstimatedDeliveryTimeForDisplay());
    } else {
      deliveryLabel.setVisibility(View.GONE);
      deliveryText.setVisibility(View.GONE);
    }

    // Recipient
    if (shipmentDetails.getReceipt() != null &&
        shipmentDetails.getReceipt().getRecipientName() != null) {
      shipToName.setText(shipmentDetails.getReceipt().getRecipientName());
      shipToName.setVisibility(View.VISIBLE);
    } else {
      shipToName.setVisibility(View.GONE);
    }

    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel address = shipmentDetails.getCommerceDestination();
    if (address != null) {
      // Shipping address
      if (address.getStreets() != null && !address.getStreets().isEmpty()) {
        String line1 = address.getStreets().get(0);
        if (!Strings.isNullOrEmpty(line1)) {
          addressLine1.setText(line1);
          addressLine1.setVisibility(View.VISIBLE);
        } else {
          addressLine1.setVisibility(View.GONE);
        }
        String line2 = "";
        if (address.getStreets().size() > 1) {
          line2 = address.getStreets().get(1);
        }
        if (!Strings.isNullOrEmpty(line2)) {
          addressLine2.setText(line2);
          addressLine2.setVisibility(View.VISIBLE);
        } else {
          addressLine2.setVisibility(View.GONE);
        }
      } else {
        addressLine1.setVisibility(View.GONE);
        addressLine2.setVisibility(View.GONE);
      }
      String line3 = formatAddress(address);
      if (!Strings.isNullOrEmpty(line3)) {
        addressLine3.setVisibility(View.VISIBLE);
        addressLine3.setText(line3);
      } else {
        addressLine3.setVisibility(View.GONE);
      }
    } else {
      addressLine1.setVisibility(View.GONE);
      addressLine2.setVisibility(View.GONE);
      addressLine3.setVisibility(View.GONE);
    }

    // The "ship to" heading shows when at least one of the name or address lines below it is
    // visible.
    if (shipToName.getVisibility() == View.VISIBLE ||
        addressLine1.getVisibility() == View.VISIBLE ||
        addressLine2.getVisibility() == View.VISIBLE ||
        addressLine3.getVisibility() == View.VISIBLE) {
      shipToLabel.setVisibility(View.VISIBLE);
    } else {
      shipToLabel.setVisibility(View.GONE);
    }
  }

  private void updateCarrier() {
    // Service Type
    carrierService.setText(shipmentDetails.getServiceTypeDescription());

    // Tracking #
    if (!Strings.isNullOrEmpty(shipmentDetails.getTrackingNumber())) {
      trackingNumberLabel.setVisibility(View.VISIBLE);
      trackingNumberText.setVisibility(View.VISIBLE);
      trackingNumberText.setText(shipmentDetails.getTrackingNumber());
    } else {
      trackingNumberLabel.setVisibility(View.GONE);
      trackingNumberText.setVisibility(View.GONE);
    }

    // Logo
    CommerceThreadFragmentsModels$LogoQueryFragmentModel logo = null;
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel carrier = shipmentDetails.getRetailCarrier();
    if (carrier != null) {
      logo = carrier.getLogo();
    }
    viewHelpers.bindLogo(
        carrierLogo,
        modelConverters.logoImageFromModel(logo),
        callerContext);
  }

  /**
   * Returns null unless both the city and the state are non-empty. Otherwise it builds city +
   * citySeparator + state + postalCodeSeparator + postal code + citySeparator + country, leaving
   * out the postal code and the country when they are empty. The separator between them is added
   * only when both are present. For example, with city "Springfield", state "IL", postal code
   * empty and country "US", the result is "Springfield" + citySeparator + "IL" +
   * postalCodeSeparator + "US".
   */
  private String formatAddress(
      CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel address) {
    StringBuilder addressStringBuilder = null;
    if (address != null &&
        !Strings.isNullOrEmpty(address.getCity()) &&
        !Strings.isNullOrEmpty(address.getState())) {
      addressStringBuilder = new StringBuilder();
      addressStringBuilder.append(address.getCity());
      addressStringBuilder.append(citySeparator);
      addressStringBuilder.append(address.getState());
      addressStringBuilder.append(postalCodeSeparator);
      if (!Strings.isNullOrEmpty(address.getPostalCode())) {
        addressStringBuilder.append(address.getPostalCode());
      }
      if (!Strings.isNullOrEmpty(address.getPostalCode()) &&
          !Strings.isNullOrEmpty(address.getCountry())) {
        // Separate postal code and country.
        addressStringBuilder.append(citySeparator);
      }
      if (!Strings.isNullOrEmpty(address.getCountry())) {
        addressStringBuilder.append(address.getCountry());
      }
    }
    return addressStringBuilder == null ? null : addressStringBuilder.toString();
  }

  private void updateItems() {
    // Rows from an earlier bind are removed first, so a rebind does not duplicate items.
    itemsContainer.removeAllViews();
    if (shipmentDetails.getRetailShipmentItems() != null &&
        shipmentDetails.getRetailShipmentItems().getNodes() != null &&
        !shipmentDetails.getRetailShipmentItems().getNodes().isEmpty()) {
      itemsLabel.setVisibility(View.VISIBLE);
      itemsContainer.setVisibility(View.VISIBLE);

      // The singular or plural label is chosen from the raw node count, before nameless nodes are
      // skipped. With two nodes, one of them nameless, the label is plural and one row shows.
      if (shipmentDetails.getRetailShipmentItems().getNodes().size() == 1) {
        itemsLabel.setText(getResources().getString(R.string.commerce_bubble_shipping_item_label));
      } else {
        itemsLabel.setText(getResources().getString(R.string.commerce_bubble_shipping_items_label));
      }

      // i counts only the rows actually added. The loop stops once 20 have been added, which
      // matches the itemCount of "20" sent in the query.
      int i = 0;
      for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item
          : shipmentDetails.getRetailShipmentItems().getNodes()) {
        if (addItemView(item)) {
          i++;
        }
        // Don't overflow
        if (i >= 20) {
          return;
        }
      }
    } else {
      itemsLabel.setVisibility(View.GONE);
      itemsContainer.setVisibility(View.GONE);
    }
  }

  private boolean addItemView(
      CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item) {
    // Items without a name add no row and return false, so they do not count toward the 20-row
    // limit.
    if (Strings.isNullOrEmpty(item.getName())) {
      return false;
    }

    // Inflated without a parent. The layout params come from addView below, so they can be read
    // only after that call.
    ViewGroup orderItemView = (ViewGroup) LinearLayout.inflate(getContext(),
        R.layout.orca_commerce_bubble_shipping_item_view, null);

    SimpleDrawableHierarchyView image = (SimpleDrawableHierarchyView) orderItemView
        .findViewById(R.id.commerce_bubble_shipping_item_image);
    // Items with an image URL get the image-background colour and load the URL. Items without one
    // get only the lighter default background.
    if (!Strings.isNullOrEmpty(item.getImageUrl())) {
      image.setBackgroundResource(R.color.commerce_bubble_image_background);
      image.setImageURI(Uri.parse(item.getImageUrl()), callerContext);
    } else {
      image.setBackgroundResource(R.color.commerce_bubble_image_default_light_background);
    }
    BetterTextView title = (BetterTextView) orderItemView
        .findViewById(R.id.commerce_bubble_shipping_item_title);
    title.setText(item.getName());
    BetterTextView metaline = (BetterTextView) orderItemView
        .findViewById(R.id.commerce_bubble_shipping_item_metaline);
    if (!Strings.isNullOrEmpty(item.getFirstMetaline())) {
      metaline.setText(item.getFirstMetaline());
      metaline.setVisibility(View.VISIBLE);
    } else {
      metaline.setVisibility(View.GONE);
    }

    itemsContainer.addView(orderItemView);
    int topMargin = (int) getResources().getDimension(R.dimen.commerce_shipping_details_item_top_margin);
    int leftRightMargin = (int) getResources().getDimension(R.dimen.commerce_shipping_details_margin);
    // The cast holds because itemsContainer is a LinearLayout, which gives a child added without
    // params a LinearLayout.LayoutParams. The margins are applied after addView for that reason.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)orderItemView.getLayoutParams();
    params.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
    orderItemView.setLayoutParams(params);
    return true;
  }

  private void updateTrackingEvents() {
    // Old event rows are removed first, as in updateItems. Unlike items, tracking events have no
    // count cap here; the query asks for "20".
    trackingContainer.removeAllViews();
    if (shipmentDetails.getShipmentTrackingEvents() != null &&
        shipmentDetails.getShipmentTrackingEvents().getNodes() != null &&
        !shipmentDetails.getShipmentTrackingEvents().getNodes().isEmpty()) {

      for (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel trackingEvent :
          shipmentDetails.getShipmentTrackingEvents().getNodes()) {
        addTrackingEventView(
            trackingEvent.getTrackingEventDescription(),
            trackingEvent.getTrackingEventTimeForDisplay()
            );
      }
    } else {
      // With no events, a single placeholder row shows. Its empty time hides the date view in
      // addTrackingEventView.
      addTrackingEventView(
          getResources().getString(R.string.commerce_shipping_details_tracking_info_placeholder),
          ""
          );
    }
  }

  private boolean addTrackingEventView(
      String description,
      String time) {
    // Events whose description is empty add no row. Callers ignore the returned boolean.
    if (Strings.isNullOrEmpty(description)) {
      return false;
    }

    ViewGroup orderTrackingEventView = (ViewGroup) LinearLayout.inflate(
        getContext(),
        R.layout.orca_commerce_bubble_shipping_details_tracking_view,
        null);

    BetterTextView descriptionText = (BetterTextView)orderTrackingEventView.findViewById(
        R.id.commerce_shipping_details_tracking_event_description);
    descriptionText.setText(description);
    BetterTextView date = (BetterTextView)orderTrackingEventView.findViewById(
        R.id.commerce_shipping_details_tracking_event_date);
    // The date line shows only when a time string is given; otherwise it is GONE so no empty line
    // takes space.
    if (!Strings.isNullOrEmpty(time)) {
      date.setText(time);
      date.setVisibility(View.VISIBLE);
    } else {
      date.setVisibility(View.GONE);
    }
    trackingContainer.addView(orderTrackingEventView);
    int leftRightMargin =
        (int) getResources().getDimension(R.dimen.commerce_shipping_details_margin);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) orderTrackingEventView.getLayoutParams();
    params.setMargins(leftRightMargin, 0, leftRightMargin, 0);
    orderTrackingEventView.setLayoutParams(params);
    return true;
  }

  private void fetchShipmentDetails(final String shipmentID) {
    // A null id throws NullPointerException before any view changes or any request starts.
    Preconditions.checkNotNull(shipmentID);

    // Display progress bar
    if (progressBarContainer != null && detailsContainer != null) {
      // true here switches the layout to the progress bar. The success path below passes false to
      // switch back to the details, but only when data came back; otherwise the progress bar stays
      // up.
      viewHelpers.toggleGroupVisibility(
          this,
          progressBarContainer,
          detailsContainer,
          true
          );
    }

    // The start time is read from the monotonic clock so both callbacks can log the request's
    // elapsed time.
    final MessengerCommerceAnalyticsLogger logger = analyticsLogger;
    final long startTimeMs = clock.now();

    tasksManager.runTask(
        ShippingDetailsView.Tasks.SHIPPING_DETAILS,
        new Callable<ListenableFuture<GraphQLResult<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel>>>() {
          @Override
          public ListenableFuture<GraphQLResult<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel>> call() {
            CommerceShipmentQueryString queryString = CommerceQueryFragments.newShipmentQuery();
            // Asks for up to 20 items and 20 tracking events, matching the 20-row item cap in
            // updateItems.
            queryString
                .setParam("shipmentID", shipmentID)
                .setParam("itemCount", "20")
                .setParam("eventCount", "20");
            // FULLY_CACHED with a max cache age of 600 lets a repeat open of the same shipment be
            // served from the cache.
            GraphQLRequest<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> request =
                GraphQLRequest.create(queryString)
                .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
                .setMaxCacheAge(600L);
            return queryExecutor.execute(request);
          }
        },
        AbstractDisposableFutureCallback.wrap(
            new FutureCallback<GraphQLResult<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel>>() {
              @Override
              public void onSuccess(
                  final GraphQLResult<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> result
                  ) {
                // A result without data is not bound. It is logged as unsuccessful and reported
                // through onLoadFailure, the same as a thrown failure.
                if (result.getData() != null) {
                  bindShipmentDetails(result.getData());
                }
                if (result.getData() != null &&
                    detailsView != null &&
                    progressBarContainer != null &&
                    detailsContainer != null) {
                  viewHelpers.toggleGroupVisibility(
                      detailsView,
                      progressBarContainer,
                      detailsContainer,
                      false
                      );
                }

                // Logging
                logger.logNetworkRequest(
                    CommerceNetworkRequestTypes.SHIPMENT,
                    result.getData() != null,
                    clock.now() - startTimeMs,
                    null);

                // Finish
                if (eventListener != null) {
                  if (result.getData() != null) {
                    eventListener.onLoadSuccess();
                  } else {
                    eventListener.onLoadFailure();
                  }
                }
              }

              @Override
              public void onFailure(Throwable throwable) {
                // Logging
                logger.logNetworkRequest(
                    CommerceNetworkRequestTypes.SHIPMENT,
                    false,
                    clock.now() - startTimeMs,
                    throwable != null ? throwable.getMessage() : null);

                if (eventListener != null) {
                  eventListener.onLoadFailure();
                }
              }
            }
            )
        );
  }

  private void updateMapLocations() {
    // All three coordinate fields are reset first, so any value missing from the current source
    // stays null and updateMap hides the map.
    originLatLng = null;
    destinationLatLng = null;
    routePoints.clear();
    // Fetched details take precedence. The bubble model is used only before any fetch has
    // succeeded, and only a Shipment model carries origin and destination coordinates.
    if (shipmentDetails != null) {
      // From shipment data
      if (shipmentDetails.getCommerceDestination() != null &&
          (shipmentDetails.getCommerceDestination().getLatitude() != 0.0 ||
          shipmentDetails.getCommerceDestination().getLongitude() != 0.0)) {
        destinationLatLng = new LatLng(
            shipmentDetails.getCommerceDestination().getLatitude(),
            shipmentDetails.getCommerceDestination().getLongitude());
      }
      if (shipmentDetails.getShipmentTrackingEvents() != null &&
          shipmentDetails.getShipmentTrackingEvents().getNodes() != null) {
        for (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel trackingEvent :
            shipmentDetails.getShipmentTrackingEvents().getNodes()) {
          // Tracking events without a location, or located at exactly (0.0, 0.0), add no route
          // point. The map then draws the remaining points in order.
          if (trackingEvent.getMessengerCommerceLocation() != null &&
              (trackingEvent.getMessengerCommerceLocation().getLatitude() != 0.0 ||
              trackingEvent.getMessengerCommerceLocation().getLongitude() != 0.0)) {
            routePoints.add(new LatLng(
                trackingEvent.getMessengerCommerceLocation().getLatitude(),
                trackingEvent.getMessengerCommerceLocation().getLongitude()
                ));
          }
        }
      }
      if (shipmentDetails.getCommerceOrigin() != null &&
          (shipmentDetails.getCommerceOrigin().getLatitude() != 0.0 ||
          shipmentDetails.getCommerceOrigin().getLongitude() != 0.0)) {
        originLatLng = new LatLng(
            shipmentDetails.getCommerceOrigin().getLatitude(),
            shipmentDetails.getCommerceOrigin().getLongitude());
      }
    } else if (model != null) {
      // From original shipment information
      if (model.getModelType() == CommerceBubbleModelType.SHIPMENT ||
          model.getModelType() == CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
        Preconditions.checkState(model instanceof Shipment);
        Shipment updateShipment = (Shipment) model;
        if (updateShipment.destination != null &&
            (updateShipment.destination.latitude != 0.0 ||
            updateShipment.destination.longitude != 0.0)) {
          destinationLatLng = new LatLng(
              updateShipment.destination.latitude,
              updateShipment.destination.longitude);
        }

        if (updateShipment.origin != null &&
            (updateShipment.origin.latitude != 0.0 ||
            updateShipment.origin.longitude != 0.0)) {
          originLatLng = new LatLng(
              updateShipment.origin.latitude,
              updateShipment.origin.longitude);
        }
      }
    }
  }

  private static <T extends View> void injectViewFromContext(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ShippingDetailsView casted = (ShippingDetailsView) target;
    casted.viewHelpers = CommerceViewHelpers.getInstance(injector);
    casted.queryExecutor = GraphQLQueryExecutor.getInstance(injector);
    casted.tasksManager = TasksManager.getInstance(injector);
    casted.contactPictureSizes = ContactPictureSizes.getInstance(injector);
    casted.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    casted.modelConverters = ModelConverters.getInstance();
    casted.analyticsLogger = MessengerCommerceAnalyticsLogger.getInstance(injector);
    casted.clock = RealtimeSinceBootClockMethodAutoProvider.getInstance(injector);
  }
}
