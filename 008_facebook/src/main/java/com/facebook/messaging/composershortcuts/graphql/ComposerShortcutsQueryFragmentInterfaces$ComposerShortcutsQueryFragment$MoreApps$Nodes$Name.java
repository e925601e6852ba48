/*
 * Exposes the display text of a more-apps entry's name. Being Parcelable, it can travel inside
 * Android Parcels between components.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Name extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
