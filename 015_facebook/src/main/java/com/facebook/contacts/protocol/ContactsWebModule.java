/*
 * Declares the contacts web-protocol bindings for the injector. configure first installs the
 * library modules whose bindings these providers draw on. It then binds each contacts API method
 * type to its generated provider, which builds the method from instances fetched through
 * getInstance. The GraphQL query builder, params and contact deserializer are bound the same way,
 * with the deserializer shared as a singleton. It also sets a default false value for the
 * nearby-in-chat-context flag and registers the profile-types set provider.
 */
package com.facebook.contacts.protocol;

import com.facebook.common.android.AndroidModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.phonenumbers.PhoneNumbersModule;
import com.facebook.common.time.TimeModule;
import com.facebook.contacts.graphql.ContactsGraphQlParams;
import com.facebook.contacts.graphql.ContactsGraphQlParamsAutoProvider;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.graphql.GraphQLContactDeserializerAutoProvider;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilder;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilderAutoProvider;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileTypesSetProvider;
import com.facebook.contacts.pictures.ContactPictureSizesModule;
import com.facebook.contacts.protocol.annotations.IsNearbyInChatContextEnabled;
import com.facebook.contacts.protocol.methods.AddContactMethod;
import com.facebook.contacts.protocol.methods.AddContactMethodAutoProvider;
import com.facebook.contacts.protocol.methods.CreateContactClaimMethod;
import com.facebook.contacts.protocol.methods.CreateContactClaimMethodAutoProvider;
import com.facebook.contacts.protocol.methods.DeleteContactMethod;
import com.facebook.contacts.protocol.methods.DeleteContactMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchAllContactsMethod;
import com.facebook.contacts.protocol.methods.FetchAllContactsMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchChatContextMethod;
import com.facebook.contacts.protocol.methods.FetchChatContextMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchContactMethod;
import com.facebook.contacts.protocol.methods.FetchContactMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchContactsMethod;
import com.facebook.contacts.protocol.methods.FetchContactsMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchDeltaContactsMethod;
import com.facebook.contacts.protocol.methods.FetchDeltaContactsMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchMessagingFavoritesMethod;
import com.facebook.contacts.protocol.methods.FetchMessagingFavoritesMethodAutoProvider;
import com.facebook.contacts.protocol.methods.FetchVoipInfoMethod;
import com.facebook.contacts.protocol.methods.FetchVoipInfoMethodAutoProvider;
import com.facebook.contacts.protocol.methods.UpdateMessagingFavoritesMethod;
import com.facebook.contacts.protocol.methods.UpdateMessagingFavoritesMethodAutoProvider;
import com.facebook.contacts.protocol.methods.UploadBulkContactsMethod;
import com.facebook.contacts.protocol.methods.UploadBulkContactsMethodAutoProvider;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.graphql.util.GraphQLUtilModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.location.LocationModule;
import com.facebook.user.module.UserModule;
import com.facebook.user.util.UserPhoneNumberUtilModule;
import com.facebook.webp.WebpModule;

import javax.inject.Provider;

/**
 * Extends AbstractLibraryModule, so all of its work happens in configure and nothing here holds
 * state between calls.
 */
public class ContactsWebModule extends AbstractLibraryModule {
  protected void configure() {
    // Each installModule call brings in another module's bindings, such as JsonFactory, Clock and
    // FbLocationStatusUtil, which the providers below request when they build their objects.
    installModule(AndroidModule.class);
    installModule(ContactPictureSizesModule.class);
    installModule(FbJsonModule.class);
    installModule(PhoneNumbersModule.class);
    installModule(GraphQLProtocolModule.class);
    installModule(GraphQLUtilModule.class);
    installModule(HardwareModule.class);
    installModule(LocationModule.class);
    installModule(TimeModule.class);
    installModule(UserModule.class);
    installModule(UserPhoneNumberUtilModule.class);
    installModule(WebpModule.class);

    // Each method type gets a fresh AutoProvider instance whose get() constructs a new method
    // object; no scope is declared for these bindings.
    bind(FetchContactMethod.class).toProvider(new FetchContactMethodAutoProvider());
    bind(FetchContactsMethod.class).toProvider(new FetchContactsMethodAutoProvider());
    bind(FetchAllContactsMethod.class).toProvider(new FetchAllContactsMethodAutoProvider());
    bind(FetchDeltaContactsMethod.class).toProvider(new FetchDeltaContactsMethodAutoProvider());
    bind(UploadBulkContactsMethod.class).toProvider(new UploadBulkContactsMethodAutoProvider());
    bind(FetchChatContextMethod.class).toProvider(new FetchChatContextMethodAutoProvider());
    bind(CreateContactClaimMethod.class).toProvider(new CreateContactClaimMethodAutoProvider());
    bind(AddContactMethod.class).toProvider(new AddContactMethodAutoProvider());
    bind(FetchVoipInfoMethod.class).toProvider(new FetchVoipInfoMethodAutoProvider());
    bind(DeleteContactMethod.class).toProvider(new DeleteContactMethodAutoProvider());
    bind(UpdateMessagingFavoritesMethod.class).toProvider(new UpdateMessagingFavoritesMethodAutoProvider());
    bind(FetchMessagingFavoritesMethod.class).toProvider(new FetchMessagingFavoritesMethodAutoProvider());

    // The raw Provider cast lets the generated provider be passed to toProvider without a matching
    // type parameter; the binding itself behaves like the method bindings above.
    bind(ContactsGraphQlParams.class).toProvider((Provider) new ContactsGraphQlParamsAutoProvider());
    bind(GraphQLContactsQueryBuilder.class).toProvider((Provider) new GraphQLContactsQueryBuilderAutoProvider());
    // asSingleton makes one GraphQLContactDeserializer instance serve every method that asks for
    // it, including FetchAllContactsMethod and FetchContactMethod; the query builder and params
    // bindings carry no such scope.
    bind(GraphQLContactDeserializer.class).toProvider((Provider) new GraphQLContactDeserializerAutoProvider()).asSingleton();

    // Registers false as the default value for a Boolean annotated with
    // IsNearbyInChatContextEnabled. FetchChatContextMethod reads this flag through a Provider, so
    // with this default its supported context types are the set without location.
    bindDefault(Boolean.class).annotatedWith(IsNearbyInChatContextEnabled.class).toInstance(Boolean.valueOf(false));

    // The provider is registered by class rather than bound to a type here, so the injector
    // chooses what it supplies.
    registerProvider(ContactProfileTypesSetProvider.class);
  }
}
