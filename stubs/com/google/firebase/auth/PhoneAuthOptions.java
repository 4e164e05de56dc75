// Plain stand-in for a Firebase Auth class that only library-copy code calls; no job runs it.
package com.google.firebase.auth;

public final class PhoneAuthOptions {
}
