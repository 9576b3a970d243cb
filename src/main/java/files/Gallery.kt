package files

import app.lanrotia.compose.SaveWatermarkedImageTask
import app.view.LoadProgressState
import com.galterel.shufa.ui.lanrotia.WorkActivity

/** Saves the page's downloaded image into the gallery, watermarked as the config asks. */
fun saveToGallery(activity: WorkActivity, item: LoadProgressState) {
    SaveWatermarkedImageTask(item, activity, null).invokeSuspend(Unit)
}
