/*
 * Suspending extension on d_2 that returns the result of a.i().
 */
package app.uri

import app.uri.d_2

suspend fun d_2.fetchResult(): Any? = a.i()
