/*
 * Shows a warning message with a button that reveals the media, and decides at measure time
 * whether both fit. findOrInflate reuses the view already in a container or inflates the layout
 * into it. The constructors inject animatorFactory first, so onFinishInflate can bind the text and
 * button and build the VisibilityAnimator from it. onMeasure measures up to twice, falling back to
 * a single-line button with no text when space is short, while hide and setVisible drive the
 * animator.
 */
package com.facebook.photos.warning;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.resources.ui.FbButton;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.animations.ViewHelperViewAnimatorFactory;
import com.facebook.widget.CustomRelativeLayout;
import com.google.common.base.Preconditions;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class DisturbingMediaView extends CustomRelativeLayout {
  /**
   * Bound in onFinishInflate, so this view must come from its layout; onMeasure and
   * setSeePhotoOnClickListener rely on these being set.
   */
  private DisturbingMediaText messageText;
  private FbButton seePhotoButton;
  /**
   * Text size plus the button's vertical padding, e.g. 14 + 8 + 8 = 30 px; a button measured
   * shorter than this counts as squeezed.
   */
  private int buttonMinHeight;
  private VisibilityAnimator visibilityAnimator;

  @Inject
  ViewAnimatorFactory animatorFactory;

  /**
   * Creates an instance of {@code DisturbingMediaView} if possible. Returns the created or
   * retrieved {@code DisturbingMediaView}. Never return null.
   */
  public static DisturbingMediaView findOrInflate(ViewGroup container) {
    DisturbingMediaView disturbingMediaView = (DisturbingMediaView) container.findViewById(
        R.id.disturbing_media_message);
    // Inflating with attachToRoot true adds the layout to the container, so the lookup that
    // follows finds it and later calls reuse it.
    if (disturbingMediaView == null) {
      LayoutInflater.from(container.getContext()).inflate(
          R.layout.disturbing_media_layout,
          container,
          true);
      disturbingMediaView = (DisturbingMediaView) container.findViewById(
          R.id.disturbing_media_message);
    }
    // Throws NullPointerException if the layout lacks this id or if onFinishInflate has not bound
    // the button.
    Preconditions.checkNotNull(disturbingMediaView);
    Preconditions.checkNotNull(disturbingMediaView.seePhotoButton);
    return disturbingMediaView;
  }

  public DisturbingMediaView(Context context) {
    super(context);
    initialize();
  }

  public DisturbingMediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public DisturbingMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  private void initialize() {
    // Runs in every constructor so animatorFactory is set before onFinishInflate passes it to the
    // VisibilityAnimator.
    injectSelf(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    messageText = (DisturbingMediaText) getView(R.id.disturbing_media_message_text);
    seePhotoButton = (FbButton) getView(R.id.disturbing_media_message_button);
    buttonMinHeight = (int)(getResources().getDimension(R.dimen.disturbing_photo_message_button_text_size) +
        seePhotoButton.getPaddingTop() + seePhotoButton.getPaddingBottom());
    visibilityAnimator = new VisibilityAnimator(this, 200L, false, animatorFactory);
  }

  public void setSeePhotoOnClickListener(OnClickListener listener) {
    seePhotoButton.setOnClickListener(listener);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both settings are reset on each pass because an earlier measure may have left the text gone
    // and the button single-line.
    messageText.setVisibility(VISIBLE);
    seePhotoButton.setMaxWidth(MeasureSpec.getSize(widthMeasureSpec));
    seePhotoButton.setTransformationMethod(null);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Example: 100 px of height, a 40 px button and 70 px of text give 110, more than 100, so the
    // second pass below runs without the text.
    int height = seePhotoButton.getMeasuredHeight();
    // Without room for both, drop the message text and keep the button on a single line.
    if (height + messageText.getMeasuredHeight() > MeasureSpec.getSize(heightMeasureSpec) ||
        height < buttonMinHeight) {
      messageText.setVisibility(GONE);
      seePhotoButton.setTransformationMethod(SingleLineTransformationMethod.getInstance());
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public final void hide() {
    visibilityAnimator.hideWithAnimation(false);
  }

  public final void setVisible(boolean visible) {
    visibilityAnimator.showWithAnimation(visible);
  }

  private static <T extends View> void injectSelf(T instance) {
    injectMembers(instance, instance.getContext());
  }

  private static void injectMembers(Object target, Context context) {
    // Takes the injector from the view's context and sets only animatorFactory.
    FbInjector injector = FbInjector.get(context);

    ((DisturbingMediaView) target).animatorFactory = ViewHelperViewAnimatorFactory.getInstance(injector);
  }
}
