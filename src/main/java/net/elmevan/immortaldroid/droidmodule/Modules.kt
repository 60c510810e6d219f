/*
 * Keeps a name-to-module registry for droid modules, with three built-in singletons and their ids
 * in the immortaldroid namespace. registerDefaults must run before getModule can find them, and
 * registerModule, getModule and tryFoundModuleName all share the private map.
 */
package net.elmevan.immortaldroid.droidmodule

import net.minecraft.resources.ResourceLocation

object Modules {
    val HOSTILES_SCAN: ModuleDroidHostilesScan = ModuleDroidHostilesScan()
    val HOSTILES_SCAN_ID: ResourceLocation = ResourceLocation("immortaldroid", "hostiles_scan")
    val STRUCTURE_SEARCH: ModuleDroidStructureSearch = ModuleDroidStructureSearch()
    val STRUCTURE_SEARCH_ID: ResourceLocation = ResourceLocation("immortaldroid", "structure_search")
    val BIOME_SEARCH: ModuleDroidBiomeSearch = ModuleDroidBiomeSearch()
    val BIOME_SEARCH_ID: ResourceLocation = ResourceLocation("immortaldroid", "biome_search")
    private val modules: MutableMap<ResourceLocation, IModuleDroid> = mutableMapOf()

    fun registerDefaults() {
        Modules.registerModule(Modules.HOSTILES_SCAN, Modules.HOSTILES_SCAN_ID)
        Modules.registerModule(Modules.STRUCTURE_SEARCH, Modules.STRUCTURE_SEARCH_ID)
        Modules.registerModule(Modules.BIOME_SEARCH, Modules.BIOME_SEARCH_ID)
    }

    fun registerModule(moduleDroid: IModuleDroid, name: ResourceLocation) {
        // A second registration under the same name replaces the earlier module.
        Modules.modules[name] = moduleDroid
    }

    fun getModule(name: ResourceLocation): IModuleDroid? {
        return Modules.modules[name]
    }

    /**
     * Reverse lookup by identity, scanning in registration order; if one instance sits under two
     * names the first registered wins, and an unregistered module gives null.
     */
    fun tryFoundModuleName(module: IModuleDroid): ResourceLocation? {
        Modules.modules.forEach { (name: ResourceLocation, iterateModule: IModuleDroid) ->
            if (iterateModule === module) {
                return name
            }
        }
        return null
    }
}
