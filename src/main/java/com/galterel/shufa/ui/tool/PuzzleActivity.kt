/*
 * Hosts the puzzle screen and turns its save requests into a storage-permission check followed by
 * a JPEG save. Images handed over through the companion are moved into the shared view model on
 * creation. The view model's callbacks are then bound to this activity. saveImage stores the
 * bitmap in pendingBitmap, where the permission flow reads it back as its target.
 */
package com.galterel.shufa.ui.tool

import android.graphics.Bitmap
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import app.theme.GalterelTheme

import com.galterel.shufa.view.BasePermissionActivity

import app.garranex.CharCandidateSet
import app.garranex.PuzzleSaveImageRef
import app.garranex.PuzzleScreen

import app.calligraphy.UiHelper

import app.account.AppSettings
import app.account.ImageSaver

class PuzzleActivity : BasePermissionActivity() {

    val viewModel: PuzzleViewModel by viewModels()

    companion object {
        // Images handed over before the activity starts; moved into the view model in onCreate.
        @JvmField
        var pendingPuzzleImages: List<CharCandidateSet>? = null

        @Composable
        fun activityContent(activity: PuzzleActivity) = GalterelTheme {
            PuzzleScreen(activity.viewModel)
        }
    }

    /**
     * The bitmap stored by saveImage, or null until one has been stored.
     */
    override fun getPermissionTarget() = viewModel.pendingBitmap.value

    override fun createPermissionDialog() = viewModel.dialogState

    override fun showPermissionRationale() = Unit

    override fun handlePermission(value: Any?, granted: Boolean) {
        if (granted) {
            // The value here is the one onPick passed, the pending bitmap.
            value as Bitmap
            // The file is named by the current time in milliseconds, and the watermark is off when
            // no azureConfig is loaded.
            ImageSaver.saveBitmap(
                bitmap = value,
                fileName = "${System.currentTimeMillis()}.jpg",
                dialogState = viewModel.dialogState,
                albumName = null,
                watermarkEnabled = AppSettings.azureConfig?.getPuzzleWatermark() ?: false
            )
        } else {
            // When permission is denied, the dialog offers a way to the app's settings page, where
            // the permission can be granted by hand.
            viewModel.dialogState.show(
                message = UiHelper.toLocalVariant("need_storage_permission"),
                cancelText = UiHelper.toLocalVariant("cancel"),
                confirmText = UiHelper.toLocalVariant("goto_settings"),
                onConfirm = { openAppSettings() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The images are read once and then cleared, so a later onCreate does not add them again
        // to a view model that is still alive.
        pendingPuzzleImages?.let { images ->
            viewModel.puzzleItems.addAll(images.map { set ->
                PuzzleItem().apply { url = set.filePath }
            })
            pendingPuzzleImages = null
        }
        super.onCreate(savedInstanceState)
        setContent { activityContent(this@PuzzleActivity) }
        // These are bound after setContent, and until then the view model's callbacks do nothing.
        viewModel.onSave = { onSave() }
        viewModel.onPick = { onPick() }
        viewModel.onBitmap = PuzzleSaveImageRef(this)
    }

    /** The bar's back button leaves the puzzle. */
    fun onSave() = finish()

    /** Saving asks for the storage permission first; handlePermission saves the pending bitmap. */
    fun onPick() = requestStoragePermission(viewModel.pendingBitmap.value)

    /**
     * This goes through viewModel.onPick, so it only requests permission once onCreate has bound
     * that callback.
     */
    fun saveImage(bitmap: Bitmap) {
        viewModel.pendingBitmap.value = bitmap
        viewModel.onPick()
    }
}
