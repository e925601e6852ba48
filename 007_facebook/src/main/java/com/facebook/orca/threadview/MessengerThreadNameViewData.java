/*
 * Thread-name view data that adds a participant object and a numeric participant id to the base
 * fields passed to ThreadNameViewData. The id is only reported while a participant object is
 * present.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.ui.name.ThreadNameViewData;
import com.google.common.collect.ImmutableList;

public class MessengerThreadNameViewData extends ThreadNameViewData {
	
  /** The participant; may be null, in which case getParticipantId returns -1. */
  private final ParticipantInfo participantInfo;
  
  /**
   * Stored exactly as given, even when participantInfo is null.
   */
  private final long participantId;

  public MessengerThreadNameViewData(boolean isGroup, String participantName, ImmutableList<String> allParticipantNamesForDebug,
      ParticipantInfo participantInfo, long participantId) {
    super(isGroup, participantName, allParticipantNamesForDebug);
    this.participantInfo = participantInfo;
    this.participantId = participantId;
  }

  public final ParticipantInfo getParticipantInfo() {
    return participantInfo;
  }

  public final long getParticipantId() {
    if (participantInfo == null) {
      return -1;
    }

    return participantId;
  }
}
