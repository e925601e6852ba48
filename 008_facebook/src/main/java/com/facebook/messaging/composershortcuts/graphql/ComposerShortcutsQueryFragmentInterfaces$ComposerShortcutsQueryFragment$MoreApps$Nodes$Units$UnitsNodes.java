/*
 * One node inside a more-apps unit list, whose only content is an optional digital-goods block.
 * When getDigitalGoods returns null, there are no goods to walk for this unit.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes extends Parcelable, GraphQLVisitableModel {
    @Nullable
    ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods getDigitalGoods();
}
