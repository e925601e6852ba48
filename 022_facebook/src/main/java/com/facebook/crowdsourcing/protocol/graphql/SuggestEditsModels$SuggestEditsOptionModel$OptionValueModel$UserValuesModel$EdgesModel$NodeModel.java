/*
 * Holds one crowdsourced value node that implements many value interfaces at once, such as
 * address, category, email, hours, located-in, name, phone, photo and website. One object
 * therefore carries fields for every kind, and fields that do not apply to a given value are
 * simply null or empty. Data enters through the Builder constructor, the generated JSON
 * deserializer or a Parcel, and leaves through the JSON serializer or writeToParcel. The fixed
 * Parcel order shared by writeToParcel and the parcel constructor is what keeps a round trip
 * correct. accept walks every nested child model, including each element of the seven per-day
 * hours lists, so a GraphQL visitor reaches the whole tree.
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

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel implements SuggestEditsInterfaces$CrowdsourcedAddress, SuggestEditsInterfaces$CrowdsourcedCategory, SuggestEditsInterfaces$CrowdsourcedEmail, SuggestEditsInterfaces$CrowdsourcedHours, SuggestEditsInterfaces$CrowdsourcedLocatedIn, SuggestEditsInterfaces$CrowdsourcedName, SuggestEditsInterfaces$CrowdsourcedPhone, SuggestEditsInterfaces$CrowdsourcedPhoto, SuggestEditsInterfaces$CrowdsourcedWebsite, SuggestEditsInterfaces$SuggestEditsOption$OptionValue$UserValues$Edges$Node, Cloneable {
    /**
     * Android's Parcel uses this static CREATOR to recreate nodes; createFromParcel delegates to
     * the private parcel constructor, and newArray returns an array of nulls of the requested
     * length.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel[i];
        }
    };
    /**
     * Both constructors set this to 0, and clone copies it along with every other field.
     */
    public int cachedHash;
    /**
     * Maps the JSON key __type__, which carries the node's GraphQL type, as distinct from the
     * fixed value returned by getObjectType.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("city")
    @Nullable
    final SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
    /**
     * The seven day lists mon through sun share one rule: the Builder constructor replaces a null
     * list with an empty ImmutableList, so builder-made nodes always hold a list for every day.
     */
    @JsonProperty("fri")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$FriModel> fri;
    /**
     * Parceled with writeSerializable instead of writeParcelable, so the read side must call
     * readSerializable at the matching position.
     */
    @JsonProperty("hours_type")
    @Nullable
    final GraphQLPlaceHoursType hoursType;
    @JsonProperty("mon")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$MonModel> mon;
    @JsonProperty("page")
    @Nullable
    final SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;
    @JsonProperty("parent_place")
    @Nullable
    final SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel parentPlace;
    @JsonProperty("photo")
    @Nullable
    final SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;
    @JsonProperty("sat")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SatModel> sat;
    /**
     * street, zip and text are plain strings, each written and read with writeString and
     * readString at the end of the parcel layout.
     */
    @JsonProperty("street")
    @Nullable
    final String street;
    @JsonProperty("sun")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SunModel> sun;
    @JsonProperty("text")
    @Nullable
    final String text;
    @JsonProperty("thu")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$ThuModel> thu;
    @JsonProperty("tue")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$TueModel> tue;
    @JsonProperty("wed")
    @Nullable
    final ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$WedModel> wed;
    @JsonProperty("zip")
    @Nullable
    final String zip;

    /**
     * Serves the address interface by returning the concrete city model, so getCity and
     * getCityModel always return the same object.
     */
    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedAddress
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedAddress$City getCity() {
        return getCityModel();
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedCategory
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedCategory$Page getPage() {
        return getPageModel();
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedPhoto
    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedPhoto$Photo getPhoto() {
        return getPhotoModel();
    }

    /**
     * Builds through the Builder constructor with an empty Builder, so every day list becomes an
     * empty ImmutableList and every other field takes the Builder's starting value.
     */
    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel() {
        this(new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel$Builder());
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel getPhotoModel() {
        return this.photo;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel getCityModel() {
        return this.city;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel getPageModel() {
        return this.page;
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedAddress
    @Nullable
    public final String getStreet() {
        return this.street;
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedAddress
    @Nullable
    public final String getZip() {
        return this.zip;
    }

    @Override // com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedEmail
    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, photo, city, page, mon to
     * sun, parentPlace, hoursType, street, zip, text. Swapping any two reads would hand bytes
     * meant for one field to another.
     */
    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel(Parcel parcel) {
        this.cachedHash = 0;
        // Each nested Parcelable is read with the class loader of its own model class so the
        // Parcel can instantiate that type.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.photo = (SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class.getClassLoader());
        this.city = (SuggestEditsModels$CrowdsourcedAddressModel$CityModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getClassLoader());
        this.page = (SuggestEditsModels$CrowdsourcedCategoryModel$PageModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getClassLoader());
        // Each day's list is read as a raw ArrayList with its element class loader and then turned
        // into an ImmutableList by the helper, one call per day in fixed Monday-to-Sunday order.
        this.mon = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class.getClassLoader()));
        this.tue = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class.getClassLoader()));
        this.wed = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$WedModel.class.getClassLoader()));
        this.thu = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$ThuModel.class.getClassLoader()));
        this.fri = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class.getClassLoader()));
        this.sat = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SatModel.class.getClassLoader()));
        this.sun = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class.getClassLoader()));
        this.parentPlace = (SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getClassLoader());
        // The cast works because writeToParcel stored this enum with writeSerializable in this
        // same slot.
        this.hoursType = (GraphQLPlaceHoursType) parcel.readSerializable();
        this.street = parcel.readString();
        this.zip = parcel.readString();
        this.text = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the parcel constructor relies on; adding a field means
     * inserting its write and its read at the same position in both.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.photo, i);
        parcel.writeParcelable(this.city, i);
        parcel.writeParcelable(this.page, i);
        // writeList writes each day's list of hour models, and the matching readArrayList calls in
        // the constructor read them back in the same Monday-to-Sunday order.
        parcel.writeList(this.mon);
        parcel.writeList(this.tue);
        parcel.writeList(this.wed);
        parcel.writeList(this.thu);
        parcel.writeList(this.fri);
        parcel.writeList(this.sat);
        parcel.writeList(this.sun);
        parcel.writeParcelable(this.parentPlace, i);
        parcel.writeSerializable(this.hoursType);
        parcel.writeString(this.street);
        parcel.writeString(this.zip);
        parcel.writeString(this.text);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies single-valued fields straight from the Builder, so they may be null, but gives the
     * day lists a non-null default. Example: a Builder with mon null and tue holding one entry
     * yields mon as an empty list and tue as the very same list object.
     */
    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel$Builder builder) {
        this.cachedHash = 0;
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

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns a static map held by the deserializer class, shared by every node instance.
        return SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModel_NodeModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always returns CrowdsourcedValue, no matter which of the value kinds the fields
        // describe.
        return GraphQLObjectType.ObjectType.CrowdsourcedValue;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns false, no child is visited, but afterVisitModel still runs. When
        // it returns true, children are visited in a fixed order: photo, city, page, then every
        // element of mon through sun in list order, then parentPlace.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getPhotoModel() != null) {
                getPhotoModel().accept(graphQLModelVisitor);
            }
            if (getCityModel() != null) {
                getCityModel().accept(graphQLModelVisitor);
            }
            if (getPageModel() != null) {
                getPageModel().accept(graphQLModelVisitor);
            }
            // Each list is checked for null before iterating, and each element is cast to
            // GraphQLVisitableModel, so every element placed in these lists must implement that
            // interface or the cast throws.
            if (this.mon != null) {
                Iterator iterator = this.mon.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.tue != null) {
                Iterator iterator = this.tue.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.wed != null) {
                Iterator iterator = this.wed.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.thu != null) {
                Iterator iterator = this.thu.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.fri != null) {
                Iterator iterator = this.fri.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.sat != null) {
                Iterator iterator = this.sat.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.sun != null) {
                Iterator iterator = this.sun.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            // parentPlace is read straight from its field because this class has no getter for it.
            if (this.parentPlace != null) {
                this.parentPlace.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as an unchecked type at the call site, the original throwable is thrown
        // unchanged without a throws clause; the RuntimeException return type lets clone write
        // throw before the call.
        throw (T) thrown;
    }
}
