package com.facebook.zero.ui;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;

import com.facebook.inject.InjectorLike;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The app's data-charges warning. The app knows of no free-data (zero-rated) plan, so no feature
 * costs data a plan leaves out: no warning is due and each feature goes on at once.
 */
public class FbZeroDialogController implements ZeroDialogController {
  private final Map<ZeroFeatureKey, Listener> listeners = new EnumMap<>(ZeroFeatureKey.class);

  @Inject
  public FbZeroDialogController() {
  }

  public static FbZeroDialogController getInstance(InjectorLike injector) {
    return new FbZeroDialogController();
  }

  @Override
  public void setupDialog(ZeroFeatureKey feature, String content, Listener listener) {
    listeners.put(feature, listener);
  }

  @Override
  public void showDialog(ZeroFeatureKey feature, FragmentManager fragmentManager) {
    showDialog(feature, fragmentManager, null);
  }

  /**
   * As {@link #showDialog(ZeroFeatureKey, FragmentManager)}, with the state the listener gets
   * back when the user goes on (the item the user picked, say).
   */
  public void showDialog(
      ZeroFeatureKey feature, FragmentManager fragmentManager, @Nullable Parcelable state) {
    Listener listener = listeners.get(feature);
    if (listener != null && !shouldShowDialog(feature)) {
      listener.onConfirm(state);
    }
  }

  @Override
  public boolean shouldShowDialog(ZeroFeatureKey feature) {
    return false;
  }
}
