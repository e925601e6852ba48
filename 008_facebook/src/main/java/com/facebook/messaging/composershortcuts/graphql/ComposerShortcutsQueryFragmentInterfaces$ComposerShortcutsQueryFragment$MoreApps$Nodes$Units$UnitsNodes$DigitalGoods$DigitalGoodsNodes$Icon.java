/*
 * Holds the icon of one digital good as a single URI string, reached from a digital-goods node
 * through getIcon.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps$Nodes$Units$UnitsNodes$DigitalGoods$DigitalGoodsNodes$Icon extends Parcelable, GraphQLVisitableModel {
    /**
     * May be null, so check it before using it as an image address.
     */
    @Nullable
    String getUri();
}
