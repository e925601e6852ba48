/*
 * Holds typed references to the title, subtitle row, subtext, icon and action button of one
 * call-log message view, which the renderer fills in.
 */
package com.facebook.messaging.rtc.adminmsg;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.messaging.xma.SimpleStyleRenderer$ViewHolder;
import com.facebook.widget.text.BetterButton;
import com.facebook.widget.text.BetterTextView;

public class RTCAdminMsgRenderer$ViewHolder extends SimpleStyleRenderer$ViewHolder {
  /**
   * Each view is looked up once per holder, as the field initializers run after the superclass
   * constructor; a view of a different type in the layout fails the cast with ClassCastException.
   */
  public final BetterTextView titleText = (BetterTextView) getView(R.id.rtc_admin_msg_title_text);
  public final LinearLayout subtitleLayout = (LinearLayout) getView(R.id.rtc_admin_msg_subtitle);
  public final BetterTextView subtextView = (BetterTextView) getView(R.id.rtc_admin_msg_subtext);
  public final GlyphView iconView = (GlyphView) getView(R.id.rtc_admin_msg_icon);
  public final BetterButton actionButton = (BetterButton) getView(R.id.rtc_admin_msg_action_button);

  public RTCAdminMsgRenderer$ViewHolder(View itemView) {
    super(itemView);
  }
}
