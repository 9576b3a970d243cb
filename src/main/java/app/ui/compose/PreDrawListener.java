/*
 * Pre-draw hook that fits content around an activity's bars once their heights are known. kind 0
 * measures a PdfActivity's header and pads the content below it. Any other kind delegates to
 * WorkActivity.measureBars. Both branches return true, so the pending frame is always drawn.
 */
package app.ui.compose;

import android.view.ViewTreeObserver;

import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;

    public final BaseActivity activity;

    public PreDrawListener(BaseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        int id = this.kind;

        BaseActivity target = this.activity;

        switch (id) {
            case 0: {
                PdfActivity pdfActivity = (PdfActivity) target;
                // measure the header once and push the content below it
                if (pdfActivity.headerHeight == 0) {
                    pdfActivity.headerHeight = pdfActivity.getBinding().header.getHeight();
                    pdfActivity.getBinding().content.setPadding(0, pdfActivity.headerHeight, 0, 0);
                    pdfActivity.getBinding().content.requestLayout();
                }
                return true;
            }
            default: {
                WorkActivity workActivity = (WorkActivity) target;
                if (workActivity.topBarHeight == 0) {
                    workActivity.measureBars();
                }
                return true;
            }
        }
    }
}
