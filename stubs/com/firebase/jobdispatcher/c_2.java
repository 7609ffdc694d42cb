// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher, not served here). Only
// the types that the app names are here; it schedules nothing.
// c_2 is FirebaseJobDispatcher under its obfuscated name.
package com.firebase.jobdispatcher;

public class c_2 {
}
