/*
 * A banner view inflated from XML whose four children are looked up once in onFinishInflate;
 * setParams then fills them from a Params made by its Builder. A null or empty title or text hides
 * its line, the progress bar and button follow their flags, and the background is replaced only
 * when one is given. Taps on the button and on the rest of the banner go to one optional listener
 * as two separate callbacks.
 */
package com.facebook.common.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The usual banner: a title, a line of text, a progress spinner and a button, each shown only when
 * its params ask for it. Inflated from R.layout.basic_notification_banner.
 */
public class BasicBannerNotificationView extends LinearLayout {
  private TextView mTitle;
  private TextView mText;
  private ProgressBar mProgress;
  private Button mButton;
  @Nullable private OnBannerNotificationButtonClickListener mListener;

  public BasicBannerNotificationView(Context context) {
    super(context);
  }

  public BasicBannerNotificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout must hold all four ids; setParams relies on these fields having been set here
    // first.
    mTitle = (TextView) findViewById(R.id.banner_title);
    mText = (TextView) findViewById(R.id.banner_text);
    mProgress = (ProgressBar) findViewById(R.id.banner_progress);
    mButton = (Button) findViewById(R.id.banner_button);
    mButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so setting or clearing it later takes effect without
        // rebinding.
        if (mListener != null) {
          mListener.onButtonClick();
        }
      }
    });
    // A tap on the button is handled by the button's own listener, so onBannerClick fires only for
    // taps elsewhere in the banner.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mListener != null) {
          mListener.onBannerClick();
        }
      }
    });
  }

  public void setParams(Params params) {
    setText(mTitle, params.title);
    setText(mText, params.text);
    // A null background leaves the current one in place, so a background from earlier params stays
    // when later params have none.
    if (params.background != null) {
      setBackground(params.background);
    }
    mProgress.setVisibility(params.showProgress ? VISIBLE : GONE);
    mButton.setVisibility(params.showButton ? VISIBLE : GONE);
    mButton.setText(params.buttonText);
  }

  public void setOnBannerButtonClickListener(
      @Nullable OnBannerNotificationButtonClickListener listener) {
    mListener = listener;
  }

  private static void setText(TextView view, @Nullable CharSequence text) {
    view.setText(text);
    // An empty string hides the line just as null does; for example, a title of "" shows no title
    // row.
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  /**
   * What a basic banner shows.
   */
  public static class Params {
    /**
     * When the banner shows: ALWAYS, for as long as its notification asks for it.
     */
    public enum DisplayMode {
      ALWAYS
    }

    @Nullable public final CharSequence title;
    @Nullable public final CharSequence text;
    @Nullable public final Drawable background;
    public final boolean showProgress;
    public final boolean showButton;
    @Nullable public final CharSequence buttonText;
    public final DisplayMode displayMode;

    /**
     * Params are made through Builder, and each field is copied when build is called, so later
     * builder changes don't alter a Params already built.
     */
    Params(Builder builder) {
      this.title = builder.mTitle;
      this.text = builder.mText;
      this.background = builder.mBackground;
      this.showProgress = builder.mShowProgress;
      this.showButton = builder.mShowButton;
      this.buttonText = builder.mButtonText;
      this.displayMode = builder.mDisplayMode;
    }

    public static class Builder {
      @Nullable private CharSequence mTitle;
      @Nullable private CharSequence mText;
      @Nullable private Drawable mBackground;
      private boolean mShowProgress;
      private boolean mShowButton;
      @Nullable private CharSequence mButtonText;
      /**
       * Defaults to ALWAYS, the only mode, so a builder that never sets it still yields a mode.
       */
      private DisplayMode mDisplayMode = DisplayMode.ALWAYS;

      public Builder setTitle(@Nullable CharSequence title) {
        mTitle = title;
        return this;
      }

      public Builder setText(@Nullable CharSequence text) {
        mText = text;
        return this;
      }

      public Builder setBackground(@Nullable Drawable background) {
        mBackground = background;
        return this;
      }

      public Builder setShowProgress(boolean showProgress) {
        mShowProgress = showProgress;
        return this;
      }

      public Builder setShowButton(boolean showButton) {
        mShowButton = showButton;
        return this;
      }

      public Builder setButtonText(@Nullable CharSequence buttonText) {
        mButtonText = buttonText;
        return this;
      }

      public Builder setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        return this;
      }

      public Params build() {
        return new Params(this);
      }
    }
  }
}
