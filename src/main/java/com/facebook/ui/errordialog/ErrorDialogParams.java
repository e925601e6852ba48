package com.facebook.ui.errordialog;

import android.content.Context;
import android.content.res.Resources;

import javax.annotation.Nullable;

/**
 * What an error dialog shows: a title, a message and, optionally, a button that opens a link.
 * Made with {@link #newBuilder}.
 */
public class ErrorDialogParams {

  @Nullable final Context context;
  final int titleId;
  @Nullable final CharSequence message;
  final int buttonTextId;
  @Nullable final String buttonUri;

  ErrorDialogParams(Builder builder) {
    this.context = builder.context;
    this.titleId = builder.titleId;
    this.message = builder.message;
    this.buttonTextId = builder.buttonTextId;
    this.buttonUri = builder.buttonUri;
  }

  /** The dialog is shown in the given context. */
  public static Builder newBuilder(Context context) {
    return new Builder(context, context.getResources());
  }

  /** The dialog is shown in the context of the {@link ErrorDialogs} that shows it. */
  public static Builder newBuilder(Resources resources) {
    return new Builder(null, resources);
  }

  public static class Builder {
    @Nullable private final Context context;
    private final Resources resources;
    private int titleId;
    @Nullable private CharSequence message;
    private int buttonTextId;
    @Nullable private String buttonUri;

    Builder(@Nullable Context context, Resources resources) {
      this.context = context;
      this.resources = resources;
    }

    public Builder setTitleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    public Builder setMessage(int messageId) {
      this.message = resources.getText(messageId);
      return this;
    }

    public Builder setMessage(@Nullable CharSequence message) {
      this.message = message;
      return this;
    }

    /** The text of the button that opens {@link #setButtonUri}. */
    public Builder setButtonTextId(int buttonTextId) {
      this.buttonTextId = buttonTextId;
      return this;
    }

    public Builder setButtonUri(@Nullable String buttonUri) {
      this.buttonUri = buttonUri;
      return this;
    }

    public ErrorDialogParams build() {
      return new ErrorDialogParams(this);
    }
  }
}
