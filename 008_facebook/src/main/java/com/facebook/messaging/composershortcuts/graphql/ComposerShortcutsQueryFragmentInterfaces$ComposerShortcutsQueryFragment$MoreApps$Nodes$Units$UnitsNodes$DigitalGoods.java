/*
 * Wraps the list of digital-goods nodes for one unit node. Because getNodes is marked Nonnull,
 * callers can iterate it directly, though it may be empty. It is a Guava ImmutableList and cannot
 * be changed through this interface.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes> getNodes();
}
