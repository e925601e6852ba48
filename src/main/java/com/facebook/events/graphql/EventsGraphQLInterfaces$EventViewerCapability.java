/*
 * Fourteen primitive boolean flags about the viewer: one admin check and thirteen can-viewer
 * checks. None can be null, so each always answers true or false, and the interface defines no
 * relation among them, such as admin implying edit.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventViewerCapability extends Parcelable, GraphQLVisitableModel {
  boolean getIsViewerAdmin();

  boolean getCanViewerJoin();

  boolean getCanViewerMaybe();

  boolean getCanViewerDecline();

  boolean getCanViewerInvite();

  boolean getCanViewerPost();

  boolean getCanViewerEdit();

  boolean getCanViewerReport();

  boolean getCanViewerDelete();

  boolean getCanViewerSave();

  boolean getCanViewerShare();

  boolean getCanViewerSendMessageToGuests();

  boolean getCanViewerEditHost();

  boolean getCanViewerRemoveSelf();
}
