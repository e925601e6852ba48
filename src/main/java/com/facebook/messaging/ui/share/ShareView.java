package com.facebook.messaging.ui.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.messaging.model.share.Share;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The preview of a link, story or media shared in a message. Its row tells it whose side of the
 * thread it sits on; taps go to the listener.
 */
public class ShareView extends CustomLinearLayout {

  /**
   * Told of taps on the share, on one of its items, and on the retry of a share that failed to
   * load.
   */
  public interface Listener {
    void onShareClicked(Share share);

    void onShareSelected(Share share);

    void onRetryClicked();
  }

  @Nullable private Listener listener;

  public ShareView(Context context) {
    super(context);
  }

  public ShareView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }

  /**
   * A share in the viewer's own message sits at the end of the row, others at the start.
   */
  public void setForMeUser(boolean forMeUser) {
    setGravity(forMeUser ? Gravity.END : Gravity.START);
  }
}
