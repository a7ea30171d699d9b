package com.galvitia.cgp.utils.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: whatever is published reaches the listeners subscribed at that moment (no
 * replay), each listener getting only the events of the class it listens to.
 */
object RxBus {

    @JvmStatic
    val publisher: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun publish(event: Any) {
        publisher.onNext(event)
    }

    @JvmStatic
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
