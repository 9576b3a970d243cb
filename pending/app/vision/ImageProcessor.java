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

import l5.a;
import l5.b;
import l5.c_2;
import l5.d_2;
import l5.f;
import l5.g_2;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * 图像处理
 */
public final class ImageProcessor {
    public static final ImageProcessor instance = new ImageProcessor();
    /**
     * Channel ranges kept as shared constants; they are not read within this class.
     */
    public static final ColorRange strongRange = new ColorRange(0, 50, 100, 0);
    public static final ColorRange weakRange = new ColorRange(0, 10, 20, 0);
    public static final ColorRange shiftRange = new ColorRange(-50, 0, 50, 100);

    public static final File tmpDir;

    static {
        Context appContext = App.context;
        // Scratch directory for matToBitmapViaFile; created on first write if absent.
        tmpDir = new File(AppContextProvider.getContext().getCacheDir(), "tmp");
    }

    public static final f greyColor = new f(211, 211, 211);
    public static final f blueColor = new f(0, 0, 255);
    public static final f yellowColor = new f(255, 255, 0);
    public static final f redColor = new f(255, 0, 0);
    private static final f greenColor = new f(0, 255, 0);
    private static final f purpleColor = new f(160, 32, 240);
    private static final f whiteColor = new f(255, 255, 255);

    /**
     * Colour cycle for per-contour drawing; the index wraps back to the first entry after the
     * fifth.
     */
    public static final f[] palette = {blueColor, redColor, greenColor, yellowColor, purpleColor};

    public Bitmap thresholdBinary(Bitmap bmp, int threshold) {
        Mat src = toMat(this, bmp);
        Mat result = Mat.s(
                /* rows */ src.n(),
                /* cols */ src.c(),
                a.a);
        Mat gray = Mat.s(src.n(), src.c(), a.a);
        Imgproc.e(src, gray, 6);
        Imgproc.o(threshold, gray, result);

        return toBitmap(this, result);
    }

    public Bitmap applyCanny(Bitmap bmp, int threshold) {
        Mat src = toMat(this, bmp);
        Mat result = new Mat(src.o(), a.c, new f(0, 0, 0, 0));
        Mat edges = new Mat();

        // Lower threshold clamped to 0..200 and the upper set to three times it, e.g. 50 gives 50
        // and 150.
        double threshold_min = Math.min(200, Math.max(0, threshold));
        double threshold_max = 3 * threshold_min;
        Imgproc.a(src, edges, threshold_min, threshold_max);
        src.e(result, edges);

        return toBitmap(this, result);
    }

