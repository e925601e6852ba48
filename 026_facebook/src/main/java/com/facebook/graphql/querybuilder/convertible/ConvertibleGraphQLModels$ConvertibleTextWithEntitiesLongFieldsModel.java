/*
 * Holds a piece of text plus a list of entity ranges and converts the whole tree into a
 * GraphQLTextWithEntities: each RangesModel becomes a GraphQLEntityAtRange, which in turn converts
 * its EntityModel. It serves both the short and the long text-with-entities interfaces from the
 * same two fields. Instances are filled by the generated JSON deserializer or from a Parcel, where
 * text is written before the ranges list and must be read back in that order.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields,
        ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields,
        Cloneable {

  @JsonProperty("text")
  @Nullable
  String text;

  /**
   * Starts as an empty immutable list, so getRanges, marked Nonnull, returns an empty list rather
   * than null when no ranges were ever set.
   */
  @JsonProperty("ranges")
  @Nonnull
  ImmutableList<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel> ranges =
    ImmutableList.of();

  @Override
  public GraphQLTextWithEntities toGraphQLTextWithEntities() {
    GeneratedGraphQLTextWithEntities$Builder builder = new GeneratedGraphQLTextWithEntities$Builder();

    builder.setText(this.text);
    // Covers a ranges value set to null by code that bypasses the default; in that case setRanges
    // is skipped entirely.
    if (this.ranges != null) {
      // Iterables.transform is lazy, so ImmutableList.copyOf is what actually calls
      // toGraphQLEntityAtRange, once per range and in list order. Example: text "Hi Ana" with one
      // range of offset 3 and length 3 gives a result with that text and a one-element list
      // holding the converted range.
      builder.setRanges(
          ImmutableList.copyOf(
            Iterables.transform(
              ranges,
              new Function<
                  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel,
                  GraphQLEntityAtRange>() {
                @Override
                public GraphQLEntityAtRange apply(
                    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel r) {
                  return r.toGraphQLEntityAtRange();
                }
              })));
    }

    return builder.build();
  }

  @Override
  @Nullable
  public String getText() {
    return this.text;
  }

  @Override
  @Nonnull
  public ImmutableList<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel> getRanges() {
    return this.ranges;
  }

  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel() {}

  /**
   * Reads text, then the list, mirroring writeToParcel. The RangesModel class loader lets
   * readArrayList recreate each element through its CREATOR before the raw list is handed to
   * ImmutableListHelper.
   */
  protected ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel(
      Parcel in) {
    this.text = in.readString();
    this.ranges = ImmutableListHelper.toImmutableList(
      in.readArrayList(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.text);
    // writeList writes each RangesModel through its own writeToParcel, so the nested entities are
    // parceled along with their ranges.
    dest.writeList(this.ranges);
  }

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel> CREATOR = 
    new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel>() {

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel createFromParcel(
          Parcel source) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel(source);
      }

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel[] newArray(int size) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel[size];
      }
    };

  /**
   * Shallow copy: the clone and the original share the same ImmutableList and the same RangesModel
   * objects. The list cannot change, but the range models it holds can.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  /**
   * The ranges go over as one list, so whether each RangesModel is visited depends on the
   * visitor's visitListField. afterVisitModel runs even when visitModel returns false.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", this.text, this);
      visitor.visitListField("ranges", "ranges", this.ranges, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
