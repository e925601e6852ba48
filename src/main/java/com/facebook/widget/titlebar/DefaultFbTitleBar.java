/*
 * Builds a horizontal title bar in code from an up button, a title text, a holder for a custom
 * title and a row of buttons, added in that order so they sit left to right. The title text and
 * the custom holder never show together, so whichever is visible takes the weighted space between
 * the up button and the buttons. Every setButtonSpecs call rebuilds the button views from their
 * specs. Clicks read the listener fields at click time, so listeners may be set before or after
 * the buttons exist.
 */
package com.facebook.widget.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The title bar view that layouts hold under {@code R.id.titlebar}: an up button, the title (or
 * a custom title view) and a row of buttons.
 */
public class DefaultFbTitleBar extends CustomLinearLayout implements FbTitleBar {

  private final ImageButton backButton;
  private final TextView titleView;
  private final LinearLayout customTitleContainer;
  private final LinearLayout buttonContainer;
  @Nullable private OnToolbarButtonListener toolbarButtonListener;
  @Nullable private OnBackPressedListener backPressedListener;

  public DefaultFbTitleBar(Context context) {
    this(context, null);
  }

  public DefaultFbTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DefaultFbTitleBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // The bar is at least the title bar height tall, even when no child asks for that much.
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.fb_title_bar_height));

    backButton = new ImageButton(context);
    backButton.setId(R.id.titlebar_back_button);
    backButton.setImageResource(R.drawable.fb_title_bar_back);
    // GONE until setHasBackButton(true), so it takes no room in the row.
    backButton.setVisibility(View.GONE);
    backButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (backPressedListener != null) {
          backPressedListener.onBackPressed();
        }
      }
    });
    addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    titleView = new TextView(context);
    titleView.setId(R.id.titlebar_text);
    titleView.setSingleLine(true);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    titleView.setTextAppearance(context, R.style.FbTitleBarText);
    // Zero width with weight 1 gives the title all width left after the up button and the buttons
    // are measured. For example, in a 360px bar with a 48px up button and 100px of buttons, the
    // title gets 212px and ellipsizes past that. The custom holder, while GONE, takes no share.
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    customTitleContainer = new LinearLayout(context);
    customTitleContainer.setVisibility(View.GONE);
    addView(customTitleContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    buttonContainer = new LinearLayout(context);
    buttonContainer.setOrientation(HORIZONTAL);
    addView(buttonContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }

  @Override
  public void setTitle(int titleResId) {
    titleView.setText(titleResId);
  }

  public CharSequence getTitle() {
    return titleView.getText();
  }

  @Override
  public void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs) {
    // The new list replaces the old buttons rather than adding to them. Null or empty specs
    // produce no view.
    buttonContainer.removeAllViews();
    for (TitleBarButtonSpec spec : buttonSpecs) {
      if (spec == null || spec.isEmpty()) {
        continue;
      }
      buttonContainer.addView(createButton(spec));
    }
  }

  @Override
  public void setPrimaryButton(TitleBarButtonSpec buttonSpec) {
    setButtonSpecs(
        buttonSpec == null
            ? ImmutableList.<TitleBarButtonSpec>of()
            : ImmutableList.of(buttonSpec));
  }

  private View createButton(final TitleBarButtonSpec spec) {
    View button;
    // Text wins: a spec with both text and a drawable becomes a text button.
    if (spec.getText() != null) {
      Button textButton = new Button(getContext());
      textButton.setText(spec.getText());
      button = textButton;
    } else {
      ImageButton imageButton = new ImageButton(getContext());
      if (spec.getDrawable() != null) {
        imageButton.setImageDrawable(spec.getDrawable());
      } else {
        imageButton.setImageResource(spec.getDrawableResId());
      }
      button = imageButton;
    }
    // An id of 0 means none, so the button keeps the default View.NO_ID.
    if (spec.getId() != 0) {
      button.setId(spec.getId());
    }
    button.setEnabled(spec.isEnabled());
    // A width of -1 means wrap the content, and any other value is used as pixels. For example, 96
    // gives a 96px wide button.
    int width = spec.getWidth() == -1 ? LayoutParams.WRAP_CONTENT : spec.getWidth();
    button.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (toolbarButtonListener != null) {
          toolbarButtonListener.onToolbarButtonClicked(v, spec);
        }
      }
    });
    return button;
  }

  @Override
  public void setOnToolbarButtonListener(@Nullable OnToolbarButtonListener listener) {
    toolbarButtonListener = listener;
  }

  @Override
  public void setOnBackPressedListener(@Nullable OnBackPressedListener listener) {
    backPressedListener = listener;
  }

  @Override
  public void setHasBackButton(boolean hasBackButton) {
    backButton.setVisibility(hasBackButton ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setCustomTitleView(@Nullable View view) {
    // The holder keeps at most one custom view, and null brings back the plain title.
    customTitleContainer.removeAllViews();
    if (view == null) {
      customTitleContainer.setVisibility(View.GONE);
      titleView.setVisibility(View.VISIBLE);
    } else {
      customTitleContainer.addView(view);
      customTitleContainer.setVisibility(View.VISIBLE);
      // The title's text is kept while it is hidden, so it shows again once the custom view is
      // cleared.
      titleView.setVisibility(View.GONE);
    }
  }
}