    /**
     * 轮廓标注
     */
    public Bitmap annotateContours(Bitmap bmp, Bitmap draw, int type) {
        // 图大小
        Mat src = toMat(this, bmp);
        Mat drawMat = toMat(this, draw);
        int rows = src.n();
        int cols = src.c();

        List<c_2> tempContours = new ArrayList<>();
        Mat tempHierarchy = new Mat();

        double[] avgColor = Core.d(src).a;
        // Sum of the four channel means; at 10 or below the image counts as near-black and gets
        // plain grey conversion.
        double bk = avgColor[0] + avgColor[1] + avgColor[2] + avgColor[3];
        double threshold = 10;
        Mat gray = Mat.s(src.n(), src.c(), a.a);
        if (bk > threshold) { // 各通道均值之和大于 threshold
            Mat bmpMatGray = toMat(this, bmp);
            Mat bmpMatCanny = Mat.s(src.n(), src.c(), src.r());
            // These aliases share the same Mat objects, so the blur runs in place and the next
            // step overwrites src.
            Mat bmpMatGray_blur = bmpMatGray;
            Mat bmpMatGray_hist = src;

            Imgproc.e(bmpMatGray, bmpMatGray_blur, 1);
            Imgproc.b(3 * 2.0, 3 / 2.0, bmpMatGray_blur, bmpMatGray_hist);
            Imgproc.e(bmpMatGray_hist, bmpMatCanny, 6);
            Imgproc.o(127, bmpMatCanny, gray);
        } else {
            // 灰度
            Imgproc.e(src, gray, 6);
        }

        // 轮廓检测
        Imgproc.i(gray, tempContours, tempHierarchy);
        // 图片信息
        String cannyInfo = "type: " + src.r() + ", depth: " + src.g()
                + ", " + src.a();
        System.out.println(cannyInfo);
        // 厚度
        int thickness = Math.min(rows, cols) / 100;
        thickness = Math.min(thickness + 1, 5);
        if (type == 1) {
            // 分别勾画各个物件
            int color_idx = 0;
            for (c_2 contour : tempContours) {
                // Only contours with area over 100 that stay clear of the border are drawn or
                // merged.
                if (Imgproc.c(contour) > 100
                        && !touchesBorder(contour, cols, rows)) {
                    List<c_2> contours = new ArrayList<>();
                    contours.add(contour);
                    Imgproc.f(drawMat, contours, palette[color_idx++], thickness);

                    // 变换颜色
                    color_idx %= palette.length;
                }
            }
            return matToBitmapViaFile(drawMat);
        }

        // 合并所有物件
        List<c_2> emptyContours = new ArrayList<>();
        List<d_2> points = new ArrayList<>();
        for (c_2 contour : tempContours) {
            c_2 contour2 = reorderContours(contour);
            emptyContours.add(contour2);

            // 收集所有物件
            if (Imgproc.c(contour) > 100
                    && !touchesBorder(contour, cols, rows)) {
                points.addAll(Arrays.asList(contour.u()));
            }
        }

        // 合并
        if (tempContours.isEmpty() || points.isEmpty()) {
            return matToBitmapViaFile(drawMat);
        }

        // Outline width used for the blue ring; e.g. a 300-pixel short side gives 21.
        int outlineThickness = 1 + Math.min(rows, cols) / 15;

        // 构建新的轮廓
        b mergedContour = new b();
        // 转换为数组
        c_2 matOfPoints = new c_2();
        matOfPoints.t(points.toArray(new d_2[0]));

        Imgproc.d(matOfPoints, mergedContour);
        List<c_2> mergePoints = new ArrayList<>();
        mergePoints.add(reorderContours(matOfPoints));

        f color = redColor;

        // 显示模式
        if (type == 2) {
            // 轮廓范围
            d_2 maxPoint = new d_2(0, 0);
            d_2 minPoint = new d_2(Double.MAX_VALUE, Double.MAX_VALUE);
            for (c_2 contour : mergePoints) {
                for (d_2 point : Arrays.asList(contour.u())) {
                    if (point.a < minPoint.a) {
                        minPoint.a = point.a;
                    }
                    if (point.a > maxPoint.a) {
                        maxPoint.a = point.a;
                    }
                    if (point.b < minPoint.b) {
                        minPoint.b = point.b;
                    }
                    if (point.b > maxPoint.b) {
                        maxPoint.b = point.b;
                    }
                }
            }

            /**
             * 宽高比
             */
            double aspectRatio = (maxPoint.a - minPoint.a) / (maxPoint.b - minPoint.b);
            String aspectRatioText = String.format(LocaleText.pick("宽高比: %.1f", "寬高比: %.1f"), aspectRatio);

            Imgproc.m(drawMat, minPoint, maxPoint, x0.b.A(color), thickness);
            Bitmap bitmap = matToBitmapViaFile(drawMat);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);

            // 设置文字背景
            float textSize = 20f;
            paint.setTextSize(textSize);
            int padding = 10;
            Rect textRect = new Rect();
            paint.getTextBounds(aspectRatioText, 0, aspectRatioText.length(), textRect);
            // Half of ascent plus descent, used to centre the text vertically in its background.
            float textBottom = (float) (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;

            // 在可修改的副本上绘制
            Bitmap annotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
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
            int centerX = (int) ((maxPoint.a - minPoint.a) / 2 + minPoint.a);
            int textBackgroundLeft = centerX - (estimatedTextWidth / 2);
            // 顶部，确保不超出界；留出 15px 间距
            int textBackgroundTop = Math.min(bitmap.getHeight() - estimatedTextHeight, (int) maxPoint.b + 15);
            Rect textBackgroundRect = new Rect(
                    textBackgroundLeft,
                    textBackgroundTop,
                    textBackgroundLeft + estimatedTextWidth,
                    textBackgroundTop + estimatedTextHeight);
            canvas.drawRect(textBackgroundRect, paint);

            // 绘制文字
            paint.setColor(Color.YELLOW);
            paint.setAlpha(255);
            canvas.drawText(
                    aspectRatioText,
                    centerX - textRect.width() / 2.0F,
                    ((float) estimatedTextHeight / 2) + textBackgroundTop - textBottom,
                    paint);

            return annotated;
        } else {
            // 勾画轮廓线
            Imgproc.f(drawMat, mergePoints, x0.b.A(color), thickness);

            // 圆形轮廓
            Mat circleMat = new Mat();
            drawMat.d(circleMat);

            n5.a moments = Imgproc.k(mergePoints.get(0));
            // 中心点
            int cx = (int) (moments.b / moments.a);
            int cy = (int) (moments.c / moments.a);
            d_2 center_point = new d_2(cx, cy);
            drawOutline(circleMat, center_point, x0.b.A(blueColor), outlineThickness);
            drawOutline(circleMat, center_point, x0.b.A(yellowColor), Math.max(thickness - 2, 1));

            double alpha = 0.6;
            // Blends the ring layer at 0.6 with the drawing at 0.4 back into drawMat.
            Core.a(circleMat, alpha, drawMat, (1 - alpha), drawMat);
            return matToBitmapViaFile(drawMat);
        }
    }

