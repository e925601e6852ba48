/*
 * Builds list rows from the fetched models. createHeaderSection gives zero or one PAGE_HEADER row.
 * createSections walks the cards in order, and addSection appends each non-null card's title row
 * and then one row per non-null field. All rows come out flat in one ImmutableList, which
 * SuggestEditsListAdapter shows after the header rows.
 */
package com.facebook.crowdsourcing.suggestedits.list;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSection;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Turns the fetched header and cards into the rows of the suggest-edits list. Each card starts
 * with its title (or an empty header when it has none) followed by a row per field; a field's
 * row kind is its field type when that names one of the field rows (TEXT_FIELD,
 * MULTI_VALUE_FIELD, LOCATION, HOURS_FIELD), else a text field.
 */
public final class SuggestEditsSectionFactory {
  /**
   * Only static methods, so no instances.
   */
  private SuggestEditsSectionFactory() {
  }

  public static ImmutableList<SuggestEditsListItem> createHeaderSection(
      @Nullable SuggestEditsInterfaces$SuggestEditsHeader header) {
    // A null header gives no rows, so the list starts straight with the cards.
    if (header == null) {
      return ImmutableList.of();
    }
    return ImmutableList.of(new SuggestEditsListItem(SuggestEditsListViewType.PAGE_HEADER, header));
  }

  public static ImmutableList<SuggestEditsListItem> createSections(
      @Nullable SuggestEditsInterfaces$SuggestEditsSections sections) {
    ImmutableList.Builder<SuggestEditsListItem> items = ImmutableList.builder();
    // No sections, or no cards, gives an empty list. When the cards exist, getEdges is iterated
    // without a null check, so it must return a list.
    if (sections == null || sections.getSuggestEditsCards() == null) {
      return items.build();
    }
    for (SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges edge
        : sections.getSuggestEditsCards().getEdges()) {
      SuggestEditsInterfaces$SuggestEditsSection section = edge.getSuggestEditsSection();
      // Cards without a section are skipped; for example, edges [A, null, B] give A's rows and
      // then B's.
      if (section != null) {
        addSection(items, section);
      }
    }
    return items.build();
  }

  private static void addSection(
      ImmutableList.Builder<SuggestEditsListItem> items,
      SuggestEditsInterfaces$SuggestEditsSection section) {
    // Null and "" both count as no title, so each card gets exactly one row before its fields. The
    // NO_SECTION_HEADER row carries a null model.
    if (Strings.isNullOrEmpty(section.getTitle())) {
      items.add(new SuggestEditsListItem(SuggestEditsListViewType.NO_SECTION_HEADER, null));
    } else {
      items.add(new SuggestEditsListItem(SuggestEditsListViewType.SECTION_TITLE, section.getTitle()));
    }
    // A card without field sections still keeps its title row.
    if (section.getFieldSections() == null) {
      return;
    }
    for (SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges fieldEdge
        : section.getFieldSections().getEdges()) {
      SuggestEditsInterfaces$SuggestEditsField field = fieldEdge.getField();
      // Null fields are skipped, so a card's rows may be fewer than its edges.
      if (field != null) {
        items.add(new SuggestEditsListItem(getFieldViewType(field), field));
      }
    }
  }

  /**
   * A null or unmatched type falls through to TEXT_FIELD. For example, "LOCATION" gives LOCATION
   * and "PHONE" gives TEXT_FIELD. The match is case-sensitive, so "location" also gives
   * TEXT_FIELD.
   */
  static SuggestEditsListViewType getFieldViewType(SuggestEditsInterfaces$SuggestEditsField field) {
    String fieldType = field.getFieldType();
    // The check is needed because a switch on a null String throws NullPointerException.
    if (fieldType != null) {
      switch (fieldType) {
        case "MULTI_VALUE_FIELD":
          return SuggestEditsListViewType.MULTI_VALUE_FIELD;
        case "LOCATION":
          return SuggestEditsListViewType.LOCATION;
        case "HOURS_FIELD":
          return SuggestEditsListViewType.HOURS_FIELD;
        default:
          break;
      }
    }
    return SuggestEditsListViewType.TEXT_FIELD;
  }
}
