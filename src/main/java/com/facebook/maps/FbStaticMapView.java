package com.facebook.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.android.maps.StaticMapView;

import javax.annotation.Nullable;

/**
 * The app's static map: the map library's static map view, placed in the app's layouts.
 */
public class FbStaticMapView extends StaticMapView {
  /**
   * Told when the map may only be loaded once the user agrees to the data it costs (the free data
   * plan does not cover it).
   */
  public interface ZeroRatingCallback {
    void onZeroRatingRequired();
  }

  @Nullable private ZeroRatingCallback zeroRatingCallback;

  public FbStaticMapView(Context context) {
    super(context);
  }

  public FbStaticMapView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * While a callback is set, the map costs data: a tap on it tells the callback (which asks the
   * user) instead of the map's click listener.
   */
  public void setZeroRatingCallback(@Nullable ZeroRatingCallback zeroRatingCallback) {
    this.zeroRatingCallback = zeroRatingCallback;
    if (zeroRatingCallback != null) {
      setClickable(true);
    }
  }

  @Override
  public boolean performClick() {
    if (zeroRatingCallback != null) {
      zeroRatingCallback.onZeroRatingRequired();
      return true;
    }
    return super.performClick();
  }
}
