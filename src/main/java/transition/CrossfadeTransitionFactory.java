/*
 * Picks how an image result reaches its target. Results other than SuccessResult, and successes
 * served from the memory cache, get an immediate SetDrawableTransition. Every other result gets a
 * CrossfadeTransition with this factory's duration. The only constructor fixes
 * preferExactIntrinsicSize at false and throws for durations below 1. equals and hashCode both use
 * the two fields, so factories with the same duration compare equal and hash alike.
 */
package transition;

import coil.decode.DataSource;

import coil.request.SuccessResult;
import coil.request.ImageResult;

public final class CrossfadeTransitionFactory implements TransitionFactory {

    public final int durationMillis;
    public final boolean preferExactIntrinsicSize;

    public CrossfadeTransitionFactory(int durationMillis){
        this.durationMillis = durationMillis;
        preferExactIntrinsicSize = false;

        if (durationMillis > 0) {
            return;
        } else {
            String message = "durationMillis must be > 0.".toString();
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final Transition create(TransitionTarget target, ImageResult result) {
        // Skip the animation if the new image is immediately available
        if (!(result instanceof SuccessResult)) {
            return new SetDrawableTransition(target, result);
        }
        // Only a success whose data source is the memory cache skips the crossfade; every other
        // data source animates.
        if (((SuccessResult)result).getDataSource() == DataSource.MEMORY_CACHE) {
            return new SetDrawableTransition(target, result);
        }
        return new CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CrossfadeTransitionFactory &&
                durationMillis == ((CrossfadeTransitionFactory)other).durationMillis &&
                preferExactIntrinsicSize == ((CrossfadeTransitionFactory)other).preferExactIntrinsicSize;
    }

    @Override
    public final int hashCode() {
        // Example: durationMillis 100 with preferExactIntrinsicSize false gives 100*31+1237 =
        // 4337. The values 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
        return durationMillis * 31 + (preferExactIntrinsicSize ? 1231 : 1237);
    }
}
