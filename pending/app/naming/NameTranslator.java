package app.naming;

/**
 * Provides name transformation functions.
 */
public interface NameTranslator extends TabItem {

    /**
     * Transforms the given name based on the value of the object.
     * @return The translated name.
     */
    String translate(Object container, String name, Object value);
}
