package com.facebook.places.checkin.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The badge of the composer's tag place button: a place pin with the number of tagged media
 * beside it. The pin drops in again each time the count grows.
 */
public class TagPlaceAnimationView extends CustomFrameLayout {

  private static final long DROP_DURATION_MS = 300;

  private final NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
  private ImageView pinView;
  private FbTextView countView;
  private int count;

  public TagPlaceAnimationView(Context context) {
    super(context);
    initView();
  }

  public TagPlaceAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public TagPlaceAnimationView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    setContentView(R.layout.tag_place_animation_view);
    pinView = getView(R.id.tag_place_animation_pin);
    countView = getView(R.id.tag_place_animation_count);
  }

  /**
   * Shows the count; 0 or less hides the number and leaves the pin. A larger count than the last
   * one drops the pin in.
   */
  public void setCount(int newCount) {
    if (newCount > 0) {
      countView.setText(numberFormat.format(newCount));
      countView.setVisibility(View.VISIBLE);
    } else {
      countView.setVisibility(View.GONE);
    }
    if (newCount > count) {
      dropPin();
    }
    count = newCount;
  }

  private void dropPin() {
    pinView.animate().cancel();
    pinView.setTranslationY(-pinView.getHeight());
    pinView.setAlpha(0f);
    pinView.animate().translationY(0f).alpha(1f).setDuration(DROP_DURATION_MS).start();
  }
}
