/*
 * Sits between an edge and the parts of a context item: EdgesModel holds one of these as its node,
 * and it holds one TitleModel and a list of ItemLinksModel. writeToParcel nests the child models,
 * writing the title as a Parcelable and the links with writeList, and each child then writes its
 * own fields. The Parcel constructor reads them back in the same order, using each child's class
 * loader. accept offers the title and the link list to the visitor.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A context item of an entity card: its title (text with ranges) and its links.
 */
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds nodes from a Parcel through this CREATOR; createFromParcel calls the
   * protected constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * Null unless assigned; a null title goes into a Parcel as a null marker and comes back as null.
   */
  @JsonProperty("title")
  @Nullable
  ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel title;
  /**
   * Null and empty are different states here; each element writes its own deep-link list, store id
   * and title when parcelled.
   */
  @JsonProperty("item_links")
  @Nullable
  ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel> itemLinks;

  /**
   * Leaves title and itemLinks null.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel() {
  }

  @Nullable
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel getTitle() {
    return title;
  }

  @Nullable
  public ImmutableList<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel> getItemLinks() {
    return itemLinks;
  }

  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel(Parcel parcel) {
    // The title comes first because writeToParcel writes it first. TitleModel's class loader lets
    // readParcelable find that class's CREATOR.
    this.title = (ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel) parcel.readParcelable(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel.class.getClassLoader());
    // readArrayList needs ItemLinksModel's class loader because writeList wrote each link with its
    // class name; the list it returns is then passed through ImmutableListHelper.toImmutableList.
    this.itemLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$ItemLinksModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Order matters: the title, then the list, which is the order the constructor reads them in.
    parcel.writeParcelable(title, flags);
    parcel.writeList(itemLinks);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same TitleModel and the same list of links.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the FIELDS map from the deserializer class, the same static map for every instance.
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The title goes through visitModelField and the links through visitListField, but only when
    // visitModel returns true; afterVisitModel is always called.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("title", "title", title, this);
      visitor.visitListField("item_links", "itemLinks", itemLinks, this);
    }
    visitor.afterVisitModel(this);
  }
}