    public Bitmap shiftBrightness(Bitmap bmp, int beta) {
        Mat src = toMat(this, bmp);
        Mat bgr = Mat.s(src.n(), src.c(), src.r());
        Core.b(src, bgr, beta);
        return toBitmap(this, bgr);
    }

    public static Bitmap matToBitmapViaFile(Mat canny) {
        // canny to file
        String outPath = System.currentTimeMillis() + ".bmp";
        File outputFile = new File(tmpDir, outPath);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        // 如果文件已经存在，删除它
        if (outputFile.exists()) {
            outputFile.delete();
        }
        String absPath = outputFile.getAbsolutePath();
        Imgcodecs.a(absPath, canny);

        // file to memory bitmap
        return BitmapFactory.decodeFile(absPath, null);
    }

    public int computeInvertedColor(Bitmap bmp) {
        Mat bmpMat = ImageProcessor.toMat(this, bmp);
        f meanColor = Core.d(bmpMat);
        f color = new f(
                255 - meanColor.a[0],
                255 - meanColor.a[1],
                255 - meanColor.a[2],
                meanColor.a[3]);
        // Mat channels are read in reverse order to build the RGB int, and the mean alpha is
        // dropped.
        return Color.rgb((int) color.a[2], (int) color.a[1], (int) color.a[0]);
    }

