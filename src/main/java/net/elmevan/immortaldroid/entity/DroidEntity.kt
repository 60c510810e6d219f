/*
 * A tamable, flying droid that players tame with iron, heal with iron, fit with a single module
 * item, order to sit or follow, and that reminds its owner about unchecked advancements.
 * Interaction starts in m_6071_, which splits by held item (wrench, iron, module, anything else)
 * and by whether the player is the owner. Per-tick work happens in m_6075_: it counts down
 * cooldowns, re-checks the warning flag every 100 game ticks, runs server-side animation timers
 * and runs or ends the active module. Four values (warning, module active, two cooldowns) live in
 * synced entity data that m_8097_ must define first, and m_7380_/m_7378_ save them to NBT along
 * with the module slot and active module.
 */
package net.elmevan.immortaldroid.entity

import com.simibubi.create.AllItems

import kotlin.math.min

import net.minecraft.ChatFormatting
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.tags.StructureTags
import net.minecraft.tags.TagKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.SimpleContainer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.AgeableMob
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.TamableAnimal
import net.minecraft.world.entity.ai.goal.FloatGoal
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal
import net.minecraft.world.entity.ai.goal.TemptGoal
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.SimpleContainerData
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.gameevent.GameEvent
import net.minecraft.world.level.levelgen.structure.Structure
import net.minecraft.world.phys.AABB
import net.minecraftforge.event.ForgeEventFactory
import net.minecraftforge.fluids.FluidType
import net.elmevan.immortaldroid.ImmortalDroid
import net.elmevan.immortaldroid.droidmodule.IModuleDroid
import net.elmevan.immortaldroid.droidmodule.ModuleDroidContext
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.ai.goal.ShowBiomeGoal
import net.elmevan.immortaldroid.entity.ai.goal.ShowStructureGoal
import net.elmevan.immortaldroid.item.DroidItem
import net.elmevan.immortaldroid.item.ModItems
import net.elmevan.immortaldroid.item.ModuleDroidItem
import net.elmevan.immortaldroid.menu.BiboInventoryMenu
import net.elmevan.immortaldroid.storage.BiboSavedData
import net.elmevan.immortaldroid.storage.ModSavedData
import net.elmevan.immortaldroid.tag.ModBiomeTags

import software.bernie.geckolib.animatable.GeoEntity
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache
import software.bernie.geckolib.core.animation.AnimatableManager
import software.bernie.geckolib.core.animation.AnimationController
import software.bernie.geckolib.core.animation.RawAnimation
import software.bernie.geckolib.util.GeckoLibUtil

/**
 * Combines the tamable mob with a GeckoLib animated model and a menu provider for its one-slot
 * inventory.
 */
class DroidEntity : TamableAnimal, GeoEntity, MenuProvider {

	/**
	 * The idle2 counter starts negative so the idle2 animation cannot fire right after spawning,
	 * and the angry timer starts full; the inventory is created before any NBT load, which relies
	 * on it being non-null.
	 */
	constructor(entityType: EntityType<out TamableAnimal>, world: Level) : super(entityType, world) {
		createInventory()

		animationIdle2Ticks = -400
		animationAngryTicks = 24000

		animatableInstanceCache = GeckoLibUtil.createInstanceCache(this)
	}

	/**
	 * Synced flag meaning the owner has advancements not yet acknowledged;
	 * checkOwnerForBiboWarning sets it, and a click by the owner hands out one reward while it is
	 * set.
	 */
	var warning: Boolean
		get() {
			return this.f_19804_.m_135370_(ID_WARNING)
		}
		set(value) {
			this.f_19804_.m_135381_(ID_WARNING, value)
		}

	/**
	 * Stops player from receiving messages that force him to giving iron ingots to
	 * droid.
	 */
	var canReactToPlayerTicks: Int
		get() {
			return this.f_19804_.m_135370_(ID_REACT_TO_PLAYER_TICKS)
		}
		set(value) {
			this.f_19804_.m_135381_(ID_REACT_TO_PLAYER_TICKS, value)
		}

	/**
	 * Zero or below means the cooldown has run out; m_6075_ counts the value down by one per call
	 * and never below zero.
	 */
	fun canReactToPlayer(): Boolean {
		return this.canReactToPlayerTicks <= 0
	}

	/**
	 * A cooldown counted down in m_6075_ and saved to NBT; nothing else in this class reads it.
	 */
	var hostilesModuleReloadingTicks: Int
		get() {
			return this.f_19804_.m_135370_(ID_HOSTILES_MODULE_RELOADING_TICKS)
		}
		set(value) {
			this.f_19804_.m_135381_(ID_HOSTILES_MODULE_RELOADING_TICKS, value)
		}

