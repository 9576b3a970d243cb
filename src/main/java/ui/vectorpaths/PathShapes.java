/*
 * Helpers that build Compose vector paths from raw coordinates, plus lookup tables and a remember
 * helper. The create methods start a new PathBuilder with moveTo and add segments. The append
 * methods continue an existing builder from its current point and return nothing. The Nodes
 * methods finish with close and return the builder's node list. PathBuilder calls ending in To
 * take absolute coordinates, while those ending in Relative take offsets from the current point,
 * so argument order follows segment order exactly. codeToIndex, indexToCode and indexToMessage
 * translate between status codes, indices 1 to 8 and message texts.
 */
package ui.vectorpaths;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.ui.compose.StateActionLambda;

import java.util.List;

public abstract class PathShapes {

    /**
     * Moves to the start, draws horizontally to absolute x f3, then draws a line to (f4, f5); for
     * example, (0,0,4,4,8) goes from (0,0) to (4,0) to (4,8).
     */
    public static PathBuilder createLineCornerPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.horizontalLineTo(f3);
        builder.lineTo(f4, f5);
        return builder;
    }

    public static PathBuilder createDiagonalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.lineTo(f3, f4);
        builder.horizontalLineToRelative(f5);
        return builder;
    }

    /**
     * Example: (2,3,4,8,1) moves to (2,3), steps 4 right to (6,3), goes down to y 8 at (6,8), then
     * across to x 1 at (1,8).
     */
    public static PathBuilder createStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineTo(f4);
        builder.horizontalLineTo(f5);
        return builder;
    }

    /**
     * Mixes absolute and relative segments: f3 is an absolute y, f4 an absolute x and f5 a y
     * offset; for example, (0,0,5,3,-5) passes (0,5) and (3,5) and ends at (3,0).
     */
    public static PathBuilder createVerticalStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.verticalLineTo(f3);
        builder.horizontalLineTo(f4);
        builder.verticalLineToRelative(f5);
        return builder;
    }

    public static PathBuilder createVerticalRelativePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.verticalLineTo(f3);
        builder.horizontalLineToRelative(f4);
        builder.verticalLineTo(f5);
        return builder;
    }

    /**
     * All three segments are offsets, so the whole shape moves when only f and f2 change.
     */
    public static PathBuilder createVerticalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.verticalLineToRelative(f3);
        builder.horizontalLineToRelative(f4);
        builder.verticalLineToRelative(f5);
        return builder;
    }

    /**
     * Takes only four parameters, an absolute x and then an absolute y, which gives an L shape
     * from the start point.
     */
    public static PathBuilder createHorizontalPath(float f, float f2, float f3, float f4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.horizontalLineTo(f3);
        builder.verticalLineTo(f4);
        return builder;
    }

    /**
     * Draws four relative sides, then closes; for example, (10,5,-10,-5) from (2,2) visits (12,2),
     * (12,7) and (2,7), then returns to (2,2).
     */
    public static void appendClosedRectangle(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
    }

    /**
     * The horizontal target and the line end are absolute, and close adds the final edge back to
     * the subpath's starting point.
     */
    public static void appendClosedDiagonal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
    }

    public static void appendVerticalSteps(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
    }

    /**
     * Maps status codes to indices: 9000 gives 1, 4001 gives 6, 5000 gives 7 and 8000 gives 8;
     * every code not checked here, including 4000, ends up as 2.
     */
    public static int codeToIndex(int i) {
        if (i == 9000) {
            return 1;
        }
        if (i == 4001) {
            return 6;
        }
        if (i == 5000) {
            return 7;
        }
        if (i == 8000) {
            return 8;
        }
        // The last two checks are inverted: 6001 returns 3, 6002 returns 4, and anything left
        // returns 2.
        if (i != 6001) {
            return i != 6002 ? 2 : 4;
        }
        return 3;
    }

    public static void appendVerticalStep(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Indices 1 to 8 each pick a fixed message; any other index reaches throw null, which raises a
     * NullPointerException.
     */
    public static String indexToMessage(int i) {
        switch (i) {
            case 1:
                return "处理成功";
            case 2:
                return "系统繁忙，请稍后再试";
            case 3:
                return "用户取消";
            case 4:
                return "网络连接异常";
            case 5:
                return "支付未完成";
            case 6:
                return "参数错误";
            case 7:
                return "重复请求";
            case 8:
                return "支付结果确认中";
            default:
                throw null;
        }
    }

    /**
     * Reverses codeToIndex for every index that method returns; for example, 3 gives 6001, and
     * codeToIndex(6001) gives 3 back. Indices outside 1 to 8 throw a NullPointerException.
     */
    public static int indexToCode(int i) {
        switch (i) {
            case 1:
                return 9000;
            case 2:
                return 4000;
            case 3:
                return 6001;
            case 4:
                return 6002;
            case 5:
                return 6007;
            case 6:
                return 4001;
            case 7:
                return 5000;
            case 8:
                return 8000;
            default:
                throw null;
        }
    }

    public static void appendStepRectangle(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * lineToRelative offsets both axes from the start, and f5 is then an absolute x; for example,
     * (1,1,2,3,0) reaches (3,4) and then (0,4).
     */
    public static PathBuilder createLinePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.lineToRelative(f3, f4);
        builder.horizontalLineTo(f5);
        return builder;
    }

    /**
     * Appends a relative diagonal, then goes to absolute y f3 and absolute x f4, and closes back
     * to the subpath start.
     */
    public static void appendRelativeCorner(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    public static void appendStepLine(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    /**
     * Builds a complete closed subpath and returns only its nodes, so the caller never receives
     * the builder itself.
     */
    public static List createClosedRectangleNodes(float f, float f2, float f3, float f4, float f5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.verticalLineToRelative(f4);
        builder.horizontalLineTo(f5);
        builder.close();
        return builder.getNodes();
    }

    public static void appendStepBlock(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
    }

    public static void appendStepRectRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendClosedStepRect(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * Creates the lambda and stores it with updateRememberedValue into the composer's current
     * slot, so the call belongs right after that slot's remembered value was read. The same
     * instance then comes back at that position on later recompositions.
     */
    public static StateActionLambda rememberEmptyLambda(int i, MutableState mutableState, Composer composer) {
        StateActionLambda emptyLambda = new StateActionLambda(i, mutableState);
        composer.updateRememberedValue(emptyLambda);
        return emptyLambda;
    }

    public static void appendRelativeLineClosed(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
    }

    public static void appendStepBlockAbsolute(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Both horizontal targets are absolute x values, while both vertical moves are offsets.
     */
    public static void appendStepRect(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendRelativeClosed(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    /**
     * Continues the caller's builder, closes it and returns its whole node list, including nodes
     * added before this call.
     */
    public static List createClosedNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List createClosedDiagonalNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List createClosedStepNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Like createClosedDiagonalNodes, except that the diagonal is an offset; for example, from
     * (5,5) with (2,1,1) it reaches (7,5), then (8,6), then closes.
     */
    public static List createRelativeClosedNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
