/*
 * Exposes readiness and enabled flags, an integer level and a label.
 */
package app.vision;

public interface ProcessorOptions {
    boolean isReady();

    boolean isEnabled();

    int getLevel();

    String getLabel();
}
