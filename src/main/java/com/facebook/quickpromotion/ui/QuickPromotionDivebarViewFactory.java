/*
 * Builds a vertical LinearLayout holding the promotion's title and content, a primary button when
 * the primary action has a title, and a cancel button that is always present. A view helper from
 * the provider handles the clicks and reports. The view is reported as shown only after it is
 * fully built.
 */
package com.facebook.quickpromotion.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Makes the view of a quick promotion shown at the top of the divebar: its title, its text, its
 * primary action and a dismiss button. Making the view counts and logs the impression; an action
 * that ends the promotion runs the given dismiss listener, which takes the view away.
 */
public class QuickPromotionDivebarViewFactory {
  private final QuickPromotionViewHelperProvider viewHelperProvider;

  @Inject
  public QuickPromotionDivebarViewFactory(QuickPromotionViewHelperProvider viewHelperProvider) {
    this.viewHelperProvider = viewHelperProvider;
  }

  public static QuickPromotionDivebarViewFactory getInstance(InjectorLike injector) {
    return new QuickPromotionDivebarViewFactory(
        injector.getInstance(
            QuickPromotionViewHelperProvider.class));
  }

  public View createView(
      ViewGroup container,
      QuickPromotionDefinition definition,
      String interstitialId,
      final View.OnClickListener dismissListener) {
    // Tied to this definition, this interstitial and the first creative, which is null when the
    // promotion has none. Final so the click listeners below can capture it.
    final QuickPromotionViewHelper viewHelper =
        viewHelperProvider.get(definition, interstitialId, definition.getPrimaryCreative());
    LinearLayout view = new LinearLayout(container.getContext());
    view.setOrientation(LinearLayout.VERTICAL);
    // Collects only the texts actually added to the view, so the logged layout matches what is
    // shown; the rest stay null.
    QuickPromotionLogger$LayoutInfo layoutInfo = new QuickPromotionLogger$LayoutInfo();

    if (definition.title != null) {
      view.addView(newText(container, definition.title));
      layoutInfo.setTitle(definition.title);
    }
    if (definition.content != null) {
      view.addView(newText(container, definition.content));
      layoutInfo.setContent(definition.content);
    }
    // An action with no title adds no button, and its title is left out of the layout info.
    if (definition.primaryAction != null && definition.primaryAction.title != null) {
      Button primaryButton = new Button(container.getContext());
      primaryButton.setText(definition.primaryAction.title);
      primaryButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewHelper.onPrimaryAction();
          // The view stays up unless the helper says the primary action should hide it.
          if (viewHelper.shouldHideOnPrimaryAction()) {
            dismissListener.onClick(v);
          }
        }
      });
      view.addView(primaryButton);
      layoutInfo.setPrimaryActionTitle(definition.primaryAction.title);
    }
    Button dismissButton = new Button(container.getContext());
    dismissButton.setText(android.R.string.cancel);
    dismissButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The helper records the dismiss before the listener takes the view away.
        viewHelper.onDismissAction();
        dismissListener.onClick(v);
      }
    });
    view.addView(dismissButton);

    // The container only supplies the Context; the view is returned unattached for the caller to
    // add.
    viewHelper.onShown();
    viewHelper.logLayoutInfo(layoutInfo);
    return view;
  }

  private static TextView newText(ViewGroup container, @Nullable String text) {
    TextView textView = new TextView(container.getContext());
    textView.setText(text);
    return textView;
  }
}