    /**
     * 找出画面最大中心点
     */
    public float locateCenter(Bitmap bmp, PointF center) {
        // 图大小
        Mat src = ImageProcessor.toMat(this, bmp);
        int rows = src.n();
        int cols = src.c();

        List<c_2> tempContours = new ArrayList<>();
        Mat tempHierarchy = new Mat();

        double[] avgColor = Core.d(src).a;
        double average = avgColor[0] + avgColor[1] + avgColor[2] + avgColor[3];
        double threshold = 10;
        Mat gray = Mat.s(src.n(), src.c(), a.a);
        if (average > threshold) { // 各通道均值之和大于 threshold
            Mat bmpMatGray = toMat(this, bmp);
            Mat bmpMatCanny = Mat.s(src.n(), src.c(), src.r());
            Mat bmpMatGray_blur = bmpMatGray;
            Mat bmpMatGray_hist = src;

            Imgproc.e(bmpMatGray, bmpMatGray_blur, 1);
            Imgproc.b(3 * 2.0, 3 / 2.0, bmpMatGray_blur, bmpMatGray_hist);
            Imgproc.e(bmpMatGray_hist, bmpMatCanny, 6);
            Imgproc.o(127, bmpMatCanny, gray);
        } else {
            // 灰度
            Imgproc.e(src, gray, 6);
        }

        // 轮廓检测
        Imgproc.i(gray, tempContours, tempHierarchy);
        // 合并所有物件
        List<c_2> emptyContours = new ArrayList<>();
        List<d_2> points = new ArrayList<>();
        for (c_2 contour : tempContours) {
            c_2 contour2 = reorderContours(contour);
            emptyContours.add(contour2);

            // 收集所有物件
            if (Imgproc.c(contour) > 100
                    && !touchesBorder(contour, cols, rows)) {
                points.addAll(Arrays.asList(contour.u()));
            }
        }
        // 是否存在中心轮廓
        boolean exists = !tempContours.isEmpty()
                && !points.isEmpty();
        // 合并
        List<c_2> mergePoints = null;
        if (exists) {
            // 构建新的轮廓
            b mergedContour = new b();
            // 转换为数组
            c_2 matOfPoints = new c_2();
            matOfPoints.t(points.toArray(new d_2[0]));

            Imgproc.d(matOfPoints, mergedContour);
            mergePoints = new ArrayList<>();
            mergePoints.add(reorderContours(matOfPoints));
        }

        // 图片大小
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        if (mergePoints == null) {
            // Returns -1 when no qualifying contour exists; center is left untouched then.
            return -1;
        }

        // 轮廓线中心
        n5.a moments = Imgproc.k(mergePoints.get(0));
        float cx = (float) (moments.b / moments.a);
        float cy = (float) (moments.c / moments.a);
        // Distance from the centroid to the nearest image edge, e.g. cx 30 in width 100 with cy 40
        // in height 200 gives 30.
        float shortcut = Math.min(width - cx, cx);
        float longcut = Math.min(height - cy, cy);
        // 最短边距离
        float distance = Math.min(shortcut, longcut);
        center.x = cx;
        center.y = cy;
        return distance;
    }

    public static Bitmap toBitmap(ImageProcessor processor, Mat gray) {
        Bitmap grayBmp = Bitmap.createBitmap(gray.c(), gray.n(), Bitmap.Config.ARGB_8888);
        Utils.b(grayBmp, gray, true);
        return grayBmp;
    }

    public static Mat toMat(ImageProcessor processor, Bitmap bmp) {
        // Copied to a mutable ARGB_8888 bitmap so any input config converts to a four-channel Mat.
        Bitmap copy = bmp.copy(Bitmap.Config.ARGB_8888, true);
        Mat bmpMat = new Mat();
        Utils.a(copy, bmpMat);
        return bmpMat;
    }

    public static boolean touchesBorder(c_2 contour, int width, int height) {
        for (d_2 point : contour.u()) {
            // A point within 5 pixels of any edge marks the whole contour as touching the border.
            if (point.a <= 5
                    || point.b <= 5
                    || width - point.a <= 5
                    || height - point.b <= 5) {
                return true;
            }
        }
        return false;
    }

    public static void drawOutline(Mat canvas, d_2 origin, f color, int thickness) {
        // Ellipse axes are capped at 3 whatever the thickness.
        double rectWidth = Math.min(thickness, 3.0);
        double rectHeight = rectWidth;
        g_2 wh = new g_2(rectWidth, rectHeight);
        Imgproc.g(canvas, origin, wh, color, thickness);
    }

    public static c_2 reorderContours(c_2 contours) {
        b hull = new b();
        Imgproc.d(contours, hull);

        d_2[] points = contours.u();
        int size = hull.n();
        d_2[] convex = new d_2[size];
        // 读取外壳中的点序号
        int count = hull.b(1);
        // A negative count means the hull Mat could not be read as indices.
        if (count < 0) {
            throw new RuntimeException("Native Mat has unexpected type or size: " + hull.toString());
        }
        int[] indices = new int[count];
        if (count != 0) {
            hull.i(indices);
        }
        for (int i = 0; i < count; i++) {
            // Hull indices point into the original contour, giving its convex points in hull
            // order.
            convex[i] = points[indices[i]];
        }
        return new c_2(convex);
    }
}
