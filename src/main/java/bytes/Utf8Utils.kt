/*
 * Helpers for reading bytes as UTF-8 and for hex digits. The main routine walks a byte array one
 * code point at a time, keeping a byte position, a UTF-16 char count and a code point count in
 * step. It stops early at the wanted code point, at a malformed sequence or at a rejected
 * character, and the small predicates below decide which characters are rejected.
 */
package bytes

import okio.Buffer
import okio.ByteString

/**
 * Indexing this with a value from 0 to 15 gives its lowercase hex digit; parseHexDigit maps the
 * other way.
 */
internal val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8',
    '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * Returns the number of UTF-16 chars that precede the code point at [index] in [bytes], or -1 if a
 * malformed sequence, U+FFFD or a control character other than '\n' and '\r' comes before it.
 */
internal fun codePointIndexOf(bytes: ByteArray, index: Int): Int {
    return codePointIndexOfBytes(bytes, index)
}

/**
 * Accepts upper- and lowercase digits and throws IllegalArgumentException for any other char, so
 * 'B' gives 11.
 */
internal fun Char.hexDigitToInt(): Int {
    return parseHexDigit(this)
}

/**
 * Returns the UTF-16 offset of code point targetIndex, or the total UTF-16 length when targetIndex
 * is past the last code point. For bytes 61 C3 A9 ("aé") and target 2, 'a' adds 1, the two-byte é
 * adds 1, the loop ends and 2 is returned.
 */
private fun codePointIndexOfBytes(bytes: ByteArray, targetIndex: Int): Int {
    var byteIndex = 0
    var charIndex = 0
    var codePointIndex = 0
    // Holds the byte count of the input.
    val charLength = bytes.size

    loop@ while (byteIndex < charLength) {
        val b0 = bytes[byteIndex]

        // Switch based on the first byte indicating how many bytes in the sequence.
        // A malformed sequence counts as one code point and ends the scan.
        when {
            // U+0000 -> U+007F
            b0 >= 0 -> {
                // The target check comes before the control check, so a control char that is
                // itself the target still yields its offset.
                if (codePointIndex++ == targetIndex) return charIndex
                if (!isAllowedControl(b0.toInt()) && isIsoControl(b0.toInt())) return -1
                charIndex++

                byteIndex++

                while (byteIndex < charLength) {
                    val c = bytes[byteIndex]
                    // A byte with the high bit set leaves byteIndex on it and restarts the outer
                    // loop, which then decodes it as a multi-byte lead.
                    if (c < 0) continue@loop // Not ASCII.

                    byteIndex++
                    if (codePointIndex++ == targetIndex) return charIndex
                    if (!isAllowedControl(c.toInt()) && isIsoControl(c.toInt())) return -1
                    charIndex++
                }
            }
            // U+0080 -> U+07FF
            b0.toInt() shr 5 == -2 -> {
                // Lead byte 110xxxxx: as a signed byte it shifts right by 5 to -2, e.g. 0xC3 is
                // -61 and -61 shr 5 is -2.
                var utf8length = 2

                // The remaining data is too short.
                if (byteIndex + utf8length > charLength) {
                    // When the bad sequence is itself the target, its offset is still returned;
                    // nothing past it can be counted, so any later target gets -1.
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                // Extract and validate the continuation bytes.
                var codePoint = b0.toInt() and 0x1f shl 6

                val b1 = bytes[byteIndex + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                // Infix and, shl and or share one precedence and group left, so each continuation
                // byte adds its low six bits below the lead's bits.
                codePoint = codePoint or (b1.toInt() and 0x3f)

                // Rejects overlong forms: C1 BF decodes to 0x7F, which fits in one byte.
                if (codePoint < 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                if (codePointIndex++ == targetIndex) return charIndex
                if (!isAllowedControl(codePoint)) {
                    if (isIsoControl(codePoint)) {
                        return -1
                    }
                    if (codePoint == 0xFFFD) {
                        return -1
                    }
                }
                // In this branch codePoint is below 0x800, so this adds 1.
                charIndex += if (codePoint < 0x10000) 1 else 2

                byteIndex += utf8length
            }
            // U+0800 -> U+FFFF
            b0.toInt() shr 4 == -2 -> {
                // Lead byte 1110xxxx, e.g. 0xE2 is -30 and -30 shr 4 is -2.
                var utf8Length = 3
                // The remaining data is too short.
                if (byteIndex + utf8Length > charLength) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                // Extract and validate the continuation bytes.
                var codePoint = b0.toInt() and 0x0f shl 12

                val b1 = bytes[byteIndex + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                codePoint = codePoint or (b1.toInt() and 0x3f shl 6)

                val b2 = bytes[byteIndex + 2]
                if (b2.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                codePoint = codePoint or (b2.toInt() and 0x3f)

                if (codePoint < 0x800) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                // UTF-16 surrogate values are not valid encoded code points.
                if (codePoint in 0xd800..0xdfff) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                if (codePointIndex++ == targetIndex) return charIndex
                if (!isAllowedControl(codePoint)) {
                    if (isIsoControl(codePoint)) {
                        return -1
                    }
                    if (codePoint == 0xFFFD) {
                        return -1
                    }
                }
                charIndex += if (codePoint < 0x10000) 1 else 2

                byteIndex += utf8Length
            }
            // U+10000 -> U+10FFFF
            b0.toInt() shr 3 == -2 -> {
                // Lead byte 11110xxx, e.g. 0xF0 is -16 and -16 shr 3 is -2.
                var utf8Length = 4
                // The remaining data is too short.
                if (byteIndex + utf8Length > charLength) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                // Extract and validate the continuation bytes.
                var codePoint = b0.toInt() and 0x07 shl 18

                val b1 = bytes[byteIndex + 1]
                if (b1.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                codePoint = codePoint or (b1.toInt() and 0x3f shl 12)

                val b2 = bytes[byteIndex + 2]
                if (b2.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                codePoint = codePoint or (b2.toInt() and 0x3f shl 6)

                val b3 = bytes[byteIndex + 3]
                if (b3.toInt() and 0xc0 != 0x80) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }
                codePoint = codePoint or (b3.toInt() and 0x3f)

                if (codePoint > 0x10ffff) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                if (codePoint in 0xd800..0xdfff) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                // Values below 0x10000 fit in three bytes, so a four-byte form of them is
                // overlong.
                if (codePoint < 0x10000) {
                    return if (codePointIndex == targetIndex) charIndex else -1
                }

                if (codePointIndex++ == targetIndex) return charIndex
                if (!isAllowedControl(codePoint)) {
                    if (isIsoControl(codePoint)) {
                        return -1
                    }
                    if (codePoint == 0xFFFD) {
                        return -1
                    }
                }
                // Here codePoint is at least 0x10000, so it takes a surrogate pair of 2 chars.
                charIndex += if (codePoint < 0x10000) 1 else 2

                byteIndex += utf8Length
            }
            else -> {
                // Not a valid leading byte.
                return if (codePointIndex == targetIndex) charIndex else -1
            }
        }
    }
    return charIndex
}

/**
 * Same ranges as Character.isISOControl: C0 controls, DEL and C1 controls.
 */
private fun isIsoControl(i: Int) = i in 0..0x1f || i in 0x7f..0x9f
/**
 * Only newline and carriage return pass the control check.
 */
private fun isAllowedControl(i: Int) = i == '\n'.code || i == '\r'.code
private fun parseHexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

/**
 * Writes the bytes from start up to, but not including, end; start equal to end writes nothing.
 */
internal fun ByteString.commonWrite(buffer: Buffer, start: Int, end: Int) {
    buffer.write(data, start, end - start)
}
