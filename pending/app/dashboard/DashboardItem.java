package app.dashboard;

import app.navigation.NavActions;
import app.theme.LazyThemeValue;

public final class DashboardItem {
    public final Object icon;
    public final d4.c_2 onClick;
    public final d4.a value;
    public final float extra;
    public final String titleId;

    /**
     * Bits in i8 mark arguments to replace with defaults: 4 extra becomes 0, 8 value becomes
     * swatch26, 16 onClick becomes NAV_NONE.
     */
    public DashboardItem(String str, Integer num, float f2, LazyThemeValue lazyThemeValue, d4.c_2 function1, int i8) {
        f2 = (i8 & 4) != 0 ? 0.0f : f2;
        lazyThemeValue = (i8 & 8) != 0 ? LazyThemeValue.swatch26 : lazyThemeValue;
        function1 = (i8 & 16) != 0 ? NavActions.NAV_NONE : function1;
        x0.b.t(num, "icon");
        x0.b.t(lazyThemeValue, "value");
        this.titleId = str;
        this.icon = num;
        this.extra = f2;
        this.value = lazyThemeValue;
        this.onClick = function1;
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
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (!x0.b.k(str, dashboardItem.titleId) || !x0.b.k(this.icon, dashboardItem.icon) || Float.compare(this.extra, dashboardItem.extra) != 0 || !x0.b.k(this.value, dashboardItem.value) || !x0.b.k(this.onClick, dashboardItem.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same fields as equals combined with multiplier 31; titleId must not be null or this
        // throws.
        return this.onClick.hashCode() + ((this.value.hashCode() + androidx.activity.a.b(this.extra, (this.icon.hashCode() + (this.titleId.hashCode() * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DashboardItem(titleId=" + this.titleId + ", icon=" + this.icon + ", extra=" + this.extra + ", value=" + this.value + ", onClick=" + this.onClick + ")";
    }
}
