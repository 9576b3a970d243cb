/*
 * Immutable value for one dashboard row: a title id, an icon, a float extra, a theme value and a
 * click function. The constructor fills in defaults from a bitmask. equals, hashCode and toString
 * all use the same five fields, so two items built from equal inputs compare equal.
 */
package app.dashboard;

import app.navigation.NavActions;
import app.theme.LazyThemeValue;

public final class DashboardItem {
    public final Object icon;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function0 value;
    public final float extra;
    public final String titleId;
    /** What a tap on the row runs, as the rows read it. */
    public final Object action;

    public DashboardItem(String str, Integer num, float f2, LazyThemeValue lazyThemeValue, kotlin.jvm.functions.Function1 function1, int i8) {
        // Bits of i8 select defaults: 4 sets extra to 0, 8 sets value to swatch26, and 16 sets
        // onClick to NAV_NONE. For example, i8 = 24 keeps f2 but takes the other two defaults, and
        // any argument whose bit is set is ignored.
        f2 = (i8 & 4) != 0 ? 0.0f : f2;
        lazyThemeValue = (i8 & 8) != 0 ? LazyThemeValue.swatch26 : lazyThemeValue;
        function1 = (i8 & 16) != 0 ? NavActions.NAV_NONE : function1;
        // Only icon and value are null-checked here, yet hashCode also needs titleId and onClick
        // to be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyThemeValue, "value");
        this.titleId = str;
        this.icon = num;
        this.extra = f2;
        this.value = lazyThemeValue;
        this.onClick = function1;
        // action is the same reference as onClick and is left out of equals, hashCode and
        // toString.
        this.action = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardItem)) {
            return false;
        }
        String str = this.titleId;
        DashboardItem dashboardItem = (DashboardItem) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == does not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(str, dashboardItem.titleId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.icon, dashboardItem.icon) || Float.compare(this.extra, dashboardItem.extra) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.value, dashboardItem.value) || !kotlin.jvm.internal.Intrinsics.areEqual(this.onClick, dashboardItem.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, using the usual 31 multiplier:
        // ((((titleId*31 + icon)*31 + extra)*31 + value)*31 + onClick.
        return this.onClick.hashCode() + ((this.value.hashCode() + (Float.hashCode(this.extra) + (this.icon.hashCode() + (this.titleId.hashCode() * 31)) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "DashboardItem(titleId=" + this.titleId + ", icon=" + this.icon + ", extra=" + this.extra + ", value=" + this.value + ", onClick=" + this.onClick + ")";
    }
}
