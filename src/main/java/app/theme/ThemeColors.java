/*
 * Keeps theme colors as Kotlin Lazy fields, assigned once in the static initializer and read
 * through typed getters that cast the value. Each Lazy wraps an initializer object: an
 * AccentColorSlot, ThemeColorSlot, ColorPresetA, ColorPresetB or ColorPresetC built with an int,
 * or a swatch field from AccentSwatches or SharedSwatches. The color is computed on the first
 * getValue and cached after that. Getter numbers do not follow field numbers (getColorToken01
 * reads colorToken17), so trace a getter to its field before editing either. SystemBarsColorEffect
 * uses getColorToken03 to decide when to leave the status bar alone.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.LazyKt;
import kotlin.Lazy;
import palette.SharedSwatches;

/**
 * Lazily initialized theme colors.
 * <p>
 * Each field holds a {@link Lazy} whose value is a {@link Color}, or a list of colors.
 */
public abstract class ThemeColors {

    // Raw Palette
    public static final Lazy colorToken01;
    /**
     * These fields have no initializer here; Java requires each blank final to be assigned exactly
     * once, which the static block below does.
     */
    public static final Lazy colorToken02;
    public static final Lazy colorToken03;
    public static final Lazy colorToken04;
    public static final Lazy colorToken05;
    public static final Lazy colorToken06;
    public static final Lazy colorToken07;
    public static final Lazy colorToken08;
    public static final Lazy colorToken09;
    public static final Lazy colorToken10;
    /**
     * getColorToken11, getColorToken28 and getColorToken29 are the only getters whose number
     * matches the field they read.
     */
    public static final Lazy colorToken11;
    public static final Lazy colorToken12;
    public static final Lazy colorToken13;
    public static final Lazy colorToken14;
    public static final Lazy colorToken15;
    public static final Lazy colorToken16;
    public static final Lazy colorToken17;
    public static final Lazy colorToken18;
    public static final Lazy colorToken19;
    public static final Lazy colorToken20;
    public static final Lazy colorToken21;
    public static final Lazy colorToken22;
    public static final Lazy colorToken23;
    public static final Lazy colorToken24;
    public static final Lazy colorToken25;
    public static final Lazy colorToken26;
    public static final Lazy colorToken27;
    public static final Lazy colorToken28;
    /**
     * Read by both getColorToken05 and getColorToken29, so the two return the same cached Color.
     */
    public static final Lazy colorToken29;
    public static final Lazy colorToken30;
    public static final Lazy colorToken31;
    public static final Lazy colorToken32;
    /**
     * Holds a List of Color rather than a single Color; getColorToken14At indexes into it.
     */
    public static final Lazy colorToken33;
    public static final Lazy colorToken34;
    public static final Lazy colorToken35;
    public static final Lazy colorToken36;
    public static final Lazy colorToken37;

