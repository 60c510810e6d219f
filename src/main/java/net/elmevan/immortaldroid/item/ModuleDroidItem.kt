/*
 * Base module item holding an IModuleDroid, with stacks capped at 16.
 */
package net.elmevan.immortaldroid.item

import net.minecraft.world.item.Item
import net.elmevan.immortaldroid.droidmodule.IModuleDroid

open class ModuleDroidItem(properties: Properties, val moduleDroid: IModuleDroid) : Item(properties.m_41487_(16))
