package app.naming;

/**
 * Combines two translators into one. The inner translator is applied
 * first and the outer translator is applied to its result.
 */
public final class ChainedTranslator implements NameTranslator
{
    /**
     * Neither field is checked for null, so a null translator only fails once translate is called.
     */
    public final NameTranslator outer, inner;

    public ChainedTranslator(NameTranslator outer, NameTranslator inner)
    {
        this.outer = outer;
        this.inner = inner;
    }

    /**
     * The name translated using nested translations.
     */
    @Override
    public final String translate(Object container, String oldName, Object value)
    {
        // Order matters: inner runs first and outer sees inner's output, so swapping the arguments
        // can change the result.
        String translation = inner.translate(container, oldName, value );
        translation = outer.translate(container, translation, value );
        return translation;
    }
}
