// Stand-in for firebase-common-ktx, which the registry does not serve: the receiver object that
// the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
