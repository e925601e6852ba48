/*
 * Shows one selected token as a circular item holding a glyph (badge, icon or bitmap), a remote
 * photo or a "+N" count, and animates its appearance with a spring. init injects AnimationUtil and
 * SpringSystem, then builds the spring whose listener drives setScale and reports animation start
 * and rest to animationUtil. resetScale starts a grow-in from 0 to 1, while setToken jumps
 * straight to full size.
 */
package com.facebook.widget.friendselector;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.animations.AnimationUtil;
import com.facebook.widget.RoundedFrameLayout;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

/**
 * The view of a selected friend in the token area of a typeahead.
 */
public class SelectedFriendItemView extends RoundedFrameLayout {

  private GlyphView glyphView;
  private SimpleDrawableHierarchyView photoView;
  private TextView numberView;
  @Inject
  AnimationUtil animationUtil;
  @Inject
  SpringSystem springSystem;
  private Spring spring;
  /**
   * Set true while the spring is moving and back to false when it comes to rest.
   */
  boolean springActive;
  private static final SpringConfig springConfig = SpringConfig
      .fromOrigamiValues(80, 9);

  public SelectedFriendItemView(Context context) {
    this(context, null);
  }

  public SelectedFriendItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Must run before createSpring below, since springSystem is null until it is injected.
    inject(this);
    setContentView(R.layout.selected_friend_view);

    this.setIsCircle(true);

    this.spring = springSystem.createSpring();
    spring.setSpringConfig(springConfig);
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        // The same value drives scale and alpha, so at 0.5 the view is half size and half
        // transparent.
        setScale((float) spring.getCurrentValue());
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        springActive = false;
        animationUtil.markAnimationEnded(SelectedFriendItemView.this);
      }

      @Override
      public void onSpringActivate(Spring spring) {
        springActive = true;
        animationUtil.markAnimationStarted(SelectedFriendItemView.this);
      }
    });

    photoView = (SimpleDrawableHierarchyView) getView(R.id.selected_friend_photo_view);
    glyphView = (GlyphView) getView(R.id.glyph);
    numberView = (TextView) getView(R.id.number);
  }

  /**
   * Binds a token to the view.
   */
  public void setToken(BaseToken token) {
    // Order matters: a badge beats an icon, and an icon or a missing image URL picks the glyph. A
    // token with no badge, no icon and a null URL gets its bitmap as the glyph background.
    if (token.getBadgeResId() > 0) {
      glyphView.setImageDrawable(getResources().getDrawable(token.getBadgeResId()));
      glyphView.setBackgroundDrawable(null);
      glyphView.setVisibility(View.VISIBLE);
      photoView.setVisibility(View.GONE);
    } else if (token.getIconResId() > 0 || token.getImageUrl() == null) {
      if (token.getIconResId() > 0) {
        glyphView.setImageResource(token.getIconResId());
        glyphView.setBackgroundDrawable(null);
      } else {
        glyphView.setBackgroundDrawable(new BitmapDrawable(
            getResources(), token.getBitmap()));
      }
      photoView.setVisibility(View.GONE);
      glyphView.setVisibility(View.VISIBLE);
    } else {
      photoView.setImageURI(Uri.parse(token.getImageUrl()));
      photoView.setVisibility(View.VISIBLE);
      glyphView.setVisibility(View.GONE);
    }

    // The colour is applied only when the glyph branch ran, never when the photo is showing.
    if (token.getGlyphColorResId() > 0 && glyphView.getVisibility() == View.VISIBLE) {
      glyphView.setGlyphColor(getResources().getColor(token.getGlyphColorResId()));
    }
    // Sets full size directly rather than through the spring.
    setScale(1.0f);
  }

  public final void resetScale() {
    // Overshoot clamping is off, so the scale may pass 1 before it settles.
    spring.setOvershootClampingEnabled(false);
    setScale(0.0f);
    // Starting at 0 with an end value of 1 makes the listener animate the view from invisible to
    // full size.
    spring.setCurrentValue(0.0);
    spring.setEndValue(1.0);
  }

  private void setScale(float scale) {
    ViewHelper.setScaleX(this, scale);
    ViewHelper.setScaleY(this, scale);
    ViewHelper.setAlpha(this, scale);
  }

  public final void showCount(int count) {
    // A count of 3 shows "+3" and hides both the photo and the glyph.
    numberView.setText("+" + count);
    numberView.setVisibility(View.VISIBLE);
    photoView.setVisibility(View.GONE);
    glyphView.setVisibility(View.GONE);
  }

  public final void showPhoto() {
    numberView.setVisibility(View.GONE);
    photoView.setVisibility(View.VISIBLE);
    glyphView.setVisibility(View.VISIBLE);
  }

  private static <T extends View> void inject(T view) {
    inject(view, view.getContext());
  }

  /**
   * The cast means this helper only works for SelectedFriendItemView instances.
   */
  private static void inject(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);
    SelectedFriendItemView view = (SelectedFriendItemView) object;
    view.animationUtil = AnimationUtil.getInstance(injector);
    view.springSystem = SpringSystem.getInstance(injector);
  }
}
