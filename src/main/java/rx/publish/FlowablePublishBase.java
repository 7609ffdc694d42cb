/*
 * Connects a publish Flowable, and assumes this object is a FlowablePublish. It gets a usable
 * PublishSubscriber from f, creating and installing one with compare-and-set when needed. Only the
 * first caller that flips shouldConnect passes that subscriber to e.d, so repeat calls return the
 * same subscriber without connecting it again.
 */
package rx.publish;

import io.reactivex.internal.operators.flowable.FlowablePublish;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public abstract class FlowablePublishBase<T> extends Flowable<T> {
    public final Disposable connect() {
        FlowablePublish flowablePublish = (FlowablePublish)this;
        FlowablePublish.PublishSubscriber subscriber;
        // Reuse the current subscriber unless it is missing or already disposed.
        while (true) {
            subscriber = (FlowablePublish.PublishSubscriber)flowablePublish.f.get();
            if (subscriber != null && !subscriber.d()) break;
            FlowablePublish.PublishSubscriber created = new FlowablePublish.PublishSubscriber<>(flowablePublish.f, flowablePublish.g);
            // A failed compare-and-set means f changed in the meantime, so the loop reads it
            // again.
            if (!flowablePublish.f.compareAndSet(subscriber, created)) continue;
            subscriber = created;
            break;
        }
        // The plain get skips the atomic step once the subscriber is connected; compareAndSet
        // picks a single winner when calls race.
        boolean shouldConnect = !subscriber.shouldConnect.get() && subscriber.shouldConnect.compareAndSet(false, true);
        if (shouldConnect) {
            flowablePublish.e.d(subscriber);
        }
        return subscriber;
    }
}
