package transition;

/**
 * Applies a result's drawable to its [TransitionTarget].
 */
public interface Transition {
    /**
     * Hands the result's drawable, or a crossfade to it, to the target.
     */
    void transition();
}
