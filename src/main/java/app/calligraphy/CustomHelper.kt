@file:JvmName("CustomHelperKt")

package app.calligraphy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.wangxz.shufa.R
import app.calligraphy.UiHelper as UiUtils

/** The app's logo and name, at the top of the splash screen. */
@Composable
fun splashHeaderView() {
    Row(
        verticalAlignment = Alignment.CenterVertically, // 垂直居中排列
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.shufa_diantan_launcher_launcher_round), // 使用 painterResource 加载图片资源
            contentDescription = UiUtils.string("qingshufa"), // 为图片添加描述（可选），用于可访问性
            modifier = Modifier.size(100.dp), // 设置图片大小为 100dp*100dp
            contentScale = ContentScale.Fit // 设置图片的缩放方式，这里选择适应大小
        )
        Spacer(modifier = Modifier.width(10.dp)) // 在图片和文本之间添加 10dp 的水平空间
        Text(
            text = UiUtils.string("qingshufa"), // 要显示的文本内容
            modifier = Modifier
                .padding(0.dp), // 设置文本的内边距，这里为 0dp
            textAlign = TextAlign.Center // 设置文本的对齐方式为居中对齐
        )
    }
}
