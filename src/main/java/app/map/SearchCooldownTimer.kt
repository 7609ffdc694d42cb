/*
 * Once started, counts down 600000 ms (ten minutes) and ignores each one-second tick, then
 * re-enables searching on the MapFragment and marks its cooldown inactive.
 */
package app.map

import android.os.CountDownTimer
import br.com.jalrelix.imoveis.mvvmlive.map.MapFragment

class SearchCooldownTimer(
    val mapFragment: MapFragment
) : CountDownTimer(600000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // No-op.
    }

    override fun onFinish() {
        val mapFragment = this.mapFragment
        mapFragment.canSearch = true
        mapFragment.cooldownActive = false
    }
}
