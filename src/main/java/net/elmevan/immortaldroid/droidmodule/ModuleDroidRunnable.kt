/*
 * A single-method interface, so option actions can be written as Kotlin lambdas.
 */
package net.elmevan.immortaldroid.droidmodule

fun interface ModuleDroidRunnable {
    fun run(context: ModuleDroidContext)
}
