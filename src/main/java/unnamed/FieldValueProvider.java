package unnamed;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Provides values and labels for fields.
 */
public interface FieldValueProvider
{
    /**
     * Get list of values for given field
     *
     * @param field the field
     * @return list of values
     */
    List getFieldValues(Field field);

    /**
     * Get label for given field
     *
     * @param field the field
     * @return label
     */
    String getFieldLabel(Field field);
}
