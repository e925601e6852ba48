/*
 * Turns notification stories into list rows. createRowView inflates a row and attaches a
 * ViewHolder as its tag. bindRow pulls the actor picture, icon, image, rating, title, read state
 * and creation time out of a story and hands them to populateRow, which fills the holder's views.
 * A row must come from createRowView before it is bound, because populateRow reads the holder back
 * from the tag. A bad actor or icon URL is reported as a soft error through the injected reporter,
 * not thrown, and the row is still shown.
 */
package com.facebook.notifications.widget;

import android.net.Uri;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.notifications.util.NotificationStoryHelper;
import com.facebook.notifications.util.NotificationStoryHelper$NotificationLocation;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.ratingbar.FractionalRatingBar;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultNotificationsRenderer implements NotificationsRenderer {
    protected final FbErrorReporter errorReporter;
    protected final NotificationStoryHelper storyHelper;

    @Inject
    public DefaultNotificationsRenderer(NotificationStoryHelper storyHelper, FbErrorReporter errorReporter) {
        this.storyHelper = storyHelper;
        this.errorReporter = errorReporter;
    }

    /**
     * Inflates without attaching to the parent, so the list can add the row itself. The holder set
     * as the plain tag is what populateRow later casts back.
     */
    @Override
    public View createRowView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row_view, parent, false);
        DefaultNotificationsRenderer$ViewHolder viewHolder = new DefaultNotificationsRenderer$ViewHolder();
        viewHolder.userImage = (UrlImage) view.findViewById(R.id.friend_user_image);
        viewHolder.titleText = (TextView) view.findViewById(R.id.notif_title);
        viewHolder.timeText = (TextView) view.findViewById(R.id.notif_time);
        viewHolder.appIconImage = (UrlImage) view.findViewById(R.id.app_icon_image);
        viewHolder.notificationImage = (UrlImage) view.findViewById(R.id.notification_image);
        viewHolder.ratingBar = (FractionalRatingBar) view.findViewById(R.id.app_rating);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public View createLoadingView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_loading_more, parent, false);
    }

    /**
     * Fills a row from values already extracted from the story, and the row must carry a
     * ViewHolder tag. A null image URL hides the image and a rating of zero or less hides the bar,
     * so a recycled row does not keep them from an earlier bind.
     */
    protected void populateRow(View row, boolean isRead, String userImageUrl, String appIconUrl, Spannable formattedTitle, long creationTime, String appImageUrl, float rating) {
        // Resource id 0 clears the background, so read rows get none and unread rows get the
        // highlight drawable.
        row.setBackgroundResource(isRead ? 0 : R.drawable.unread_notification_background);
        DefaultNotificationsRenderer$ViewHolder viewHolder = (DefaultNotificationsRenderer$ViewHolder) row.getTag();
        // Only absolute URLs reach the image view. A bare path with no scheme is rejected the same
        // way as null, and the case is only reported.
        Uri uri = parseAbsoluteUri(userImageUrl);
        if (uri != null) {
            viewHolder.userImage.setImageParams(uri);
        } else {
            this.errorReporter.reportSoftError("notification", "invalid url for actor image : " + userImageUrl);
        }
        uri = parseAbsoluteUri(appIconUrl);
        if (uri != null) {
            viewHolder.appIconImage.setImageParams(uri);
        } else {
            // Unlike the actor image, a bad icon URL also sets a placeholder background before the
            // report.
            viewHolder.appIconImage.setPlaceholderBackgroundResourceId(R.drawable.notification_not_load);
            this.errorReporter.reportSoftError("notification", "invalid url for notification icon : " + appIconUrl);
        }
        viewHolder.titleText.setText(formattedTitle);
        // creationTime is in seconds, the formatter expects milliseconds
        viewHolder.timeText.setText(DefaultTimeFormatUtil.formatTime(row.getContext(), TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE, 1000 * creationTime));
        // A null image URL hides the image with GONE, so it takes no space.
        if (appImageUrl != null) {
            // This URL goes straight to Uri.parse, without the absolute check the actor and icon
            // URLs get.
            viewHolder.notificationImage.setImageParams(Uri.parse(appImageUrl));
            viewHolder.notificationImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.notificationImage.setVisibility(View.GONE);
        }
        // Example: a rating of 3.5 shows the bar filled to 3.5, while 0 hides it. The value comes
        // from whichever storyHelper lookup bindRow chose.
        if (rating > 0.0f) {
            viewHolder.ratingBar.setRating(rating);
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
            return;
        }
        viewHolder.ratingBar.setVisibility(View.GONE);
    }

    @Nullable
    private Uri parseAbsoluteUri(@Nullable String uriString) {
        if (uriString == null) {
            return null;
        }
        Uri parse = Uri.parse(uriString);
        if (parse.isAbsolute()) {
            return parse;
        }
        return null;
    }

    /**
     * Tolerates a missing actor, profile picture or icon by passing null, which populateRow then
     * reports.
     */
    @Override
    public void bindRow(View view, GraphQLStory node, boolean animate) {
        // A null story hides the row instead of throwing, so the list keeps drawing. A later
        // successful bind on the same view makes it visible again.
        if (node == null) {
            view.setVisibility(View.GONE);
            this.errorReporter.reportSoftError("notification", "Can't bind null FeedStory");
            return;
        }
        String iconUrl;
        GraphQLActor actor = node.getPrimaryActor();
        // Null-safe chain: a missing actor or a missing picture gives null.
        String actorImageUrl = (actor == null || actor.getProfilePicture() == null) ? null : actor.getProfilePicture().uriString;
        if (node.getIcon() != null) {
            iconUrl = node.getIcon().uriString;
        } else {
            iconUrl = null;
        }
        String imageUrl;
        float rating;
        // The flag picks between the helper's two image and rating lookups. The adapter passes
        // true for every row past its fresh edges, whatever shouldAnimate says.
        if (animate) {
            imageUrl = this.storyHelper.getImageUrl(node);
            rating = this.storyHelper.getRating(node);
        } else {
            imageUrl = this.storyHelper.getAlternateImageUrl(node);
            rating = this.storyHelper.getAlternateRating(node);
        }
        // Only SEEN_AND_READ counts as read, so any other seen state, null included, draws the
        // unread background. The title text is built for the JEWEL location.
        populateRow(view, GraphQLStorySeenState.SEEN_AND_READ.equals(node.getSeenState()), actorImageUrl, iconUrl, this.storyHelper.getSpannableText(node, NotificationStoryHelper$NotificationLocation.JEWEL), node.getCreationTime(), imageUrl, rating);
        view.setVisibility(View.VISIBLE);
    }
}
