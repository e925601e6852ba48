/*
 * Holds the result of the composer shortcuts query fragment, which is one optional more_apps child
 * model. Jackson reads it through the deserializer named in the annotations and writes it through
 * the paired serializer. The model can also be carried in a Parcel: writeToParcel writes the
 * single child, and the Parcel constructor reads it back from the same position, so both must
 * change together if fields are added. accept lets a GraphQL visitor walk the model, and
 * getJsonFields returns the deserializer's static key-to-field map.
 */
package com.facebook.messaging.composershortcuts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModelSerializer.class)
@JsonDeserialize(using = ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel implements ComposerShortcutsQueryFragmentInterfaces$ComposerShortcutsQueryFragment, Cloneable {
  /**
   * Android uses this to rebuild models from a Parcel through the protected Parcel constructor,
   * and to allocate typed arrays of them.
   */
  public static final Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel> CREATOR = new Parcelable.Creator<ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel>() {
    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel createFromParcel(Parcel parcel) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel(parcel);
    }

    @Override
    public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel[] newArray(int size) {
      return new ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel[size];
    }
  };
  @JsonProperty("more_apps")
  @Nullable
  ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel moreApps;

  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel() {
  }

  @Override
  @Nullable
  public ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel getMoreApps() {
    return moreApps;
  }

  protected ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel(Parcel parcel) {
    // The child's own class loader is passed so its Parcelable type can be resolved; a null child
    // written by writeParcelable reads back as null.
    this.moreApps = (ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel) parcel.readParcelable(ComposerShortcutsQueryFragmentModels$ComposerShortcutsQueryFragmentModel$MoreAppsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(moreApps, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same moreApps child object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Each instance returns the same unmodifiable map, built once when the deserializer class
    // loads.
    return ComposerShortcutsQueryFragmentModels_ComposerShortcutsQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The child is visited only when visitModel returns true, but afterVisitModel runs either way,
    // so each visitModel call is paired with one afterVisitModel.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("more_apps", "moreApps", moreApps, this);
    }
    visitor.afterVisitModel(this);
  }
}
