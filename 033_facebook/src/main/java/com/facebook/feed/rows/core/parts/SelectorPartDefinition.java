package com.facebook.feed.rows.core.parts;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Picks one group per input. Every group but the last is chosen by its first part's applicability;
 * the last is the default.
 */
public abstract class SelectorPartDefinition<T> implements GroupPartDefinition<T> {
  ImmutableList<ImmutableList<PartDefinition<T>>> groups;
  private final List<ImmutableList<PartDefinition<T>>> addedGroups = Lists.newArrayList();
  private boolean hasDefault;

  /**
   * Adds a part that is chosen when it is needed and no part added before it is.
   */
  public SelectorPartDefinition<T> addPart(PartDefinition def) {
    addedGroups.add(ImmutableList.<PartDefinition<T>>of(def));
    groups = ImmutableList.copyOf(addedGroups);
    return this;
  }

  /**
   * Adds the default part, chosen when no part added before it is needed. It ends the list.
   */
  public SelectorPartDefinition<T> addFallback(PartDefinition def) {
    addPart(def);
    hasDefault = true;
    return this;
  }

  protected SelectorPartDefinition<T>.Instructions startInstructions(PartDefinition<T> def) {
    return new Instructions(this, def);
  }

  @Override
  public ImmutableList<PartDefinition<T>> getChildren(T input) {
    // groups stays null until Instructions.build has been called.
    Preconditions.checkNotNull(
      groups,
      "Selector was not initialized, make sure you set a default."
    );
    // Stops one short of the end so the default group is never tested. For groups [A, B, default],
    // A is tried first, then B, and default is returned when neither applies.
    int tested = hasDefault ? groups.size() - 1 : groups.size();
    for (int i = 0; i < tested; i++) {
      ImmutableList<PartDefinition<T>> group = groups.get(i);
      if (group.get(0).isNeeded(input)) {
        // Returning the group whose first part is applicable
        return group;
      }
    }

    // If no group matched, return the default (last) group; without a default, no part.
    return hasDefault ? groups.get(groups.size() - 1) : ImmutableList.<PartDefinition<T>>of();
  }
  
  /**
   * Each added definition becomes a one-element group; the constructor guarantees at least one
   * group before the default.
   */
  public class Instructions {
    final SelectorPartDefinition selector;
    List groups = Lists.newArrayList();

    Instructions(SelectorPartDefinition selector, PartDefinition firstPart) {
      this.selector = selector;
      addGroup(firstPart);
    }

    public SelectorPartDefinition.Instructions addDefinition(PartDefinition def) {
      addGroup(def);
      return this;
    }

    /**
     * Replaces any groups set by an earlier build.
     */
    public void build(PartDefinition defaultPart) {
      addGroup(defaultPart); // Adding the default as the last group

      selector.groups = ImmutableList.copyOf(groups);
      selector.hasDefault = true;
    }
    
    private boolean addGroup(PartDefinition def) {
      return groups.add(ImmutableList.of(def));
    }
  }
}
