package com.galterel.shufa.ui.tool

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galterel.shufa.util.TranslateMode
import com.galterel.shufa.view.BaseComposeActivity
import locale.toLocalVariant
import app.theme.applyTheme

/**
 * Screen for converting between simplified and traditional text. The text to convert comes from
 * the search bar, and the result appears in the large field below it.
 */
class JfConverterActivity : BaseComposeActivity() {

    private val viewModel: JfConvertViewModel by viewModels()

    @Composable
    override fun ActivityContent() {
        applyTheme {
            applyAppBackground {
                BaseScaffolds(
                    currentRoute = Routes.JfConverter, snackbarHostState = viewModel.snackbarState,
                    onBackClick = { finish() },
                    annotation = StringBuilder().apply {
                        append("simplified_tips")
                        append(N)
                        append("tradition_tips")
                        append(N)
                        append("example_text".toLocalVariant())
                    }.toString(), loadingState = viewModel.uiMessage,
                    topBar = {
                        BaseSearchTopBar(
                            isSearchVisible = viewModel.isSearchVisible, hint = "please_input".toLocalVariant(),
                            query = viewModel.searchText, onCloseSearch = { viewModel.closeSearch() },
                            onVoiceResult = { viewModel.searchText.value = it },
                            canGoBack = true, onBackClick = { finish() },
                            actions = {
                                BaseAppBarAction(
                                    icon = Icons.Default.Search, contentDescription = "lautan_search",
                                    modifier = Modifier.size(24.dp).clickableIndication { viewModel.startSearch() }
                                )
                                BaseAppBarAction(
                                    icon = Icons.AutoMirrored.Default.List, contentDescription = "view_history",
                                    modifier = Modifier.size(24.dp).clickableIndication {
                                        // This uses the same history source as the view model, so
                                        // the opened history list matches what convert records.
                                        val intent = HistoryHelper.getIntent(viewModel.getHistorySource())
                                        startActivity(intent, HorizontalTranslateTransform)
                                    }
                                )
                            },
                            horizontalPadding = 12.dp
                        )
                    },
                    containerColor = Color.Transparent,
                ) { inset ->
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 12.dp).padding(inset)
                            .navigationBarsPadding().imePadding().fillMaxSize(),
                    ) {
                        item {
                            HorizontalSpace(8.dp)
                            // This field is bound to inputText, so it shows the latest conversion
                            // result, and its content is replaced on every convert.
                            BaseCustomTextField(
                                value = viewModel.inputText, placeholder = "",
                                modifier = Modifier.fillMaxWidth().height(300.dp),
                                isCursorVisible = false, onFocusChanged = {
                                    if (it) {
                                        // Focusing the result field closes the search bar. Closing
                                        // it keeps the search bar and the field from both taking
                                        // keyboard input at once.
                                        viewModel.closeSearch()
                                    }
                                }
                            )
                            HorizontalSpace(12.dp)
                            // SpaceBetween pushes the two fixed 150dp buttons to opposite edges.
                            // On narrow screens, less than 300dp of row width would make them
                            // crowd or overlap.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The TranslateMode passed here, not the description key, decides
                                // the direction of the conversion.
                                BaseActionButton(
                                    description = "jz_to_jt",
                                    onClick = { viewModel.convert(TranslateMode.T2S) },
                                    modifier = Modifier.width(150.dp)
                                )
                                // Both buttons read the current search text at click time, so one
                                // input can be converted either way without retyping it.
                                BaseActionButton(
                                    description = "jt_to_jz",
                                    onClick = { viewModel.convert(TranslateMode.S2T) },
                                    modifier = Modifier.width(150.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
