/*
 * Holds a name's text, its locale and a list of name-part models, and carries them through JSON,
 * Android Parcels and a GraphQL model visitor. CREATOR, a ConvertibleNameFieldsModel$3, rebuilds
 * an instance through the protected constructor. That constructor must read the fields in the
 * order writeToParcel writes them: text, locale, then the parts list. accept passes both strings
 * and the list to a visitor.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleNameFieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleNameFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleNameFieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleNameFields, Cloneable {

  @JsonProperty("text")
  @Nullable
  String text;
  @JsonProperty("locale")
  @Nullable
  String locale;
  @JsonProperty("parts")
  @Nonnull
  ImmutableList<ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel> parts = ImmutableList.of();

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleNameFieldsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleNameFieldsModel$3();

  public ConvertibleGraphQLModels$ConvertibleNameFieldsModel() {}

  protected ConvertibleGraphQLModels$ConvertibleNameFieldsModel(Parcel in) {
    // Parcel strings may be null, so a null text or locale written by writeToParcel comes back as
    // null here.
    text = in.readString();
    locale = in.readString();
    // The name-part class loader lets the Parcel unmarshal the list's elements as name-part
    // models. The raw list is then turned into an ImmutableList to match the field's type.
    parts = ImmutableListHelper.toImmutableList(in.readArrayList(ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(text);
    p.writeString(locale);
    p.writeList(parts);
  }

  @Override
  public Object clone() {
    try {
      // The clone is shallow: it shares the same parts list instance with the original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleNameFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Name;
  }

  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
      visitor.visitStringField("locale", "locale", locale, this);
      // The list is handed to the visitor as a single field; this method does not walk its
      // elements itself.
      visitor.visitListField("parts", "parts", parts, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
