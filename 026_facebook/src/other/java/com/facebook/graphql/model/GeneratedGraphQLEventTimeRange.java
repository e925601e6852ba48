/*
 * Base of the GraphQLEventTimeRange model, which keeps end, start and timezone as three nullable
 * strings, stored as given with no parsing and no check that start precedes end. A model can be
 * parceled through CREATOR, walked by a visitor with enter and exit around the field visits, and
 * cloned. The no-arg constructor leaves all three fields null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLEventTimeRange
  implements
    Parcelable,
    GraphQLVisitableModel,
    Cloneable{
  public static final Parcelable.Creator<GraphQLEventTimeRange> CREATOR = new GeneratedGraphQLEventTimeRange$1();
  @JsonProperty("end")
  @Nullable
  public final String end;
  @JsonProperty("start")
  @Nullable
  public final String start;
  @JsonProperty("timezone")
  @Nullable
  public final String timezone;
  
  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    return GraphQLEventTimeRangeDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.EventTimeRange;
  }
  
  
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The three fields are visited only when enter returns true, in the order end, start,
    // timezone; exit runs in either case.
    if (graphQLModelVisitor.enter(this)) {
      graphQLModelVisitor.visitField("end", "end", end, this);
      graphQLModelVisitor.visitField("start", "start", start, this);
      graphQLModelVisitor.visitField("timezone", "timezone", timezone, this);
    }
    graphQLModelVisitor.exit(this);
  }
  
  
  public GeneratedGraphQLEventTimeRange() {
    this.end = null;
    this.start = null;
    this.timezone = null;
  }
  
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // rethrow throws th itself, so this throw is never reached.
      throw rethrow(th);
    }
  }
  
    
    protected GeneratedGraphQLEventTimeRange(Parcel in) {
    // The strings are read in the order writeToParcel writes them: end, start, then timezone.
    // writeString accepts null, so null fields come back as null.
    this.end = in.readString();
    this.start = in.readString();
    this.timezone = in.readString();
  }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.end);
    out.writeString(this.start);
    out.writeString(this.timezone);
  }
  
    @Override
  public int describeContents() {
    return 0;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  }
