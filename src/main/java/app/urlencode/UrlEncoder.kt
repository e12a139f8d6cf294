package app.urlencode

/**
 * RFC3986 の Unreserved Characters
 * ALPHA, DIGIT, "-", ".", "_", "~"
 */
private fun Int.isUnreservedChar(): Boolean {
  // Covers ASCII only, so every byte of 0x80 or above is encoded.
  return when {
      (this in 'a'.code..'z'.code)         -> true
      (this in 'A'.code..'Z'.code)         -> true
      (this in '0'.code..'9'.code)         -> true
      (this == '-'.code || this == '.'.code
          || this == '_'.code || this == '~'.code)
                                           -> true
      else                                 -> false
  }
}

/**
 * 値を大文字の 16進数文字列に変換し % をつけて返す
 */
private fun Int.toPercentHex(): String {
  val string = toString(16).uppercase()
  // Pads to two digits, so 10 becomes "%0A" and 227 becomes "%E3".
  return "%${if (string.length == 1) "0$string" else string}"
}

/**
 * Unreserved Characters 以外の UTF-8 バイトをパーセントエンコードする
 * @receiver エンコードする文字列
 * @return エンコードした文字列
 */
fun String.encode(): String {
  val sb = StringBuilder()
  // Encodes byte by byte, so "あ" gives "%E3%81%82" and an empty string gives "".
  encodeToByteArray().forEach {
    // Byte は signed なので 0..255 の Int に変換
    val int = it.toInt().and(0xFF)
    when {
        int.isUnreservedChar() -> sb.append(int.toChar())
        else     -> sb.append(int.toPercentHex())
    }
  }
  return sb.toString()
}
