/*
 * Listens for navigation destination changes. On each change, it hands its captured tab list,
 * controller, activity, status bar colors, index and selected-index state to
 * MainScreenContent.updateSelectedTab. The destination and arguments supplied by NavController are
 * not used, so every change leads to the same call with the same fixed values.
 */
package app.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.galterel.shufa.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabChangeListener implements NavController.OnDestinationChangedListener {

    /**
     * Fixed at construction and passed on each call, whatever destination was reached.
     */
    public final int index;

    public final List tabBarItems;

    public final NavHostController navController;

    public final MainActivity activity;

    /**
     * Passed through untouched; the listener itself never reads its entries.
     */
    public final List statusBarColors;

    public final MutableIntState selectedIndexState;

    public TabChangeListener(List list, NavHostController navHostController, MainActivity mainActivity, List arrayList, int i, MutableIntState mutableIntState) {
        this.index = i;
        this.tabBarItems = list;
        this.navController = navHostController;
        this.activity = mainActivity;
        this.statusBarColors = arrayList;
        this.selectedIndexState = mutableIntState;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // The null checks run on every callback before the update, so a null captured value throws
        // here rather than inside updateSelectedTab.
        int i = this.index;
        List tabBarItems = this.tabBarItems;
        Intrinsics.checkNotNullParameter(tabBarItems, "$tabBarItems");
        NavHostController navHostController = this.navController;
        Intrinsics.checkNotNullParameter(navHostController, "$navController");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        List statusBarColors = this.statusBarColors;
        Intrinsics.checkNotNullParameter(statusBarColors, "$statusBarColors");
        MutableIntState selectedIndexState = this.selectedIndexState;
        Intrinsics.checkNotNullParameter(selectedIndexState, "$selectedIndex$delegate");
        // The controller and destination are only null-checked; the bundle may be null and is not
        // checked.
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "<anonymous parameter 1>");
        MainScreenContent.updateSelectedTab(tabBarItems, navHostController, mainActivity, statusBarColors, i, selectedIndexState);
    }
}
