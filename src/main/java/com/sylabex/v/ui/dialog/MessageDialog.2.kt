package com.sylabex.v.ui.dialog

/**
 * Returns the same dialog so that onDone, onCancel and onOther calls can be chained.
 */
fun MessageDialog.onDone(onAction: () -> Unit): MessageDialog {
    setOnDoneAction(onAction)
    return this
}

fun MessageDialog.onCancel(onAction: () -> Unit): MessageDialog {
    setOnCancelAction(onAction)
    return this
}

fun MessageDialog.onOther(
    text: String,
    onAction: () -> Unit
): MessageDialog {
    setOtherAction(text, onAction)
    return this
}
