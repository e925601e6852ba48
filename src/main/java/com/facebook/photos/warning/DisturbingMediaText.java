package com.facebook.photos.warning;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbTextView;

/**
 * The message of {@link DisturbingMediaView}: the warning shown over disturbing media, which the
 * view drops when there is no room for it beside the "see photo" button.
 */
public class DisturbingMediaText extends FbTextView {
  public DisturbingMediaText(Context context) {
    super(context);
  }

  public DisturbingMediaText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DisturbingMediaText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
