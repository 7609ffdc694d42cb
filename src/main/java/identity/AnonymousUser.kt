/*
 * Construction registers the new anonymous user on the service container's event bus, keyed by the
 * instance itself, so creating one has this side effect.
 */
package identity

import app.banner.InAppMessageEvent
import banner.BannerObservable
import eventbus.EventBusModule
import listeners.EventListeners
import services.ServiceContainer

class AnonymousUser(
  val anonymousId: String,
  val observers: BannerObservable<InAppMessageEvent>,
  i: Int,
) {
  init {
    // Any value other than 1 adds a listener entry; exactly 1 adds an observer entry instead.
    if (i != 1) {
      val container = ServiceContainer.get()
      container.checkNotDeleted()
      container.components.get(EventBusModule::class.java).eventBus.listeners[this] =
        EventListeners.Listener(this)
    } else {
      val container = ServiceContainer.get()
      container.checkNotDeleted()
      container.components.get(EventBusModule::class.java).eventBus.observers[this] =
        EventListeners.Observer(this)
    }
  }
}
