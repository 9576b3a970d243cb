/*
 * Static helpers that add fixed sequences of Compose PathBuilder commands. Methods returning a
 * PathBuilder start a new one with moveTo and return it open for more segments. Methods returning
 * a List end with close and return the builder's nodes, and void methods only add commands to the
 * builder passed in. All state lives in the PathBuilder, whose current point each command moves,
 * so relative commands depend on whatever ran before.
 */
package path;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapes {
    /**
     * x1 and y2 are absolute coordinates and y1 and x2 are offsets. From (0, 0) with 5, 2, 3, 1
     * the pen goes to (0, 5), (2, 5), (2, 8), then (1, 8).
     */
    public static void appendVerticalHorizontalLines(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineTo(x1);
        builder.horizontalLineToRelative(y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineTo(y2);
    }

    /**
     * Unlike JsonParser.appendVerticalCloseMove, this draws a relative vertical and an absolute
     * horizontal before closing, then moves to (x2, y2) so the next segment starts a new subpath
     * there.
     */
    public static void appendVerticalCloseMove(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineTo(y1);
        builder.close();
        builder.moveTo(x2, y2);
    }

    public static void appendLineVerticalHorizontal(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.verticalLineToRelative(x2);
        builder.horizontalLineTo(y2);
    }

    public static void appendVerticalHorizontalSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineTo(y1);
        builder.verticalLineTo(x2);
        builder.horizontalLineToRelative(y2);
    }

    /**
     * Draws from (x1, y1) straight to absolute y = x2, so x stays at x1.
     */
    public static PathBuilder createVerticalPath(float x1, float y1, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.verticalLineTo(x2);
        return builder;
    }

    public static PathBuilder createHorizontalPath(float x1, float y1, float x2, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
        return builder;
    }

    public static PathBuilder createLinePath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.horizontalLineTo(x3);
        return builder;
    }

    /**
     * Traces from (x1, y1) using offsets x2, y2 and x3, then closes back to the start. With 0, 0,
     * 4, 3, -4 it outlines a 4 by 3 rectangle: (0, 0), (4, 0), (4, 3), (0, 3), closed.
     */
    public static List createClosedRectNodes(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineToRelative(y2);
        builder.horizontalLineToRelative(x3);
        builder.close();
        return builder.getNodes();
    }

    public static List closeVerticalHorizontalNodes(PathBuilder builder, float x1, float y1) {
        builder.verticalLineTo(x1);
        builder.horizontalLineToRelative(y1);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Nodes come from the caller's builder, so the list also holds whatever was added before this
     * call.
     */
    public static List closeLineHorizontalNodes(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineTo(x1, y1);
        builder.horizontalLineTo(x2);
        builder.close();
        return builder.getNodes();
    }

    public static List closeLineHorizontalVerticalNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendHorizontalClosedSteps(PathBuilder builder, float x1, float y1, float x2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
        builder.close();
    }

    public static void appendLineClosed(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineToRelative(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }

    public static PathBuilder createVerticalLinePath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.verticalLineToRelative(x2);
        // lineTo takes y2 as the absolute x and x3 as the absolute y.
        builder.lineTo(y2, x3);
        return builder;
    }

    public static List closeLineNodes(PathBuilder builder, float x1, float y1) {
        builder.lineTo(x1, y1);
        builder.close();
        return builder.getNodes();
    }

    public static List closeLineVerticalNodes(PathBuilder builder, float x1, float y1, float x2) {
        builder.lineTo(x1, y1);
        builder.verticalLineTo(x2);
        builder.close();
        return builder.getNodes();
    }

    public static List closeHorizontalVerticalNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendVerticalLineSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.lineToRelative(x2, y2);
    }

    public static void appendLineHorizontalVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
    }

    /**
     * lineToRelative takes y1 as dx and x2 as dy, and both horizontal steps are offsets too.
     */
    public static void appendHorizontalLineSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.horizontalLineToRelative(y2);
    }

    public static void appendVerticalCloseMoveSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y1);
        builder.close();
        builder.moveTo(x2, y2);
    }

    /**
     * Every step after the moveTo is relative, so shifting x1 and y1 moves the whole path.
     */
    public static PathBuilder createLineRelativePath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.lineToRelative(x2, y2);
        builder.horizontalLineToRelative(x3);
        return builder;
    }

    public static List closeHorizontalNodes(PathBuilder builder, float x1, float y1, float x2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineToRelative(x2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Mixes two offsets with two absolute targets: x2 is an absolute x and y2 an absolute y.
     */
    public static List closeHorizontalVerticalBoundNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendHorizontalClosedLine(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y1);
        builder.lineTo(x2, y2);
        builder.close();
    }

    public static PathBuilder createHorizontalLinePath(float x1, float y1, float x2, float y2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.lineTo(y2, x3);
        return builder;
    }

    /**
     * reflectiveCurveTo takes (x1, y1) as the second control point and (x2, y2) as the end point.
     * The first control point is the reflection of the previous cubic curve's second control
     * point, or the current point when the previous command was not such a curve.
     */
    public static List curveReflectiveNodes(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendLineHorizontalSteps(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineToRelative(x1, y1);
        builder.horizontalLineTo(x2);
        builder.verticalLineToRelative(y2);
    }

    /**
     * Moves to (x1, y1) without drawing, then x2 is an offset and y2 an absolute y.
     */
    public static void appendMoveHorizontalVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.moveTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineTo(y2);
    }

    /**
     * Both vertical steps are offsets, and lineToRelative takes y1 as dx and x2 as dy.
     */
    public static void appendVerticalLineVertical(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.verticalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.verticalLineToRelative(y2);
    }

}
