/*
 * Holds two shared protobuf map field schemas: one created by reflection from a class looked up by
 * name, and one fixed q instance.
 */
package unnamed;

public abstract class rq2 {
   public static final com.google.protobuf.p a = c();
   public static final com.google.protobuf.p b = new com.google.protobuf.q();

   public static com.google.protobuf.p a() {
      return a;
   }

   public static com.google.protobuf.p b() {
      return b;
   }

   public static com.google.protobuf.p c() {
      try {
         com.google.protobuf.p schema = (com.google.protobuf.p)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
         return schema;
      } catch (Exception e) {
         // Any failure, including an absent class, leaves a as null, so a() can return null.
         return null;
      }
   }
}
