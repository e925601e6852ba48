package com.facebook.orca.notify;

/**
 * What has been done so far to alert the user of one notification, shared by the handlers that
 * see it in turn, so that a sound or vibration is given once.
 */
public class AlertDisposition {
  private boolean silent;
  private boolean chatHeadsDisabled;
  private boolean soundPlayed;
  private boolean vibrated;
  private boolean chatHeadNotified;
  private boolean needsAlert;

  public AlertDisposition() {
  }

  public AlertDisposition(boolean silent) {
    this.silent = silent;
  }

  /** No sound, vibration or light at all for this notification. */
  public boolean isSilent() {
    return silent;
  }

  public void setSilent(boolean silent) {
    this.silent = silent;
  }

  public void setChatHeadsDisabled(boolean chatHeadsDisabled) {
    this.chatHeadsDisabled = chatHeadsDisabled;
  }

  /** Chat heads must not show this notification. */
  public boolean isSuppressed() {
    return chatHeadsDisabled;
  }

  public boolean hasPlayedSound() {
    return soundPlayed;
  }

  public void markSoundPlayed() {
    soundPlayed = true;
  }

  public boolean hasVibrated() {
    return vibrated;
  }

  public void markVibrated() {
    vibrated = true;
  }

  public boolean isChatHeadNotified() {
    return chatHeadNotified;
  }

  public void markChatHeadNotified() {
    chatHeadNotified = true;
  }

  /** Set while the notification is processed when no visible thread shows the message yet. */
  public void setNeedsAlert(boolean needsAlert) {
    this.needsAlert = needsAlert;
  }

  /** A handler has already alerted the user of this notification: a chat head, sound or vibration. */
  public boolean wasAlertHandled() {
    return chatHeadNotified || soundPlayed || vibrated;
  }
}