	/**
	 * While it is set, the active module ticks until [moduleDuration] runs out,
	 * then it gets deactivated.
	 */
	var activatedModule: Boolean
		get() {
			return this.f_19804_.m_135370_(ID_ACTIVATED_MODULE)
		}
		set(value) {
			this.f_19804_.m_135381_(ID_ACTIVATED_MODULE, value)
		}

	fun hasActiveModule(): Boolean {
		return this.activatedModule
	}

	/**
	 * Holds exactly one slot, index 0, which is the module slot used by the interaction, saving,
	 * loot and menu code.
	 */
	var inventory: SimpleContainer? = null

	/**
	 * Set through m_6818_ and cleared in m_8107_ once the music position is missing or further
	 * than 10 blocks away; the animation controller plays dance while it is true.
	 */
	var danceClient = false
	var musicPlayerBlockPos: BlockPos? = null

	/**
	 * Remaining calls of m_6075_ before the active module is deactivated; it is not synced, and
	 * only the server-side branch reads it.
	 */
	var moduleDuration = 0
	var cachedActiveModule: IModuleDroid? = null
	var activeModuleId: ResourceLocation? = null

	/**
	 * Structure and biome display are mutually exclusive: a request for one is ignored while the
	 * other is still counting down.
	 */
	val isShowingStructure: Boolean
		get() = this.showStructureTicks > 0

	var showStructureTicks = 0
	var showStructureTag: TagKey<Structure> = StructureTags.f_215889_

	/**
	 * Restarts the 60-call timer even if a structure is already being shown.
	 */
	fun showStructure(structureTag: TagKey<Structure>) {
		if (!isShowingBiome) {
			this.showStructureTag = structureTag
			this.showStructureTicks = 60
		}
	}

	val isShowingBiome: Boolean
		get() = this.showBiomeTicks > 0

	var showBiomeTicks = 0
	var showingBiomeTag = ModBiomeTags.BAMBOO_JUNGLE

	/**
	 * Mirrors showStructure: ignored while a structure is shown, otherwise it restarts the biome
	 * timer at 60 calls.
	 */
	fun showBiome(biomeTag: TagKey<Biome>) {
		if (!isShowingStructure) {
			this.showBiomeTicks = 60
			this.showingBiomeTag = biomeTag
		}
	}

	/**
	 * The two display goals get priority -1, so they rank ahead of floating, sitting and
	 * following; TemptGoal uses the same item that m_6898_ accepts.
	 */
	override fun m_8099_() {
		this.f_21345_.m_25352_(-1, ShowStructureGoal(this))
		this.f_21345_.m_25352_(-1, ShowBiomeGoal(this))
		this.f_21345_.m_25352_(0, FloatGoal(this))
		this.f_21345_.m_25352_(1, SitWhenOrderedToGoal(this))
		this.f_21345_.m_25352_(2, FollowOwnerGoal(this, 1.0, 4.0F, 2.0F, false))
		this.f_21345_.m_25352_(3, TemptGoal(this, 0.8, Ingredient.m_43929_(Items.f_42416_), false))
		this.f_21345_.m_25352_(4, WaterAvoidingRandomStrollGoal(this, 1.0))
		this.f_21345_.m_25352_(5, LookAtPlayerGoal(this, Player::class.java, 6.0F))
		this.f_21345_.m_25352_(5, RandomLookAroundGoal(this))
	}

	override fun m_8107_() {
		super.m_8107_()
		// Dancing is stopped only on the f_46443_ side, where danceClient is used for the
		// animation.
		if (m_9236_().f_46443_) {
			val blockPos = this.musicPlayerBlockPos
			if ((blockPos == null || !blockPos.m_203195_(m_20182_(), 10.0))
				&& this.danceClient
			) {
				this.danceClient = false
			}
		}

		// While airborne and falling, vertical speed is scaled by 0.6 on each call; for example
		// -1.0 becomes -0.6 and then -0.36, so the droid drifts down.
		if (!m_20096_() && m_20184_().f_82480_ < 0) {
			m_20256_(m_20184_().m_82542_(1.0, 0.6, 1.0))
		}
	}

