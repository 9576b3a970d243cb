package app.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import app.dashboard.VipPackageItem
import app.lanrotia.compose.verticalSpacer
import com.galterel.shufa.data.VipPackage

// The names app.lanrotia.compose.ComposableLambdas gives to dashboard parts that stand in the
// project under other names.

/** The light divider that frames a section of the dashboard. */
@Composable
fun SectionDivider() = lightHorizontalDivider()

/** The 15 dp gap between the dashboard's sections (DashboardPageContent). */
@Composable
fun SectionSpacer() = verticalSpacer(15.dp)

/** One VIP package's row on its own, shown selected as the purchase preview shows its package. */
@Composable
fun PackageItem(pkg: VipPackage) = VipPackageItem(0, pkg, remember { mutableIntStateOf(0) })
