// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, not served here). Only
// the types that the app names are here; it schedules nothing.
// JobService is the service a job runs in.
package com.firebase.jobdispatcher;

/**
 * Declares no job callbacks, unlike the library's JobService, whose subclasses must implement
 * onStartJob and onStopJob.
 */
public abstract class JobService extends android.app.Service {
}
