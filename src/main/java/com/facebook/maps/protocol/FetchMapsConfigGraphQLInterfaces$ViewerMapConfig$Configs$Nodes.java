package com.facebook.maps.protocol;

import android.os.Parcelable;

public interface FetchMapsConfigGraphQLInterfaces$ViewerMapConfig$Configs$Nodes extends Parcelable {
}
