/*
 * Holds the list of more-apps entries under the composer shortcuts query fragment. getNodes is
 * non-null and immutable, so iterating it needs no null check.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes> getNodes();
}
