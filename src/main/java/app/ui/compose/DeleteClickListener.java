/*
 * Click handler that discards a downloaded image and requests it again. kind 0 treats the activity
 * as a PdfActivity and any other value as a WorkActivity. Both branches read the loader's current
 * image quality, build the local file for the state's image, delete that file if it exists, and
 * re-request the image with the flag true.
 */
package app.ui.compose;

import android.view.View;

import app.account.ImageQuality;
import app.view.LoadProgressState;

import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

import java.io.File;

import app.files.ImageFiles;

public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseActivity activity;

    public final LoadProgressState state;

    public DeleteClickListener(BaseActivity activity, LoadProgressState state, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        int id = this.kind;

        LoadProgressState progressState = this.state;

        BaseActivity target = this.activity;

        switch (id) {
            case 0: {
                // The cast throws ClassCastException if kind and the activity type don't match, so
                // callers must pair 0 with a PdfActivity.
                PdfActivity pdfActivity = (PdfActivity) target;
                ImageQuality quality = pdfActivity.getViewModel().getLoader().getImageQuality();
                // Only the file for the loader's current quality is removed; files stored under
                // other qualities stay.
                File file = ImageFiles.localFile(progressState.image, quality);
                // drop the cached file before loading it again
                if (file.exists()) {
                    file.delete();
                }
                pdfActivity.getViewModel().getLoader().request(progressState, true);
                return;
            }
            default: {
                WorkActivity workActivity = (WorkActivity) target;
                ImageQuality quality = workActivity.getViewModel().getLoader().getImageQuality();
                File file = ImageFiles.localFile(progressState.image, quality);
                if (file.exists()) {
                    file.delete();
                }
                workActivity.getViewModel().getLoader().request(progressState, true);
                return;
            }
        }
    }
}
