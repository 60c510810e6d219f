/*
 * Defines one top-level compile-time string constant, MODID.
 */
package net.elmevan.immortaldroid.reference

/**
 * Being const, its value can be used in annotation arguments.
 */
const val MODID = "immortaldroid"
