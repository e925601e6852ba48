/*
 * A view row that shows one reaction profile attachment: its image, name, first tag as a category,
 * and a description. It also has a loading state in which a spinning image takes the place of
 * those four views. showLoading and hideLoading switch between the two states by toggling
 * visibility, and bind fills the content views from the attachment's profile. The view is built
 * from a layout resource, so every child view is looked up once in the constructor and kept in
 * final fields.
 */
package com.facebook.reaction.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileFields;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.images.UrlImage;

import javax.annotation.Nonnull;

public class ProfileRowView extends CustomRelativeLayout {
    private final TextView nameView;
    private final UrlImage profileImage;
    private final TextView categoryView;
    private final TextView descriptionView;
    private final ImageView loadingView;

    public ProfileRowView(Context context) {
        super(context);
        // The layout must be set before the getView lookups below, since each lookup finds a child
        // inside this inflated content.
        setContentView(R.layout.reaction_profile_row);
        this.nameView = (TextView) getView(R.id.attachment_name);
        this.profileImage = (UrlImage) getView(R.id.attachment_image);
        this.categoryView = (TextView) getView(R.id.category_name);
        this.descriptionView = (TextView) getView(R.id.description);
        this.loadingView = (ImageView) getView(R.id.profile_loading_view);
    }

    public void showLoading() {
        // The spinner replaces all the content views.
        this.loadingView.setVisibility(View.VISIBLE);
        // A new rotation animation is loaded and started on each call; hideLoading clears it
        // again.
        this.loadingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.continuous_rotation));
        this.profileImage.setVisibility(View.GONE);
        this.nameView.setVisibility(View.GONE);
        this.categoryView.setVisibility(View.GONE);
        this.descriptionView.setVisibility(View.GONE);
    }

    /**
     * This restores the category view too. So if bind hid the category for a profile without tags
     * before this call, it shows again with whatever text it held last.
     */
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
        this.loadingView.clearAnimation();
        this.profileImage.setVisibility(View.VISIBLE);
        this.nameView.setVisibility(View.VISIBLE);
        this.categoryView.setVisibility(View.VISIBLE);
        this.descriptionView.setVisibility(View.VISIBLE);
    }

    /**
     * The attachment and its profile must be non-null. A missing name or description becomes empty
     * text, and missing tags hide the category.
     */
    public void bind(@Nonnull FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment reactionProfileAttachmentFragment) {
        String text;
        FetchReactionGraphQLInterfaces$ReactionProfileFields profile = reactionProfileAttachmentFragment.getProfile();
        // The image is set before any text, and its placeholder depends on the profile's object
        // type.
        setProfileImage(this.profileImage, profile);
        if (profile.getName() != null) {
            text = profile.getName();
        } else {
            text = "";
        }
        this.nameView.setText(text);
        // Bind only ever hides the category view and never makes it visible again; only
        // hideLoading does that. A row bound once to a profile without tags keeps it hidden on
        // later binds.
        if (profile.getTags() == null || profile.getTags().isEmpty()) {
            this.categoryView.setVisibility(View.GONE);
        } else {
            // Only the first tag is shown, so tags ["A", "B"] display "A".
            this.categoryView.setText((CharSequence) profile.getTags().get(0));
        }
        if (reactionProfileAttachmentFragment.getDescription() != null) {
            text = reactionProfileAttachmentFragment.getDescription().getText();
        } else {
            text = "";
        }
        this.descriptionView.setText(text);
    }

    // Picks a placeholder by profile type, then loads the profile image if there is one.
    private void setProfileImage(UrlImage urlImage, FetchReactionGraphQLInterfaces$ReactionProfileFields reactionProfileFields) {
        // For a type that is neither User nor Page, no placeholder is set here, and the image
        // keeps whatever placeholder it already had.
        if (GraphQLObjectType.ObjectType.User.equals(reactionProfileFields.getObjectType().getObjectType())) {
            urlImage.setPlaceHolderResourceId(R.drawable.timeline_profile_silhouette);
        } else if (GraphQLObjectType.ObjectType.Page.equals(reactionProfileFields.getObjectType().getObjectType())) {
            urlImage.setPlaceHolderResourceId(R.drawable.place_default_icon);
        }
        // The image is loaded only when both the image and its URI are present. Otherwise
        // setImageParams is not called, so any earlier image params on this view stay in place.
        if (!(reactionProfileFields.getImage() == null || reactionProfileFields.getImage().getUri() == null)) {
            urlImage.setImageParams(Uri.parse(reactionProfileFields.getImage().getUri()));
        }
    }
}
