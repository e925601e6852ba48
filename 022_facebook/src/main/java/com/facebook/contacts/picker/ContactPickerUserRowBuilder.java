/*
 * Collects the settings of one contact picker user row through chained setters and turns them into
 * a row with build(). Every field has a getter, and build() passes the builder itself to the row
 * constructor instead of a long argument list. Fields that are never set keep the defaults given
 * in their declarations: false, null or zero, except the pushable type, the section type and the
 * enabled flag.
 */
package com.facebook.contacts.picker;

import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContext;
import com.facebook.contacts.picker.ContactPickerUserRow.ContactRowSectionType;
import com.facebook.contacts.picker.ContactPickerUserRow.MenuHandler;
import com.facebook.contacts.picker.ContactPickerUserRow.PushableType;
import com.facebook.contacts.picker.ContactPickerUserRow.RowCheckBoxOnClickListener;
import com.facebook.contacts.picker.ContactPickerUserRow.RowStyle;
import com.facebook.contacts.picker.ContactPickerUserRow.VoipCallHandler;
import com.facebook.user.model.User;

public class ContactPickerUserRowBuilder {
  /**
   * Null until setRowStyle is called.
   */
  private RowStyle rowStyle;
  private boolean showAvatar;
  private boolean showSubtitle;
  private boolean selected;
  private boolean showBadge;
  private boolean showCheckBox;
  /**
   * Starts null, as do menuHandler and voipCallHandler.
   */
  private RowCheckBoxOnClickListener checkBoxOnClickListener;
  /**
   * Null until setUser is called.
   */
  private User user;
  private String subtitle;
  private MenuHandler menuHandler;
  private ChatContextsGraphQLInterfaces$ChatContext chatContext;
  private boolean showDivider;
  /**
   * Starts as NONE rather than null, so getPushableType returns a value even if it was never set.
   */
  private PushableType pushableType = PushableType.NONE;
  /**
   * multiSelect, timestamp and highlighted start at false, zero and false.
   */
  private boolean multiSelect;
  private long timestamp;
  /**
   * Starts as UNKNOWN rather than null, so a row built without a section type still has one.
   */
  private ContactRowSectionType sectionType = ContactRowSectionType.UNKNOWN;
  private boolean showOnlineStatus;
  /**
   * The only flag that starts true: rows are enabled unless setEnabled(false) is called.
   */
  private boolean enabled = true;
  private boolean highlighted;
  private VoipCallHandler voipCallHandler;

  /**
   * Every setter assigns one field and returns this, so calls can be chained before build().
   */
  public ContactPickerUserRowBuilder setPushableType(PushableType pushableType) {
    this.pushableType = pushableType;
    return this;
  }

  public PushableType getPushableType() {
    return pushableType;
  }

  public ContactPickerUserRowBuilder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public ContactPickerUserRowBuilder setShowSubtitle(boolean showSubtitle) {
    this.showSubtitle = showSubtitle;
    return this;
  }

  public boolean isShowingSubtitle() {
    return showSubtitle;
  }

  public ContactPickerUserRowBuilder setShowOnlineStatus(boolean showOnlineStatus) {
    this.showOnlineStatus = showOnlineStatus;
    return this;
  }

  public boolean isShowingOnlineStatus() {
    return showOnlineStatus;
  }

  public ContactPickerUserRowBuilder setChatContext(ChatContextsGraphQLInterfaces$ChatContext chatContext) {
    this.chatContext = chatContext;
    return this;
  }

  public ChatContextsGraphQLInterfaces$ChatContext getChatContext() {
    return chatContext;
  }

  public ContactPickerUserRowBuilder setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
    return this;
  }

  public boolean isShowingDivider() {
    return showDivider;
  }

  public ContactPickerUserRowBuilder setRowStyle(RowStyle rowStyle) {
    this.rowStyle = rowStyle;
    return this;
  }

  public RowStyle getRowStyle() {
    return rowStyle;
  }

  public ContactPickerUserRowBuilder setSectionType(ContactRowSectionType sectionType) {
    this.sectionType = sectionType;
    return this;
  }

  public ContactRowSectionType getSectionType() {
    return sectionType;
  }

  public ContactPickerUserRowBuilder setShowBadge(boolean showBadge) {
    this.showBadge = showBadge;
    return this;
  }

  public boolean isShowingBadge() {
    return showBadge;
  }

  public ContactPickerUserRowBuilder setShowCheckBox(boolean showCheckBox) {
    this.showCheckBox = showCheckBox;
    return this;
  }

  public boolean isShowingCheckBox() {
    return showCheckBox;
  }

  public ContactPickerUserRowBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public User getUser() {
    return user;
  }

  /**
   * Setters accept null; nothing in this class checks the value.
   */
  public ContactPickerUserRowBuilder setUser(User user) {
    this.user = user;
    return this;
  }

  public MenuHandler getMenuHandler() {
    return menuHandler;
  }

  public boolean isMultiSelect() { return multiSelect; }

  public boolean isSelected() {
    return selected;
  }

  public ContactPickerUserRowBuilder setSelected(boolean selected) {
    this.selected = selected;
    return this;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isShowingAvatar() {
    return showAvatar;
  }

  public ContactPickerUserRowBuilder setShowAvatar(boolean showAvatar) {
    this.showAvatar = showAvatar;
    return this;
  }

  public RowCheckBoxOnClickListener getCheckBoxOnClickListener() {
    return checkBoxOnClickListener;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  /**
   * Each call creates a new row; the builder is passed in whole, so the row constructor decides
   * which settings it reads.
   */
  public ContactPickerUserRow build() {
    return new ContactPickerUserRow(this);
  }

  public VoipCallHandler getVoipCallHandler() {
    return voipCallHandler;
  }
}
