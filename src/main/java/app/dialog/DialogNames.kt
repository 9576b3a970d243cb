package app.dialog

/**
 * The dialog buttons that open the app market (app.ui2.DialogAction kinds 2 and 3), under the
 * names the dashboard's rate and update dialogs give them.
 */
typealias DialogClickAction = app.ui2.DialogAction
typealias ContextCallback = app.ui2.DialogAction
