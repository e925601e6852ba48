/*
 * Supplies the budget options section, a BudgetOptionsView laid out from
 * ad_interfaces_budget_component and driven by a BudgetOptionsViewController. It shows only for a
 * valid model whose status allows the budget to be set or changed, per the status list below.
 */
package com.facebook.adinterfaces.component;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.ui.AdInterfacesViewController;
import com.facebook.adinterfaces.ui.BudgetOptionsView;
import com.facebook.adinterfaces.ui.BudgetOptionsViewController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Component to show budget options.
 */
public class BudgetComponent implements AdInterfacesComponent<BudgetOptionsView> {

  /**
   * Set once by the constructor, and getController returns it unchanged.
   */
  private BudgetOptionsViewController budgetOptionsViewController;

  @Inject
  BudgetComponent(BudgetOptionsViewController budgetOptionsViewController) {
    this.budgetOptionsViewController = budgetOptionsViewController;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.ad_interfaces_budget_component;
  }

  @Override
  public final AdInterfacesViewController<BudgetOptionsView> getController() {
    return budgetOptionsViewController;
  }

  @Override
  public final boolean shouldShow(AdInterfacesDataModel dataModel) {
    // Rejects an invalid model before getStatus is called on it.
    if (!AdInterfacesDataHelper.isValid(dataModel)) {
      return false;
    }
    AdInterfacesStatus adInterfacesStatus = dataModel.getStatus();
    // This list is narrower than AccountComponent's, because both PAUSED and FINISHED are left
    // out. For example, a PAUSED model returns false, while an EXTENDABLE one returns true.
    return adInterfacesStatus == AdInterfacesStatus.INACTIVE ||
      adInterfacesStatus == AdInterfacesStatus.NEVER_BOOSTED ||
      adInterfacesStatus == AdInterfacesStatus.ACTIVE ||
      adInterfacesStatus == AdInterfacesStatus.EXTENDABLE ||
      adInterfacesStatus == AdInterfacesStatus.PENDING;
  }

  private static BudgetComponent fromInjector(InjectorLike injector) {
    return new BudgetComponent(BudgetOptionsViewController.getInstance(injector));
  }

  public static BudgetComponent create(InjectorLike injector) {
    return fromInjector(injector);
  }
}
