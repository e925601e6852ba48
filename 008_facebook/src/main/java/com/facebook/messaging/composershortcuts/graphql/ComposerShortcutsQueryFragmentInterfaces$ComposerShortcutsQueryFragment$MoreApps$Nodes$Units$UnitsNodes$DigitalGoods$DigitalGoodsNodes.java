/*
 * One entry in a digital-goods list, giving its name, store id, icon and target. Each accessor is
 * nullable, so a caller walking from DigitalGoods.getNodes down to Icon.getUri or Target.getId has
 * to null-check at every step.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getName();

    /**
     * The store id is a plain string, kept apart from the id exposed on the target.
     */
    @Nullable
    String getStoreId();

    @Nullable
    ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Icon getIcon();

    @Nullable
    ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target getTarget();
}