	/**
	 * Branches are tried in order: wrench, the item that m_6898_ accepts, a cooldown-limited hint
	 * for non-owners, and then owner-only actions. A case that does not return falls through, so
	 * iron given to a tamed droid at full health reaches the owner code.
	 */
	override fun m_6071_(player: Player, hand: InteractionHand): InteractionResult {
		val world = m_9236_()
		val stack = player.m_21120_(hand)
		val holdsWrench = stack.m_150930_(AllItems.WRENCH.get())

		// On the f_46443_ side no state changes; it only returns CONSUME in roughly the cases the
		// server branch below would act on, and PASS otherwise.
		if (world.f_46443_) {
			val canReact = holdsWrench && (!this.m_21824_() || m_21830_(player))
			if (canReact || m_6898_(stack) || !this.m_21824_() && this.canReactToPlayer() || m_21830_(
					player
				) || this.warning && !player.m_6047_()
			) {
				return InteractionResult.CONSUME
			} else {
				return InteractionResult.PASS
			}
		}

		// A wrench lets anyone pick up an untamed droid, but only the owner can pick up a tamed
		// one; m_146870_ runs before the droid item and module are dropped.
		if (holdsWrench) {
			if (!this.m_21824_() || this.m_21830_(player)) {
				m_146870_()
				this.dropLoot()
				return InteractionResult.SUCCESS
			}
		} else if (m_6898_(stack)) {
			// The iron is used up even when taming fails, unless the player's abilities flag
			// f_35937_ is set.
			if (!this.m_21824_()) {
				if (!player.m_150110_().f_35937_) {
					stack.m_41774_(1)
				}

				// Taming needs the draw from m_188503_(10) to be 2 or less and the Forge tame
				// event not to be cancelled. Event byte 7 goes with success and 6 with failure.
				if (f_19796_.m_188503_(10) <= 2 && !ForgeEventFactory.onAnimalTame(this, player)) {
					this.m_21828_(player)

					this.f_21344_.m_26573_()
					this.m_6710_(null)

					sendTranslatableChatMessage("bibo.dialog.greetings.0", player)
					val pos = m_20183_()
					sitNearbyBibos(player, world, pos)

					m_21839_(false)
					animationHappyTicks = 30
					triggerAnim("controller", "happy")
					world.m_247517_(null, player.m_20183_(), SoundEvents.f_215670_, SoundSource.NEUTRAL)
					world.m_7605_(this, 7.toByte())
				} else {
					world.m_7605_(this, 6.toByte())
				}

				return InteractionResult.SUCCESS
			} else if (m_21223_() < m_21233_()) {
				if (!player.m_150110_().f_35937_) {
					stack.m_41774_(1)
				}

				m_5634_(5f)
				m_146852_(GameEvent.f_157806_, this)

				return InteractionResult.SUCCESS
			}
		} else if (this.canReactToPlayer() && !this.m_21824_()) {
			sendTranslatableChatMessage("bibo.dialog.needs_iron.${f_19796_.m_188503_(4)}", player)
			this.canReactToPlayerTicks = 20 * 30
			return InteractionResult.SUCCESS
		}

		// Any interaction by the owner resets the angry timer, so the angry animation only plays
		// after 24000 counted calls without owner contact.
		if (m_21830_(player)) {
			animationAngryTicks = 24000

			if (player.m_6047_()) {
				// Installs one module from the held stack. If the slot was occupied and more than
				// one module is held, the old module goes to the player's inventory or is dropped
				// when that fails. If exactly one is held, the old module is placed in the hand,
				// and the shrink below then acts on the detached old stack.
				if (stack.m_41720_() is ModuleDroidItem) {
					val inventory = this.inventory
					if (inventory != null) {
						val copiedStack = stack.m_255036_(1)

						val stackInsertedModule = inventory.m_8020_(0)
						if (!stackInsertedModule.m_41619_()) {
							if (stack.m_41613_() > 1) {
								if (!player.m_36356_(stackInsertedModule)) {
									player.m_7197_(stackInsertedModule, false, true)
								}
							} else {
								player.m_21008_(hand, stackInsertedModule)
							}
						}

						inventory.m_6836_(0, copiedStack)
						stack.m_41774_(1)
					}
				} else {
					// orderedToSit is read before sitNearbyBibos, because that call also sits this
					// droid; the toggle below then flips this droid while every other owned droid
					// within 64 blocks stays seated.
					val orderedToSit = m_21827_()

					val pos = m_20183_()
					sitNearbyBibos(player, world, pos)

					m_21839_(!orderedToSit)
					f_20899_ = false
					f_21344_.m_26573_()
					m_6710_(null)
					player.m_5661_(
						Component.m_237115_(
							if (this.m_21827_()) "text.bibo.sit" else "text.bibo.follow"
						),
						true
					)

					if (ImmortalDroid.development) {
						ModSavedData.biboData?.let { println(it) }
					}
				}

				return InteractionResult.SUCCESS
			}

			// While warned, each owner click claims the first unchecked advancement: a chat line
			// with its title, 50 to 100 XP and two sounds. The return is SUCCESS even when none is
			// found.
			if (this.warning) {
				val advancementId = ModSavedData.biboData?.checkFirstUncheckedAdvancement(player.m_20148_())

				if (advancementId != null) {
					val advancementTitle = BiboSavedData.availableAdvancements[advancementId]
					if (advancementTitle != null) {
						val component = formTranslatableChatMessageComponent(advancementTitle)
						val experiencePoints = f_19796_.m_216332_(50, 100)

						component.m_130946_("\n\n")
						component.m_7220_(Component.m_237113_("+ $experiencePoints XP").m_130940_(ChatFormatting.GREEN))

						val level = m_9236_()
						level.m_247517_(
							null, player.m_20183_(), SoundEvents.f_215676_,
							SoundSource.NEUTRAL
						)
						level.m_247517_(
							null, player.m_20183_(), SoundEvents.f_11871_,
							SoundSource.NEUTRAL
						)

						player.m_6756_(experiencePoints)
						player.m_213846_(component)
					}

					// Re-evaluates the warning on droids within 32 blocks, so their flags clear
					// once nothing is left unchecked.
					val pos = m_20183_()
					invokeCheckOwnerForNearbyBibos(world, pos)
				}
				return InteractionResult.SUCCESS
			} else if (!player.m_6047_()) {
				if (player is ServerPlayer) {
					player.m_5893_(this)
				}
				return InteractionResult.SUCCESS
			}
		}

		return InteractionResult.PASS
	}

