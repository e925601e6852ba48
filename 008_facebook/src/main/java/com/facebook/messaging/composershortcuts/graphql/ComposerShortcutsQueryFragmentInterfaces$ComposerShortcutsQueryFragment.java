/*
 * Root of the composer shortcuts query fragment. getMoreApps may return null and opens the chain
 * MoreApps, Nodes, Units, UnitsNodes, DigitalGoods, DigitalGoodsNodes.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment extends Parcelable, GraphQLVisitableModel {
    @Nullable
    ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment$MoreApps getMoreApps();
}
