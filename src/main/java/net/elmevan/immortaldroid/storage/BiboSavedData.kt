/*
 * Keeps, for each player UUID, a set of advancement records that each carry a checked flag, and
 * persists them as NBT through Minecraft's SavedData. Server code fills the cache from a player's
 * completed advancements. When onlyAvailableAdvancements is true, ids are filtered against the
 * static availableAdvancements whitelist. Callers then take one record at a time with
 * checkFirstUncheckedAdvancement, which flags it as checked. save writes a list of player
 * compounds, each holding a list of advancement compounds, and the companion load rebuilds that
 * same shape.
 */
package net.elmevan.immortaldroid.storage

import java.util.UUID
import java.util.function.Consumer
import net.minecraft.advancements.Advancement
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.Tag
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.saveddata.SavedData

/**
 * When onlyAvailableAdvancements is false, isAvailableAdvancement accepts every id. load always
 * builds an instance with the default of true.
 */
class BiboSavedData(val onlyAvailableAdvancements: Boolean = true) : SavedData() {


    /**
     * Writes the layout BiboAdvancementData: [ {PlayerUuid, Advancements: [ {Advancement:
     * "ns:path", IsChecked} ] } ], which is the layout load reads back.
     */
    override fun save(tag: CompoundTag): CompoundTag {
        val playerNbtList = ListTag()

        for ((playerUuid, advancementBiboDataSet) in playerAdvancements) {
            val playerNbt = CompoundTag()
            playerNbt.putUUID(NBT_PLAYER_UUID_NAME, playerUuid)

            val advancementNbtList = ListTag()
            for (advancementBiboData in advancementBiboDataSet) {
                val advancementNbt = CompoundTag()
                advancementNbt.putString(NBT_ADVANCEMENT_ID, advancementBiboData.advancementId.toString())
                // The flag is stored so that advancements already handed out stay checked after a
                // reload.
                advancementNbt.putBoolean(NBT_ADVANCEMENTS_CHECKED_NAME, advancementBiboData.checked)

                advancementNbtList.add(advancementNbt)
            }

            playerNbt.put(NBT_ADVANCEMENTS_NAME, advancementNbtList)

            playerNbtList.add(playerNbt)
        }

        tag.put(NBT_ADVANCEMENT_DATA_NAME, playerNbtList)

        return tag
    }

    /**
     * Caches all player complete advancements data
     */
    fun cacheAllAdvancement(server: MinecraftServer, player: ServerPlayer) {
        // Passes dirty=false for each advancement and then calls setDirty once below, so a player
        // with many done advancements marks the data dirty only once.
        forEachValidDoneAdvancements(server, player) { advancement ->
            cacheAdvancement(player.uuid, arrayOf(advancement.id), false)
        }

        setDirty()
    }

    /**
     * Caches all provided player advancements
     */
    fun cacheAdvancement(playerUuid: UUID, advancementIds: Array<ResourceLocation>, dirty: Boolean = true) {
        // Stored sets are read-only, so the set is copied, extended and written back. Equality is
        // by id only, so adding an id that is already present keeps the existing record and its
        // checked flag.
        val advancementBiboDataSet = playerAdvancements[playerUuid] ?: setOf()
        val advancementBiboDataMutableSet = advancementBiboDataSet.toMutableSet()

        for (advancementId in advancementIds) {
            // Ids that fail the whitelist are dropped silently, so the player's entry can end up
            // empty but still present.
            if (isAvailableAdvancement(advancementId)) {
                advancementBiboDataMutableSet.add(BiboAdvancementData(advancementId))
            }
        }

        this.playerAdvancements[playerUuid] = advancementBiboDataMutableSet.toSet()

        if (dirty) setDirty()
    }

    /**
     * Uncache player advancements
     */
    fun uncacheAdvancement(playerUuid: UUID, advancementIds: Array<ResourceLocation>, dirty: Boolean = true) {
        // An unknown player returns at once, and the data is not marked dirty.
        val advancementBiboDataSet = playerAdvancements[playerUuid] ?: return
        val advancementBiboDataMutableSet = advancementBiboDataSet.toMutableSet()

        advancementBiboDataMutableSet.removeIf { advancementBiboData ->
            advancementIds.any { advancementId ->
                advancementBiboData.advancementId == advancementId
            }
        }

        // The player's key stays in the map even when every record is removed.
        this.playerAdvancements[playerUuid] = advancementBiboDataMutableSet.toSet()

        if (dirty) setDirty()
    }

    /**
     * Marks as checked and returns first unchecked player advancement
     */
    fun checkFirstUncheckedAdvancement(playerUuid: UUID): ResourceLocation? {
        // The sets are insertion-ordered (toSet and mutableSetOf keep order), so "first" means the
        // earliest cached record that is still unchecked. Repeated calls walk through the records
        // one by one until null is returned.
        val advancementId = findFirstUncheckedAdvancement(playerUuid)
        if (advancementId != null) {
            val data = findBiboAdvancementById(playerUuid, advancementId)

            if (data != null) {
                // Changes the shared record in place. The set stays consistent because hashCode
                // and equals ignore checked.
                data.checked = true
                setDirty()
            }
        }

        return advancementId
    }

