/*
 * Fills a MinutiaeBaseRowView from a taggable-object edge and sets a click listener that reports
 * the tapped item to an optional callback. bindSuggestion first turns a suggestion into an edge
 * with buildEdge, so both entry points share bindEdge. bindEdge resets the row, sets the
 * background by freeform flag, then fills it as a full row or a compact one. A compact row takes
 * its single icon from the profile picture when freeform, or from the large activity icon
 * otherwise.
 */
package com.facebook.composer.minutiae.view;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Binds taggable object rows to a {@link MinutiaeBaseRowView}.
 */
public class MinutiaeTaggableObjectViewController {
  /**
   * The row is always bound as full and non-freeform. The listener reports the original
   * suggestion, not the edge built from it.
   */
  public void bindSuggestion(MinutiaeBaseRowView view,
                             final MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion,
                             final @Nullable SuggestionCallback callback) {
    FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge = buildEdge(suggestion);
    // The suggestion model holds no compact flag: suggestions show full rows.
    bindEdge(view, edge, false, false);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null callback is allowed. The row still gets a listener and becomes clickable, but a
        // tap then does nothing.
        if (callback != null) {
          callback.onSuggestionClicked(suggestion);
        }
      }
    });
  }

  public void bindEdgeWithCallback(
      MinutiaeBaseRowView view,
      final FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge,
      boolean isResultCompact,
      boolean asFreeform,
      final @Nullable MinutiaeTaggableObjectViewController.ViewCallback callback) {
    bindEdge(view, edge, isResultCompact, asFreeform);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null) {
          callback.onTaggableObjectClicked(edge);
        }
      }
    });
  }

  /**
   * Binds a taggable object edge to the view.
   *
   * @param asFreeform show it as freeform text
   */
  public void bindEdge(
      MinutiaeBaseRowView view,
      FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge,
      boolean isCompact,
      boolean asFreeform) {
    // Resets first so a reused row drops the previous title, subtitle, right image, badge and
    // listener before the new values are set.
    view.reset();

    if (asFreeform) {
      view.setBackgroundResource(R.drawable.composer_minutiae_free_form_bg);
    } else {
      view.setBackgroundResource(R.drawable.composer_minutiae_view_bg);
    }

    String title = edge.getDisplayName();
    String subtitle = null;
    Uri profileUri = null;
    Uri imageUri = null;
    Uri rightImageUri = null;

    // A compact row gets no subtitle, profile image or right image; only imageUri is set, and it
    // is drawn as a centered icon through setIconImage.
    if (isCompact) {
      if (asFreeform) {
        imageUri = Uri.parse(edge.getNode().getProfilePicture().getUri());
      } else {
        imageUri = Uri.parse(edge.getIconImageLarge().getUri());
      }
    } else {
      // A full row shows the subtitle when present, the node's profile picture as the thumbnail
      // and the large activity icon on the right.
      subtitle = edge.getSubtext() != null ? edge.getSubtext().getText() : null;
      profileUri = Uri.parse(edge.getNode().getProfilePicture().getUri());
      rightImageUri = Uri.parse(edge.getIconImageLarge().getUri());
    }

    // The setters run in order, so a compact row's icon thumbnail is applied last and wins.
    // setSubtitle is called even with null, so the row's layout must contain a subtitle view. Null
    // URIs leave the image settings as they were.
    view.setTitle(title)
        .setSubtitle(subtitle)
        .setProfileImage(profileUri)
        .setIconImage(imageUri)
        .setRightImage(rightImageUri)
        .setVerified(edge.getNode().getFlag());
  }

  /**
   * Copies the display name, subtext text, activity icon and node object fields into a new edge
   * marked as a suggestion that carries the suggestion data. A null subtext stays null. The casts
   * need the concrete GraphQL model classes, and any other implementation throws
   * ClassCastException.
   */
  private FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge buildEdge(
      MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion) {
    final MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node node =
        suggestion.getNode();

    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge =
        (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) node.getActivityIcon().getImageFields();
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel taggableObject =
        (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel) node.getObjectFields();
    return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder()
        .setIconImageLarge(iconImageLarge)
        .setNode(taggableObject)
        .setDisplayName(suggestion.getDisplayName())
        .setSubtext(suggestion.getSubtext() != null
            ? new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder()
                .setText(suggestion.getSubtext().getText())
                .build()
            : null)
        .setIsSuggestion(true)
        .setSuggestionData(
            ((MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel) suggestion)
                .getSuggestionData())
        .build();
  }

  /**
   * Told when a suggestion row is tapped.
   */
  public interface SuggestionCallback {
    void onSuggestionClicked(
        MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion);
  }

  /**
   * Told when a taggable object row is tapped.
   */
  public interface ViewCallback {
    void onTaggableObjectClicked(FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge);
  }
}
