/*
 * Shows a quick promotion definition as a megaphone card: icon, title, body, one or two action
 * buttons, a close button and a facepile of friend tiles with text. setQuickPromotionDefinition
 * does all the work: when the definition changes it re-inflates the widgets, builds a
 * QuickPromotionViewHelper, wires click listeners that report to the helper and may hide the card,
 * then fills the widgets. The dismissed flag is shared by those listeners and by later calls with
 * the same definition, so a card that was dismissed stays hidden when it is set again.
 */
package com.facebook.megaphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.quickpromotion.asset.QuickPromotionImageFetcher;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionViewHelper;
import com.facebook.quickpromotion.ui.QuickPromotionViewHelperProvider;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileRowView;
import com.facebook.user.tiles.UserTileRowViewParams;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class QuickPromotionMegaphoneStoryView extends CustomRelativeLayout {
  @Inject
  QuickPromotionViewHelperProvider viewHelperProvider;
  @Inject
  QuickPromotionImageFetcher imageFetcher;
  @Inject
  LayoutInflater inflater;

  private UrlImage icon;
  private TextView title, body;
  private LinearLayout facepileContainer;
  private Button soloAcceptButton, acceptButton, cancelButton;
  private ImageButton closeButton;

  private QuickPromotionDefinition definition;
  /**
   * Recreated for each new definition; the click listeners read this field when they are clicked,
   * not when they are created.
   */
  QuickPromotionViewHelper viewHelper;
  /**
   * True from initViews until a definition is shown, and true again once a listener hides the
   * card.
   */
  boolean dismissed;

  public QuickPromotionMegaphoneStoryView(Context context) {
    this(context, null);
  }

  public QuickPromotionMegaphoneStoryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuickPromotionMegaphoneStoryView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Injection fills the injected fields before any definition can be bound.
    FbInjector.inject(QuickPromotionMegaphoneStoryView.class, this);
    initViews();
  }

  /**
   * Inflates the layout and caches each child widget; dismissed starts as true, so nothing counts
   * as shown until a definition is bound.
   */
  private void initViews() {
    setContentView(R.layout.megaphone_story);
    icon = (UrlImage) getView(R.id.megaphone_icon);
    title = (TextView) getView(R.id.megaphone_title);
    body = (TextView) getView(R.id.megaphone_body);
    acceptButton = (Button) getView(R.id.megaphone_button_accept);
    soloAcceptButton = (Button) getView(R.id.megaphone_button_solo_accept);
    cancelButton = (Button) getView(R.id.megaphone_button_cancel);
    closeButton = (ImageButton) getView(R.id.megaphone_x_button);
    facepileContainer = (LinearLayout) getView(R.id.megaphone_facepile_container);
    dismissed = true;
  }

  public void setQuickPromotionDefinition(QuickPromotionDefinition definition) {
    // Compares by identity: passing the same object again, including null twice, skips rebinding
    // and only hides the card if it was dismissed, leaving a visible card as it is.
    if (this.definition == definition) {
      // Don't try to set again
      if (dismissed) {
        setVisibility(View.GONE);
      }
      return;
    } else if (this.definition != null) {
      // Change in definition, remove the stale views
      removeAllViews();
      // Fresh widgets drop the listeners and visibility changes made for the previous definition,
      // and initViews resets dismissed to true.
      initViews();
    }

    this.definition = definition;
    if (this.definition == null) {
      setVisibility(View.GONE);
      return;
    }
    // Each new definition gets a new helper, built with a fixed string as its second argument.
    viewHelper = viewHelperProvider.get(this.definition, "1822");

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewHelper.onPrimaryActionClicked();
        if (viewHelper.shouldDismissAfterPrimaryAction()) {
          QuickPromotionMegaphoneStoryView.this.setVisibility(View.GONE);
          dismissed = true;
        }
      }
    };

    // Both accept buttons share one listener, because only one of them is ever left visible.
    acceptButton.setOnClickListener(clickListener);
    soloAcceptButton.setOnClickListener(clickListener);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewHelper.onSecondaryActionClicked();
        if (viewHelper.shouldDismissAfterSecondaryAction()) {
          QuickPromotionMegaphoneStoryView.this.setVisibility(View.GONE);
          dismissed = true;
        }
      }
    });
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewHelper.onDismissActionClicked();
        if (viewHelper.shouldDismissAfterDismissAction()) {
          QuickPromotionMegaphoneStoryView.this.setVisibility(View.GONE);
          dismissed = true;
        }
      }
    });

    // The helper is bound and told the card is shown before any widget is filled, and then
    // dismissed is cleared.
    viewHelper.bind();
    viewHelper.onShown();
    dismissed = false;

    if (this.definition == null || dismissed) {
      setVisibility(View.GONE);
      return;
    }

    // The primary action goes on acceptButton, next to the cancel button, when the secondary
    // action has a title; otherwise it goes on soloAcceptButton and cancel is hidden. A secondary
    // action with a null or empty title counts as absent.
    Button acceptDisplayButton;

    // See if we have one button, or two
    if (this.definition.secondaryAction != null &&
        !Strings.isNullOrEmpty(this.definition.secondaryAction.title)) {

      acceptDisplayButton = acceptButton;
      soloAcceptButton.setVisibility(View.GONE);
      cancelButton.setVisibility(View.VISIBLE);
      cancelButton.setText(this.definition.secondaryAction.title);

    } else {
      acceptDisplayButton = soloAcceptButton;
      acceptButton.setVisibility(View.GONE);
      cancelButton.setVisibility(View.GONE);
    }

    // The close button depends only on whether a dismiss action exists, not on the other actions.
    if (this.definition.dismissAction != null) {
      closeButton.setVisibility(View.VISIBLE);

    } else {
      closeButton.setVisibility(View.GONE);
    }

    // The icon shows only when bindImage reports true; otherwise it is hidden.
    if (imageFetcher.bindImage(icon, this.definition)) {
      icon.setAdjustViewBounds(true);
      icon.setVisibility(View.VISIBLE);
    } else {
      icon.setVisibility(View.GONE);
    }

    title.setText(this.definition.title);
    body.setText(this.definition.content);

    // A one-line title lets the body take 4 lines; a title of 2 or more lines leaves it 3.
    if (title.getLineCount() < 2) {
      body.setMaxLines(4);
    } else {
      body.setMaxLines(3);
    }

    // Without a primary action the chosen accept button is hidden, and the other one was already
    // hidden above, so neither accept button shows.
    if (this.definition.primaryAction != null) {
      acceptDisplayButton.setText(this.definition.primaryAction.title);
      acceptDisplayButton.setBackgroundResource(R.drawable.button_green_background);
      acceptDisplayButton.setTextColor(getResources().getColor(R.color.solid_white));
      int horizontalPadding = getResources().getDimensionPixelOffset(
              R.dimen.megaphone_button_horiz_padding);
      // Only horizontal padding is applied; the top and bottom padding are set to zero.
      acceptDisplayButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      acceptDisplayButton.setVisibility(View.VISIBLE);

    } else {
      acceptDisplayButton.setVisibility(View.GONE);
    }

    if (this.definition.socialContext != null) {
      bindSocialContext(this.definition.socialContext);

    } else {
      // With no social context the facepile area is hidden entirely.
      facepileContainer.setVisibility(View.GONE);
    }

    // Reached only with a non-null definition that has not been dismissed.
    setVisibility(View.VISIBLE);
  }

  /**
   * Rebuilds the facepile container from scratch: first an optional row of friend tiles, then
   * optional text, and the container is hidden if neither was added.
   */
  private void bindSocialContext(
          QuickPromotionDefinition.SocialContext socialContext) {
    facepileContainer.removeAllViews();

    if (socialContext.friendIds != null && !socialContext.friendIds.isEmpty()) {
      UserTileRowView facepile = (UserTileRowView)
              inflater.inflate(R.layout.megaphone_quickpromotion_facepile, null);
      ImmutableList.Builder<UserTileViewParams> builder = ImmutableList.<UserTileViewParams>builder();

      // Each friend id becomes a FACEBOOK UserKey, so the ids a and b give a two-tile row in that
      // order.
      for (String userId : socialContext.friendIds) {
        UserTileViewParams userTileViewParams = UserTileViewParams.forUserKey(
                new UserKey(User.Type.FACEBOOK, userId));
        builder.add(userTileViewParams);
      }

      UserTileRowViewParams params = new UserTileRowViewParams(builder.build());
      facepile.setParams(params);
      facepile.setVisibility(View.VISIBLE);
      // Index 0 puts the tile row ahead of any text row added after it.
      facepileContainer.addView(facepile, 0);
    }

    if (!StringUtil.isEmpty((CharSequence) socialContext.text)) {
      LinearLayout view = (LinearLayout) inflater.inflate(R.layout.megaphone_facepile_text, null);
      // The text view is looked up through the whole card once the row is attached; because the
      // container was cleared above, only one such view is in it.
      facepileContainer.addView(view);
      ((TextView) findViewById(R.id.megaphone_facepile_text))
              .setText(socialContext.text);
    }

    // The count is 0 when friendIds is null or empty and the text is empty, and then the container
    // is hidden.
    if (facepileContainer.getChildCount() == 0) {
      facepileContainer.setVisibility(View.GONE);
    } else {
      facepileContainer.setVisibility(View.VISIBLE);
    }
  }
}
