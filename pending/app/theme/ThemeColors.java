package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import n4.e0_2;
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
     * Every field is assigned exactly once in the static block below and read only through the
     * accessors, which cast the value to Color or to a List of Color.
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
    public static final Lazy colorToken29;
    public static final Lazy colorToken30;
    public static final Lazy colorToken31;
    public static final Lazy colorToken32;
    public static final Lazy colorToken33;
    public static final Lazy colorToken34;
    public static final Lazy colorToken35;
    public static final Lazy colorToken36;
    public static final Lazy colorToken37;

    static {
        // Each e0_2.u call wraps one swatch reference; calls whose result is dropped still run at
        // class load, so reordering or removing them may change load-time side effects.
        e0_2.u(AccentSwatches.swatch05);
        e0_2.u(SurfaceSwatches.swatch04);
        e0_2.u(SurfaceSwatches.swatch05);
        e0_2.u(SurfaceSwatches.swatch06);
        // Field numbering follows assignment order here, not the accessor numbering below;
        // getColorToken01 reads colorToken17.
        colorToken01 = e0_2.u(SurfaceSwatches.swatch30);
        colorToken02 = e0_2.u(SurfaceSwatches.swatch31);
        colorToken03 = e0_2.u(PrimarySwatches.swatch11);
        e0_2.u(PrimarySwatches.swatch12);
        e0_2.u(PrimarySwatches.swatch10);
        e0_2.u(PrimarySwatches.swatch13);
        e0_2.u(PrimarySwatches.swatch14);
        colorToken04 = e0_2.u(SurfaceSwatches.swatch15);
        colorToken05 = e0_2.u(SharedSwatches.swatch28);
        colorToken06 = e0_2.u(PrimarySwatches.swatch21);
        e0_2.u(SurfaceSwatches.swatch16);
        colorToken07 = e0_2.u(AccentSwatches.swatch02);
        e0_2.u(SecondarySwatches.swatch23);
        e0_2.u(SecondarySwatches.swatch24);
        // The color built here is discarded; it does not feed any field.
        ColorKt.Color(4294967278L);
        e0_2.u(SecondarySwatches.swatch25);
        colorToken08 = e0_2.u(AccentSwatches.swatch09);
        e0_2.u(TertiarySwatches.swatch05);
        e0_2.u(TertiarySwatches.swatch25);
        e0_2.u(AccentSwatches.swatch11);
        e0_2.u(SurfaceSwatches.swatch24);
        e0_2.u(SecondarySwatches.swatch15);
        e0_2.u(TertiarySwatches.swatch12);
        e0_2.u(PrimarySwatches.swatch17);
        e0_2.u(SurfaceSwatches.swatch14);
        e0_2.u(TertiarySwatches.swatch10);
        e0_2.u(ExtraSwatches.swatch27);
        e0_2.u(PrimarySwatches.swatch02);
        e0_2.u(ExtraSwatches.swatch13);
        e0_2.u(SharedSwatches.swatch30);
        e0_2.u(ExtraSwatches.swatch14);
        e0_2.u(ExtraSwatches.swatch15);
        e0_2.u(ExtraSwatches.swatch28);
        colorToken09 = e0_2.u(SecondarySwatches.swatch20);
        e0_2.u(ExtraSwatches.swatch30);
        e0_2.u(TertiarySwatches.swatch19);
        colorToken10 = e0_2.u(ExtraSwatches.swatch20);
        colorToken11 = e0_2.u(SurfaceSwatches.swatch25);
        colorToken12 = e0_2.u(AccentSwatches.swatch13);
        e0_2.u(TertiarySwatches.swatch20);
        e0_2.u(PrimarySwatches.swatch30);
        e0_2.u(PrimarySwatches.swatch15);
        e0_2.u(SecondarySwatches.swatch29);
        e0_2.u(AccentSwatches.swatch04);
        colorToken13 = e0_2.u(ExtraSwatches.swatch21);
        e0_2.u(SecondarySwatches.swatch09);
        e0_2.u(SecondarySwatches.swatch17);
        e0_2.u(TertiarySwatches.swatch30);
        e0_2.u(SurfaceSwatches.swatch07);
        e0_2.u(ExtraSwatches.swatch17);
        e0_2.u(TertiarySwatches.swatch16);
        e0_2.u(TertiarySwatches.swatch28);
        e0_2.u(SharedSwatches.swatch24);
        e0_2.u(SurfaceSwatches.swatch11);
        e0_2.u(SecondarySwatches.swatch19);
        e0_2.u(ExtraSwatches.swatch12);
        colorToken14 = e0_2.u(AccentSwatches.swatch10);
        e0_2.u(SharedSwatches.swatch29);
        e0_2.u(AccentSwatches.swatch08);
        e0_2.u(SurfaceSwatches.swatch12);
        e0_2.u(SharedSwatches.swatch27);
        e0_2.u(SecondarySwatches.swatch28);
        e0_2.u(SharedSwatches.swatch23);
        e0_2.u(TertiarySwatches.swatch08);
        e0_2.u(TertiarySwatches.swatch14);
        e0_2.u(ExtraSwatches.swatch23);
        e0_2.u(AccentSwatches.swatch07);
        e0_2.u(SecondarySwatches.swatch03);
        e0_2.u(TertiarySwatches.swatch09);
        e0_2.u(TertiarySwatches.swatch15);
        e0_2.u(PrimarySwatches.swatch06);
        e0_2.u(ExtraSwatches.swatch31);
        e0_2.u(SecondarySwatches.swatch18);
        e0_2.u(PrimarySwatches.swatch18);
        e0_2.u(ExtraSwatches.swatch26);
        e0_2.u(SecondarySwatches.swatch21);
        e0_2.u(ExtraSwatches.swatch22);
        e0_2.u(AccentSwatches.swatch03);
        colorToken15 = e0_2.u(TertiarySwatches.swatch18);
        e0_2.u(SurfaceSwatches.swatch28);
        e0_2.u(PrimarySwatches.swatch09);
        e0_2.u(ExtraSwatches.swatch29);
        e0_2.u(TertiarySwatches.swatch02);
        e0_2.u(ExtraSwatches.swatch10);
        e0_2.u(SurfaceSwatches.swatch18);
        e0_2.u(PrimarySwatches.swatch27);
        e0_2.u(SurfaceSwatches.swatch08);
        e0_2.u(ExtraSwatches.swatch04);
        e0_2.u(PrimarySwatches.swatch24);
        e0_2.u(SecondarySwatches.swatch14);
        e0_2.u(SurfaceSwatches.swatch02);
        e0_2.u(TertiarySwatches.swatch24);
        e0_2.u(ExtraSwatches.swatch25);
        e0_2.u(SecondarySwatches.swatch27);
        colorToken16 = e0_2.u(TertiarySwatches.swatch13);
        colorToken17 = e0_2.u(PrimarySwatches.swatch25);
        e0_2.u(PrimarySwatches.swatch05);
        e0_2.u(SurfaceSwatches.swatch17);
        e0_2.u(AccentSwatches.swatch12);
        e0_2.u(PrimarySwatches.swatch31);
        e0_2.u(ExtraSwatches.swatch24);
        e0_2.u(SecondarySwatches.swatch08);
        e0_2.u(ExtraSwatches.swatch05);
        e0_2.u(TertiarySwatches.swatch17);
        e0_2.u(SecondarySwatches.swatch04);
        e0_2.u(SurfaceSwatches.swatch10);
        e0_2.u(PrimarySwatches.swatch28);
        e0_2.u(SecondarySwatches.swatch02);
        e0_2.u(PrimarySwatches.swatch04);
        e0_2.u(TertiarySwatches.swatch22);
        e0_2.u(SurfaceSwatches.swatch21);
        e0_2.u(SecondarySwatches.swatch22);
        e0_2.u(ExtraSwatches.swatch18);
        colorToken18 = e0_2.u(SurfaceSwatches.swatch03);
        e0_2.u(TertiarySwatches.swatch31);
        e0_2.u(SharedSwatches.swatch26);
        e0_2.u(PrimarySwatches.swatch08);
        e0_2.u(TertiarySwatches.swatch11);
        e0_2.u(ExtraSwatches.swatch07);
        e0_2.u(TertiarySwatches.swatch23);
        colorToken19 = e0_2.u(SurfaceSwatches.swatch23);
        e0_2.u(ExtraSwatches.swatch19);
        e0_2.u(SurfaceSwatches.swatch22);
        e0_2.u(SecondarySwatches.swatch12);
        e0_2.u(ExtraSwatches.swatch02);
        e0_2.u(PrimarySwatches.swatch16);
        e0_2.u(PrimarySwatches.swatch07);
        e0_2.u(PrimarySwatches.swatch29);
        e0_2.u(TertiarySwatches.swatch03);
        e0_2.u(ExtraSwatches.swatch09);
        colorToken20 = e0_2.u(SecondarySwatches.swatch05);
        e0_2.u(SurfaceSwatches.swatch27);
        e0_2.u(SurfaceSwatches.swatch09);
        e0_2.u(AccentSwatches.swatch06);
        e0_2.u(ExtraSwatches.swatch06);
        e0_2.u(TertiarySwatches.swatch27);
        colorToken21 = e0_2.u(SecondarySwatches.swatch06);
        colorToken22 = e0_2.u(SurfaceSwatches.swatch13);
        e0_2.u(SecondarySwatches.swatch16);
        e0_2.u(TertiarySwatches.swatch21);
        e0_2.u(SecondarySwatches.swatch13);
        e0_2.u(ExtraSwatches.swatch11);
        e0_2.u(SharedSwatches.swatch25);
        e0_2.u(PrimarySwatches.swatch19);
        e0_2.u(SurfaceSwatches.swatch26);
        e0_2.u(TertiarySwatches.swatch26);
        e0_2.u(ExtraSwatches.swatch08);
        e0_2.u(SecondarySwatches.swatch07);
        e0_2.u(SecondarySwatches.swatch10);
        colorToken23 = e0_2.u(PrimarySwatches.swatch23);
        e0_2.u(SurfaceSwatches.swatch29);
        e0_2.u(SecondarySwatches.swatch26);
        colorToken24 = e0_2.u(PrimarySwatches.swatch26);
        colorToken25 = e0_2.u(PrimarySwatches.swatch03);
        e0_2.u(ExtraSwatches.swatch03);
        colorToken26 = e0_2.u(PrimarySwatches.swatch22);
        e0_2.u(ExtraSwatches.swatch16);
        colorToken27 = e0_2.u(SharedSwatches.swatch31);
        colorToken28 = e0_2.u(TertiarySwatches.swatch29);
        colorToken29 = e0_2.u(TertiarySwatches.swatch06);
        colorToken30 = e0_2.u(TertiarySwatches.swatch07);
        colorToken31 = e0_2.u(TertiarySwatches.swatch04);
        colorToken32 = e0_2.u(SecondarySwatches.swatch31);
        // colorToken33 holds a list of colors rather than a single color; only getColorToken14At
        // reads it.
        colorToken33 = e0_2.u(SharedSwatches.swatch22);
        e0_2.u(PrimarySwatches.swatch20);
        colorToken34 = e0_2.u(SecondarySwatches.swatch11);
        colorToken35 = e0_2.u(SurfaceSwatches.swatch20);
        colorToken36 = e0_2.u(SurfaceSwatches.swatch19);
        colorToken37 = e0_2.u(SecondarySwatches.swatch30);
    }

    // Public Accessors
    public static long getColorToken01() {
        // Accessor names do not match field names: each getter reads the field named in its body,
        // so check the body before swapping tokens.
        return ((Color) colorToken17.getValue()).unbox_impl();
    }
    public static long getColorToken02() {
        return ((Color) colorToken21.getValue()).unbox_impl();
    }
    public static long getColorToken03() {
        // getColorToken03 backs the status-bar skip check in SystemBarsColorEffect; changing this
        // mapping changes when the status bar is left alone.
        return ((Color) colorToken37.getValue()).unbox_impl();
    }
    public static long getColorToken04() {
        return ((Color) colorToken31.getValue()).unbox_impl();
    }
    public static long getColorToken05() {
        return ((Color) colorToken29.getValue()).unbox_impl();
    }
    public static long getColorToken06() {
        return ((Color) colorToken30.getValue()).unbox_impl();
    }
    public static long getColorToken07() {
        return ((Color) colorToken15.getValue()).unbox_impl();
    }
    public static long getColorToken08() {
        return ((Color) colorToken13.getValue()).unbox_impl();
    }
    public static long getColorToken09() {
        return ((Color) colorToken18.getValue()).unbox_impl();
    }
    public static long getColorToken10() {
        return ((Color) colorToken36.getValue()).unbox_impl();
    }
    public static long getColorToken11() {
        return ((Color) colorToken11.getValue()).unbox_impl();
    }
    public static long getColorToken12() {
        return ((Color) colorToken08.getValue()).unbox_impl();
    }
    public static long getColorToken13() {
        return ((Color) colorToken12.getValue()).unbox_impl();
    }

    /**
     * The index wraps with modulo, so any non-negative index picks a color, e.g. index 7 on a list
     * of 5 gives item 2.
     */
    public static long getColorToken14At(int index) {
        final List<Color> colors = (List<Color>) colorToken33.getValue();
        // A negative index gives a negative remainder and throws; an empty list divides by zero
        // and throws.
        return colors.get(index % colors.size()).unbox_impl();
    }

}
