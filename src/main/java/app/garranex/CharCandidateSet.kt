/*
 * Holds the candidate glyph images for one character and tracks which one is picked.
 * loadCandidates takes a raw list, orders and filters it by work, style and last-used work, then
 * groups the singles into pageMap by folder name and picks the current single, honouring a pending
 * pick once. pageForIndex maps a flat index in that ordering back to its group, and filePath turns
 * the current single into a local path or a remote URL. The Compose states current and pageMap are
 * what the screen observes.
 */
package app.garranex

import androidx.compose.runtime.mutableStateOf
import app.account.CalligraphyStyle
import app.account.SortKeyComparator
import app.account.workOfSingle
import app.dashboard.LanrotiaWorkUtils
import singles.SingleFactory
import app.util.imageUrl
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** Candidate set for a single input/recognized character. */
class CharCandidateSet(val keyChar: Char, g: List<LanrotiaSingle>, groups: Map<String, List<LanrotiaSingle>>) {
  var flagged = false
  val groups: Map<String, List<LanrotiaSingle>> = groups
  val current = mutableStateOf(LanrotiaSingle.EMPTY_SINGLE)
  @JvmField
  var pending: LanrotiaSingle? = null
  var singles: List<LanrotiaSingle>? = emptyList()
  val pageMap = mutableStateOf<Map<String, List<LanrotiaSingle>>?>(null)
  /**
   * Created on first access only.
   */
  val lazyView = lazy { JiziActivity.track(this) }
  @JvmField
  val all = ArrayList<LanrotiaSingle>()
  @JvmField
  val displayed: List<LanrotiaSingle>
  /**
   * all is every group's singles in map order; displayed is g, or all when g is empty.
   */
  init {
    for (list in groups.values) {
      all.addAll(list)
    }
    displayed = g.ifEmpty { all }
  }

  var dirty = false

  // The names the jizi screen reads a set by: its groups of candidates, its pick, its image.
  val candidates get() = pageMap
  val groupedItems get() = pageMap
  val items get() = singles
  val single get() = current
  val text get() = keyChar
  val hasImage get() = flagged
  val isChosen get() = dirty
  fun imageUrl() = filePath

  /**
   * Adds up group sizes in map order and returns the first group whose running total exceeds i;
   * with sizes 3 and 2, i of 0 to 2 gives 0, 3 or 4 gives 1, and 5 or more gives 0, as does a null
   * map.
   */
  fun pageForIndex(i: Int): Int {
    val map = pageMap.value ?: return 0
    var page = 0
    var cum = 0
    for (entry in map.entries) {
      cum += entry.value.size
      if (i < cum) {
        println("$i -> $page")
        return page
      }
      page += 1
    }
    return 0
  }

  fun setCurrent(single: LanrotiaSingle) {
    current.value = single
  }

  /**
   * Local singles resolve to the file for their first character; others use orgUrl, or imageUrl
   * when that is null.
   */
  val filePath: String
    get() {
      val v = current.value
      return if (SingleFactory.isLocal(v)) SingleFactory.toFile(v.chars.first()).absolutePath else v.orgUrl ?: imageUrl(v)
    }

  fun loadCandidates(list: List<LanrotiaSingle>, filter: CalligraphyStyle?, lastWork: LanrotiaWork?): Boolean {
    // Singles of work 123510 are kept apart and placed first
    val temp = list.filterTo(ArrayList()) { it.workOfSingle().id != 123510 }
    // These are the set-aside singles that lead the result ahead of every work's own singles.
    val apiResults = list.filter { !temp.contains(it) }
    val allWorks = temp.map { it.workOfSingle() }.distinct()
    var localWorks = allWorks.filter { !LanrotiaWorkUtils.canSearch(it) }
    var apiWorks = allWorks.filter { LanrotiaWorkUtils.canSearch(it) }
    val result = ArrayList(apiResults)
    run collect@{
      // If lastWork is among the works and passes the filter, only its singles follow the
      // set-aside ones and the rest are dropped; otherwise all works are reordered by closeness to
      // lastWork.
      if (lastWork != null) {
        var lastWorksSorted = allWorks.filter { it.id == lastWork.id }
        if (filter != null) {
          lastWorksSorted = lastWorksSorted.filter { it.font.matches(filter) }
        }
        if (lastWorksSorted.isNotEmpty()) {
          collectSingles(result, temp, lastWorksSorted)
          return@collect
        }
        val sorted = allWorks.sortedWith(SortKeyComparator(lastWork, 1))
        localWorks = sorted.filter { !LanrotiaWorkUtils.canSearch(it) }
        apiWorks = sorted.filter { LanrotiaWorkUtils.canSearch(it) }
      }
      if (filter != null) {
        localWorks = localWorks.filter { it.font.matches(filter) }
        apiWorks = apiWorks.filter { it.font.matches(filter) }
      }
      // Searchable works come before the others, each keeping its sorted order.
      collectSingles(result, temp, apiWorks)
      collectSingles(result, temp, localWorks)
    }
    singles = result
    if (result.isNotEmpty()) {
      val s = result
      val map = LinkedHashMap<String, List<LanrotiaSingle>>()
      // Works sharing a folder name share one key, and the later work's singles replace the
      // earlier ones.
      for (work in s.map { it.workOfSingle() }.distinct()) {
        map[work.chineseFolder()] = s.filter { it.workId == work.id }
      }
      val ordered = ArrayList<LanrotiaSingle>()
      for (group in map.values) {
        ordered.addAll(group)
      }
      val first = map.entries.first().value.first()
      // A pending pick is used only if it is in the result, and is cleared whether used or not.
      val chosen = this.pending
      if (chosen != null) {
        if (s.contains(chosen)) {
          this.setCurrent(chosen)
        } else {
          this.setCurrent(first)
        }
        this.pending = null
      } else {
        this.setCurrent(first)
      }
      singles = ordered
      pageMap.value = map
      return true
    }
    // With no result, current and pageMap stay unchanged but singles is already the empty list.
    return false
  }

  companion object {
    /**
     * Appends the singles of each work in the given work order, keeping their original order
     * within each work.
     */
    fun collectSingles(list: ArrayList<LanrotiaSingle>, singles: ArrayList<LanrotiaSingle>, works: List<LanrotiaWork>) {
      for (work in works) {
        val allSingles = ArrayList<LanrotiaSingle>()
        for (single in singles) {
          if (single.workId == work.id) {
            allSingles.add(single)
          }
        }
        list.addAll(allSingles)
      }
    }
  }
}
