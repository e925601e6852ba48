/*
 * More shared fragment factories, built like those in CommonGraphQL. Each call returns a new
 * GraphQlFragmentString whose text starts with "QueryFragment", the fragment name and the type it
 * applies to. Some texts spread another fragment with @Name, so a query using them must carry that
 * fragment too.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class CommonGraphQL2 {
    public static final GraphQlFragmentString defaultIconFields() {
    return new GraphQlFragmentString("DefaultIconFields", "QueryFragment DefaultIconFields : Icon {uri,width,height}");
  }

    public static final GraphQlFragmentString defaultNameFields() {
    // Spreads @DefaultNamePartFields, so a query that appends this fragment also needs
    // defaultNamePartFields() appended. GraphQlQueryString only joins bodies as given and resolves
    // nothing.
    return new GraphQlFragmentString("DefaultNameFields", "QueryFragment DefaultNameFields : Name {text,parts{@DefaultNamePartFields},locale}");
  }

    public static final GraphQlFragmentString defaultNamePartFields() {
    return new GraphQlFragmentString("DefaultNamePartFields", "QueryFragment DefaultNamePartFields : NamePart {part,offset,length}");
  }

    public static final GraphQlFragmentString defaultPageInfoFields() {
    return new GraphQlFragmentString("DefaultPageInfoFields", "QueryFragment DefaultPageInfoFields : PageInfo {start_cursor,end_cursor,has_previous_page,has_next_page}");
  }

    public static final GraphQlFragmentString defaultTextWithEntitiesFields() {
    return new GraphQlFragmentString("DefaultTextWithEntitiesFields", "QueryFragment DefaultTextWithEntitiesFields : TextWithEntities {text}");
  }

    public static final GraphQlFragmentString defaultTextWithEntitiesLongFields() {
    // Builds on @DefaultTextWithEntitiesFields and adds ranges with their entities, so the spread
    // fragment must be appended alongside this one.
    return new GraphQlFragmentString("DefaultTextWithEntitiesLongFields", "QueryFragment DefaultTextWithEntitiesLongFields : TextWithEntities {@DefaultTextWithEntitiesFields,ranges{offset,length,entity{__type__{name},id,name,tag,url.site(mobile)}}}");
  }

    public static final GraphQlFragmentString defaultVect2Fields() {
    return new GraphQlFragmentString("DefaultVect2Fields", "QueryFragment DefaultVect2Fields : Vect2 {x,y}");
  }
}
