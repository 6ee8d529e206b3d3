// Stand-in for a library-internal type that only unreached code uses.
package app.uri

interface d_2 {
    val a: MeasurementManager
}
