/*
 * Title header that shows a thread name next to a presence icon. The shared presence helper gets
 * the same name data as the name view and is enabled only while the header is attached to a
 * window. Its listener routes state changes back here. Each path ends in setPresenceState, which
 * caches the state and redraws the icon.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.users.CanonicalThreadPresenceHelper;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.widget.CustomFrameLayout;

public class ThreadTitleHeader
  extends CustomFrameLayout
{
  private final ThreadNameView threadNameView;
  private final ImageView presenceImageView;
  private PresenceState presenceState = PresenceState.NONE;
  /**
   * Initialized from the view's injector before the constructor body runs, so the constructor can
   * set the listener on it.
   */
  private final CanonicalThreadPresenceHelper presenceHelper = (CanonicalThreadPresenceHelper)CanonicalThreadPresenceHelper.getInstance(getInjector());
  
  public ThreadTitleHeader(Context context)
  {
    this(context, null);
  }
  
  private ThreadTitleHeader(Context context, AttributeSet attrs)
  {
    // The attrs argument is not forwarded; null and default style 0 are passed instead.
    super(context, null, 0);
    setContentView(R.layout.orca_thread_title_header);
    this.threadNameView = ((ThreadNameView)getView(R.id.thread_title_header_view));
    this.presenceImageView = ((ImageView)getView(R.id.thread_title_header_image));
    this.presenceHelper.setListener(new ThreadTitleHeader$1(this));
  }
  
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    this.presenceHelper.setEnabled(true);
    // Reads the current state directly instead of waiting for a listener callback.
    setPresenceState(this.presenceHelper.getPresenceState());
  }
  
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.presenceHelper.setEnabled(false);
  }
  
  public void setThreadNameViewData(MessengerThreadNameViewData data)
  {
    this.threadNameView.setData(data);
    this.presenceHelper.setThreadNameViewData(data);
    setPresenceState(this.presenceHelper.getPresenceState());
    setContentDescription(this.threadNameView.getContentDescription());
  }
  
  final void onPresenceStateChanged(PresenceState state)
  {
    // Compares by reference; a state identical to the cached one skips the icon redraw.
    if (this.presenceState != state) {
      setPresenceState(state);
    }
  }
  
  private void setPresenceState(PresenceState state)
  {
    this.presenceState = state;
    updatePresenceIcon();
  }
  
  private void updatePresenceIcon()
  {
    // Availability is checked first, so a state that is both available and pushable shows the
    // online icon. Visibility 0 is VISIBLE and 8 is GONE.
    if (this.presenceState.getAvailability() == Availability.AVAILABLE)
    {
      this.presenceImageView.setImageResource(R.drawable.orca_online_icon);
      this.presenceImageView.setVisibility(0);
    }
    else if (this.presenceState.isPushable())
    {
      this.presenceImageView.setImageResource(R.drawable.orca_mobile_icon);
      this.presenceImageView.setVisibility(0);
    }
    else
    {
      this.presenceImageView.setVisibility(8);
    }
  }
}
