/*
 * Wraps a title-bar binding in a new IncludeTitleBarConfig for chained setup calls.
 */
package com.sylabex.v.ui.view

import com.sylabex.v.databinding.IncludeTitleBarBinding

object IncludeTitleBar {

    fun bind(binding: IncludeTitleBarBinding): IncludeTitleBarConfig {
        return IncludeTitleBarConfig(binding)
    }
}
