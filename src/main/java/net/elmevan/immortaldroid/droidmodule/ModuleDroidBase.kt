/*
 * Gives IModuleDroid implementations their consumable flag through the constructor.
 */
package net.elmevan.immortaldroid.droidmodule

abstract class ModuleDroidBase(
    override val consumable: Boolean
) : IModuleDroid
