package app.coroutines

import app.coroutines.internal.Delay
import app.coroutines.internal.EventLoop

// Delayed scheduling uses the default implementation from Delay.
internal abstract class MainDispatcherBase : EventLoop(), Delay
