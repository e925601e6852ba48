package com.facebook.composer.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.composer.ui.underwood.UnderwoodController;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The body of the composer: the post's text, the line that tells who and where the post is with,
 * the attached media and the preview of a shared link. A placeholder at the top keeps room for
 * the views drawn over it (the audience selector).
 */
public class ComposerStatusView extends LinearLayout {
  private final View topPlaceholderView;
  private final EditText titleText;
  private final EditText priceText;
  private final EditText pickupDeliveryText;
  private final EditText statusText;
  private final TextView metaText;
  private final LinearLayout attachmentsView;
  private final FrameLayout sharePreviewContainer;
  private ImmutableList<MediaItem> mediaItems = ImmutableList.of();
  private ImmutableList<MediaItem> faceBoxItems = ImmutableList.of();
  @Nullable private ComposerStatusView$TagsChangedListener tagsChangedListener;
  @Nullable private InputMethodManager injectedInputMethodManager;
  @Nullable private UnderwoodQuickExperimentManager underwoodQuickExperimentManager;
  @Nullable private Provider<UnderwoodController> underwoodControllerProvider;
  @Nullable private PreFilledTagQEManager preFilledTagQEManager;

  public ComposerStatusView(Context context) {
    this(context, null);
  }

  public ComposerStatusView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    topPlaceholderView = new View(context);
    addView(topPlaceholderView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    titleText = addSellField(context);
    priceText = addSellField(context);
    priceText.setInputType(
        android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
    pickupDeliveryText = addSellField(context);
    statusText = new EditText(context);
    addView(statusText,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    metaText = new TextView(context);
    metaText.setVisibility(GONE);
    addView(metaText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    attachmentsView = new LinearLayout(context);
    attachmentsView.setVisibility(GONE);
    addView(attachmentsView,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    sharePreviewContainer = new FrameLayout(context);
    sharePreviewContainer.setVisibility(GONE);
    addView(sharePreviewContainer,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  private EditText addSellField(Context context) {
    EditText field = new EditText(context);
    field.setVisibility(GONE);
    addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return field;
  }

  /** Shows the fields of an item for sale (title, price, pickup or delivery) above the text. */
  public void setSellFieldsVisible(boolean visible) {
    int visibility = visible ? VISIBLE : GONE;
    titleText.setVisibility(visibility);
    priceText.setVisibility(visibility);
    pickupDeliveryText.setVisibility(visibility);
  }

  public CharSequence getTitleText() {
    return titleText.getText();
  }

  public CharSequence getPickupDeliveryText() {
    return pickupDeliveryText.getText();
  }

  /** The price entered for the item, absent when none or not a number. */
  public Optional<Double> getPrice() {
    try {
      String price = priceText.getText().toString().trim();
      return price.isEmpty() ? Optional.<Double>absent() : Optional.of(Double.valueOf(price));
    } catch (NumberFormatException e) {
      return Optional.absent();
    }
  }

  public String getStatusText() {
    return statusText.getText().toString();
  }

  public EditText getStatusEditText() {
    return statusText;
  }

  public void focusText() {
    statusText.requestFocus();
    statusText.setSelection(statusText.length());
  }

  public void showKeyboard() {
    inputMethodManager().showSoftInput(statusText, InputMethodManager.SHOW_IMPLICIT);
  }

  public void hideKeyboard() {
    inputMethodManager().hideSoftInputFromWindow(statusText.getWindowToken(), 0);
  }

  /** Shows the media attached to the post, a picture of each in a row. */
  public void refreshAttachments(ImmutableList<MediaItem> mediaItems) {
    this.mediaItems = mediaItems;
    attachmentsView.setVisibility(mediaItems.isEmpty() ? GONE : VISIBLE);
    attachmentsView.removeAllViews();
    int size = (int) (96 * getResources().getDisplayMetrics().density);
    for (MediaItem item : mediaItems) {
      SimpleDrawableHierarchyView picture = new SimpleDrawableHierarchyView(getContext());
      picture.setImageURI(item.getUri());
      attachmentsView.addView(picture, new LayoutParams(size, size));
    }
  }

  public ImmutableList<MediaItem> getMediaItems() {
    return mediaItems;
  }

  /** Takes the media whose face boxes changed and tells the tags listener. */
  public void refreshFaceBoxes(ImmutableList<MediaItem> mediaItems) {
    this.faceBoxItems = mediaItems;
    if (tagsChangedListener != null) {
      tagsChangedListener.onTagsChanged();
    }
  }

  public ImmutableList<MediaItem> getFaceBoxItems() {
    return faceBoxItems;
  }

  public void setTagsChangedListener(@Nullable ComposerStatusView$TagsChangedListener listener) {
    this.tagsChangedListener = listener;
  }

  /**
   * Shows who and where the post is with; a clickable text lets its people, place and minutiae
   * be tapped.
   */
  public void setMetaText(@Nullable SpannableStringBuilder text, boolean clickable) {
    metaText.setText(text);
    metaText.setMovementMethod(clickable ? LinkMovementMethod.getInstance() : null);
    metaText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  /** Shows the minutiae's icon at the start of the meta text. */
  public void setMinutiaeIcon(@Nullable MinutiaeIcon minutiaeIcon) {
    metaText.setCompoundDrawablesWithIntrinsicBounds(
        minutiaeIcon == null ? null : new BitmapDrawable(getResources(), minutiaeIcon.bitmap),
        null, null, null);
  }

  public void setTopPlaceholderViewHeight(int height) {
    LayoutParams params = (LayoutParams) topPlaceholderView.getLayoutParams();
    params.height = height;
    topPlaceholderView.setLayoutParams(params);
  }

  public FrameLayout getSharePreviewContainer() {
    return sharePreviewContainer;
  }

  public void showSharePreview() {
    sharePreviewContainer.setVisibility(VISIBLE);
  }

  public void hideSharePreview() {
    sharePreviewContainer.setVisibility(GONE);
  }

  /** The composer is closing: the keyboard goes and no listener is told anything more. */
  public void onComposerExit() {
    hideKeyboard();
    tagsChangedListener = null;
  }

  /** What the composer module's component binding gives the view. */
  public void inject(
      InputMethodManager inputMethodManager,
      UnderwoodQuickExperimentManager underwoodQuickExperimentManager,
      Provider<UnderwoodController> underwoodControllerProvider,
      PreFilledTagQEManager preFilledTagQEManager) {
    this.injectedInputMethodManager = inputMethodManager;
    this.underwoodQuickExperimentManager = underwoodQuickExperimentManager;
    this.underwoodControllerProvider = underwoodControllerProvider;
    this.preFilledTagQEManager = preFilledTagQEManager;
  }

  private InputMethodManager inputMethodManager() {
    if (injectedInputMethodManager != null) {
      return injectedInputMethodManager;
    }
    return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
