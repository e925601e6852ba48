/*
 * Describes what a digital good points to: an optional subtitle, an id, a name and a GraphQL
 * object type. It is the only type in this tree that exposes an id. It is also the only one that
 * extends GraphQLPersistableNode and GraphQLVisitableConsistentModel instead of plain
 * GraphQLVisitableModel.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    @Nullable
    ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target$Subtitle getSubtitle();

    @Nullable
    String getId();

    @Nullable
    String getName();

    /**
     * The type tag lets callers branch on what kind of object the target is. Like every getter
     * here, it may return null.
     */
    @Nullable
    GraphQLObjectType getGraphQLObjectType();
}
