package com.facebook.adinterfaces.ui;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;

import java.util.List;

/**
 * Assisted provider: the choices come from the caller, the context from the injector.
 */
public class AdInterfacesSpinnerAdapterProvider extends AbstractAssistedProvider<AdInterfacesSpinnerAdapter> {
  public final AdInterfacesSpinnerAdapter get(List<AdInterfacesSpinnerAdapter$SpinnerAdapterItem> items) {
    return new AdInterfacesSpinnerAdapter(getInstance(Context.class), items);
  }
}
