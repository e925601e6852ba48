/*
 * Holds one value node of a crowdsourced field as an immutable model that implements the address,
 * category, email, hours, located-in, name, phone, photo and website interfaces at once. Instances
 * come from a builder, from JSON through the serializer and deserializer classes named in the
 * annotations, or from a Parcel through CREATOR. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. accept walks a GraphQLModelVisitor into the nested
 * photo, city, page, weekday hours lists and parent place. clone gives a shallow copy that shares
 * those nested objects.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPlaceHoursType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel implements SuggestEditsInterfaces$CrowdsourcedAddress, SuggestEditsInterfaces$CrowdsourcedCategory, SuggestEditsInterfaces$CrowdsourcedEmail, SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node, SuggestEditsInterfaces$CrowdsourcedHours, SuggestEditsInterfaces$CrowdsourcedLocatedIn, SuggestEditsInterfaces$CrowdsourcedName, SuggestEditsInterfaces$CrowdsourcedPhone, SuggestEditsInterfaces$CrowdsourcedPhoto, SuggestEditsInterfaces$CrowdsourcedWebsite, Cloneable {
  /**
   * Android's Parcelable contract looks up this public static field to rebuild instances;
   * createFromParcel hands the parcel straight to the private Parcel constructor.
   */
  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel[size];
    }
  };

  public int state = 0;
  /**
   * The GraphQL type tag from the "__type__" key; it travels through parcels but accept never
   * visits it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("photo")
  @Nullable
  final SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;
  @JsonProperty("city")
  @Nullable
  final SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
  @JsonProperty("page")
  @Nullable
  final SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;
  /**
   * One list of hours entries per weekday, Monday through Sunday; the builder constructor never
   * leaves these null, but the Parcel constructor stores whatever toImmutableList returns.
   */
  @JsonProperty("mon")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$MonModel> mon;
  @JsonProperty("tue")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$TueModel> tue;
  @JsonProperty("wed")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$WedModel> wed;
  @JsonProperty("thu")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$ThuModel> thu;
  @JsonProperty("fri")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$FriModel> fri;
  @JsonProperty("sat")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SatModel> sat;
  @JsonProperty("sun")
  @Nullable
  final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SunModel> sun;
  @JsonProperty("parent_place")
  @Nullable
  final SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel parentPlace;
  /**
   * Written to parcels as a Serializable, unlike graphqlObjectType, which goes through
   * writeParcelable.
   */
  @JsonProperty("hours_type")
  @Nullable
  final GraphQLPlaceHoursType hoursType;
  @JsonProperty("street")
  @Nullable
  final String street;
  @JsonProperty("zip")
  @Nullable
  final String zip;
  @JsonProperty("text")
  @Nullable
  final String text;

  /**
   * Returns the same object as getCityModel, widened to the interface type; getPage and getPhoto
   * below follow the same pattern.
   */
  @Override
  public SuggestEditsInterfaces$CrowdsourcedAddress$City getCity() {
    return getCityModel();
  }

  @Override
  public SuggestEditsInterfaces$CrowdsourcedCategory$Page getPage() {
    return getPageModel();
  }

  @Override
  public SuggestEditsInterfaces$CrowdsourcedPhoto$Photo getPhoto() {
    return getPhotoModel();
  }

  /**
   * Delegates to the builder constructor with a fresh builder, so every weekday list becomes an
   * empty ImmutableList and the other fields take whatever the new builder holds.
   */
  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel() {
    this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder());
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel getPhotoModel() {
    return photo;
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedAddressModel$CityModel getCityModel() {
    return city;
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel getPageModel() {
    return page;
  }

  @Nullable
  @Override
  public String getStreet() {
    return street;
  }

  @Nullable
  @Override
  public String getZip() {
    return zip;
  }

  @Nullable
  @Override
  public String getText() {
    return text;
  }

  /**
   * Reads in the exact order writeToParcel writes: type, photo, city, page, the seven day lists
   * from Monday to Sunday, parent place, hours type, street, zip, text. Adding, removing or
   * reordering a field on one side only shifts every later read onto the wrong data. Each nested
   * model is read with its own class loader so its CREATOR can be found.
   */
  private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.photo = (SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class.getClassLoader());
    this.city = (SuggestEditsModels$CrowdsourcedAddressModel$CityModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getClassLoader());
    this.page = (SuggestEditsModels$CrowdsourcedCategoryModel$PageModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getClassLoader());
    this.mon = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class.getClassLoader()));
    this.tue = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class.getClassLoader()));
    this.wed = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$WedModel.class.getClassLoader()));
    this.thu = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$ThuModel.class.getClassLoader()));
    this.fri = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class.getClassLoader()));
    this.sat = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SatModel.class.getClassLoader()));
    this.sun = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class.getClassLoader()));
    this.parentPlace = (SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getClassLoader());
    // Must stay readSerializable to match writeSerializable in writeToParcel; a Parcelable read
    // here would misread the stream from this point on.
    this.hoursType = (GraphQLPlaceHoursType) parcel.readSerializable();
    this.street = parcel.readString();
    this.zip = parcel.readString();
    this.text = parcel.readString();
  }

  /**
   * Zero means the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Nested models go through writeParcelable and lists through writeList, so every list element
   * must itself be writable to a Parcel; this order is the contract the Parcel constructor depends
   * on.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeParcelable(this.photo, flags);
    parcel.writeParcelable(this.city, flags);
    parcel.writeParcelable(this.page, flags);
    parcel.writeList(this.mon);
    parcel.writeList(this.tue);
    parcel.writeList(this.wed);
    parcel.writeList(this.thu);
    parcel.writeList(this.fri);
    parcel.writeList(this.sat);
    parcel.writeList(this.sun);
    parcel.writeParcelable(this.parentPlace, flags);
    parcel.writeSerializable(this.hoursType);
    parcel.writeString(this.street);
    parcel.writeString(this.zip);
    parcel.writeString(this.text);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the nested models and lists; because
   * the class is Cloneable the catch is not expected to run, and sneakyThrow rethrows anything
   * caught without wrapping it.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Copies each builder field as is, except that a null weekday list becomes an empty list. For
   * example, a builder with mon null and tue holding two entries yields mon of size 0 and tue with
   * those same two entries, while photo, street and the other non-list fields stay null if the
   * builder's were null.
   */
  SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder builder) {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.photo = builder.photo;
    this.city = builder.city;
    this.page = builder.page;
    if (builder.mon == null) {
      this.mon = ImmutableList.of();
    } else {
      this.mon = builder.mon;
    }
    if (builder.tue == null) {
      this.tue = ImmutableList.of();
    } else {
      this.tue = builder.tue;
    }
    if (builder.wed == null) {
      this.wed = ImmutableList.of();
    } else {
      this.wed = builder.wed;
    }
    if (builder.thu == null) {
      this.thu = ImmutableList.of();
    } else {
      this.thu = builder.thu;
    }
    if (builder.fri == null) {
      this.fri = ImmutableList.of();
    } else {
      this.fri = builder.fri;
    }
    if (builder.sat == null) {
      this.sat = ImmutableList.of();
    } else {
      this.sat = builder.sat;
    }
    if (builder.sun == null) {
      this.sun = ImmutableList.of();
    } else {
      this.sun = builder.sun;
    }
    this.parentPlace = builder.parentPlace;
    this.hoursType = builder.hoursType;
    this.street = builder.street;
    this.zip = builder.zip;
    this.text = builder.text;
  }

  /**
   * Returns the deserializer's static map, so every instance shares that one map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModel_NodeModelDeserializer.jsonFields;
  }

  /**
   * Always CrowdsourcedValue, whatever field shape the instance carries and whatever
   * graphqlObjectType holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcedValue;
  }

  /**
   * If visitModel returns false the children are skipped, but afterVisitModel still runs once, so
   * a visitor always gets a matching pair of calls. Children are visited in the order photo, city,
   * page, Monday through Sunday entries, then parent place; the type, hours type and string fields
   * are not visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (photo != null) {
        photo.accept(visitor);
      }
      if (city != null) {
        city.accept(visitor);
      }
      if (page != null) {
        page.accept(visitor);
      }
      // The null checks cover lists that did not pass through the builder constructor, which is
      // the only path shown that replaces null with an empty list.
      if (mon != null) {
        for (GraphQLVisitableModel model : mon) {
          model.accept(visitor);
        }
      }
      if (tue != null) {
        for (GraphQLVisitableModel model : tue) {
          model.accept(visitor);
        }
      }
      if (wed != null) {
        for (GraphQLVisitableModel model : wed) {
          model.accept(visitor);
        }
      }
      if (thu != null) {
        for (GraphQLVisitableModel model : thu) {
          model.accept(visitor);
        }
      }
      if (fri != null) {
        for (GraphQLVisitableModel model : fri) {
          model.accept(visitor);
        }
      }
      if (sat != null) {
        for (GraphQLVisitableModel model : sat) {
          model.accept(visitor);
        }
      }
      if (sun != null) {
        for (GraphQLVisitableModel model : sun) {
          model.accept(visitor);
        }
      }
      if (parentPlace != null) {
        parentPlace.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
    // treats that path as ending.
    throw (T) thrown;
  }
}
