/*
 * Composes a hint text whose string key and font size depend on kind and whose opacity follows a
 * shared flag.
 */
package app.lanrotia.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper

class HintTextContent(

  private val kind: Int,

  private val alphaState: MutableState<Boolean>,
) {



  @Composable
  operator fun invoke(rtl: Boolean) {
    // Kinds 0 to 3 map to fixed keys. Any other value, including negatives, falls back to
    // jizi_hint.
    val hit =  when(kind){
      0 -> UiHelper.getString("kanwu_tint")
      1 -> UiHelper.getString("feedback_hint")
      2 -> UiHelper.getString("input_contact")
      3 -> UiHelper.getString("jf_hint")
      else ->{
      UiHelper.getString("jizi_hint")
      }
    }
    // A true alphaState dims the inherited text colour to 0.3 alpha, false gives 0.6. Kind 1 uses
    // 15sp and all others use 14sp.
    Text(
      text = hit,
      color = LocalTextStyle.current.color.copy(if(alphaState.value) 0.3F else 0.6F), //alpha
      fontSize = when(kind){
        1 -> 15.sp
        else -> 14.sp
      }
    )
  }


}
