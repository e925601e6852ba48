/*
 * Shows one quick-promotion definition as a megaphone card. setQuickPromotionDefinition copies the
 * definition's primary creative into the card's buttons, image, title, subtitle, social context
 * and facepile. It also creates a fresh view helper and installs three listeners that report each
 * action to that helper and hide the card when the helper asks. The first layout after a bind logs
 * what the card shows and tells the helper it was shown. hide() runs the callback given to
 * setOnPromotionDismiss and makes the card gone; the constructors inject services before any bind.
 */
package com.facebook.megaphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.megaphone.Megaphone;
import com.facebook.inject.FbInjector;
import com.facebook.quickpromotion.asset.QuickPromotionImageFetcher;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.Creative;
import com.facebook.quickpromotion.ui.QuickPromotionViewHelper;
import com.facebook.quickpromotion.ui.QuickPromotionViewHelperProvider;
import com.facebook.user.tiles.UserTileViewLogic;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class QuickPromotionMegaphoneStoryView extends Megaphone {
  @Inject QuickPromotionViewHelperProvider viewHelperProvider;
  @Inject QuickPromotionImageFetcher imageFetcher;
  @Inject UserTileViewLogic userTileViewLogic;

  /**
   * Replaced on every new definition; the listener classes read this field when an event fires, so
   * they reach the helper of the latest bind.
   */
  QuickPromotionViewHelper viewHelper;

  /**
   * Bound only to test whether the definition has an image; a new instance replaces it whenever a
   * different definition follows an earlier one.
   */
  private UrlImage image;
  private QuickPromotionDefinition promotionDefinition;
  private Runnable dismissListener;
  /**
   * Set by each bind that reaches the end and cleared in onLayout, so layout info is logged once
   * per bind.
   */
  private boolean needsLayout = false;
  /**
   * Starts true, so a new view handed null, which equals its initial null definition, stays gone.
   */
  private boolean hidden = true;

  public QuickPromotionMegaphoneStoryView(Context context) {
    this(context, null);
  }

  public QuickPromotionMegaphoneStoryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuickPromotionMegaphoneStoryView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    image = new UrlImage(context);
    injectView(QuickPromotionMegaphoneStoryView.class, this);
  }

  public void setQuickPromotionDefinition(QuickPromotionDefinition promotionDefinition) {
    // Same object as before: nothing is rebuilt, and a card hidden by hide() stays GONE instead of
    // reappearing.
    if (this.promotionDefinition == promotionDefinition) {
      if (hidden) {
        setVisibility(View.GONE);
      }
      return;
    }

    if (this.promotionDefinition != null) {
      image = new UrlImage(getContext());
    }

    this.promotionDefinition = promotionDefinition;
    // A definition different from the current one is read here, so it must be non-null.
    QuickPromotionDefinition.Creative creative = this.promotionDefinition.getPrimaryCreative();
    viewHelper = viewHelperProvider.get(promotionDefinition, "1822", creative);
    QuickPromotionMegaphoneStoryView$1 primaryButtonClickListener =
        new QuickPromotionMegaphoneStoryView$1(this);
    QuickPromotionMegaphoneStoryView$2 secondaryButtonClickListener =
        new QuickPromotionMegaphoneStoryView$2(this);
    QuickPromotionMegaphoneStoryView$3 onDismissListener =
        new QuickPromotionMegaphoneStoryView$3(this);

    setOnPrimaryButtonClickListener(primaryButtonClickListener);
    setOnSecondaryButtonClickListener(secondaryButtonClickListener);
    setOnDismissListener(onDismissListener);

    // Without a primary creative, the new helper and listeners stay installed, but the card is
    // hidden and the dismiss callback runs.
    if (creative == null) {
      hide();
      return;
    }

    // A button shows only for an action with a non-empty title; for example, a secondary action
    // whose title is "" leaves that button hidden.
    if (creative.primaryAction == null || Strings.isNullOrEmpty(creative.primaryAction.title)) {
      setShowPrimaryButton(false);
    } else {
      setPrimaryButtonText(creative.primaryAction.title);
      setShowPrimaryButton(true);
    }

    if (creative.secondaryAction == null || Strings.isNullOrEmpty(creative.secondaryAction.title)) {
      setShowSecondaryButton(false);
    } else {
      setSecondaryButtonText(creative.secondaryAction.title);
      setShowSecondaryButton(true);
    }

    setShowCloseButton(creative.dismissAction != null);

    // When the definition has an image, a fresh image view is bound and shown.
    if (imageFetcher.bindDefinitionImage(image, promotionDefinition)) {
      UrlImage adjustedImage = new UrlImage(getContext());
      imageFetcher.bindDefinitionImage(adjustedImage, promotionDefinition);
      adjustedImage.setAdjustViewBounds(true);
      setImageView(adjustedImage);
    } else {
      setImageView(null);
    }

    setTitle(promotionDefinition.title);
    setTitleMaxLines(2);
    setSubtitle(promotionDefinition.content);
    setSubtitleMaxLines(4);
    // Cleared first so that a facepile from an earlier definition does not remain when this
    // creative has no friend IDs.
    setFacepileUrls(null);

    if (creative.socialContext == null) {
      setSocialContext(null);
    } else {
      setSocialContext(creative.socialContext.text);
      setSocialContextMaxLines(3);

      List<String> friendIds = creative.socialContext.friendIds;
      // At most three friend IDs become square tile URLs at the facepile image size; with five
      // IDs, only the first three appear.
      if (friendIds != null && friendIds.size() > 0) {
        int profilePicSize =
            getResources().getDimensionPixelSize(R.dimen.fbui_megaphone_facepile_image_size);
        List<String> facepileUrls = Lists.newArrayListWithExpectedSize(3);
        for (int i = 0; i < friendIds.size() && i < 3; i++) {
          facepileUrls.add(userTileViewLogic.getTileUrl(friendIds.get(i), profilePicSize, profilePicSize));
        }
        setFacepileUrls(facepileUrls);
      }
    }

    needsLayout = true;
    hidden = false;
    setVisibility(View.VISIBLE);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    if (needsLayout) {
      needsLayout = false;
      logLayoutInfo();
    }
  }

  public void setOnPromotionDismiss(Runnable dismiss) {
    this.dismissListener = dismiss;
  }

  /**
   * Copies only the texts the card reports as present, taking them from the definition; the helper
   * hears onShown before it receives the layout info.
   */
  private void logLayoutInfo() {
    QuickPromotionLogger$LayoutInfo layoutInfo = new QuickPromotionLogger$LayoutInfo();
    if (hasTitle()) {
      layoutInfo.setTitle(promotionDefinition.title);
    }
    if (hasSubtitle()) {
      layoutInfo.setContent(promotionDefinition.content);
    }
    if (hasPrimaryButton()) {
      layoutInfo.setPrimaryActionTitle(promotionDefinition.primaryAction.title);
    }
    if (hasSecondaryButton()) {
      layoutInfo.setSecondaryActionTitle(promotionDefinition.secondaryAction.title);
    }
    if (hasSocialContext()) {
      layoutInfo.setSocialContextText(promotionDefinition.socialContext.text);
    }
    viewHelper.onShown();
    viewHelper.logLayoutInfo(layoutInfo);
  }

  final void hide() {
    // Called by the three listeners and by a bind without a creative; the dismiss callback runs
    // before the card goes GONE.
    if (dismissListener != null) {
      dismissListener.run();
    }
    hidden = true;
    setVisibility(View.GONE);
  }

  private static <T extends View> void injectView(Class<T> cls, T instance) {
    injectMembers(cls, instance, instance.getContext());
  }

  private static void injectMembers(Class<?> cls, Object view, Context context) {
    // Resolves the three injected fields from the FbInjector for the view's context; because of
    // the cast, view must be this class.
    FbInjector injector = FbInjector.get(context);
    QuickPromotionMegaphoneStoryView self = (QuickPromotionMegaphoneStoryView) view;
    self.viewHelperProvider = injector.getInstance(QuickPromotionViewHelperProvider.class);
    self.imageFetcher = QuickPromotionImageFetcher.getInstance(injector);
    self.userTileViewLogic = injector.getInstance(UserTileViewLogic.class);
  }
}
