package com.facebook.composer.minutiae.model;

import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCatchallNode$Builder;
import com.facebook.graphql.model.GraphQLInlineActivitiesConnection;
import com.facebook.graphql.model.GraphQLInlineActivitiesConnection$Builder;
import com.facebook.graphql.model.GraphQLInlineActivity;
import com.facebook.graphql.model.GraphQLInlineActivity$Builder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What the user is doing or feeling in a post ("watching a movie"): the verb (a taggable
 * activity), its object, and the icon the user picked for it, if any.
 */
public class MinutiaeObject implements Parcelable {
  public static final Parcelable.Creator<MinutiaeObject> CREATOR =
      new Parcelable.Creator<MinutiaeObject>() {
        @Override
        public MinutiaeObject createFromParcel(Parcel in) {
          return new MinutiaeObject(in);
        }

        @Override
        public MinutiaeObject[] newArray(int size) {
          return new MinutiaeObject[size];
        }
      };

  public final MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity verb;
  public final FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge object;
  @Nullable public final MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon customIcon;

  MinutiaeObject(MinutiaeObject$Builder builder) {
    verb = builder.verb;
    object = builder.object;
    customIcon = builder.customIcon;
  }

  private MinutiaeObject(Parcel in) {
    verb = in.readParcelable(MinutiaeObject.class.getClassLoader());
    object = in.readParcelable(MinutiaeObject.class.getClassLoader());
    customIcon = in.readParcelable(MinutiaeObject.class.getClassLoader());
  }

  /**
   * The object as a node that text can link to: its node's id and type, under the name shown for
   * it; null when the object has no node.
   */
  @Nullable
  public GraphQLCatchallNode getCatchallNode() {
    if (object == null || object.getNode() == null) {
      return null;
    }
    return new GraphQLCatchallNode$Builder()
        .setId(object.getNode().getId())
        .setName(object.getDisplayName())
        .setObjectType(object.getNode().getObjectType())
        .build();
  }

  /**
   * The minutiae as a story carries it: its inline activities, one activity labelled with the
   * object's name.
   */
  public GraphQLInlineActivitiesConnection getStoryMinutiae() {
    GraphQLInlineActivity activity = new GraphQLInlineActivity$Builder()
        .setLabel(object == null ? null : object.getDisplayName())
        .build();
    return new GraphQLInlineActivitiesConnection$Builder()
        .setNodes(ImmutableList.of(activity))
        .build();
  }

  /**
   * Whether the other minutiae says the same: the same verb with the same object (by its node's id
   * or, without a node, its name), whatever icon either carries.
   */
  public boolean isEquivalentTo(@Nullable MinutiaeObject other) {
    if (other == null) {
      return false;
    }
    if (!Objects.equal(verb.getPresentParticiple(), other.verb.getPresentParticiple())) {
      return false;
    }
    if (object.getNode() != null && other.object.getNode() != null) {
      return Objects.equal(object.getNode().getId(), other.object.getNode().getId());
    }
    return Objects.equal(object.getDisplayName(), other.object.getDisplayName());
  }

  /**
   * The icon to show: the custom icon's image when one was picked, else the object's own large
   * icon; null when there is neither.
   */
  @Nullable
  public FetchImageParams getIconImageParams() {
    ConvertibleGraphQLInterfaces$ConvertibleImageFields image =
        customIcon != null && customIcon.getIconImage() != null
            ? customIcon.getIconImage()
            : object.getIconImageLarge();
    return image != null ? FetchImageParams.fromUriString(image.getUri()) : null;
  }

  /**
   * The uri of the same icon as getIconImageParams; null when there is none.
   */
  @Nullable
  public Uri getIconUri() {
    ConvertibleGraphQLInterfaces$ConvertibleImageFields image =
        customIcon != null && customIcon.getIconImage() != null
            ? customIcon.getIconImage()
            : object.getIconImageLarge();
    return image != null && image.getUri() != null ? Uri.parse(image.getUri()) : null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(verb, flags);
    out.writeParcelable(object, flags);
    out.writeParcelable(customIcon, flags);
  }
}
