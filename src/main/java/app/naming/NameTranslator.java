package app.naming;

import com.alibaba.fastjson2.filter.Filter;

/**
 * Provides name transformation functions.
 */
public interface NameTranslator extends Filter {

    /**
     * Transforms the given name based on the value of the object.
     * @return The translated name.
     */
    String translate(Object container, String name, Object value);
}
