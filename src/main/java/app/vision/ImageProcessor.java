/*
 * Runs OpenCV operations on Android bitmaps. Each method copies the bitmap into an RGBA Mat with
 * toMat, transforms it, and returns a new bitmap through toBitmap or through a BMP written to the
 * cache tmp directory and decoded back. annotateContours and locateCenter share one pipeline:
 * binarize, find contours, keep those with area above 100 that stay off the border, and take the
 * convex hull of their pooled points. annotateContours draws that hull; locateCenter returns its
 * centroid and the distance to the nearest edge.
 */
package app.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.galterel.shufa.App;

import app.context.AppContextProvider;
import app.helpers.LocaleText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.imgproc.Moments;

/**
 * 图像处理
 */
public final class ImageProcessor {
    public static final ImageProcessor instance = new ImageProcessor();
    public static final ColorRange strongRange = new ColorRange(0, 50, 100, 0);
    public static final ColorRange weakRange = new ColorRange(0, 10, 20, 0);
    public static final ColorRange shiftRange = new ColorRange(-50, 0, 50, 100);

    /**
     * Cache subdirectory for matToBitmapViaFile; it is created when the first file is written.
     */
    public static final File tmpDir;

    static {
        Context appContext = App.instance;
        tmpDir = new File(AppContextProvider.getContext().getCacheDir(), "tmp");
    }

    /**
     * Scalars follow the Mat channel order; toMat produces RGBA, so (0, 0, 255) draws blue.
     */
    public static final Scalar greyColor = new Scalar(211, 211, 211);
    public static final Scalar blueColor = new Scalar(0, 0, 255);
    public static final Scalar yellowColor = new Scalar(255, 255, 0);
    public static final Scalar redColor = new Scalar(255, 0, 0);
    private static final Scalar greenColor = new Scalar(0, 255, 0);
    private static final Scalar purpleColor = new Scalar(160, 32, 240);
    private static final Scalar whiteColor = new Scalar(255, 255, 255);

    /**
     * annotateContours type 1 cycles through these, one colour per kept contour, wrapping after
     * five.
     */
    public static final Scalar[] palette = {blueColor, redColor, greenColor, yellowColor, purpleColor};

    /**
     * Converts to one-channel gray with code 6 (BGR to gray), then thresholds: gray values
     * strictly above threshold become 255, the rest 0.
     */
    public Bitmap thresholdBinary(Bitmap bmp, int threshold) {
        Mat src = toMat(this, bmp);
        Mat result = Mat.zeros(
                /* rows */ src.rows(),
                /* cols */ src.cols(),
                CvType.CV_8UC1);
        Mat gray = Mat.zeros(src.rows(), src.cols(), CvType.CV_8UC1);
        Imgproc.cvtColor(src, gray, 6);
        Imgproc.threshold(gray, result, threshold, 255, Imgproc.THRESH_BINARY);

        return toBitmap(this, result);
    }

    public Bitmap applyCanny(Bitmap bmp, int threshold) {
        Mat src = toMat(this, bmp);
        Mat result = new Mat(src.size(), CvType.CV_8UC4, new Scalar(0, 0, 0, 0));
        Mat edges = new Mat();

        // Clamps to 0–200, with an upper Canny threshold three times the lower: 250 gives 200 and
        // 600, and −5 gives 0 and 0.
        double threshold_min = Math.min(200, Math.max(0, threshold));
        double threshold_max = 3 * threshold_min;
        Imgproc.Canny(src, edges, threshold_min, threshold_max);
        // Copies source pixels only where an edge was found; everything else stays the transparent
        // black of the zero-filled result.
        src.copyTo(result, edges);

        return toBitmap(this, result);
    }

