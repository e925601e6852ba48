package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLReportInfo extends GeneratedGraphQLReportInfo {
  public GraphQLReportInfo() {
    super();
  }

  public GraphQLReportInfo(Parcel parcel) {
    super(parcel);
  }
}
