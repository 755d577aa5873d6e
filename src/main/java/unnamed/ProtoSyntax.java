/*
 * Three syntax variants with ordinals 0 to 2 in declaration order: PROTO2, PROTO3, EDITIONS.
 */
package unnamed;

public enum ProtoSyntax {
  PROTO2,
  PROTO3,
  EDITIONS;
}