	/**
	 * Runs on both sides: the cooldowns, structure and biome timers count down everywhere, while
	 * the warning check and module handling run only when f_46443_ is false.
	 */
	override fun m_6075_() {
		super.m_6075_()

		if (this.hostilesModuleReloadingTicks > 0) {
			this.hostilesModuleReloadingTicks--
		}

		if (this.canReactToPlayerTicks > 0) {
			this.canReactToPlayerTicks--
		}

		val world = m_9236_()

		// The warning is re-checked only when the game time cast to Int is a multiple of 100.
		if (!world.f_46443_) {
			val gameTime = world.m_46467_().toInt()

			if (gameTime % 100 == 0) {
				world.m_46473_().m_6180_("checkOwnerForBiboWarning")
				checkOwnerForBiboWarning()
				world.m_46473_().m_7238_()

			}
		}

		// Handle animations
		world.m_46473_().m_6180_("animationTick")
		this.animationTick()
		world.m_46473_().m_7238_()

		// Handle modules
		world.m_46473_().m_6180_("moduleTick")
		// A module with duration N gets N onTick calls and is deactivated on the call after that.
		// For example, with duration 2 it ticks at 2 and 1, then ends at 0.
		if (!world.f_46443_ && this.hasActiveModule()) {
			if (this.moduleDuration > 0) {
				this.cachedActiveModule?.let { module -> module.onTick(world, this, null) }
				this.moduleDuration--
			} else {
				val owner = this.m_269323_()
				if (owner != null && owner is Player) {
					val moduleStack = this.inventory?.m_8020_(0) ?: ItemStack.f_41583_
					val context = ModuleDroidContext(world, owner, this, moduleStack, null)

					this.cachedActiveModule?.let { module ->
						module.onDeactivated(context)
					}
				}

				deactivateModule()
			}
		}
		world.m_46473_().m_7238_()

		// Decrement show structure ticks
		world.m_46473_().m_6180_("showStructureTick")
		if (this.showStructureTicks > 0) {
			this.showStructureTicks--
		}
		world.m_46473_().m_7238_()

		// Decrement show biome ticks
		world.m_46473_().m_6180_("showBiomeTick")
		if (this.showBiomeTicks > 0) {
			this.showBiomeTicks--
		}
		world.m_46473_().m_7238_()
	}

	/**
	 * Server-side animation timers that are not saved to NBT.
	 */
	private var animationHelloTicks = 0
	private var animationHappyTicks = 0
	private var animationLookingAroundTicks = 0
	private var animationIdle2Ticks = 0
	private var animationAngryTicks = 0

