/*
 * A "see more" typeahead row built around an entity unit. The getters read id, type name and name
 * from that entity unit when it is present, and fall back to the edge's node otherwise. The row
 * always sits in the TYPEAHEAD_SUGGESTIONS group and renders as SeeMoreRow. Visitors reach it
 * through the accept overloads, which pass this to the SeeMoreResultPageUnit overload.
 */
package com.facebook.search.model;

import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.google.common.base.Objects;

public class SeeMoreResultPageUnit implements TypeaheadUnit {
  private EntityTypeaheadUnit entityUnit;
  private GraphQLGraphSearchResultsEdge edge;

  private SeeMoreResultPageUnit(EntityTypeaheadUnit entityUnit) {
    this.entityUnit = entityUnit;
    // The edge starts as null, and no shown method assigns it afterwards.
    this.edge = null;
  }

  public final EntityTypeaheadUnit getEntityUnit() {
    return entityUnit;
  }

  public final GraphQLGraphSearchResultsEdge getEdge() {
    return this.edge;
  }

  /**
   * of is the only way to create an instance because the constructor is private.
   */
  public static SeeMoreResultPageUnit of(EntityTypeaheadUnit entityUnit) {
    return new SeeMoreResultPageUnit(entityUnit);
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.SeeMoreRow;
  }

  @Override
  public boolean equals(Object o) {
    // With an entity unit, equality is delegated to EntityTypeaheadUnit.equals on the other unit's
    // entity unit. Otherwise two units are equal only when both edges and both nodes are present
    // and the node ids match. Every other case returns false, including any argument that is not a
    // SeeMoreResultPageUnit.
    if (o instanceof SeeMoreResultPageUnit) {
      SeeMoreResultPageUnit unit = (SeeMoreResultPageUnit) o;
      if (this.entityUnit != null) {
        return this.entityUnit.equals(unit.getEntityUnit());
      } else {
        GraphQLGraphSearchResultsEdge thisEdge = this.edge;
        GraphQLGraphSearchResultsEdge otherEdge = unit.getEdge();
        if (thisEdge != null && thisEdge.getNode() != null &&
            otherEdge != null && otherEdge.getNode() != null) {
          return thisEdge.getNode().getId().equals(otherEdge.getNode().getId());
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the entity id and the edge node id through Guava's Objects.hashCode. Either slot
    // may be null, which Guava accepts.
    return Objects.hashCode(
        new Object[] {
            this.entityUnit != null ? this.entityUnit.getId() : null,
            this.edge != null ? this.edge.getNode().getId() : null });
  }

  /**
   * The entity unit takes precedence. The edge's node is read only when entityUnit is null, and
   * the same rule holds for getObjectTypeName and getName.
   */
  public final String getId() {
    return this.entityUnit != null ? this.entityUnit.getId() : this.edge.getNode().getId();
  }

  public final String getObjectTypeName() {
    return this.entityUnit != null
        ? this.entityUnit.getObjectType().toString()
        : this.edge.getNode().getObjectType().toString();
  }

  public final String getName() {
    return this.entityUnit != null ? this.entityUnit.getName() : this.edge.getNode().getName();
  }
}