    static {
        // Each LazyKt.lazy call wraps one swatch reference; calls whose result is dropped still run
        // at class load, so reordering or removing them may change load-time side effects.
        LazyKt.lazy(AccentSwatches.swatch05);
        LazyKt.lazy(new AccentColorSlot(2));
        LazyKt.lazy(new AccentColorSlot(3));
        LazyKt.lazy(new AccentColorSlot(4));
        // Each assignment stores a Lazy that holds the initializer object. The object's
        // constructor runs now, but its color is computed on the first getValue and reused
        // afterwards, and the default lazy mode lets only one thread run the initializer.
        colorToken01 = LazyKt.lazy(new AccentColorSlot(28));
        colorToken02 = LazyKt.lazy(new AccentColorSlot(29));
        // getColorToken03 does not read this field; its color comes from colorToken37.
        colorToken03 = LazyKt.lazy(new ColorPresetA(9));
        LazyKt.lazy(new ColorPresetA(10));
        LazyKt.lazy(new ColorPresetA(8));
        LazyKt.lazy(new ColorPresetA(11));
        LazyKt.lazy(new ColorPresetA(12));
        colorToken04 = LazyKt.lazy(new AccentColorSlot(13));
        // Reading SharedSwatches.swatch28 initializes the SharedSwatches class during ThemeColors'
        // own class initialization, if it is not loaded yet.
        colorToken05 = LazyKt.lazy(SharedSwatches.swatch28);
        colorToken06 = LazyKt.lazy(new ColorPresetA(19));
        LazyKt.lazy(new AccentColorSlot(14));
        colorToken07 = LazyKt.lazy(AccentSwatches.swatch02);
        LazyKt.lazy(new ColorPresetB(21));
        LazyKt.lazy(new ColorPresetB(22));
        ColorKt.Color(4294967278L);
        LazyKt.lazy(new ColorPresetB(23));
        colorToken08 = LazyKt.lazy(AccentSwatches.swatch09);
        LazyKt.lazy(new ColorPresetC(3));
        LazyKt.lazy(new ColorPresetC(23));
        LazyKt.lazy(AccentSwatches.swatch11);
        LazyKt.lazy(new AccentColorSlot(22));
        LazyKt.lazy(new ColorPresetB(13));
        LazyKt.lazy(new ColorPresetC(10));
        LazyKt.lazy(new ColorPresetA(15));
        LazyKt.lazy(new AccentColorSlot(12));
        LazyKt.lazy(new ColorPresetC(8));
        LazyKt.lazy(new ThemeColorSlot(25));
        LazyKt.lazy(new ColorPresetA(0));
        LazyKt.lazy(new ThemeColorSlot(11));
        LazyKt.lazy(SharedSwatches.swatch30);
        LazyKt.lazy(new ThemeColorSlot(12));
        LazyKt.lazy(new ThemeColorSlot(13));
        LazyKt.lazy(new ThemeColorSlot(26));
        colorToken09 = LazyKt.lazy(new ColorPresetB(18));
        LazyKt.lazy(new ThemeColorSlot(28));
        LazyKt.lazy(new ColorPresetC(17));
        colorToken10 = LazyKt.lazy(new ThemeColorSlot(18));
        colorToken11 = LazyKt.lazy(new AccentColorSlot(23));
        // colorToken12 wraps AccentSwatches.swatch13 and is what getColorToken13 returns.
        colorToken12 = LazyKt.lazy(AccentSwatches.swatch13);
        LazyKt.lazy(new ColorPresetC(18));
        LazyKt.lazy(new ColorPresetA(28));
        LazyKt.lazy(new ColorPresetA(13));
        LazyKt.lazy(new ColorPresetB(27));
        LazyKt.lazy(AccentSwatches.swatch04);
        // colorToken13 takes ThemeColorSlot(19) and backs getColorToken08.
        colorToken13 = LazyKt.lazy(new ThemeColorSlot(19));
        LazyKt.lazy(new ColorPresetB(7));
        LazyKt.lazy(new ColorPresetB(15));
        LazyKt.lazy(new ColorPresetC(28));
        LazyKt.lazy(new AccentColorSlot(5));
        LazyKt.lazy(new ThemeColorSlot(15));
        LazyKt.lazy(new ColorPresetC(14));
        LazyKt.lazy(new ColorPresetC(26));
        LazyKt.lazy(SharedSwatches.swatch24);
        LazyKt.lazy(new AccentColorSlot(9));
        LazyKt.lazy(new ColorPresetB(17));
        LazyKt.lazy(new ThemeColorSlot(10));
        // Despite its number, getColorToken14At reads colorToken33, not this field.
        colorToken14 = LazyKt.lazy(AccentSwatches.swatch10);
        LazyKt.lazy(SharedSwatches.swatch29);
        LazyKt.lazy(AccentSwatches.swatch08);
        LazyKt.lazy(new AccentColorSlot(10));
        LazyKt.lazy(SharedSwatches.swatch27);
        LazyKt.lazy(new ColorPresetB(26));
        LazyKt.lazy(SharedSwatches.swatch23);
        LazyKt.lazy(new ColorPresetC(6));
        LazyKt.lazy(new ColorPresetC(12));
        LazyKt.lazy(new ThemeColorSlot(21));
        LazyKt.lazy(AccentSwatches.swatch07);
        LazyKt.lazy(new ColorPresetB(1));
        LazyKt.lazy(new ColorPresetC(7));
        LazyKt.lazy(new ColorPresetC(13));
        LazyKt.lazy(new ColorPresetA(4));
        LazyKt.lazy(new ThemeColorSlot(29));
        LazyKt.lazy(new ColorPresetB(16));
        LazyKt.lazy(new ColorPresetA(16));
        LazyKt.lazy(new ThemeColorSlot(24));
        LazyKt.lazy(new ColorPresetB(19));
        LazyKt.lazy(new ThemeColorSlot(20));
        LazyKt.lazy(AccentSwatches.swatch03);
        // colorToken15 takes ColorPresetC(16) and backs getColorToken07.
        colorToken15 = LazyKt.lazy(new ColorPresetC(16));
        LazyKt.lazy(new AccentColorSlot(26));
        LazyKt.lazy(new ColorPresetA(7));
        LazyKt.lazy(new ThemeColorSlot(27));
        LazyKt.lazy(new ColorPresetC(0));
        LazyKt.lazy(new ThemeColorSlot(8));
        LazyKt.lazy(new AccentColorSlot(16));
        LazyKt.lazy(new ColorPresetA(25));
        LazyKt.lazy(new AccentColorSlot(6));
        LazyKt.lazy(new ThemeColorSlot(2));
        LazyKt.lazy(new ColorPresetA(22));
        LazyKt.lazy(new ColorPresetB(12));
        LazyKt.lazy(new AccentColorSlot(0));
        LazyKt.lazy(new ColorPresetC(22));
        LazyKt.lazy(new ThemeColorSlot(23));
        LazyKt.lazy(new ColorPresetB(25));
        colorToken16 = LazyKt.lazy(new ColorPresetC(11));
        // colorToken17 takes ColorPresetA(23) and backs getColorToken01.
        colorToken17 = LazyKt.lazy(new ColorPresetA(23));
        LazyKt.lazy(new ColorPresetA(3));
        LazyKt.lazy(new AccentColorSlot(15));
        LazyKt.lazy(AccentSwatches.swatch12);
        LazyKt.lazy(new ColorPresetA(29));
        LazyKt.lazy(new ThemeColorSlot(22));
        LazyKt.lazy(new ColorPresetB(6));
        LazyKt.lazy(new ThemeColorSlot(3));
        LazyKt.lazy(new ColorPresetC(15));
        LazyKt.lazy(new ColorPresetB(2));
        LazyKt.lazy(new AccentColorSlot(8));
        LazyKt.lazy(new ColorPresetA(26));
        LazyKt.lazy(new ColorPresetB(0));
        LazyKt.lazy(new ColorPresetA(2));
        LazyKt.lazy(new ColorPresetC(20));
        LazyKt.lazy(new AccentColorSlot(19));
        LazyKt.lazy(new ColorPresetB(20));
        LazyKt.lazy(new ThemeColorSlot(16));
        // colorToken18 backs getColorToken09.
        colorToken18 = LazyKt.lazy(new AccentColorSlot(1));
        LazyKt.lazy(new ColorPresetC(29));
        LazyKt.lazy(SharedSwatches.swatch26);
        LazyKt.lazy(new ColorPresetA(6));
        LazyKt.lazy(new ColorPresetC(9));
        LazyKt.lazy(new ThemeColorSlot(5));
        LazyKt.lazy(new ColorPresetC(21));
        colorToken19 = LazyKt.lazy(new AccentColorSlot(21));
        LazyKt.lazy(new ThemeColorSlot(17));
        LazyKt.lazy(new AccentColorSlot(20));
        LazyKt.lazy(new ColorPresetB(10));
        LazyKt.lazy(new ThemeColorSlot(0));
        LazyKt.lazy(new ColorPresetA(14));
        LazyKt.lazy(new ColorPresetA(5));
        LazyKt.lazy(new ColorPresetA(27));
        LazyKt.lazy(new ColorPresetC(1));
        LazyKt.lazy(new ThemeColorSlot(7));
        colorToken20 = LazyKt.lazy(new ColorPresetB(3));
        LazyKt.lazy(new AccentColorSlot(25));
        LazyKt.lazy(new AccentColorSlot(7));
        LazyKt.lazy(AccentSwatches.swatch06);
        LazyKt.lazy(new ThemeColorSlot(4));
        LazyKt.lazy(new ColorPresetC(25));
        // colorToken21 backs getColorToken02.
        colorToken21 = LazyKt.lazy(new ColorPresetB(4));
        colorToken22 = LazyKt.lazy(new AccentColorSlot(11));
        LazyKt.lazy(new ColorPresetB(14));
        LazyKt.lazy(new ColorPresetC(19));
        LazyKt.lazy(new ColorPresetB(11));
        LazyKt.lazy(new ThemeColorSlot(9));
        LazyKt.lazy(SharedSwatches.swatch25);
        LazyKt.lazy(new ColorPresetA(17));
        LazyKt.lazy(new AccentColorSlot(24));
        LazyKt.lazy(new ColorPresetC(24));
        LazyKt.lazy(new ThemeColorSlot(6));
        LazyKt.lazy(new ColorPresetB(5));
        LazyKt.lazy(new ColorPresetB(8));
        colorToken23 = LazyKt.lazy(new ColorPresetA(21));
        LazyKt.lazy(new AccentColorSlot(27));
        LazyKt.lazy(new ColorPresetB(24));
        colorToken24 = LazyKt.lazy(new ColorPresetA(24));
        colorToken25 = LazyKt.lazy(new ColorPresetA(1));
        LazyKt.lazy(new ThemeColorSlot(1));
        colorToken26 = LazyKt.lazy(new ColorPresetA(20));
        LazyKt.lazy(new ThemeColorSlot(14));
        colorToken27 = LazyKt.lazy(SharedSwatches.swatch31);
        // colorToken28 to colorToken31 are consecutive ColorPresetC fields. They back
        // getColorToken28, then getColorToken05 and getColorToken29 together, then
        // getColorToken06, and last getColorToken04, which accent() also returns.
        colorToken28 = LazyKt.lazy(new ColorPresetC(27));
        colorToken29 = LazyKt.lazy(new ColorPresetC(4));
        colorToken30 = LazyKt.lazy(new ColorPresetC(5));
        colorToken31 = LazyKt.lazy(new ColorPresetC(2));
        colorToken32 = LazyKt.lazy(new ColorPresetB(29));
        // A SharedSwatches field again, but this one yields a List of Color that getColorToken14At
        // casts to a list.
        colorToken33 = LazyKt.lazy(SharedSwatches.swatch22);
        LazyKt.lazy(new ColorPresetA(18));
        colorToken34 = LazyKt.lazy(new ColorPresetB(9));
        colorToken35 = LazyKt.lazy(new AccentColorSlot(18));
        // colorToken36 takes AccentColorSlot(17) and backs getColorToken10.
        colorToken36 = LazyKt.lazy(new AccentColorSlot(17));
        // colorToken37 takes ColorPresetB(28) and backs getColorToken03.
        colorToken37 = LazyKt.lazy(new ColorPresetB(28));
    }