    /**
     * Finds first unchecked player advancements
     */
    fun findFirstUncheckedAdvancement(playerUuid: UUID): ResourceLocation? {
        val advancementBiboDataSet = playerAdvancements[playerUuid] ?: return null

        for (advancementBiboData in advancementBiboDataSet) {
            if (!advancementBiboData.checked) {
                return advancementBiboData.advancementId
            }
        }

        return null
    }

    /**
     * Tries to find player bibo advancement by advancement id
     */
    fun findBiboAdvancementById(playerUuid: UUID, advancementId: ResourceLocation): BiboAdvancementData? {
        val advancementBiboDataSet = playerAdvancements[playerUuid] ?: return null

        for (advancementBiboData in advancementBiboDataSet) {
            if (advancementBiboData.advancementId == advancementId) {
                return advancementBiboData
            }
        }

        return null
    }

    /**
     * Returns true if any player advancements data was not cached
     */
    fun hasOneUncachedAdvancement(server: MinecraftServer, player: ServerPlayer): Boolean {
        // Once this is true, the lambda returns early for every remaining advancement, but the
        // iteration over all advancements still runs to the end.
        var hasUncachedAdvancement = false

        forEachValidDoneAdvancements(server, player) { advancement ->
            if (hasUncachedAdvancement) return@forEachValidDoneAdvancements

            val advancementBiboDataSet = playerAdvancements[player.uuid] ?: setOf()
            // A missing or empty entry means any valid done advancement is uncached, so the result
            // is true.
            if (advancementBiboDataSet.isNotEmpty()) {
                val advancementData = findBiboAdvancementById(player.uuid, advancement.id)

                hasUncachedAdvancement = if (advancementData == null) {
                    true
                } else {
                    // Equality is by id, so a record found by id is always in the set and this
                    // evaluates to false. In effect, only a null lookup makes the result true.
                    !advancementBiboDataSet.contains(advancementData)
                }
            }else{
                hasUncachedAdvancement = true
            }
        }

        return hasUncachedAdvancement
    }

    /**
     * Returns true if cached player advancements data was not checked
     */
    fun hasOneUncheckedAdvancement(playerUuid: UUID): Boolean = playerAdvancements[playerUuid]?.any { !it.checked } ?: false

    /**
     * Iterates through player valid done advancements
     */
    fun forEachValidDoneAdvancements(
        server: MinecraftServer,
        player: ServerPlayer,
        advancementConsumer: Consumer<Advancement>
    ) {
        // getOrStartProgress may create a progress entry for an advancement the player has not
        // started. Only advancements whose progress is done reach the consumer.
        forEachAvailableAdvancements(server) { advancement ->
            if (player.advancements.getOrStartProgress(advancement).isDone) {
                advancementConsumer.accept(advancement)
            }
        }
    }

    fun forEachAvailableAdvancements(
        server: MinecraftServer,
        advancementConsumer: Consumer<Advancement>
    ) {
        for (advancement in server.advancements.allAdvancements) {
            // Skips advancements without a parent, which are the roots of advancement trees, and
            // also any id rejected by the whitelist.
            if (isAvailableAdvancement(advancement.id) && advancement.parent != null) {
                advancementConsumer.accept(advancement)
            }
        }
    }

    /**
     * Checks if provided advancement id is available for bibo checks
     */
    fun isAvailableAdvancement(advancementId: ResourceLocation): Boolean {
        // Example: with the default flag, "minecraft:adventure/kill_a_mob" passes because it is a
        // key of availableAdvancements, while an id not in the map fails. With the flag false, the
        // right side is never evaluated.
        return !onlyAvailableAdvancements || advancementId in availableAdvancements
    }

    /**
     * Prints one "Player <uuid>:" header per entry, followed by tab-indented records. The
     * "<Empty>" marker has no trailing newline, so the next player's header follows it on the same
     * line.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        for ((playerUuid, advancementBiboDataSet) in playerAdvancements) {
            builder.append("Player $playerUuid:\n")

            if (advancementBiboDataSet.isEmpty()) {
                builder.append("\t<Empty>")
            } else {
                for (it in advancementBiboDataSet) {
                    builder.append("\t$it\n")
                }
            }
        }

        return builder.toString()
    }

    /**
     * Values are replaced as whole sets by cacheAdvancement and uncacheAdvancement. Individual
     * records are mutated only through checked.
     */
    val playerAdvancements = mutableMapOf<UUID, Set<BiboAdvancementData>>()

