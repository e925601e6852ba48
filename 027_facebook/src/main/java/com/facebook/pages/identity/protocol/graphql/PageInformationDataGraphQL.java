/*
 * Holds the GraphQL text for the page-information query as static factories. Each of the two
 * fragment getters builds a new GraphQlFragmentString. getFetchPageInformationDataQuery builds the
 * query object whose getFragments lists both fragments.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class PageInformationDataGraphQL {

  // begin fragments 
  public static final GraphQlFragmentString getPageInformationDataFragment() {
{
  // Selects the page's identity, location, hours, contacts, business info and attribution. It
  // fetches every info-section field through the PageInfoSectionFields fragment.
  return new GraphQlFragmentString("PageInformationData", "QueryFragment PageInformationData : Page {id,name,is_owned,location{latitude,longitude,timezone},expressed_as_place,permanently_closed_status,place_type,is_permanently_closed,is_always_open,hours{start,end},websites,email_addresses,business_info{value{text,ranges{offset,length}},label,type},page_payment_options,attribution{attribution{text,ranges{offset,length,entity{__type__{name},url.site(mobile)}}},source},page_info_sections{fields{@PageInfoSectionFields}}}");
}
 }
  public static final GraphQlFragmentString getPageInfoSectionFieldsFragment() {
{
  return new GraphQlFragmentString("PageInfoSectionFields", "QueryFragment PageInfoSectionFields : PageInfoField {label,info_type,style_list,value{text,ranges{offset,length,entity{__type__{name},url}}}}");
}
 }
  // begin queries 

/**
 * Page Information Data Query
 **/

  public static final PageInformationDataGraphQL$FetchPageInformationDataQueryString getFetchPageInformationDataQuery() {
{
  // Each call creates a new query object, and none is cached here.
  return new PageInformationDataGraphQL$FetchPageInformationDataQueryString();
}
 }
}
