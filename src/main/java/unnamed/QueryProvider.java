/*
 * Abstract query contract with two families, all and items, each looked up either by a type key or
 * by a member with its resolved type.
 */
package unnamed;

import java.util.Collection;

public abstract class QueryProvider {
   public abstract Collection queryAll(QueryConfig config, TypeKey typeKey);

   public abstract Collection queryAllWith(QueryConfig config, QueryMember member, ResolvedType resolvedType);

   public abstract Collection queryItems(QueryConfig config, TypeKey typeKey);

   public abstract Collection queryItemsWith(QueryConfig config, QueryMember member, ResolvedType resolvedType);
}
