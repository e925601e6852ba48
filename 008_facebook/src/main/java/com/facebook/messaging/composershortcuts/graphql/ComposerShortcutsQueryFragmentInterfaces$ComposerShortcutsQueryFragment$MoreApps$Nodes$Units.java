/*
 * Groups the unit nodes of one more-apps entry. The list is non-null and immutable, so a caller
 * calls Nodes.getUnits, null-checks that result, then iterates getNodes without a second check.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes> getNodes();
}
