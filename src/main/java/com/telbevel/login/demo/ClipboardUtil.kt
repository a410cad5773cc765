package com.telbevel.login.demo

import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

/** The system clipboard; on a machine without a display nothing is copied. */
object ClipboardUtil {
    fun copyToClipboard(text: String) {
        if (GraphicsEnvironment.isHeadless()) return
        Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
    }
}
