package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

public interface ConvertibleGraphQLInterfaces$ConvertibleNameFields extends Parcelable {
}
