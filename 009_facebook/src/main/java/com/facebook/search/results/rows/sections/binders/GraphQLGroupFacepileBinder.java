/*
 * Shows a group's member profile pictures in a facepile grid and pads it with flat-colour
 * placeholder faces so every cell is filled. prepare builds the face list from members that have a
 * picture URI and reads the placeholder colour. bind must follow it, since bind pads and reuses
 * that same list.
 */
package com.facebook.search.results.rows.sections.binders;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.facepile.FacepileGridView;
import com.facebook.fbui.facepile.FacepileGridView.Face;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Used for binding a {@link FacepileGridView} to a facebook group {@link GraphQLNode}. Contains
 * the faces of the group members.
 */
public class GraphQLGroupFacepileBinder implements Binder<FacepileGridView> {

  private final GraphQLNode node;
  private final Context context;
  private int placeholderColor;
  private List<Face> faces;

  @Inject
  public GraphQLGroupFacepileBinder(
      @Assisted GraphQLNode node,
      Context context) {
    this.node = node;
    this.context = context;
  }

  @Override
  public final void prepare(BinderContext context) {
    // This is null when the node carries no member list. bind then starts from an empty list and
    // fills it entirely with placeholders.
    faces = getMemberFaces();
    this.placeholderColor = this.context.getResources().getColor(R.color.fbui_bluegrey_10);
  }

  @Override
  public final void bind(FacepileGridView view) {
    // Example: a 2 by 3 grid needs 6 faces, so with 4 member faces 2 placeholders are appended.
    // The padding goes into the stored list, so it stays for later binds and the list only grows.
    int numRequiredFaces = view.getNumCols() * view.getNumRows();
    if (faces == null) {
      faces = Lists.newArrayList();
    }
    while (numRequiredFaces > faces.size()) {
      Face placeholderFace = new Face(new ColorDrawable(this.placeholderColor));
      faces.add(placeholderFace);
    }

    view.setFaces(faces);
  }

  @Override
  public final void unbind(FacepileGridView view) {
    clearFaces(view);
  }

  /**
   * Static, so callers can clear a grid directly, as the group binder's unbind does.
   */
  public static void clearFaces(FacepileGridView view) {
    view.setFaces(null);
  }

  @Nullable
  private List<Face> getMemberFaces() {
    List<Face> faces = Lists.newArrayList();
    ImmutableList<GraphQLUser> members = this.node.getGroupMembers() != null
        ? this.node.getGroupMembers().getNodes() : null;

    if (members == null) {
      return null;
    }

    String url;
    for (GraphQLUser member : members) {
      GraphQLImage image = member.getProfilePicture();
      url = image != null ? image.getUriString() : null;
      // Members without a picture or URI are skipped here. bind adds placeholders only as needed
      // to fill the grid.
      if (url != null) {
        faces.add(new Face(Uri.parse(url)));
      }
    }

    return faces;
  }
}