    // Public Accessors
    public static Color getColorToken01() {
        // A first call runs the ColorPresetA(23) initializer; later calls reuse its cached result,
        // and a value other than a Color throws ClassCastException here.
        return (Color) colorToken17.getValue();
    }
    public static Color getColorToken02() {
        return (Color) colorToken21.getValue();
    }
    public static Color getColorToken03() {
        return (Color) colorToken37.getValue();
    }
    public static Color getColorToken04() {
        return (Color) colorToken31.getValue();
    }
    /** The accent of an available action (the login screens' code button). */
    public static Color accent() {
        // Adds no logic: accent() and getColorToken04() always return the same Color, from
        // colorToken31 via ColorPresetC(2).
        return getColorToken04();
    }
    public static Color getColorToken05() {
        // Same field as getColorToken29, so both return the same Color instance.
        return (Color) colorToken29.getValue();
    }
    public static Color getColorToken06() {
        return (Color) colorToken30.getValue();
    }
    public static Color getColorToken07() {
        return (Color) colorToken15.getValue();
    }
    public static Color getColorToken08() {
        return (Color) colorToken13.getValue();
    }
    public static Color getColorToken09() {
        return (Color) colorToken18.getValue();
    }
    public static Color getColorToken10() {
        return (Color) colorToken36.getValue();
    }
    public static Color getColorToken11() {
        return (Color) colorToken11.getValue();
    }
    public static Color getColorToken12() {
        return (Color) colorToken08.getValue();
    }
    public static Color getColorToken13() {
        return (Color) colorToken12.getValue();
    }

    /**
     * Reads colorToken28, the ColorPresetC(27) value.
     */
    public static Color getColorToken28() {
        return (Color) colorToken28.getValue();
    }
    public static Color getColorToken29() {
        return (Color) colorToken29.getValue();
    }

    /** A colour as an ARGB int, for the Java callers. */
    public static int argbOf(Color color) {
        // Delegates to ColorArgb.argbOf and touches no Lazy, so it forces no theme color to be
        // computed.
        return ColorArgb.argbOf(color);
    }

    public static Color getColorToken14At(int index) {
        // The cast to List<Color> is unchecked; a non-Color element throws ClassCastException when
        // it is returned.
        final List<Color> colors = (List<Color>) colorToken33.getValue();
        // Wraps the index: with 5 colors, index 7 gives 7 % 5 = 2. Java's % keeps the sign, so
        // index -1 gives -1 and get throws IndexOutOfBoundsException; an empty list makes % throw
        // ArithmeticException.
        return colors.get(index % colors.size());
    }

}
