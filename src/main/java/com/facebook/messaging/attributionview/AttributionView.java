package com.facebook.messaging.attributionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The line under a message that names the app its content came from. A tap goes to the listener
 * with what the line shows.
 */
public class AttributionView extends CustomLinearLayout {

  /**
   * Told of taps on the attribution line.
   */
  public interface Listener {
    void onAttributionClicked(AttributionViewData attributionViewData);
  }

  @Nullable private Listener listener;
  @Nullable private AttributionViewData attributionViewData;

  public AttributionView(Context context) {
    super(context);
    init();
  }

  public AttributionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null && attributionViewData != null) {
          listener.onAttributionClicked(attributionViewData);
        }
      }
    });
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }
}
