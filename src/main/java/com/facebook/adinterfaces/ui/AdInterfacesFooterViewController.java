package com.facebook.adinterfaces.ui;

import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.external.AdInterfacesExternalEventBus;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The footer of an ad screen: which of its buttons show for the promotion's status, the text of
 * the submit button with the legal line under it, and what the submit button does. A flow with
 * its own submit (boost, edit targeting) overrides the three; this base submits nothing.
 */
public class AdInterfacesFooterViewController
    extends BaseAdInterfacesViewController<AdInterfacesFooterView> {
  protected final AdInterfacesDataHelper dataHelper;
  protected final AdInterfacesLegalUtil legalUtil;
  protected final AdInterfacesEventBus eventBus;
  protected final AdInterfacesExternalEventBus externalEventBus;

  @Inject
  public AdInterfacesFooterViewController(
      AdInterfacesDataHelper dataHelper,
      AdInterfacesLegalUtil legalUtil,
      AdInterfacesEventBus eventBus,
      AdInterfacesExternalEventBus externalEventBus) {
    this.dataHelper = dataHelper;
    this.legalUtil = legalUtil;
    this.eventBus = eventBus;
    this.externalEventBus = externalEventBus;
  }

  public static AdInterfacesFooterViewController createInstance(InjectorLike injector) {
    return new AdInterfacesFooterViewController(
        AdInterfacesDataHelper.getInstance(injector),
        AdInterfacesLegalUtil.getInstance(injector),
        AdInterfacesEventBus.getInstance(injector),
        AdInterfacesExternalEventBus.getInstance(injector));
  }

  @Override
  public void bindView(AdInterfacesFooterView footerView, @Nullable AdInterfacesCardLayout cardLayout) {
    super.bindView(footerView, cardLayout);
    applyButtonVisibility();
    applySaveButtonText();
    footerView.setCreateAdButtonOnClickListener(createClickListener());
    legalUtil.showLegalText(cardLayout, footerView.getCreateAdButtonText());
  }

  @Override
  public void unbind() {
    AdInterfacesFooterView footerView = getFooterView();
    if (footerView != null) {
      footerView.setCreateAdButtonOnClickListener(null);
    }
    super.unbind();
  }

  @Nullable
  protected final AdInterfacesFooterView getFooterView() {
    return getView();
  }

  /**
   * The id of the boost (the post's promotion) the footer acts on; null before the post has one.
   */
  @Nullable
  protected final String getBoostId() {
    AdInterfacesDataModel dataModel = getDataModel();
    return dataModel == null ? null : AdInterfacesDataHelper.getPromotionId(dataModel);
  }

  /**
   * What the submit button does; null leaves it without an action.
   */
  @Nullable
  protected View.OnClickListener createClickListener() {
    return null;
  }

  protected void applySaveButtonText() {
    AdInterfacesFooterView footerView = getFooterView();
    footerView.setCreateAdButtonText(footerView.getContext().getString(R.string.ad_interfaces_boost_post));
  }

  /**
   * Before the first run the promotion can be created; a running one can get more budget or be
   * paused; a paused one resumed or deleted; a finished one created again.
   */
  protected void applyButtonVisibility() {
    AdInterfacesFooterView footerView = getFooterView();
    AdInterfacesDataModel dataModel = getDataModel();
    AdInterfacesStatus status = dataModel == null ? null : dataModel.getStatus();
    boolean create = status == AdInterfacesStatus.INACTIVE
        || status == AdInterfacesStatus.NEVER_BOOSTED
        || status == AdInterfacesStatus.FINISHED;
    boolean running = status == AdInterfacesStatus.ACTIVE
        || status == AdInterfacesStatus.PENDING
        || status == AdInterfacesStatus.EXTENDABLE;
    boolean paused = status == AdInterfacesStatus.PAUSED;
    footerView.setCreateAdButtonVisibility(create ? View.VISIBLE : View.GONE);
    footerView.setAddBudgetButtonVisibility(running ? View.VISIBLE : View.GONE);
    footerView.setPauseAdButtonVisibility(running ? View.VISIBLE : View.GONE);
    footerView.setResumeAdButtonVisibility(paused ? View.VISIBLE : View.GONE);
    footerView.setDeleteAdButtonVisibility(paused ? View.VISIBLE : View.GONE);
  }
}
