/*
 * Carries the subtitle text of a digital good's target, reached through the target's getSubtitle.
 * Like its sibling models, it is parcelable and visitable.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Target$Subtitle extends Parcelable, GraphQLVisitableModel {
    /**
     * Nullable, so display code must handle a missing subtitle.
     */
    @Nullable
    String getText();
}
