/*
 * A scroll-away-bar list view for notifications that injects its error reporter in both
 * constructors and wraps the drawing of each child. When drawing a row throws
 * StringIndexOutOfBoundsException, it finds the row's story through the position tag the adapter
 * stored, reports the story's string form, then rethrows so the failure still propagates.
 */
package com.facebook.notifications.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.widget.animatablebar.ScrollAwayBarOverlapListView;

import javax.inject.Inject;

public class NotificationsListView extends ScrollAwayBarOverlapListView {
    private FbErrorReporter errorReporter;

    public NotificationsListView(Context context) {
        super(context);
        Class<NotificationsListView> cls = NotificationsListView.class;
        // Injection runs after the superclass constructor returns, so errorReporter is still null
        // during the superclass's own setup.
        FbInjector.inject(cls, this);
    }

    public NotificationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<NotificationsListView> cls = NotificationsListView.class;
        FbInjector.inject(cls, this);
    }

    @Inject
    public final void setErrorReporter(FbErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            return super.drawChild(canvas, child, drawingTime);
        } catch (StringIndexOutOfBoundsException e) {
            // report the story of the failing row before rethrowing
            ListAdapter adapter = getAdapter();
            if (adapter instanceof NotificationsAdapter) {
                Object item = adapter.getItem(((Integer) child.getTag(R.id.tag_position_key)).intValue());
                if (item instanceof GraphQLNotificationStoriesEdge) {
                    GraphQLStory node = ((GraphQLNotificationStoriesEdge) item).node;
                    this.errorReporter.reportError("notification_out_of_bounds_category", node.toString());
                }
            }
            throw e;
        }
    }
}
