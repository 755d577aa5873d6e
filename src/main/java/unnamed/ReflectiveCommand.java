/*
 * Contract for a named command with a priority, whose execute takes an argument list, returns a
 * CommandResult and may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ReflectiveCommand {
    String getName();

    int getPriority();

    CommandResult execute(List<?> args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
