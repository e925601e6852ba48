/*
 * Binds a saved-collection unit to a one-button footer view. prepare builds the click listener,
 * bind sets the see-all title as the footer text and attaches that listener, and unbind detaches
 * it. prepare has to run before bind, because bind attaches whatever the listener field holds. The
 * listener reaches the private click logging and the saved-path test through two static
 * pass-through methods.
 */
package com.facebook.feedplugins.saved.rows;

import android.net.Uri;
import android.view.View;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feedplugins.base.footer.ui.OneButtonFooterView;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.google.common.base.CharMatcher;

class SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder extends BaseBinder<OneButtonFooterView> {
    /**
     * Package-visible so the click listener can read it; the listener reads it when clicked, not
     * when created.
     */
    GraphQLSavedCollectionFeedUnit unit;
    final SavedCollectionFooterPartDefinition partDefinition;
    private View.OnClickListener listener;

    /**
     * Package-visible entry that forwards to the private constructor; unusedMarker is never read.
     */
    SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder(SavedCollectionFooterPartDefinition savedCollectionFooterPartDefinition, GraphQLSavedCollectionFeedUnit savedCollectionFeedUnit, byte unusedMarker) {
        this(savedCollectionFooterPartDefinition, savedCollectionFeedUnit);
    }

    /**
     * Static pass-throughs give the listener class access to the private logClick and isSavedUri.
     */
    static void callLogClick(SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder binder, GraphQLSavedCollectionFeedUnit savedCollectionFeedUnit) {
        binder.logClick(savedCollectionFeedUnit);
    }

    static boolean callIsSavedUri(String uri) {
        return isSavedUri(uri);
    }

    @Override
    public final void unbind(OneButtonFooterView view) {
        unbindView(view);
    }

    @Override
    public final void bind(OneButtonFooterView view) {
        bindView(view);
    }

    private SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder(SavedCollectionFooterPartDefinition savedCollectionFooterPartDefinition, GraphQLSavedCollectionFeedUnit savedCollectionFeedUnit) {
        this.partDefinition = savedCollectionFooterPartDefinition;
        this.unit = savedCollectionFeedUnit;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // A new listener is made on each prepare and holds this binder, so its clicks act on this
        // binder's unit and part definition.
        this.listener = new SavedCollectionFooterPartDefinition$SavedCollectionFooterBinder$1(this);
    }

    private void bindView(OneButtonFooterView oneButtonFooterView) {
        oneButtonFooterView.setFooterText(this.unit.getSeeAllModel().title);
        oneButtonFooterView.setOnClickListener(this.listener);
    }

    /**
     * Clearing the listener stops a recycled view from acting on the previous unit when tapped.
     */
    private static void unbindView(OneButtonFooterView oneButtonFooterView) {
        oneButtonFooterView.setOnClickListener(null);
    }

    private void logClick(GraphQLSavedCollectionFeedUnit savedCollectionFeedUnit) {
        AnalyticsLogger analyticsLogger = this.partDefinition.analyticsLogger;
        NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder = this.partDefinition.eventBuilder;
        // The event carries the unit's tracking codes and the collection id, or null when the unit
        // has no saved collection, under the fixed action name below.
        analyticsLogger.reportEvent(NewsFeedAnalyticsEventBuilder.createEvent(savedCollectionFeedUnit.getTrackingCodes(),
                savedCollectionFeedUnit.getSavedCollection() == null ? null : savedCollectionFeedUnit.getSavedCollection().getId(),
                "saved_collection_ego_action_link_clicked"));
    }

    // True when the link's path, without surrounding slashes, is "saved".
    private static boolean isSavedUri(String uri) {
        // Worked example: the path /saved/ trims to saved and matches, while /saved/123 trims to
        // saved/123 and does not.
        return CharMatcher.anyOf("/").trimFrom(Uri.parse(uri).getPath()).equals("saved");
    }
}
