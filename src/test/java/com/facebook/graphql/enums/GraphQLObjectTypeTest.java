/*
 * Checks GraphQLObjectType built from a type name: a known name maps to its ObjectType constant,
 * an unknown one keeps its string with ObjectType.Unknown, and a parcel round trip keeps both.
 */
package com.facebook.graphql.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLObjectTypeTest {

  @Test
  public void knownNameGivesItsType() {
    GraphQLObjectType type = new GraphQLObjectType("Story");
    assertEquals(GraphQLObjectType.ObjectType.Story, type.getObjectType());
    // A type built from the name equals one built from the matching constant.
    assertEquals(new GraphQLObjectType(GraphQLObjectType.ObjectType.Story), type);
  }

  @Test
  public void unknownNameKeepsTheNameWithTypeUnknown() {
    GraphQLObjectType type = new GraphQLObjectType("TypeFromALaterVersion");
    assertEquals(GraphQLObjectType.ObjectType.Unknown, type.getObjectType());
    assertEquals("TypeFromALaterVersion", type.getName());
    // An unknown type carrying a name is not equal to a bare Unknown, so equality takes the kept
    // name into account.
    assertNotEquals(new GraphQLObjectType(GraphQLObjectType.ObjectType.Unknown), type);
  }

  @Test
  public void parcelRoundTripKeepsNameAndType() {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeParcelable(new GraphQLObjectType("Page"), 0);
      parcel.writeParcelable(new GraphQLObjectType("TypeFromALaterVersion"), 0);
      // Rewinds to the start so the two values are read back in the order they were written.
      parcel.setDataPosition(0);
      GraphQLObjectType page =
          parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
      GraphQLObjectType later =
          parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
      assertEquals(GraphQLObjectType.ObjectType.Page, page.getType());
      // getType and getTypeName give the same answers that getObjectType and getName give in the
      // tests above.
      assertEquals("TypeFromALaterVersion", later.getTypeName());
      assertEquals(GraphQLObjectType.ObjectType.Unknown, later.getType());
    } finally {
      parcel.recycle();
    }
  }
}
