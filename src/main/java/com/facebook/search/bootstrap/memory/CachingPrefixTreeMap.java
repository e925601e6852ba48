package com.facebook.search.bootstrap.memory;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Finds values by the prefixes of the words (keys) they were added under. A value is added once,
 * with all its keys and a cost; a search with several words returns the values that have, for
 * every word, a key that starts with it, cheapest first.
 *
 * After {@link #build()}, each node whose prefix is at most {@code cachedPrefixLength} characters
 * long keeps the values under it, so a search by a short prefix (the common case while typing)
 * does not walk the tree below it. Values added after build() reach the caches on the next build.
 *
 * @param <T> the values; they are compared by equals, so one value added twice is one value.
 */
public class CachingPrefixTreeMap<T> {

  private final int cachedPrefixLength;
  private final int maxResults;
  private final Node<T> root = new Node<T>();
  /** The cost of each value, as given when it was added last. */
  private final Map<T, Double> costs = Maps.newHashMap();

  private final Comparator<T> byCost = new Comparator<T>() {
    @Override
    public int compare(T first, T second) {
      return Double.compare(costs.get(first), costs.get(second));
    }
  };

  /**
   * @param cachedPrefixLength prefixes up to this many characters keep their values after build()
   */
  public CachingPrefixTreeMap(int cachedPrefixLength) {
    this(cachedPrefixLength, Integer.MAX_VALUE);
  }

  /**
   * @param cachedPrefixLength prefixes up to this many characters keep their values after build()
   * @param maxResults a search returns at most this many values
   */
  public CachingPrefixTreeMap(int cachedPrefixLength, int maxResults) {
    this.cachedPrefixLength = cachedPrefixLength;
    this.maxResults = maxResults;
  }

  /**
   * Adds the value under each of the keys (null or empty keys are skipped), with its cost.
   */
  public void add(List<String> keys, T value, double cost) {
    costs.put(value, cost);
    for (String key : keys) {
      if (key == null || key.isEmpty()) {
        continue;
      }
      Node<T> node = root;
      for (int i = 0; i < key.length(); i++) {
        node = node.getOrAddChild(key.charAt(i));
      }
      node.values.add(value);
    }
  }

  /** Fills the caches of the short prefixes with the values under them. */
  public void build() {
    fillCaches(root, 0);
  }

  /**
   * The values that have, for every word, a key starting with it, cheapest first. No words, or a
   * word no key starts with, give an empty list.
   */
  public ImmutableList<T> search(List<String> words) {
    Set<T> matches = null;
    for (String word : words) {
      if (word == null || word.isEmpty()) {
        continue;
      }
      Set<T> wordMatches = valuesUnder(findNode(word), word.length());
      if (matches == null) {
        matches = Sets.newHashSet(wordMatches);
      } else {
        matches.retainAll(wordMatches);
      }
      if (matches.isEmpty()) {
        break;
      }
    }
    if (matches == null || matches.isEmpty()) {
      return ImmutableList.of();
    }
    List<T> sorted = Lists.newArrayList(matches);
    Collections.sort(sorted, byCost);
    return ImmutableList.copyOf(sorted.subList(0, Math.min(maxResults, sorted.size())));
  }

  @Nullable
  private Node<T> findNode(String prefix) {
    Node<T> node = root;
    for (int i = 0; i < prefix.length() && node != null; i++) {
      node = node.children.get(prefix.charAt(i));
    }
    return node;
  }

  private Set<T> valuesUnder(@Nullable Node<T> node, int depth) {
    if (node == null) {
      return Collections.emptySet();
    }
    if (node.cachedValues != null && depth <= cachedPrefixLength) {
      return node.cachedValues;
    }
    Set<T> values = Sets.newHashSet();
    collectValues(node, values);
    return values;
  }

  private Set<T> fillCaches(Node<T> node, int depth) {
    Set<T> values = Sets.newHashSet(node.values);
    for (Node<T> child : node.children.values()) {
      if (depth < cachedPrefixLength) {
        values.addAll(fillCaches(child, depth + 1));
      } else {
        collectValues(child, values);
      }
    }
    node.cachedValues = depth <= cachedPrefixLength ? values : null;
    return values;
  }

  private static <T> void collectValues(Node<T> node, Set<T> into) {
    into.addAll(node.values);
    for (Node<T> child : node.children.values()) {
      collectValues(child, into);
    }
  }

  private static class Node<T> {
    final Map<Character, Node<T>> children = Maps.newHashMap();
    /** The values with a key that ends at this node. */
    final Set<T> values = Sets.newHashSet();
    /** After build(), for short prefixes: all the values under this node. */
    @Nullable Set<T> cachedValues;

    Node<T> getOrAddChild(char c) {
      Node<T> child = children.get(c);
      if (child == null) {
        child = new Node<T>();
        children.put(c, child);
      }
      return child;
    }
  }
}
