package com.galterel.shufa.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.context.AppContextProvider

/** The home search box's actions as MainActivity reaches them (HomeViewModel.searchVM). */
class HomeSearch(private val model: HomeViewModel) {
    /** The search's loading flag. */
    var showProgressDialog by model.loading

    /** Set by MainActivity: a scanned code's text is searched. */
    var onBarcodeScanSuccess: (String) -> Unit = {}

    /** Searches [text] as the search box submits it. */
    fun singleAction(text: String) {
        model.searchText.value = text
        model.search(AppContextProvider.get())
    }

    /** The keyboard is hidden: the search box loses its focus. */
    fun singleResetCameraState() {
        model.searchFocused.value = false
    }
}
