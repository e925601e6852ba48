package com.facebook.maps.protocol;

import android.os.Parcelable;

public interface FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes$ParameterSets$ParameterSetsNodes extends Parcelable {
}
