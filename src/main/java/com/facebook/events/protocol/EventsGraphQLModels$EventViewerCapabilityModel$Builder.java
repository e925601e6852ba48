package com.facebook.events.protocol;

/**
 * Values for a new EventViewerCapabilityModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventViewerCapabilityModel$Builder {
  boolean isViewerAdmin;
  boolean canViewerJoin;
  boolean canViewerMaybe;
  boolean canViewerDecline;
  boolean canViewerInvite;
  boolean canViewerPost;
  boolean canViewerEdit;
  boolean canViewerReport;
  boolean canViewerDelete;
  boolean canViewerSave;
  boolean canViewerShare;
  boolean canViewerSendMessageToGuests;
  boolean canViewerEditHost;
  boolean canViewerRemoveSelf;
}
