/*
 * Adds external, infix, inline and operator flags to b, and also extends Kotlin's Function.
 */
package k4;

public interface e_2 extends b, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
