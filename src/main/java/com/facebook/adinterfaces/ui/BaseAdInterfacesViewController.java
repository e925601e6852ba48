package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.view.View;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;

import javax.annotation.Nullable;

/**
 * Holds the bound view, its card and the data model; a card with no entered state keeps
 * nothing across a recreation.
 */
public abstract class BaseAdInterfacesViewController<V extends View>
    implements AdInterfacesViewController<V> {
  @Nullable private V view;
  @Nullable private AdInterfacesCardLayout cardLayout;
  @Nullable private AdInterfacesDataModel dataModel;

  @Override
  public void bindView(V view, @Nullable AdInterfacesCardLayout cardLayout) {
    this.view = view;
    this.cardLayout = cardLayout;
  }

  @Override
  public void unbind() {
    view = null;
    cardLayout = null;
  }

  @Override
  public void setDataModel(AdInterfacesDataModel dataModel) {
    this.dataModel = dataModel;
  }

  @Override
  public void saveState(Bundle state) {
  }

  @Override
  public void restoreState(@Nullable Bundle savedInstanceState) {
  }

  /** Whether a view is bound (between bindView and unbind). */
  protected boolean isBound() {
    return view != null;
  }

  @Nullable
  protected V getView() {
    return view;
  }

  @Nullable
  protected AdInterfacesCardLayout getCardLayout() {
    return cardLayout;
  }

  @Nullable
  protected AdInterfacesDataModel getDataModel() {
    return dataModel;
  }
}
