package app.base

import android.content.Context
import app.context.AppContextProvider

fun appContext(): Context = AppContextProvider.context()
