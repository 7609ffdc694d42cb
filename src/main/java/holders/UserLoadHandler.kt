/*
 * Takes the loaded user and does nothing with it. It keeps no state, so one object serves every
 * load.
 */
package holders

import com.jalderex.core.domain.entity.account.response.UserResponse
import io.reactivex.functions.Consumer

/**
 * User.load already stores the loaded user on its way through; the result needs nothing more.
 */
object UserLoadHandler : Consumer<UserResponse> {
    override fun accept(t: UserResponse) {
    }
}
