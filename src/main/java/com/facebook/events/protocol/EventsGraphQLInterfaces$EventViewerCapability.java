/*
 * Flags for what the viewer may do to an event, from admin status to joining, inviting, posting,
 * editing, saving, sharing and messaging guests. Each is a plain boolean, so an answer can't leave
 * one unknown.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface EventsGraphQLInterfaces$EventViewerCapability extends Parcelable, GraphQLVisitableModel {
  boolean isViewerAdmin();

  boolean canViewerJoin();

  boolean canViewerMaybe();

  boolean canViewerDecline();

  boolean canViewerInvite();

  boolean canViewerPost();

  boolean canViewerEdit();

  boolean canViewerReport();

  boolean canViewerDelete();

  boolean canViewerSave();

  boolean canViewerShare();

  boolean canViewerSendMessageToGuests();

  boolean canViewerEditHost();

  boolean canViewerRemoveSelf();
}
