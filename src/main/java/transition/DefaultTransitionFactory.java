/*
 * Factory that always returns a SetDrawableTransition, so results appear without animation. All
 * instances are equal to each other, and hashCode uses the class's hash so equal instances hash
 * alike.
 */
package transition;

import coil.request.ImageResult;

public final class DefaultTransitionFactory implements TransitionFactory {
    @Override
    public final Transition create(TransitionTarget target, ImageResult result) {
        return new SetDrawableTransition(target, result);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DefaultTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return DefaultTransitionFactory.class.hashCode();
    }
}
