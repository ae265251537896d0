package j

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** MenuBuilder under its shrunk name. */
typealias o_2 = MenuBuilder

/** MenuBuilder.Callback under its shrunk name: h = onMenuItemSelected, g = onMenuModeChange. */
interface m_2 {
    fun h(menu: o_2, item: MenuItem): Boolean

    fun g(menu: o_2)
}