    /**
     * 轮廓标注
     */
    public Bitmap annotateContours(Bitmap bmp, Bitmap draw, int type) {
        // 图大小
        Mat src = toMat(this, bmp);
        // Contours come from bmp but are drawn on a copy of draw, so draw needs bmp's size for the
        // coordinates to line up. Type 1 outlines each kept contour, type 2 boxes the merged hull
        // with an aspect-ratio label, and any other value outlines the hull and marks its
        // centroid.
        Mat drawMat = toMat(this, draw);
        int rows = src.rows();
        int cols = src.cols();

        List<MatOfPoint> tempContours = new ArrayList<>();
        Mat tempHierarchy = new Mat();

        double[] avgColor = Core.mean(src).val;
        // Alpha is part of the sum, so any opaque bitmap (alpha mean 255) exceeds 10 and takes the
        // filtered branch.
        double bk = avgColor[0] + avgColor[1] + avgColor[2] + avgColor[3];
        double threshold = 10;
        Mat gray = Mat.zeros(src.rows(), src.cols(), CvType.CV_8UC1);
        if (bk > threshold) { // 各通道均值之和大于 threshold
            Mat bmpMatGray = toMat(this, bmp);
            Mat bmpMatCanny = Mat.zeros(src.rows(), src.cols(), src.type());
            // bmpMatGray_blur is the same Mat as bmpMatGray, and bmpMatGray_hist is src itself, so
            // the mean-shift output overwrites src's contents.
            Mat bmpMatGray_blur = bmpMatGray;
            Mat bmpMatGray_hist = src;

            // Code 1 drops alpha (four channels to three), the 8-bit three-channel input that
            // pyrMeanShiftFiltering needs; the spatial radius is 6.0 and the colour radius 1.5.
            Imgproc.cvtColor(bmpMatGray, bmpMatGray_blur, 1);
            Imgproc.pyrMeanShiftFiltering(bmpMatGray_blur, bmpMatGray_hist, 3 * 2.0, 3 / 2.0);
            Imgproc.cvtColor(bmpMatGray_hist, bmpMatCanny, 6);
            // Gray values above 127 become 255, giving the binary image that findContours
            // searches.
            Imgproc.threshold(bmpMatCanny, gray, 127, 255, Imgproc.THRESH_BINARY);
        } else {
            // 灰度
            Imgproc.cvtColor(src, gray, 6);
        }

        // 轮廓检测
        Imgproc.findContours(gray, tempContours, tempHierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        // 图片信息
        String cannyInfo = "type: " + src.type() + ", depth: " + src.depth()
                + ", " + src.channels();
        System.out.println(cannyInfo);
        // 厚度
        int thickness = Math.min(rows, cols) / 100;
        // Stroke width is the shorter side / 100 plus one, capped at 5: 480×640 gives 5, and
        // 150×300 gives 2.
        thickness = Math.min(thickness + 1, 5);
        if (type == 1) {
            // 分别勾画各个物件
            int color_idx = 0;
            // A contour is kept when its area is above 100 and no point lies within 5 pixels of
            // the border; the colour index advances only for kept contours.
            for (MatOfPoint contour : tempContours) {
                if (Imgproc.contourArea(contour) > 100
                        && !touchesBorder(contour, cols, rows)) {
                    List<MatOfPoint> contours = new ArrayList<>();
                    contours.add(contour);
                    Imgproc.drawContours(drawMat, contours, -1, palette[color_idx++], thickness);

                    // 变换颜色
                    color_idx %= palette.length;
                }
            }
            // Type 1 returns here, with no merging.
            return matToBitmapViaFile(drawMat);
        }

        // 合并所有物件
        List<MatOfPoint> emptyContours = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        for (MatOfPoint contour : tempContours) {
            MatOfPoint contour2 = reorderContours(contour);
            emptyContours.add(contour2);

            // 收集所有物件
            if (Imgproc.contourArea(contour) > 100
                    && !touchesBorder(contour, cols, rows)) {
                // Points of every kept contour are pooled so that one hull covers all objects.
                points.addAll(Arrays.asList(contour.toArray()));
            }
        }

        // 合并
        if (tempContours.isEmpty() || points.isEmpty()) {
            // If no contour is kept, draw comes back unannotated, after the file round-trip.
            return matToBitmapViaFile(drawMat);
        }

        // Used for the centroid marker: a shorter side of 480 gives 1 + 32 = 33.
        int outlineThickness = 1 + Math.min(rows, cols) / 15;

        // 构建新的轮廓
        MatOfInt mergedContour = new MatOfInt();
        // 转换为数组
        MatOfPoint matOfPoints = new MatOfPoint();
        matOfPoints.fromArray(points.toArray(new Point[0]));

        Imgproc.convexHull(matOfPoints, mergedContour);
        List<MatOfPoint> mergePoints = new ArrayList<>();
        // The merged contour is the pooled points reduced to their convex hull, in hull order.
        mergePoints.add(reorderContours(matOfPoints));

        Scalar color = redColor;

        // 显示模式
        if (type == 2) {
            // 轮廓范围
            Point maxPoint = new Point(0, 0);
            Point minPoint = new Point(Double.MAX_VALUE, Double.MAX_VALUE);
            // Bounding box of the hull points; the start values of 0 and Double.MAX_VALUE let the
            // first point set both corners.
            for (MatOfPoint contour : mergePoints) {
                for (Point point : Arrays.asList(contour.toArray())) {
                    if (point.x < minPoint.x) {
                        minPoint.x = point.x;
                    }
                    if (point.x > maxPoint.x) {
                        maxPoint.x = point.x;
                    }
                    if (point.y < minPoint.y) {
                        minPoint.y = point.y;
                    }
                    if (point.y > maxPoint.y) {
                        maxPoint.y = point.y;
                    }
                }
            }

            /**
             * 宽高比
             */
            double aspectRatio = (maxPoint.x - minPoint.x) / (maxPoint.y - minPoint.y);
            // Box width over height with one decimal: 300 wide and 200 tall gives 1.5, and a zero
            // height formats Infinity.
            String aspectRatioText = String.format(LocaleText.pick("宽高比: %.1f", "寬高比: %.1f"), aspectRatio);

            Imgproc.rectangle(drawMat, minPoint, maxPoint, color, thickness);
            // The box is drawn with OpenCV first; the label is then drawn with Android's Canvas on
            // the decoded bitmap.
            Bitmap bitmap = matToBitmapViaFile(drawMat);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);

            // 设置文字背景
            float textSize = 20f;
            paint.setTextSize(textSize);
            int padding = 10;
            Rect textRect = new Rect();
            paint.getTextBounds(aspectRatioText, 0, aspectRatioText.length(), textRect);
            // Ascent is negative and descent positive, so half their sum is the offset from the
            // baseline to the text's vertical centre.
            float textBottom = (float) (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;

            // 在可修改的副本上绘制
            Bitmap annotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            // A decoded bitmap is immutable by default, so drawing goes to a new bitmap of the
            // same size and config, with the original painted on first.
            Canvas canvas = new Canvas(annotated);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            // 填充矩形区域背景色
            // fill默认、带描边、描边 框fillAndStroke、描边stroke
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            // 透明度
            paint.setAlpha(200);
            // 背景宽度
            int estimatedTextWidth = textRect.width() + padding * 2;
            // 背景高度
            int estimatedTextHeight = textRect.height() + padding;
            // 居中
            int centerX = (int) ((maxPoint.x - minPoint.x) / 2 + minPoint.x);
            // The background is centred on the box's horizontal middle and is wider than the text
            // by padding on each side.
            int textBackgroundLeft = centerX - (estimatedTextWidth / 2);
            // 顶部，确保不超出界；留出 15px 间距
            int textBackgroundTop = Math.min(bitmap.getHeight() - estimatedTextHeight, (int) maxPoint.y + 15);
            Rect textBackgroundRect = new Rect(
                    textBackgroundLeft,
                    textBackgroundTop,
                    textBackgroundLeft + estimatedTextWidth,
                    textBackgroundTop + estimatedTextHeight);
            canvas.drawRect(textBackgroundRect, paint);

            // 绘制文字
            paint.setColor(Color.YELLOW);
            paint.setAlpha(255);
            // The baseline is the background's middle minus the centre offset, so the text sits
            // vertically centred in the background.
            canvas.drawText(
                    aspectRatioText,
                    centerX - textRect.width() / 2.0F,
                    ((float) estimatedTextHeight / 2) + textBackgroundTop - textBottom,
                    paint);

            return annotated;
        } else {
            // 勾画轮廓线
            Imgproc.drawContours(drawMat, mergePoints, -1, color, thickness);

            // 圆形轮廓
            Mat circleMat = new Mat();
            // circleMat differs from drawMat only by the markers, so blending at 0.6/0.4 leaves
            // other pixels as they were and shows the markers at 60%.
            drawMat.copyTo(circleMat);

            // Centroid cx = m10/m00 and cy = m01/m00; m00 is the hull's area, which is at least
            // that of a kept contour and so above 100.
            Moments moments = Imgproc.moments(mergePoints.get(0));
            // 中心点
            int cx = (int) (moments.m10 / moments.m00);
            int cy = (int) (moments.m01 / moments.m00);
            Point center_point = new Point(cx, cy);
            // Outer blue ring at outlineThickness, inner yellow ring at thickness − 2 (at least
            // 1).
            drawOutline(circleMat, center_point, blueColor, outlineThickness);
            drawOutline(circleMat, center_point, yellowColor, Math.max(thickness - 2, 1));

            double alpha = 0.6;
            Core.addWeighted(circleMat, alpha, drawMat, (1 - alpha), 0, drawMat);
            return matToBitmapViaFile(drawMat);
        }
    }

    public Bitmap shiftBrightness(Bitmap bmp, int beta) {
        Mat src = toMat(this, bmp);
        Mat bgr = Mat.zeros(src.rows(), src.cols(), src.type());
        // Computes |src + beta| per channel, alpha included, saturated to 0–255: beta 40 turns 230
        // into 255, and beta −40 turns 10 into 30 and alpha 255 into 215.
        Core.convertScaleAbs(src, bgr, 1, beta);
        return toBitmap(this, bgr);
    }

    /**
     * Writes a BMP named after the current millisecond into tmpDir and decodes it back, returning
     * null if decoding fails; the file is left in place. Four-channel RGBA Mats are swapped to
     * BGRA first, the channel order imwrite expects.
     */
    public static Bitmap matToBitmapViaFile(Mat canny) {
        // canny to file
        String outPath = System.currentTimeMillis() + ".bmp";
        File outputFile = new File(tmpDir, outPath);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        // 如果文件已经存在，删除它
        if (outputFile.exists()) {
            // Two calls in the same millisecond share a name; the earlier file is deleted and
            // replaced.
            outputFile.delete();
        }
        String absPath = outputFile.getAbsolutePath();
        Mat out = canny;
        if (canny.channels() == 4) {
            out = new Mat();
            Imgproc.cvtColor(canny, out, Imgproc.COLOR_RGBA2BGRA);
        }
        Imgcodecs.imwrite(absPath, out);

        // file to memory bitmap
        return BitmapFactory.decodeFile(absPath, null);
    }

    public int computeInvertedColor(Bitmap bmp) {
        Mat bmpMat = ImageProcessor.toMat(this, bmp);
        Scalar meanColor = Core.mean(bmpMat);
        // Inverts each colour channel's mean, truncating fractions: means (200, 100, 50) give
        // rgb(55, 155, 205).
        Scalar color = new Scalar(
                255 - meanColor.val[0],
                255 - meanColor.val[1],
                255 - meanColor.val[2],
                meanColor.val[3]);
        // Mat channels are read in RGBA order to build the RGB int, and the mean alpha is
        // dropped.
        return Color.rgb((int) color.val[0], (int) color.val[1], (int) color.val[2]);
    }

    /**
     * 找出画面最大中心点
     */
    public float locateCenter(Bitmap bmp, PointF center) {
        // 图大小
        Mat src = ImageProcessor.toMat(this, bmp);
        // Same binarizing, filtering and hull merge as annotateContours. Writes the hull centroid
        // into center and returns its distance to the nearest image edge; when no contour is kept
        // it returns −1 and leaves center unchanged.
        int rows = src.rows();
        int cols = src.cols();

        List<MatOfPoint> tempContours = new ArrayList<>();
        Mat tempHierarchy = new Mat();

        double[] avgColor = Core.mean(src).val;
        // As in annotateContours, alpha counts toward the sum, and the filtered branch overwrites
        // src.
        double average = avgColor[0] + avgColor[1] + avgColor[2] + avgColor[3];
        double threshold = 10;
        Mat gray = Mat.zeros(src.rows(), src.cols(), CvType.CV_8UC1);
        if (average > threshold) { // 各通道均值之和大于 threshold
            Mat bmpMatGray = toMat(this, bmp);
            Mat bmpMatCanny = Mat.zeros(src.rows(), src.cols(), src.type());
            Mat bmpMatGray_blur = bmpMatGray;
            Mat bmpMatGray_hist = src;

            Imgproc.cvtColor(bmpMatGray, bmpMatGray_blur, 1);
            Imgproc.pyrMeanShiftFiltering(bmpMatGray_blur, bmpMatGray_hist, 3 * 2.0, 3 / 2.0);
            Imgproc.cvtColor(bmpMatGray_hist, bmpMatCanny, 6);
            Imgproc.threshold(bmpMatCanny, gray, 127, 255, Imgproc.THRESH_BINARY);
        } else {
            // 灰度
            Imgproc.cvtColor(src, gray, 6);
        }

        // 轮廓检测
        Imgproc.findContours(gray, tempContours, tempHierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        // 合并所有物件
        List<MatOfPoint> emptyContours = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        for (MatOfPoint contour : tempContours) {
            MatOfPoint contour2 = reorderContours(contour);
            emptyContours.add(contour2);

            // 收集所有物件
            if (Imgproc.contourArea(contour) > 100
                    && !touchesBorder(contour, cols, rows)) {
                points.addAll(Arrays.asList(contour.toArray()));
            }
        }
        // 是否存在中心轮廓
        boolean exists = !tempContours.isEmpty()
                && !points.isEmpty();
        // 合并
        List<MatOfPoint> mergePoints = null;
        if (exists) {
            // 构建新的轮廓
            MatOfInt mergedContour = new MatOfInt();
            // 转换为数组
            MatOfPoint matOfPoints = new MatOfPoint();
            matOfPoints.fromArray(points.toArray(new Point[0]));

            Imgproc.convexHull(matOfPoints, mergedContour);
            mergePoints = new ArrayList<>();
            mergePoints.add(reorderContours(matOfPoints));
        }

        // 图片大小
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        if (mergePoints == null) {
            return -1;
        }

        // 轮廓线中心
        Moments moments = Imgproc.moments(mergePoints.get(0));
        float cx = (float) (moments.m10 / moments.m00);
        float cy = (float) (moments.m01 / moments.m00);
        // Nearest horizontal and vertical edges: centroid (100, 300) in a 400×500 bitmap gives 100
        // and 200, so 100 is returned.
        float shortcut = Math.min(width - cx, cx);
        float longcut = Math.min(height - cy, cy);
        // 最短边距离
        float distance = Math.min(shortcut, longcut);
        center.x = cx;
        center.y = cy;
        return distance;
    }

    /**
     * The bitmap takes the Mat's size; matToBitmap takes 8-bit one-, three- or four-channel Mats,
     * and true premultiplies alpha.
     */
    public static Bitmap toBitmap(ImageProcessor processor, Mat gray) {
        Bitmap grayBmp = Bitmap.createBitmap(gray.cols(), gray.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(gray, grayBmp, true);
        return grayBmp;
    }

    /**
     * Works on a mutable ARGB_8888 copy, so bmp is left untouched and the Mat is always
     * four-channel RGBA.
     */
    public static Mat toMat(ImageProcessor processor, Bitmap bmp) {
        Bitmap copy = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Mat bmpMat = new Mat();
        Utils.bitmapToMat(copy, bmpMat);
        return bmpMat;
    }

    /**
     * True when any point lies within 5 pixels of an edge: x = 3, or x = 636 when the width is
     * 640.
     */
    public static boolean touchesBorder(MatOfPoint contour, int width, int height) {
        for (Point point : contour.toArray()) {
            if (point.x <= 5
                    || point.y <= 5
                    || width - point.x <= 5
                    || height - point.y <= 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a full ellipse whose semi-axes are min(thickness, 3), so with thickness 33 the
     * 33-pixel stroke around 3-pixel axes looks like a filled disc.
     */
    public static void drawOutline(Mat canvas, Point origin, Scalar color, int thickness) {
        double rectWidth = Math.min(thickness, 3.0);
        double rectHeight = rectWidth;
        Size wh = new Size(rectWidth, rectHeight);
        Imgproc.ellipse(canvas, origin, wh, 0, 0, 360, color, thickness);
    }

    /**
     * Returns only the contour's hull points, in hull order: convexHull yields indices into the
     * contour, and each index is mapped back to its point.
     */
    public static MatOfPoint reorderContours(MatOfPoint contours) {
        MatOfInt hull = new MatOfInt();
        Imgproc.convexHull(contours, hull);

        Point[] points = contours.toArray();
        int size = hull.rows();
        Point[] convex = new Point[size];
        // 读取外壳中的点序号
        int count = hull.checkVector(1);
        // checkVector(1) gives the element count of a single-channel index vector, or a negative
        // value if the Mat has another shape; that case throws.
        if (count < 0) {
            throw new RuntimeException("Native Mat has unexpected type or size: " + hull.toString());
        }
        // An empty hull skips the native read and yields an empty contour.
        int[] indices = new int[count];
        if (count != 0) {
            hull.get(0, 0, indices);
        }
        for (int i = 0; i < count; i++) {
            convex[i] = points[indices[i]];
        }
        return new MatOfPoint(convex);
    }
}
