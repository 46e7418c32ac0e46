// Stand-in for Firebase Auth's AuthResult: a sign-in's result, whose success is all the app reads.
package com.google.firebase.auth;

public class AuthResult {
}
