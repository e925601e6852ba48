package com.facebook.ui.images.base;

import android.net.Uri;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;

import java.util.Set;

public class MultiSizeImageUris$Builder {
  
  /**
   * Remembers every size already added, so a repeated size never reaches the sorted map builder.
   */
  private final Set<Integer> seenSizes = Sets.newHashSet();
  private final ImmutableSortedMap.Builder<Integer, Uri> sizeToUriBuilder;
  
  public MultiSizeImageUris$Builder() {
    sizeToUriBuilder = new ImmutableSortedMap.Builder<>(Ordering.natural());
  }

  // The first Uri added for a size wins; later ones for the same size are ignored.
  public void addUri(Integer size, Uri uri) {
    if (!seenSizes.contains(size)) {
      seenSizes.add(size);
      sizeToUriBuilder.put(size, uri);
    }
  }

  /**
   * Throws IllegalArgumentException if no Uri was added, because the constructor rejects an empty
   * map.
   */
  public MultiSizeImageUris build() {
    return new MultiSizeImageUris(sizeToUriBuilder.build());
  }
}
