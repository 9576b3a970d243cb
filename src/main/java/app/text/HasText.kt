package app.text

/** 含有非空白字符 */
fun String.hasText() = isNotBlank()
