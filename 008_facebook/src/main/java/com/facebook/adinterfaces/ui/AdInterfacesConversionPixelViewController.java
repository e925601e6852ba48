/*
 * Binds a card that holds a spinner of conversion pixels for a boosted post. bindView branches on
 * the model's status. For an active, pending, extendable or paused boost it only displays the
 * pixel the promotion already uses. For an inactive or never-boosted post it loads the ad
 * account's pixels, subscribes to duration changes and builds a selectable list; the user's choice
 * is written to the boost-post extension as a pixel id. setDataModel must run before bindView,
 * because bindView reads both dataModel and boostPostExtension. saveState and restoreState carry
 * the chosen id across recreation and map it back to a spinner position, offset by one for the
 * leading "none" entry.
 */
package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEventSubscriber;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$ConversionPixelModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.common.util.StringUtil;
import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AdInterfacesConversionPixelViewController extends BaseAdInterfacesViewController<AdInterfacesSpinnerView> {
  /**
   * Set by casting the model's extension in setDataModel; holds the selected pixel id that the
   * spinner listener writes and saveState reads.
   */
  BoostPostDataModelExtension boostPostExtension;
  /**
   * Filled only for inactive or never-boosted statuses; the pixel at index i sits at spinner
   * position i + 1.
   */
  ImmutableList<AdInterfacesQueryFragmentsModels$ConversionPixelModel> conversionPixels;
  AdInterfacesSpinnerView spinnerView;
  AdInterfacesDataModel dataModel;
  private AdInterfacesSpinnerAdapterProvider spinnerAdapterProvider;
  private AdInterfacesCardLayout cardLayout;
  private AdInterfacesEventBus eventBus;
  private FbEventSubscriberListManager subscriberListManager;

  @Override
  public final void bindView(AdInterfacesSpinnerView spinnerView, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(spinnerView, cardLayout);
    this.spinnerView = spinnerView;
    this.cardLayout = cardLayout;

    // A status outside both groups below leaves the card as super.bindView left it, with no list
    // and no subscription.
    AdInterfacesStatus status = dataModel.getStatus();

    AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo = boostPostExtension.getPromotionInfo();
    if (status == AdInterfacesStatus.ACTIVE ||
        status == AdInterfacesStatus.PENDING ||
        status == AdInterfacesStatus.EXTENDABLE ||
        status == AdInterfacesStatus.PAUSED) {
      // Display only: the promoted pixel's name and status text are shown with no adapter or
      // listener, so the selected id is never changed on this path.
      showSelectedPixel(promotionInfo.getPromotedConversionPixel());
    } else if (status == AdInterfacesStatus.INACTIVE || status == AdInterfacesStatus.NEVER_BOOSTED) {
      // Only these statuses fill conversionPixels, so only they get a selectable list, and only
      // they subscribe: a duration change rebuilds the spinner from conversionPixels.
      this.conversionPixels = AdInterfacesDataHelper.getAdAccount(dataModel).getConversionPixels();
      subscribe();
      populateSpinner();
    }
  }

  /**
   * Builds a fresh adapter from conversionPixels on every call, which is how a duration change
   * refreshes the list; if the list is null or empty, the whole card is hidden instead.
   */
  final void populateSpinner() {
    if (conversionPixels != null && !conversionPixels.isEmpty()) {
      // Set visible explicitly because an earlier call may have hidden the card.
      this.cardLayout.setVisibility(View.VISIBLE);
      List<AdInterfacesSpinnerAdapter$SpinnerAdapterItem> spinnerAdapterItems =
          new LinkedList<AdInterfacesSpinnerAdapter$SpinnerAdapterItem>();

      String none = spinnerView.getResources().getString(R.string.ad_interfaces_conversion_pixel_none);
      // The leading "none" entry makes the list one item longer than conversionPixels; for
      // example, three pixels give positions 0 to 3.
      spinnerAdapterItems.add(new AdInterfacesSpinnerAdapter$SpinnerAdapterItem(none, null, none));

      for (AdInterfacesQueryFragmentsModels$ConversionPixelModel conversionPixel : conversionPixels) {
        // Pixels are added in list order with their name and full status description, which keeps
        // each position equal to its index + 1.
        spinnerAdapterItems.add(new AdInterfacesSpinnerAdapter$SpinnerAdapterItem(
          conversionPixel.getName(), conversionPixel.getStatusDescFull(), conversionPixel.getName()));
      }
      // The listener reads conversionPixels when it fires, not when the adapter is built.
      this.spinnerView.setSpinnerAdapter(this.spinnerAdapterProvider.get(spinnerAdapterItems), new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Position 0 is the "none" item, the pixels follow it
          boostPostExtension.setSelectedConversionPixelId(
              position == 0 ? null : conversionPixels.get(position - 1).getId());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    } else {
      this.cardLayout.setVisibility(View.GONE);
    }
  }

  private void showSelectedPixel(AdInterfacesQueryFragmentsModels$ConversionPixelModel promotedPixel) {
    this.spinnerView.showSelectedItem(promotedPixel.getName(), promotedPixel.getStatusDescFull());
  }

  @Inject
  public AdInterfacesConversionPixelViewController(
      AdInterfacesSpinnerAdapterProvider spinnerAdapterProvider,
      AdInterfacesEventBus eventBus) {
    this.spinnerAdapterProvider = spinnerAdapterProvider;
    this.eventBus = eventBus;
    this.subscriberListManager = new FbEventSubscriberListManager();
  }

  @Override
  public final void setDataModel(AdInterfacesDataModel dataModel) {
    this.dataModel = dataModel;
    // The cast assumes the model carries a BoostPostDataModelExtension; any other extension type
    // throws ClassCastException here.
    this.boostPostExtension = (BoostPostDataModelExtension) this.dataModel.getDataModelExtension();
  }

  public static AdInterfacesConversionPixelViewController getInstance(InjectorLike injector) {
    // Each call builds a new controller; nothing is cached.
    return create(injector);
  }

  private static AdInterfacesConversionPixelViewController create(InjectorLike injector) {
    return new AdInterfacesConversionPixelViewController(
        injector.getOnDemandAssistedProviderForStaticDi(AdInterfacesSpinnerAdapterProvider.class),
        AdInterfacesEventBus.getInstance(injector));
  }

  @Override
  public final void unbind() {
    super.unbind();
    // References are cleared before unsubscribing. After unbind, a duration event can no longer
    // reach populateSpinner, which would otherwise read the cleared view and list.
    this.boostPostExtension = null;
    this.dataModel = null;
    this.spinnerView = null;
    this.cardLayout = null;
    this.conversionPixels = null;

    unsubscribe();
  }

  @Override
  public final void saveState(Bundle state) {
    // The key must match the one read in restoreState.
    state.putString("selected_conversion_pixel_id", boostPostExtension.getSelectedConversionPixelId());
  }

  @Override
  public final void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      final String serializedConversionPixelId = savedInstanceState.getString("selected_conversion_pixel_id");
      // The saved id is written to the extension before it is checked; it is cleared again below
      // when no current pixel has it.
      boostPostExtension.setSelectedConversionPixelId(serializedConversionPixelId);

      // For example, a saved id that matches the pixel at index 2 selects spinner position 3.
      int conversionPixelIndex = indexOfPixel(serializedConversionPixelId);
      if (conversionPixelIndex == AdInterfacesDataHelper.NOT_FOUND_INDEX) {
        // ConversionPixel no longer available, so deselect
        boostPostExtension.setSelectedConversionPixelId((String) null);
        this.spinnerView.setSelected(0);
      } else {
        // +1 offset because of the negative dummy option
        this.spinnerView.setSelected(conversionPixelIndex + 1);
      }
    }
  }

  private void subscribe() {
    // Each call adds another subscriber to the same list, and every subscriber rebuilds the
    // spinner on a duration change.
    this.subscriberListManager.add(new AdInterfacesEvents$DurationChangeEventSubscriber() {
      @Override
      public void onEvent(AdInterfacesEvents$DurationChangeEvent event) {
        populateSpinner();
      }
    });

    this.subscriberListManager.register(this.eventBus);
  }

  private void unsubscribe() {
    this.subscriberListManager.unregister(this.eventBus);
  }

  /**
   * Linear search that returns the first index whose pixel is non-null and has an equal id. It
   * returns -1 when id is null or no pixel matches.
   */
  private int indexOfPixel(String id) {
    if (id != null) {
      for (int i = 0; i < conversionPixels.size(); i++) {
        final AdInterfacesQueryFragmentsModels$ConversionPixelModel curConversionPixel = conversionPixels.get(i);
        if (curConversionPixel != null && StringUtil.equal(conversionPixels.get(i).getId(), id)) {
          return i;
        }
      }
    }
    return -1;
  }
}