	/**
	 * All timers run only when f_46443_ is false; animations reach the model through triggerAnim.
	 */
	private fun animationTick() {
		if (!m_9236_().f_46443_) {
			val moving = this.m_20184_().f_82479_ != 0.0 && this.m_20184_().f_82481_ != 0.0
			// idle2 waits while the droid shows a structure or biome, and also while the hello
			// timer has reached 1800 or the happy timer is still running.
			if (moving || this.isShowingStructure || this.isShowingBiome) {
				this.animationIdle2Ticks = -700
			} else if (this.animationHelloTicks < 20 * 90 && this.animationHappyTicks <= 0) {
				// The counter climbs by one per eligible call from -400 (set in the constructor)
				// or -700 (after a reset). Since the draw is compared against this rising counter,
				// idle2 gets likelier the longer the droid stays idle.
				if (f_19796_.m_188503_(199) < this.animationIdle2Ticks) {
					triggerAnim("controller", "idle2")
					this.animationIdle2Ticks = -700
				}
				this.animationIdle2Ticks++
			}

			if (this.animationHappyTicks > 0) {
				this.animationHappyTicks--
			}

			// Owner-based timers run only while m_21825_ holds, except the angry timer, which
			// needs only an owner.
			val owner = this.m_269323_()
			owner?.let { player ->
				if (this.m_21825_()) {
					val squareDistanceToOwner = this.m_20280_(player)

					// The distance is compared against squares, so 15 * 15 = 225 means 15 blocks.
					// Past that, lookingAround fires when its counter is used up and then waits
					// 1200 further calls made beyond that range.
					if (squareDistanceToOwner > 15 * 15) {
						if (this.animationLookingAroundTicks <= 0) {
							triggerAnim("controller", "lookingAround")
							this.animationLookingAroundTicks = 20 * 60
						} else {
							this.animationLookingAroundTicks--
						}
					}

					// The hello timer grows while the owner is 20 or more blocks away and holds
					// steady between 10 and 20. When the owner comes within 10 blocks after at
					// least 1800 counted calls, hello plays and the timer resets.
					if (squareDistanceToOwner >= 20 * 20) {
						this.animationHelloTicks++
					} else if (squareDistanceToOwner < 10 * 10) {
						if (this.animationHelloTicks >= 20 * 90) {
							triggerAnim("controller", "hello")
						}

						this.animationHelloTicks = 0

					}
				}

				// When the timer reaches zero, angry plays with a sound and the timer restarts at
				// 24000.
				if (this.animationAngryTicks > 0) {
					this.animationAngryTicks--
					if (this.animationAngryTicks <= 0) {
						triggerAnim("controller", "angry")
						this.m_9236_().m_247517_(
							null, this.m_20183_(), SoundEvents.f_215675_,
							SoundSource.NEUTRAL
						)
						this.animationAngryTicks = 24000
					}
				}
			}
		}
	}

	/**
	 * Stores the position and flag that m_8107_ and the animation controller read for dancing.
	 */
	override fun m_6818_(blockPos: BlockPos, state: Boolean) {
		musicPlayerBlockPos = blockPos.m_122032_().m_7949_()
		danceClient = state
	}

	/**
	 * After taming on the server, the new owner's advancements are cached, then the warning is
	 * evaluated right away instead of waiting for the 100-tick check.
	 */
	override fun m_21828_(player: Player) {
		super.m_21828_(player)

		val world = this.m_9236_()
		world.m_7654_()?.let { server ->
			if (player is ServerPlayer) {
				ModSavedData.biboData?.cacheAllAdvancement(
					server,
					player
				)
			}
		}

		this.checkOwnerForBiboWarning()
	}

	/**
	 * Loot is dropped only when f_20890_ is set after the super call.
	 */
	override fun m_6667_(damageSource: DamageSource) {
		super.m_6667_(damageSource)
		// Drop off loot
		if (this.f_20890_) {
			this.dropLoot()
		}
	}

	/**
	 * Drops a droid item that carries the owner UUID when there is one, plus the module from slot
	 * 0 if any, at the entity's position. The slot is not cleared here.
	 */
	fun dropLoot() {
		val droidStack = ModItems.droidItem.get().m_7968_()
		this.m_21805_()?.let { uuid -> DroidItem.writeOwnerUuid(droidStack, uuid) }

		val droppedStacks = mutableListOf(droidStack)

		// Drop off module item
		this.inventory?.let { inv ->
			val moduleItem = inv.m_8020_(0)
			if (!moduleItem.m_41619_()) {
				droppedStacks.add(moduleItem)
			}
		}

		val stackDropPos = m_20182_()

		droppedStacks.forEach { content ->
			m_9236_().m_7967_(
				ItemEntity(
					this.m_9236_(),
					stackDropPos.f_82479_,
					stackDropPos.f_82480_,
					stackDropPos.f_82481_,
					content
				).apply { m_32060_() }
			)
		}
	}