    companion object {
        const val NBT_ADVANCEMENT_DATA_NAME = "BiboAdvancementData"
        const val NBT_PLAYER_UUID_NAME = "PlayerUuid"
        const val NBT_ADVANCEMENTS_NAME = "Advancements"
        const val NBT_ADVANCEMENTS_CHECKED_NAME = "IsChecked"
        const val NBT_ADVANCEMENT_ID = "Advancement"

        // equals and hashCode use only advancementId, so a set holds at most one record per id.
        // Lookups and removals also match whatever the checked state is.
        data class BiboAdvancementData(val advancementId: ResourceLocation, var checked: Boolean = false) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BiboAdvancementData) return false
                return advancementId == other.advancementId
            }

            override fun hashCode(): Int {
                return advancementId.hashCode()
            }

            override fun toString(): String {
                return "[id: $advancementId, checked: $checked]"
            }
        }

        // getList returns an empty list when the key is missing or holds another element type, so
        // data with no prior save loads as an empty cache. Tag.TAG_COMPOUND is a byte, and toInt
        // adapts it to getList's type parameter.
        fun load(tag: CompoundTag): BiboSavedData {
            val biboData = BiboSavedData()

            val playerAdvancements = mutableMapOf<UUID, Set<BiboAdvancementData>>()
            val playerNbtList = tag.getList(NBT_ADVANCEMENT_DATA_NAME, Tag.TAG_COMPOUND.toInt())

            // Entries that are not compounds are skipped. If a UUID appears twice, the later entry
            // overwrites the earlier one.
            for (playerData in playerNbtList) {
                if (playerData is CompoundTag) {
                    val playerUuid = playerData.getUUID(NBT_PLAYER_UUID_NAME)
                    val advancementBiboDataNbtList = playerData.getList(NBT_ADVANCEMENTS_NAME, Tag.TAG_COMPOUND.toInt())
                    val advancementBiboDataSet = mutableSetOf<BiboAdvancementData>()

                    for (advancementBiboDataNbt in advancementBiboDataNbtList) {
                        if (advancementBiboDataNbt is CompoundTag) {
                            val advancementIdString = advancementBiboDataNbt.getString(NBT_ADVANCEMENT_ID)
                            val advancementChecked = advancementBiboDataNbt.getBoolean(NBT_ADVANCEMENTS_CHECKED_NAME)

                            // Records with the same id collapse into the first one read, because
                            // equality ignores checked.
                            advancementBiboDataSet.add(
                                BiboAdvancementData(
                                    advancementId = ResourceLocation(advancementIdString),
                                    checked = advancementChecked
                                )
                            )
                        }
                    }

                    playerAdvancements[playerUuid] = advancementBiboDataSet
                }
            }

            // Copies into the new instance's map. The loaded sets are mutable sets stored as Set,
            // and later cache calls replace them with fresh read-only sets.
            playerAdvancements.forEach { playerAdvancement ->
                biboData.playerAdvancements[playerAdvancement.key] = playerAdvancement.value
            }

            return biboData
        }

        // Only the keys are read in this class, through isAvailableAdvancement. A ResourceLocation
        // built without a namespace, such as "adventure/kill_a_mob", takes the "minecraft"
        // namespace.
        val availableAdvancements: Map<ResourceLocation, String> = mapOf(
            ResourceLocation("adventure/kill_a_mob") to "bibo.advancement.adventure.kill_a_mob",
            ResourceLocation("adventure/totem_of_undying") to "bibo.advancement.adventure.totem_of_undying",
            ResourceLocation("adventure/hero_of_the_village") to "bibo.advancement.adventure.hero_of_the_village",

            ResourceLocation("undead_unleashed:scavenger") to "bibo.advancement.scavenger",

            ResourceLocation("enigmaticlegacy:main/the_cube") to "bibo.advancement.main.the_cube",
            ResourceLocation("enigmaticlegacy:main/cursed_ring") to "bibo.advancement.main.cursed_ring",
            ResourceLocation("enigmaticlegacy:main/unholy_grail_worthy") to "bibo.advancement.main.unholy_grail_worthy",

            ResourceLocation("immortalsoul:immortalsoul/full_cursed_set") to "bibo.advancement.immortalsoul.full_cursed_set",
            ResourceLocation("immortalsoul:immortalsoul/scroll_teleport") to "bibo.advancement.immortalsoul.scroll_teleport",

            ResourceLocation("cataclysm:kill_ignis") to "bibo.advancement.cataclysm.kill_ignis",
            ResourceLocation("cataclysm:kill_harbinger") to "bibo.advancement.cataclysm.kill_harbinger",
            ResourceLocation("cataclysm:kill_leviathan") to "bibo.advancement.cataclysm.kill_leviathan",

            ResourceLocation("farmersdelight:main/craft_knife") to "bibo.advancement.farmersdelight.main.craft_knife",
            ResourceLocation("farmersdelight:main/eat_comfort_food") to "bibo.advancement.farmersdelight.main.eat_comfort_food"
        )
    }
}
