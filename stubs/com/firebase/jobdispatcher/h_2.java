// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, not served here). Only
// the types that the app names are here; it schedules nothing.
// h_2 is a Job under its obfuscated name.
package com.firebase.jobdispatcher;

public class h_2 {
}