	/**
	 * Returns true and sets the warning when the owner has uncached or unchecked advancements,
	 * caching them first. It returns false without touching the flag when the level or owner is
	 * not server-side, and also when no saved data is loaded.
	 */
	fun checkOwnerForBiboWarning(): Boolean {
		val world = this.m_9236_()
		val ownerPlayer = this.m_269323_()

		if (world is ServerLevel && ownerPlayer is ServerPlayer) {
			val biboSavedData = ModSavedData.biboData ?: run { return false }

			if (biboSavedData.hasOneUncachedAdvancement(world.m_7654_()!!, ownerPlayer)
				|| biboSavedData.hasOneUncheckedAdvancement(ownerPlayer.m_20148_())
			) {
				biboSavedData.cacheAllAdvancement(world.m_7654_()!!, ownerPlayer)
				this.warning = true
				return true
			}
		} else {
			return false
		}
		// Reached only with server-side level and owner and nothing outstanding, so the warning is
		// cleared only here.
		this.warning = false
		return false
	}

	/**
	 * A missing key reads as false or 0, so older saves load with no warning and no cooldowns.
	 */
	override fun m_7378_(tag: CompoundTag) {
		super.m_7378_(tag)
		this.warning = tag.m_128471_(NBT_WARNING_NAME)
		this.canReactToPlayerTicks = tag.m_128451_(NBT_REACT_TO_PLAYER_TICKS_NAME)
		this.hostilesModuleReloadingTicks = tag.m_128451_(NBT_HOSTILES_MODULE_TICKS_NAME)
		// The module stack is restored only if it is a ModuleDroidItem; any other saved stack is
		// dropped.
		this.inventory?.let { inv ->
			if (tag.m_128425_(NBT_MODULE_ITEM_NAME, Tag.TAG_COMPOUND.toInt())) {
				val stack = ItemStack.m_41712_(tag.m_128469_(NBT_MODULE_ITEM_NAME))
				if (validModuleItem(stack)) {
					inv.m_6836_(0, stack)
				}
			}
		}
		// The id, its module (looked up as `activateModule` does) and the duration are restored, so
		// an active module goes on ticking.
		if (tag.m_128425_(NBT_ACTIVE_MODULE_NAME, Tag.TAG_STRING.toInt())) {
			this.activeModuleId = ResourceLocation(tag.m_128461_(NBT_ACTIVE_MODULE_NAME))
			this.cachedActiveModule = this.activeModuleId?.let { Modules.getModule(it) }
			this.moduleDuration = tag.m_128451_(NBT_MODULE_DURATION_NAME)
		}
		// If the saved id is no longer registered, cachedActiveModule stays null while this flag
		// may be true. The module then counts down its duration without onTick and gets
		// deactivated.
		this.activatedModule = tag.m_128471_(NBT_MODULE_IS_ACTIVATED_NAME)
	}

	/**
	 * The module slot is written only when it is non-empty, and the active module id and duration
	 * only when both id and module are set.
	 */
	override fun m_7380_(tag: CompoundTag) {
		super.m_7380_(tag)
		tag.m_128379_(NBT_WARNING_NAME, this.warning)
		tag.m_128405_(NBT_REACT_TO_PLAYER_TICKS_NAME, this.canReactToPlayerTicks)
		tag.m_128405_(NBT_HOSTILES_MODULE_TICKS_NAME, this.hostilesModuleReloadingTicks)

		this.inventory?.let { inv ->
			if (!inv.m_8020_(0).m_41619_()) {
				tag.m_128365_(NBT_MODULE_ITEM_NAME, inv.m_8020_(0).m_41739_(CompoundTag()))
			}
		}

		// Without a resolved module nothing is written, so on reload no id is read and the
		// duration stays at its current value.
		this.activeModuleId?.let { id ->
			this.cachedActiveModule?.let { _ ->
				tag.m_128359_(NBT_ACTIVE_MODULE_NAME, id.toString())
				tag.m_128405_(NBT_MODULE_DURATION_NAME, this.moduleDuration)
			}
		}
		tag.m_128379_(NBT_MODULE_IS_ACTIVATED_NAME, this.activatedModule)
	}

	/**
	 * It just set [activatedModule] to false, sets [moduleDuration] to 0
	 * and turns [activeModuleId] and [cachedActiveModule] to null.
	 *
	 * If you want to call [IModuleDroid.onDeactivated], do it before this.
	 */
	fun deactivateModule() {
		ImmortalDroid.devLogger?.info("Module deactivated! $activeModuleId")
		this.activatedModule = false

		this.moduleDuration = 0
		this.activeModuleId = null
		this.cachedActiveModule = null
	}

