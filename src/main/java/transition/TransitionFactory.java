package transition;

import coil.request.ImageResult;

/**
 * Chooses how a result replaces a target's drawable; implementations compare by configuration.
 */
public interface TransitionFactory {

    /**
     * A [TransitionFactory] that sets the result's drawable without animation.
     */
    DefaultTransitionFactory NONE = new DefaultTransitionFactory();

    /**
     * Creates a [Transition] that applies the result to the target.
     */
    Transition create(TransitionTarget target, ImageResult result);
}
