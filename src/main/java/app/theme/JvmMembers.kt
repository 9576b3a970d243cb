@file:JvmName("JvmMembers")

package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.DefaultConstructorMarker

// Library members that the decompiled Java of this package calls by JVM names Java source can't
// write: members of value classes (Dp, TextUnit, Color: a hyphen in the name) and constructors with
// default arguments (the arguments, the mask of defaulted ones and a marker: synthetic). A Dp or
// TextUnit comes boxed, as a Java field of that type holds it.

/** Dp(value) (Dp.constructor-impl). */
fun dp(value: Float): Dp? = Dp(value)

/** value.sp (TextUnitKt.getSp, boxed). */
fun sp(value: Int): TextUnit? = value.sp

/** RoundedCornerShape(size) (RoundedCornerShapeKt.RoundedCornerShape-0680j_4). */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp?): CornerBasedShape = RoundedCornerShape(size!!)

/** The style with another size and weight (TextStyle.copy). */
fun restyle(style: TextStyle, fontSize: Int, fontWeight: FontWeight?): TextStyle =
    style.copy(fontSize = fontSize.sp, fontWeight = fontWeight ?: style.fontWeight)

/** A Kotlin constructor called with its defaults: `new T(arguments..., mask, null)` as decompiled. */
fun <T> withDefaults(type: Class<T>, vararg args: Any?): T {
    val boxed = mapOf(Long::class.javaPrimitiveType to Long::class.javaObjectType, Int::class.javaPrimitiveType to
        Int::class.javaObjectType, Float::class.javaPrimitiveType to Float::class.javaObjectType,
        Boolean::class.javaPrimitiveType to Boolean::class.javaObjectType)
    return type.constructors.single { c ->
        c.parameterCount == args.size && c.parameterTypes.last() == DefaultConstructorMarker::class.java &&
            c.parameterTypes.withIndex().all { (i, p) ->
                args[i]?.let { (boxed[p] ?: p).isInstance(it) } ?: !p.isPrimitive
            }
    }.newInstance(*args).let(type::cast)
}

/** color.value (Color.unbox-impl). */
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

/** Color(value) (Color.box-impl). */
fun color(value: Long): Color? = Color(value.toULong())

/** colorScheme.background (ColorScheme.getBackground-0d7_KjU). */
fun background(colorScheme: ColorScheme): Long = colorScheme.background.value.toLong()

/** Color(value).luminance() (ColorKt.luminance-8_81llA). */
fun luminance(value: Long): Float = Color(value.toULong()).luminance()

/** Color(value).toArgb() (ColorKt.toArgb-8_81llA). */
fun toArgb(value: Long): Int = Color(value.toULong()).toArgb()