	/**
	 * If the module is registered, it sets [activatedModule] to true, turns to [activeModuleId]
	 * and [cachedActiveModule] and sets [moduleDuration] to module's duration.
	 */
	fun activateModule(moduleId: ResourceLocation) {
		ImmortalDroid.devLogger?.info("Module activated! $moduleId")
		Modules.getModule(moduleId)?.let { module ->
			this.activatedModule = true

			this.activeModuleId = moduleId
			this.cachedActiveModule = module

			this.moduleDuration = module.duration
		}
	}

	/**
	 * Replaces the container with a fresh one-slot container, copying stacks from the old one up
	 * to the smaller size; from the constructor there is no old one to copy.
	 */
	protected fun createInventory() {
		val oldInventory = this.inventory
		this.inventory = SimpleContainer(1)
		this.inventory?.let { inv ->
			oldInventory?.let { oldInv ->
				val minInvSize = min(oldInv.m_6643_(), inv.m_6643_())
				for (i in 0 until minInvSize) {
					val itemstack = oldInv.m_8020_(i)
					if (!itemstack.m_41619_()) {
						val itemStackCopy = itemstack.m_41777_()
						inv.m_6836_(i, itemStackCopy)
					}
				}
			}
		}
	}

	/**
	 * Passes m_19879_() through container data under BiboInventoryMenu.DATA_ID_DROID_ID. If the
	 * inventory is null, the menu is built without it.
	 */
	override fun m_7208_(
		containerId: Int,
		playerInventory: Inventory, player: Player
	): AbstractContainerMenu {
		val inventory = this.inventory
		val data = SimpleContainerData(1)
		data.m_8050_(BiboInventoryMenu.DATA_ID_DROID_ID, m_19879_())

		return if (inventory != null)
			BiboInventoryMenu(containerId, playerInventory, this, inventory, data)
		else
			BiboInventoryMenu(containerId, playerInventory, this, data = data)
	}

	/**
	 * Registers the defaults for the four synced entries; the property accessors above depend on
	 * these being defined.
	 */
	override fun m_8097_() {
		super.m_8097_()
		this.f_19804_.m_135372_(ID_WARNING, false)
		this.f_19804_.m_135372_(ID_ACTIVATED_MODULE, false)
		this.f_19804_.m_135372_(ID_REACT_TO_PLAYER_TICKS, 0)
		this.f_19804_.m_135372_(ID_HOSTILES_MODULE_RELOADING_TICKS, 0)
	}

	override fun m_6097_(): Boolean {
		return false
	}

	override fun m_6128_(): Boolean {
		return true
	}

	override fun m_6149_(): Boolean {
		return false
	}

	override fun m_21532_(): Boolean {
		return m_21824_()
	}

	override fun m_7355_(pos: BlockPos, state: BlockState) {
	}

	override fun canDrownInFluidType(type: FluidType?): Boolean {
		return false
	}

	override fun m_5639_(fallDistance: Float, damageMultiplier: Float): Int {
		return 0
	}

	/**
	 * Iron is the only item for taming, healing and tempting.
	 */
	override fun m_6898_(stack: ItemStack): Boolean {
		return stack.m_150930_(Items.f_42416_)
	}

	override fun m_142340_(): ItemStack {
		return ModItems.droidItem.get().m_7968_()
	}

	override fun m_8100_(): Int {
		return 400
	}

	override fun m_7515_(): SoundEvent {
		return SoundEvents.f_215671_
	}

	override fun m_142606_(world: ServerLevel, entity: AgeableMob): AgeableMob? {
		return null
	}

	/**
	 * Assigned in the constructor by GeckoLibUtil for this instance.
	 */
	private val animatableInstanceCache: AnimatableInstanceCache

	override fun getAnimatableInstanceCache(): AnimatableInstanceCache {
		return animatableInstanceCache
	}

	/**
	 * The base animation is fly_1 while moving, otherwise dance or idle_1 by danceClient. The
	 * triggerable names must match the strings given to triggerAnim elsewhere in this class.
	 */
	override fun registerControllers(registrarController: AnimatableManager.ControllerRegistrar) {
		registrarController.add(
			AnimationController(this, "controller") { state ->
				if (state.isMoving) {
					return@AnimationController state.setAndContinue(animationFly1)
				} else {
					when (danceClient) {
						true -> return@AnimationController state.setAndContinue(animationDance)
						false -> return@AnimationController state.setAndContinue(animationIdle1)
					}
				}
			}
				.triggerableAnim("idle2", animationIdle2)
				.triggerableAnim("hello", animationHello)
				.triggerableAnim("happy", animationHappy)
				.triggerableAnim("angry", animationAngry)
				.triggerableAnim("lookingAround", animationLookingAround)
				.triggerableAnim("showDirection", animationShowDirection)
		)
	}

