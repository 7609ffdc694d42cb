package rx.publish;

import io.reactivex.internal.operators.flowable.FlowablePublish;

import um.e_2;

import xm.b_2;

public abstract class FlowablePublishBase<T> extends e_2<T> {
    public final b_2 connect() {
        FlowablePublish flowablePublish = (FlowablePublish)this;
        FlowablePublish.PublishSubscriber subscriber;
        // Reuse the current subscriber unless it is missing or already disposed.
        while (true) {
            subscriber = (FlowablePublish.PublishSubscriber)flowablePublish.f.get();
            if (subscriber != null && !subscriber.d()) break;
            FlowablePublish.PublishSubscriber created = new FlowablePublish.PublishSubscriber<>(flowablePublish.f, flowablePublish.g);
            // Another thread changed the slot in between, so retry with its value.
            if (!flowablePublish.f.compareAndSet(subscriber, created)) continue;
            subscriber = created;
            break;
        }
        // Only the caller that flips false to true subscribes upstream. Concurrent connect() calls
        // therefore connect once.
        boolean shouldConnect = !subscriber.shouldConnect.get() && subscriber.shouldConnect.compareAndSet(false, true);
        if (shouldConnect) {
            flowablePublish.e.d(subscriber);
        }
        return subscriber;
    }
}
