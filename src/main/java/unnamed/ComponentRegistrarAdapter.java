/*
 * Functional interface that returns a registrar's Firebase components; the constant does so by
 * calling getComponents on it.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarAdapter {
     ComponentRegistrarAdapter registrar = ComponentRegistrar::getComponents;


    List<Component<?>> getComponents(ComponentRegistrar componentRegistrar);
}