	/**
	 * The four synced keys are created by m_135353_ against DroidEntity; the NBT key names are
	 * shared by saving and loading.
	 */
	companion object {
		// Animations
		val animationFly1 =
			RawAnimation.begin().thenLoop("fly_1")
		val animationIdle1 =
			RawAnimation.begin().thenLoop("idle_1")
		val animationIdle2 =
			RawAnimation.begin().thenPlay("idle_2")
		val animationHello =
			RawAnimation.begin().thenPlay("hello")
		val animationHappy =
			RawAnimation.begin().thenPlay("happy")
		val animationAngry =
			RawAnimation.begin().thenPlay("angry")
		val animationDance =
			RawAnimation.begin().thenLoop("dance")
		val animationLookingAround =
			RawAnimation.begin().thenPlay(" looking_around")
		val animationShowDirection =
			RawAnimation.begin().thenPlay("shows_direction")

		val ID_WARNING =
			SynchedEntityData.m_135353_(
				DroidEntity::class.java,
				EntityDataSerializers.f_135035_
			)
		const val NBT_WARNING_NAME = "IsWarning"

		val ID_REACT_TO_PLAYER_TICKS =
			SynchedEntityData.m_135353_(
				DroidEntity::class.java,
				EntityDataSerializers.f_135028_
			)
		const val NBT_REACT_TO_PLAYER_TICKS_NAME = "ReactToPlayerTicks"

		const val NBT_MODULE_ITEM_NAME = "ModuleItem"
		const val NBT_ACTIVE_MODULE_NAME = "ActiveModule"
		const val NBT_MODULE_DURATION_NAME = "ModuleDuration"
		const val NBT_HOSTILES_MODULE_TICKS_NAME = "HostilesModuleReloadingTicks"
		const val NBT_MODULE_IS_ACTIVATED_NAME = "IsActivatedModule"

		val ID_ACTIVATED_MODULE =
			SynchedEntityData.m_135353_(
				DroidEntity::class.java,
				EntityDataSerializers.f_135035_
			)

		val ID_HOSTILES_MODULE_RELOADING_TICKS =
			SynchedEntityData.m_135353_(
				DroidEntity::class.java,
				EntityDataSerializers.f_135028_
			)

		/**
		 * Checks every droid in the box around the position grown by 32.0, whoever owns it; each
		 * droid decides its flag from its own owner.
		 */
		fun invokeCheckOwnerForNearbyBibos(world: Level, playerPos: BlockPos) {
			for (droid in world.m_45976_(
				DroidEntity::class.java,
				AABB(playerPos).m_82406_(32.0)
			)) {
				droid.checkOwnerForBiboWarning()
			}
		}

		/**
		 * Only droids owned by this player are sat down, across a box grown by 64.0; this includes
		 * the droid that started the call.
		 */
		fun sitNearbyBibos(owner: Player, world: Level, playerPos: BlockPos) {
			for (droid in world.m_45976_(
				DroidEntity::class.java,
				AABB(playerPos).m_82406_(64.0)
			)) {
				if (droid.m_21830_(owner)) {
					droid.m_21839_(true)
				}
			}
		}

		/**
		 * Forms a chat message from Bibo: a prefix, the droid's name
		 * and the translated [keyMessage] in gray.
		 *
		 * @param keyMessage translation key of the message, for example
		 * `"bibo.dialog.greetings.2"`.
		 */
		fun formTranslatableChatMessageComponent(keyMessage: String): MutableComponent {
			// The prefix is white, then comes the translated droid name, then ": " and the
			// translated message in gray.
			return Component.m_237113_("\uDB60\uDF67 ").m_130940_(ChatFormatting.WHITE).m_7220_(
				Component.m_237113_(
					""
				)
					.m_7220_(
						Component.m_237115_("entity.immortaldroid.droid")
							.m_7220_(Component.m_237113_(": ").m_7220_(
								Component.m_237115_(keyMessage).m_130940_(
									ChatFormatting.GRAY
								)
							))
					)
			)
		}

		/**
		 * Plays the sound at the player's position before sending the message to the player alone.
		 */
		fun sendTranslatableChatMessage(keyMessage: String, player: Player) {
			player.m_9236_().m_247517_(
				null, player.m_20183_(), SoundEvents.f_215676_,
				SoundSource.NEUTRAL
			)
			player.m_213846_(formTranslatableChatMessageComponent(keyMessage))
		}

		/**
		 * Used on load to accept only module items into slot 0.
		 */
		fun validModuleItem(stack: ItemStack): Boolean {
			return stack.m_41720_() is ModuleDroidItem
		}
	}
}
