package json

import path.JsonParser

inline fun <reified T> fromJson(text: String): T = JsonParser.parse(T::class.java, text) as T

fun Any.toJson(): String = JsonParser.toJson(this)
