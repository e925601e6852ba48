/*
 * Binds the ad account card to the data model's admin info. bindView caches the admin's ad
 * accounts in adAccounts, then either shows the promotion's account read-only or fills the spinner
 * with the account names for picking. selectAccount writes the chosen account id into the data
 * model and posts the change event, and restoreState reuses it to select the saved account. The
 * cached list ties a spinner position to an account; unbind empties it.
 */
package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$SelectedAdAccountChangeEvent;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.BaseAdInterfacesData;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdAccountModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The card for the ad account that pays for the promotion. Before the first boost (INACTIVE,
 * NEVER_BOOSTED) the admin picks one of the page's ad accounts; picking another posts a
 * SelectedAdAccountChangeEvent with the new and the previous account. Once the promotion exists
 * its account only shows.
 */
public class AdInterfacesAccountViewController
    extends BaseAdInterfacesViewController<AdInterfacesSpinnerView> {
  /**
   * Bundle key for the selected account id, written by saveState and read by restoreState.
   */
  private static final String SELECTED_AD_ACCOUNT_ID = "selected_ad_account_id";

  private final AdInterfacesEventBus eventBus;
  /**
   * The accounts behind the spinner, index for index with its names; empty until bindView runs and
   * again after unbind.
   */
  private ImmutableList<AdInterfacesQueryFragmentsModels$AdAccountModel> adAccounts =
      ImmutableList.of();

  @Inject
  public AdInterfacesAccountViewController(AdInterfacesEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public static AdInterfacesAccountViewController getInstance(InjectorLike injector) {
    return new AdInterfacesAccountViewController(AdInterfacesEventBus.getInstance(injector));
  }

  @Override
  public void bindView(AdInterfacesSpinnerView view, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(view, cardLayout);
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel == null) {
      return;
    }
    // Every data model of the ad screens is a BaseAdInterfacesData, which holds the admin's
    // accounts.
    AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo =
        ((BaseAdInterfacesData) dataModel).getAdminInfo();
    // No admin info leaves the list empty, so the spinner gets no items and every lookup returns
    // -1.
    adAccounts = adminInfo == null
        ? ImmutableList.<AdInterfacesQueryFragmentsModels$AdAccountModel>of()
        : adminInfo.getAdAccounts();
    AdInterfacesStatus status = dataModel.getStatus();
    // Any other status means the promotion exists. Its account is shown only if it is among the
    // admin's accounts; otherwise the view is left as it is.
    if (status != AdInterfacesStatus.INACTIVE && status != AdInterfacesStatus.NEVER_BOOSTED) {
      int index = indexOfAccount(dataModel.getAdAccountId());
      if (index >= 0) {
        AdInterfacesQueryFragmentsModels$AdAccountModel account = adAccounts.get(index);
        view.showSelectedItem(account.getName(), account.getCurrency());
      }
      return;
    }
    // Names are added in list order, so spinner position i is element i of adAccounts.
    List<String> names = new ArrayList<>();
    for (AdInterfacesQueryFragmentsModels$AdAccountModel account : adAccounts) {
      names.add(account.getName());
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
        view.getContext(), android.R.layout.simple_spinner_item, names);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // A selection that repeats the current account posts nothing, because selectAccount compares
    // the ids first.
    view.setSpinnerAdapter(adapter, new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        selectAccount(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Preselects the model's current account. If that account is not in the list, the spinner
    // keeps its default position.
    int selected = indexOfAccount(dataModel.getAdAccountId());
    if (selected >= 0) {
      view.setSelected(selected);
    }
  }

  /**
   * Stores the account at this position as the selected one; a change of account is posted.
   */
  final void selectAccount(int position) {
    AdInterfacesDataModel dataModel = getDataModel();
    // An out-of-range position is ignored, such as -1 or any position after unbind has emptied the
    // list.
    if (dataModel == null || position < 0 || position >= adAccounts.size()) {
      return;
    }
    String previousAdAccountId = dataModel.getAdAccountId();
    String adAccountId = adAccounts.get(position).getId();
    // An unchanged account posts no event, so listeners only hear real changes.
    if (StringUtil.equal(previousAdAccountId, adAccountId)) {
      return;
    }
    ((BaseAdInterfacesData) dataModel).setSelectedAdAccountId(adAccountId);
    // The event carries the new id first and the previous one second, read before the model was
    // updated.
    eventBus.post(new AdInterfacesEvents$SelectedAdAccountChangeEvent(adAccountId, previousAdAccountId));
  }

  @Override
  public void unbind() {
    super.unbind();
    adAccounts = ImmutableList.of();
  }

  @Override
  public void saveState(Bundle state) {
    AdInterfacesDataModel dataModel = getDataModel();
    if (dataModel != null) {
      // Saves whatever account the model holds now, either the one the user picked or the loaded
      // one.
      state.putString(SELECTED_AD_ACCOUNT_ID, dataModel.getAdAccountId());
    }
  }

  /**
   * A saved account that the admin still has is selected again; any other is dropped.
   */
  @Override
  public void restoreState(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // The lookup uses the list cached by bindView, so restoring before any bind finds nothing and
    // drops the saved id.
    int index = indexOfAccount(savedInstanceState.getString(SELECTED_AD_ACCOUNT_ID));
    if (index >= 0) {
      // Goes through selectAccount so that the model and the event bus see the restored account
      // like a user pick; the spinner is then moved to match.
      selectAccount(index);
      AdInterfacesSpinnerView view = getView();
      if (view != null) {
        view.setSelected(index);
      }
    }
  }

  /**
   * Returns the position of the account with this id in adAccounts, or -1 for a null id or no
   * match. For example, id B in [A, B] gives 1.
   */
  private int indexOfAccount(@Nullable String adAccountId) {
    if (adAccountId == null) {
      return -1;
    }
    for (int i = 0; i < adAccounts.size(); i++) {
      if (adAccountId.equals(adAccounts.get(i).getId())) {
        return i;
      }
    }
    return -1;
  }
}
