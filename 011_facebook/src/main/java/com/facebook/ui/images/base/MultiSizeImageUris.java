package com.facebook.ui.images.base;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Contains multiple Uris of different sizes of the same image.
 */
public class MultiSizeImageUris {
  private final ImmutableSortedMap<Integer, Uri> sizeToUri;

  /**
   * A null or empty map is rejected, so the other methods can count on at least one entry.
   */
  public MultiSizeImageUris (ImmutableSortedMap<Integer, Uri> sizeToUri) {
    Preconditions.checkArgument(sizeToUri != null && !sizeToUri.isEmpty());
    this.sizeToUri = sizeToUri;
  }

  public ImmutableSortedMap<Integer, Uri> getSizeToUri() {
    return sizeToUri;
  }

  public Uri getSmallestUri() {
    return sizeToUri.get(sizeToUri.keySet().first());
  }

  public Collection<Uri> getAllUris() {
    return sizeToUri.values();
  }

  /**
   * Find the size for the image for the provided Uri.
   * @param uri
   * @return size for the Uri, otherwise, null if not found.
   */
  @Nullable
  public Integer findSizeForUri(Uri uri) {
    return findSizeInIterator(uri, sizeToUri.keySet().iterator());
  }

  /**
   * Find the size for the image for the provided Uri, searching the sizes in reverse order.
   * @param uri
   * @return size for the Uri, otherwise, null if not found.
   */
  @Nullable
  public Integer findSizeForUriReversed(Uri uri) {
    return findSizeInIterator(uri, sizeToUri.keySet().asList().reverse().iterator());
  }

  @Nullable
  private Integer findSizeInIterator(Uri uri, Iterator<Integer> iterator) {
    // A null uri throws here even when the map is empty of matches; the public finders pass it
    // straight through.
    Preconditions.checkNotNull(uri);
    while (iterator.hasNext()) {
      // When one Uri is stored under several sizes, the first key met in the given iteration wins.
      Integer key = iterator.next();
      if (uri.equals(sizeToUri.get(key))) {
        return key;
      }
    }
    return null;
  }

  /**
   * Returned in reverse order - largest to smallest.
   */
  public List<Uri> getSmallerUris(Uri uri) {
    // An unknown Uri gives an empty list, not null.
    Integer size = findSizeForUri(uri);
    if (size != null) {
      LinkedList<Uri> smaller = Lists.newLinkedList();
      Uri previousUri = null;
      for (Map.Entry<Integer, Uri> entry : sizeToUri.entrySet()) {
        // The break assumes entries come in ascending key order; only sizes strictly below the
        // found size are kept.
        if (entry.getKey() >= size) {
          break;
        }
        Uri currentUri = entry.getValue();
        // Only a Uri equal to the one just added is skipped. For 50->A, 100->A, 200->B and uri B
        // the result is [A].
        if (currentUri != null && !currentUri.equals(previousUri)) {
          // Adding at the front turns the ascending walk into largest-first order.
          smaller.addFirst(currentUri);
          previousUri = currentUri;
        }
      }
      return ImmutableList.copyOf(smaller);
    }
    else {
      return ImmutableList.of();
    }
  }

  /**
   * Returned in order of smallest to largest.
   */
  public List<Uri> getLargerUris(Uri uri) {
    // This search runs in reverse, while getSmallerUris runs forward, so for a repeated Uri the
    // two can start from different sizes.
    Integer size = findSizeForUriReversed(uri);
    List<Uri> larger;
    if (size != null) {
      ImmutableList.Builder<Uri> builder = new ImmutableList.Builder<>();
      Uri previousUri = null;
      for (Map.Entry<Integer, Uri> entry : sizeToUri.entrySet()) {
        Integer bigger = entry.getKey();
        // There is no break here: every entry is checked, and only keys strictly above the found
        // size are kept.
        if (size < bigger) {
          Uri currentUri = entry.getValue();
          if (currentUri != null && !currentUri.equals(previousUri)) {
            builder.add(currentUri);
            previousUri = currentUri;
          }
        }
      }
      larger = builder.build();
    }
    else {
      larger = ImmutableList.of();
    }
    return larger;
  }

  @Override
  public boolean equals(Object obj) {
      if (obj != null && obj instanceof MultiSizeImageUris) {
          return isSameAs((MultiSizeImageUris)obj);
      }
      return false;
  }

  @Override
  public int hashCode() {
      return sizeToUri.hashCode();
  }

  public boolean isSameAs(MultiSizeImageUris multiSizeImageUris) {
      // Equal when both maps hold the same sizes with equal Uris.
      return sizeToUri.equals(multiSizeImageUris.sizeToUri);
  }
}
