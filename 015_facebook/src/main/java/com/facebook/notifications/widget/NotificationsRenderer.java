/*
 * Row-drawing contract the adapter calls: create a row or loading view, then bind a story into a
 * created row.
 */
package com.facebook.notifications.widget;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.graphql.model.GraphQLStory;

public interface NotificationsRenderer {
    View createRowView(ViewGroup viewGroup);

    void bindRow(View view, GraphQLStory story, boolean animate);

    View createLoadingView(ViewGroup viewGroup);
}
