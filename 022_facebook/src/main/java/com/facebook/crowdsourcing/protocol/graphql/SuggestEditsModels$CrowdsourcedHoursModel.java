/*
 * Immutable set of place hours: a nullable hours-type enum plus one list of time-range models for
 * each weekday from Monday to Sunday. Instances come from a builder, a Parcel or JSON through the
 * annotated deserializer. The builder path turns any missing day list into an empty list, while
 * the Parcel path rebuilds each list from what was written. writeToParcel and the Parcel
 * constructor must keep the same field order, and accept walks the day lists in that same weekday
 * order so a visitor reaches every time range through its parent.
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

/**
 * Model for the CrowdsourcedHours type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedHoursModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedHoursModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedHoursModel implements SuggestEditsInterfaces$CrowdsourcedHours,
    Cloneable {

  /**
   * Reflection entry point for unparceling. createFromParcel delegates to the private Parcel
   * constructor, and newArray returns a null-filled array of the given size.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedHoursModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedHoursModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedHoursModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedHoursModel[size];
    }
  };

  public int hashCache = 0;
  /**
   * May be null. It is copied straight from the builder and parceled with writeSerializable, which
   * records a null so that readSerializable returns null.
   */
  @JsonProperty("hours_type")
  @Nullable
  final GraphQLPlaceHoursType hoursType;
  /**
   * Each day list holds that day's time ranges. The builder constructor replaces a null list with
   * an empty one.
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

  /**
   * Delegates to a fresh builder, so every day list the builder leaves null becomes empty, and
   * hoursType takes whatever the builder holds.
   */
  private SuggestEditsModels$CrowdsourcedHoursModel() {
    this(new SuggestEditsModels$CrowdsourcedHoursModel$Builder());
  }

  /**
   * Reads hoursType and then the seven lists from Monday to Sunday, matching writeToParcel. Each
   * readArrayList is given the day model's class loader so the parceled elements resolve to their
   * classes before ImmutableListHelper converts them.
   */
  private SuggestEditsModels$CrowdsourcedHoursModel(Parcel p) {
    this.hoursType = (GraphQLPlaceHoursType) p.readSerializable();
    this.mon = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$MonModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$MonModel.class.getClassLoader()));
    this.tue = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$TueModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class.getClassLoader()));
    this.wed = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$WedModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$WedModel.class.getClassLoader()));
    this.thu = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$ThuModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$ThuModel.class.getClassLoader()));
    this.fri = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$FriModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class.getClassLoader()));
    this.sat = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$SatModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SatModel.class.getClassLoader()));
    this.sun = ImmutableListHelper.<SuggestEditsModels$CrowdsourcedHoursModel$SunModel>toImmutableList(p.readArrayList(SuggestEditsModels$CrowdsourcedHoursModel$SunModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // hoursType goes first and the day lists follow in weekday order through writeList, which
    // records each element together with its type. Adding or reordering a field needs the same
    // change in the Parcel constructor.
    dest.writeSerializable(this.hoursType);
    dest.writeList(this.mon);
    dest.writeList(this.tue);
    dest.writeList(this.wed);
    dest.writeList(this.thu);
    dest.writeList(this.fri);
    dest.writeList(this.sat);
    dest.writeList(this.sun);
  }

  /**
   * Shallow copy: the clone shares the same day lists and time-range objects as this model.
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
   * Each null day list from the builder becomes ImmutableList.of(). For example, a builder with
   * only mon set yields a model whose other six day lists are empty rather than null.
   */
  private SuggestEditsModels$CrowdsourcedHoursModel(SuggestEditsModels$CrowdsourcedHoursModel$Builder builder) {
    this.hoursType = builder.hoursType;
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

  }

  /**
   * Returns the deserializer's static field map, the same instance on every call, so all callers
   * share it.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedHoursModelDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcedPlaceHours;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The walk descends only when visitModel returns true. For example, with mon holding two
    // ranges and the other days empty, the visitor sees this model, then the first and second mon
    // range (each finishing its own after-visit), and then the after-visit for this model.
    if (visitor.visitModel(this)) {
      if (mon != null) {
        for (GraphQLVisitableModel list : mon) {
          list.accept(visitor);
        }
      }
      if (tue != null) {
        for (GraphQLVisitableModel list : tue) {
          list.accept(visitor);
        }
      }
      if (wed != null) {
        for (GraphQLVisitableModel list : wed) {
          list.accept(visitor);
        }
      }
      if (thu != null) {
        for (GraphQLVisitableModel list : thu) {
          list.accept(visitor);
        }
      }
      if (fri != null) {
        for (GraphQLVisitableModel list : fri) {
          list.accept(visitor);
        }
      }
      if (sat != null) {
        for (GraphQLVisitableModel list : sat) {
          list.accept(visitor);
        }
      }
      if (sun != null) {
        for (GraphQLVisitableModel list : sun) {
          list.accept(visitor);
        }
      }
    }
    // Runs whether or not the children were visited, so every visitModel call on this model is
    // paired with an after-visit call.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast: the original throwable is rethrown, and the inferred RuntimeException type lets
    // a checked exception pass undeclared.
    throw (T) thrown;
  }
}
