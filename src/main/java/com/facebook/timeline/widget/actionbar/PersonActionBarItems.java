/*
 * Fixes four values for each profile action, and none of them changes after construction: a string
 * resource for the label, a drawable resource for the icon, a MenuItem show-as-action flag and an
 * enabled flag. Several actions come in pairs that share a label and icon and differ in one other
 * value. Code that tells actions apart must therefore compare the constant itself, not its
 * resources.
 */
package com.facebook.timeline.widget.actionbar;

import android.view.MenuItem;

import com.facebook.R;

/**
 * The actions of a profile's action bar, each with its label, icon, how it shows in the bar and
 * whether it can be tapped. The ordinal is the id of the action's menu item, so the order is
 * fixed: add constants only at the end.
 */
public enum PersonActionBarItems {
  ACTIVITY_LOG(R.string.timeline_actionbar_activity_log, R.drawable.fbui_activitylog_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  ADD_FRIEND(R.string.add_friend, R.drawable.fbui_friend_add_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  ADD_TO_GROUPS(R.string.add_to_groups_button_label, R.drawable.fbui_groups_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  BLOCK(R.string.timeline_actionbar_block, R.drawable.fbui_friend_block_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  CALL(R.string.timeline_actionbar_call, R.drawable.fbui_phone_l, MenuItem.SHOW_AS_ACTION_IF_ROOM, true),
  CANCEL_REQUEST(R.string.timeline_actionbar_cancel_request, R.drawable.fbui_friend_sent_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  /**
   * The three CANT_ constants are the only ones built with enabled false. Each reuses the label
   * and icon of ADD_FRIEND, FOLLOW or MESSAGE, so the disabled entry looks the same as its
   * tappable twin.
   */
  CANT_ADD(R.string.add_friend, R.drawable.fbui_friend_add_l, MenuItem.SHOW_AS_ACTION_ALWAYS, false),
  CANT_FOLLOW(R.string.timeline_actionbar_follow, R.drawable.fbui_follow_l, MenuItem.SHOW_AS_ACTION_ALWAYS, false),
  CANT_MESSAGE(R.string.timeline_actionbar_message, R.drawable.fbui_messenger_l, MenuItem.SHOW_AS_ACTION_ALWAYS, false),
  CHANGE_COVER_PHOTO(R.string.timeline_coverphoto_edit, R.drawable.fbui_photo_cover_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  CHANGE_PROFILE_PIC(R.string.timeline_profilephoto_edit, R.drawable.fbui_photo_profile_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  /**
   * Uses the same label and icon as SHARE_PROFILE; only the show-as-action flag differs, NEVER
   * here and IF_ROOM there.
   */
  CREATE_SHORTCUT(R.string.timeline_share_profile_action, R.drawable.fbui_share_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  FOLLOW(R.string.timeline_actionbar_follow, R.drawable.fbui_follow_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  FOLLOWED(R.string.timeline_actionbar_following, R.drawable.fbui_following_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  FRIENDS(R.string.timeline_actionbar_friends, R.drawable.fbui_friends_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  MANAGE(R.string.timeline_actionbar_manage, R.drawable.fbui_gear_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  /**
   * Shares the label of FRIENDS but takes a different icon.
   */
  MANAGE_FRIENDSHIP(R.string.timeline_actionbar_friends, R.drawable.fbui_friend_neutral_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  MESSAGE(R.string.timeline_actionbar_message, R.drawable.fbui_messenger_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  POKE(R.string.timeline_actionbar_poke, R.drawable.fbui_poke_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  PRIVACY_SHORTCUTS(R.string.timeline_actionbar_view_privacy_shortcuts, R.drawable.fbui_privacy_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  PUBLISH_MOMENT(R.string.timeline_actionbar_add_life_event, R.drawable.life_event_icon, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  PUBLISH_PHOTO(R.string.feed_publisher_photo, R.drawable.publisher_photo_icon, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  REPORT(R.string.timeline_actionbar_report, R.drawable.fbui_report_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  RESPOND(R.string.respond, R.drawable.fbui_friend_confirm_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  SEE_FRIENDSHIP(R.string.timeline_actionbar_see_friendship, R.drawable.fbui_friends_l, MenuItem.SHOW_AS_ACTION_NEVER, true),
  SHARE_PROFILE(R.string.timeline_share_profile_action, R.drawable.fbui_share_l, MenuItem.SHOW_AS_ACTION_IF_ROOM, true),
  UPDATE_INFO(R.string.timeline_actionbar_update_info, R.drawable.fbui_friend_editinfo_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true),
  UPDATE_STATUS(R.string.timeline_actionbar_post, R.drawable.fbui_compose_l, MenuItem.SHOW_AS_ACTION_ALWAYS, true);

  /**
   * String resource id of the label; several constants hold the same one.
   */
  public final int labelResId;
  public final int iconMediumResId;
  /**
   * One of MenuItem's SHOW_AS_ACTION_ values; this enum uses only ALWAYS, IF_ROOM and NEVER.
   */
  public final int showAsAction;
  /**
   * False only for CANT_ADD, CANT_FOLLOW and CANT_MESSAGE.
   */
  public final boolean enabled;

  /**
   * Stores the four values as given and checks no resource id, so a bad id fails only when it is
   * looked up.
   */
  PersonActionBarItems(int labelResId, int iconMediumResId, int showAsAction, boolean enabled) {
    this.labelResId = labelResId;
    this.iconMediumResId = iconMediumResId;
    this.showAsAction = showAsAction;
    this.enabled = enabled;
  }
}
