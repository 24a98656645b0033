/*
 * Enum pairing each file kind with the hex text its content starts with, for comparison with a
 * file's leading bytes.
 */
package com.aldavio.lib

/**
 * Common file kinds by their leading bytes, as upper-case hex.
 */
enum class FileType(val head: String) {
    PNG("89504E470D0A1A0A"),
    JPEG("FFD8FF"),
    GIF("47494638"),
    BMP("424D"),
    WEBP("52494646"),
    PDF("25504446"),
    ZIP("504B0304"),
    GZIP("1F8B"),
    RAR("52617221"),
    SEVEN_ZIP("377ABCAF271C"),
    MP3("494433"),
    UNKNOWN("")
}
