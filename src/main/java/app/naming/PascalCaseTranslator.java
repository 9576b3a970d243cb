package app.naming;

import com.alibaba.fastjson2.PropertyNamingStrategy;

import com.alibaba.fastjson2.util.BeanUtils;

/**
 * Translates names with the PascalCase naming strategy.
 */
public final class PascalCaseTranslator implements NameTranslator
{
    /**
     * The strategy's enum name, not the enum itself, is what the translation helper receives.
     */
    public final PropertyNamingStrategy strategy = PropertyNamingStrategy.PascalCase;

    @Override
    public final String translate(Object container, String oldName, Object value)
    {
        // Container and value are ignored, so the result depends on the name alone.
        return BeanUtils.fieldName(oldName, strategy.name());
    }
}
