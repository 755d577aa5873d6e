/*
 * Builds a user agent string of "b/c" pairs, one per element, from a component set given at
 * construction, and on each getUserAgent call appends the pairs of heartbeatInfoProvider.b() when
 * that set is non-empty; component() registers a factory that builds it from the container's fe2
 * set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements UserAgentSource {
   public final String agentString;
   public final yu1 heartbeatInfoProvider;

   public UserAgentPublisher(Set components, yu1 heartbeatInfoProvider) {
      this.agentString = buildAgentString(components);
      this.heartbeatInfoProvider = heartbeatInfoProvider;
   }

   public static String buildAgentString(Set components) {
      StringBuilder agentBuilder = new StringBuilder();
      Iterator iterator = components.iterator();

      while(iterator.hasNext()) {
         fe2 component = (fe2)iterator.next();
         agentBuilder.append(component.b()).append('/').append(component.c());
         // Spaces go only between pairs, so elements giving x,1 and y,2 yield "x/1 y/2".
         if (iterator.hasNext()) {
            agentBuilder.append(' ');
         }
      }

      return agentBuilder.toString();
   }

   @Override
   public String getUserAgent() {
      return this.heartbeatInfoProvider.b().isEmpty() ? this.agentString : this.agentString + ' ' + buildAgentString(this.heartbeatInfoProvider.b());
   }

   public static v10 component() {
      return v10.e(UserAgentSource.class).b(io0.o(fe2.class)).f(container -> new UserAgentPublisher(container.e(fe2.class), yu1.a())).d();
   }
}
