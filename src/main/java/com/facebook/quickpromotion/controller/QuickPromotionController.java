package com.facebook.quickpromotion.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * An interstitial that shows the quick promotion the server sends for it (its state). A subclass
 * names the surface: its id, name, the templates it can show and the screen it opens; the
 * delegate decides whether the promotion may show now.
 */
public abstract class QuickPromotionController implements InterstitialController {
  private final QuickPromotionControllerDelegate delegate;

  protected QuickPromotionController(QuickPromotionControllerDelegateProvider delegateProvider) {
    this.delegate = delegateProvider.createDelegate(this);
  }

  /** A name of the surface for people (debug screens, logs). */
  public abstract String getName();

  /** The screen of the surface, before the promotion is put in it. */
  public abstract Intent createIntent(Context context);

  /** The templates this surface can show. */
  public abstract Set<QuickPromotionDefinition.TemplateType> getSupportedTemplateTypes();

  @Override
  public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    return delegate.getInterstitialState(trigger);
  }

  @Override
  public ImmutableList<InterstitialTrigger> getTriggers() {
    return delegate.getTriggers();
  }

  @Override
  public Class<? extends Parcelable> getStateClass() {
    return QuickPromotionDefinition.class;
  }

  @Override
  public void onRestoreState(Parcelable state) {
    delegate.setDefinition((QuickPromotionDefinition) state);
  }

  @Override
  public Intent getIntent(Context context) {
    return delegate.getIntent(context);
  }

  @Override
  public ImmutableMap<String, String> getLoggingParams() {
    return delegate.getLoggingParams();
  }

  /** The promotion the server sent, or null while none was sent. */
  @Nullable
  public QuickPromotionDefinition getDefinition() {
    return delegate.getDefinition();
  }

  /** The full screen fragment for the promotion, or null when its template has none. */
  @Nullable
  public QuickPromotionFragment createFragment() {
    return delegate.createFragment();
  }
}
