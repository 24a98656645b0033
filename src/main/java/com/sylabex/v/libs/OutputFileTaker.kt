/*
 * Holds a mutable, nullable File reference, which starts as null.
 */
package com.sylabex.v.libs

import java.io.File

private class OutputFileTaker(
    var file: File? = null
)
