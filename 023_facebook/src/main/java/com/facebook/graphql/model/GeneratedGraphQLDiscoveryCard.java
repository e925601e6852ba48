/*
 * Holds the fields of a discovery card, all final and possibly null, and moves them between three
 * forms: JSON, through each field's @JsonProperty key plus the field map of
 * GraphQLDiscoveryCardDeserializer; Android parcels, through writeToParcel and the Parcel
 * constructor; and a visitor walk, through accept. As a GraphQLPersistableNode it exposes its id
 * through getId. writeToParcel and the Parcel constructor must walk the ten fields in one fixed
 * order, since a Parcel holds values with no names. CREATOR rebuilds parcels as the concrete
 * GraphQLDiscoveryCard.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLDiscoveryCard
    implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

    /**
     * Found by name when unparceling; builds a GraphQLDiscoveryCard through its Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GraphQLDiscoveryCard> CREATOR = new GeneratedGraphQLDiscoveryCard$1();
    /**
     * coverPhoto and treehouseheaderCoverPhoto are GraphQLFocusedPhoto, iconImage is a
     * GraphQLImage, four fields are GraphQLTextWithEntities, and id, token and urlString are plain
     * strings. Each field's type decides how it is parceled and visited.
     */
    @JsonProperty("cover_photo")
    @Nullable
    public final GraphQLFocusedPhoto coverPhoto;
    @JsonProperty("icon_image")
    @Nullable
    public final GraphQLImage iconImage;
    @JsonProperty("id")
    @Nullable
    public final String id;
    @JsonProperty("short_summary")
    @Nullable
    public final GraphQLTextWithEntities shortSummary;
    @JsonProperty("subtitle")
    @Nullable
    public final GraphQLTextWithEntities subtitle;
    @JsonProperty("summary")
    @Nullable
    public final GraphQLTextWithEntities summary;
    @JsonProperty("title")
    @Nullable
    public final GraphQLTextWithEntities title;
    @JsonProperty("token")
    @Nullable
    public final String token;
    @JsonProperty("treehouseheader_cover_photo")
    @Nullable
    public final GraphQLFocusedPhoto treehouseheaderCoverPhoto;
    /**
     * Bound to the JSON key url, but the Java name is urlString; accept passes both names.
     */
    @JsonProperty("url")
    @Nullable
    public final String urlString;

    /**
     * Assigns null to every final field, giving a card with no data.
     */
    public GeneratedGraphQLDiscoveryCard() {
      this.coverPhoto = null;
      this.iconImage = null;
      this.id = null;
      this.shortSummary = null;
      this.subtitle = null;
      this.summary = null;
      this.title = null;
      this.token = null;
      this.treehouseheaderCoverPhoto = null;
      this.urlString = null;
    }

    /**
     * Shallow copy through Object.clone; the copy shares nested photo, image and text objects with
     * this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
    @Nullable
    private GraphQLNode cachedNode = null;

    /**
     * Returns the JSON id as the node's identity. It is null when the card has none, as after the
     * no-argument constructor.
     */
    @Override
    @Nullable
    public String getId() {
      return this.id;
    }

    /**
     * Returns the deserializer's static map, shared by every instance.
     */
    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return GraphQLDiscoveryCardDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.DiscoveryCard;
    }

    /**
     * Visits the fields in JSON-key order. If visitModel returns false the fields are skipped, but
     * afterVisitModel still runs, so the two calls always pair up.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if(visitor.visitModel(this)) {
        visitor.visitModelField("cover_photo", "coverPhoto", this.coverPhoto, this);
        visitor.visitModelField("icon_image", "iconImage", this.iconImage, this);
        visitor.visitStringField("id", "id", this.id, this);
        visitor.visitModelField("short_summary", "shortSummary", this.shortSummary, this);
        visitor.visitModelField("subtitle", "subtitle", this.subtitle, this);
        visitor.visitModelField("summary", "summary", this.summary, this);
        visitor.visitModelField("title", "title", this.title, this);
        visitor.visitStringField("token", "token", this.token, this);
        visitor.visitModelField("treehouseheader_cover_photo", "treehouseheaderCoverPhoto", this.treehouseheaderCoverPhoto, this);
        visitor.visitStringField("url", "urlString", this.urlString, this);
      }
      visitor.afterVisitModel(this);
    }

    /**
     * Reads back in writeToParcel's order: two parcelables, then id as a string, then four texts,
     * token, the second focused photo and urlString. Reading one slot out of place would shift
     * every later value.
     */
    protected GeneratedGraphQLDiscoveryCard(Parcel source) {
      {
        // Each nested parcelable is read with its own class's loader, and a null written by
        // writeParcelable comes back as null.
        GraphQLFocusedPhoto value =
            (GraphQLFocusedPhoto) source.readParcelable(
                                           GraphQLFocusedPhoto.class.getClassLoader());
        this.coverPhoto = value;
      }
      {
        GraphQLImage value =
            (GraphQLImage) source.readParcelable(
                                           GraphQLImage.class.getClassLoader());
        this.iconImage = value;
      }
      this.id = source.readString();
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.shortSummary = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.summary = value;
      }
      {
        GraphQLTextWithEntities value =
            (GraphQLTextWithEntities) source.readParcelable(
                                           GraphQLTextWithEntities.class.getClassLoader());
        this.title = value;
      }
      this.token = source.readString();
      {
        GraphQLFocusedPhoto value =
            (GraphQLFocusedPhoto) source.readParcelable(
                                           GraphQLFocusedPhoto.class.getClassLoader());
        this.treehouseheaderCoverPhoto = value;
      }
      this.urlString = source.readString();
    }

    /**
     * No file descriptors or other special contents are reported.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes the ten fields in the order the Parcel constructor reads them, so any change here
     * needs the same change there. flags is passed to each nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.coverPhoto, flags);
      parcel.writeParcelable(this.iconImage, flags);
      parcel.writeString(this.id);
      parcel.writeParcelable(this.shortSummary, flags);
      parcel.writeParcelable(this.subtitle, flags);
      parcel.writeParcelable(this.summary, flags);
      parcel.writeParcelable(this.title, flags);
      parcel.writeString(this.token);
      parcel.writeParcelable(this.treehouseheaderCoverPhoto, flags);
      parcel.writeString(this.urlString);
    }

}
