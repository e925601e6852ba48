package com.facebook.contacts.graphql;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.model.GraphQLPhoneNumber;
import com.facebook.user.model.Name;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns a contact as the contacts queries return it into a {@link ContactBuilder}, so the caller
 * can build the {@link Contact} the app keeps.
 */
@Singleton
public class GraphQLContactDeserializer {
  @Inject
  public GraphQLContactDeserializer() {
  }

  /**
   * The contact id, the id of the profile it stands for, the viewer's friendship with it, its
   * name, its phone numbers (each shown as its display number, dialled as its universal number)
   * and the url of its picture. The name's text is the display name; its part, when it marks the
   * first or last name, gives that name.
   */
  public ContactBuilder deserialize(ContactGraphQLInterfaces$Contact contact) {
    ContactGraphQLModels$ContactModel model = (ContactGraphQLModels$ContactModel) contact;
    ContactBuilder builder = new ContactBuilder().setContactId(model.getId());
    if (model.getRepresentedProfile() != null) {
      builder.setProfileFbid(model.getRepresentedProfile().getId());
      builder.setFriendshipStatus(model.getRepresentedProfile().getFriendshipStatus());
    }
    builder.setName(toName(model.getName()));
    List<ContactPhone> phones = Lists.newArrayList();
    for (GraphQLPhoneNumber phone : model.getPhones()) {
      phones.add(
          new ContactPhone(null, null, phone.getDisplayNumber(), phone.getUniversalNumber()));
    }
    builder.setPhones(phones);
    if (model.getProfilePicture() != null) {
      builder.setPictureUrl(model.getProfilePicture().getUri());
    }
    return builder;
  }

  @Nullable
  private static Name toName(@Nullable ContactGraphQLModels$ContactNameModel nameModel) {
    if (nameModel == null) {
      return null;
    }
    String text = nameModel.getText();
    String firstName = null;
    String lastName = null;
    ContactGraphQLModels$ContactNameModel$PartsModel part = nameModel.getParts();
    if (text != null && part != null) {
      int start = part.getOffset();
      int end = start + part.getLength();
      if (start >= 0 && end <= text.length() && start < end) {
        if (part.getPart() == GraphQLStructuredNamePart.FIRST) {
          firstName = text.substring(start, end);
        } else if (part.getPart() == GraphQLStructuredNamePart.LAST) {
          lastName = text.substring(start, end);
        }
      }
    }
    return new Name(firstName, lastName, text);
  }
}
