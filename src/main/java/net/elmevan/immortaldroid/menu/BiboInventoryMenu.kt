/*
 * Backs a menu with one module slot for a droid plus the player's 27 inventory and 9 hotbar slots.
 * Button ids drive it: ids 0 and 1 accept or reset the module in the slot, and higher ids pick one
 * of the module's named options into selectedOption, which accept then runs. Consuming the module,
 * or ModuleSlot's m_142406_ override, clears that choice. Without a droid entity every button
 * returns false and the slot refuses all items.
 */
package net.elmevan.immortaldroid.menu

import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ContainerData
import net.minecraft.world.inventory.SimpleContainerData
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.elmevan.immortaldroid.droidmodule.IModuleDroid
import net.elmevan.immortaldroid.droidmodule.ModuleDroidContext
import net.elmevan.immortaldroid.droidmodule.ModuleDroidRunnable
import net.elmevan.immortaldroid.droidmodule.Modules
import net.elmevan.immortaldroid.entity.DroidEntity
import net.elmevan.immortaldroid.item.ModuleDroidItem
import kotlin.math.pow

class BiboInventoryMenu(
    containerId: Int,
    val playerInventory: Inventory,
    val droidEntity: DroidEntity? = null,
    val container: Container = SimpleContainer(1),
    val data: ContainerData = SimpleContainerData(1)
) : AbstractContainerMenu(ModMenus.biboInventoryMenu.get(), containerId) {

    /**
     * Index into the module's option keys in map iteration order; -1 means no option is chosen,
     * which blocks accept for modules that have options.
     */
    private var selectedOption = -1

    override fun m_6366_(player: Player, id: Int): Boolean {
        if(droidEntity == null) return false

        val stack = container.m_8020_(SLOT_MODULE_ID)
        val options = getModuleOptionsFromStack(stack)
        // Identity check: only the shared EMPTY_OPTIONS instance, returned when the slot holds no
        // module item, counts as having no options.
        val hasOptions = options !== IModuleDroid.EMPTY_OPTIONS

         // Ids from BUTTON_COUNT up pick an option: with 3 options, ids 2, 3 and 4 select 0, 1 and
         // 2, while id 5 falls through to the button checks and returns false.
         if(hasOptions && id > BUTTON_COUNT-1 && id < options.size+BUTTON_COUNT) {
             selectedOption = id-BUTTON_COUNT
             return true
         }

        val world = player.m_9236_()
        // The chosen key and its runnable go into the context and run on accept; both stay null
        // while nothing is chosen.
        val optionName = if(hasOptions && selectedOption != -1) options.keys.toTypedArray()[selectedOption] else null
        val option = if(optionName!=null) options[optionName] else null
        val context = ModuleDroidContext(
            world,
            player,
            droidEntity,
            stack,
            optionName
        )

        if(id == ACCEPT_BUTTON_ID && (!hasOptions || selectedOption != -1)) {
            val moduleDroid = getModuleFromStack(stack) ?: return false

            // The hostiles scan has its own reload: while hostilesModuleReloadingTicks is above
            // zero it calls m_41524_ on the owner's m_36335_ with the item and 40 and refuses;
            // otherwise it sets the counter to 72000 and goes on.
            if(moduleDroid === Modules.HOSTILES_SCAN) {
                if(droidEntity.hostilesModuleReloadingTicks>0) {
                    val owner = droidEntity.m_269323_()
                    if(owner is Player) {
                        owner.m_36335_().m_41524_(stack.m_41720_(), 40)
                    }
                    return false
                }
                droidEntity.hostilesModuleReloadingTicks = 72000;
            }

            // Runs the chosen option first, then the module's own activation; a tickable module is
            // also handed to the droid under the name Modules finds for it, and nothing is handed
            // over if no name is found.
            option?.run(context)
            moduleDroid.onActivated(context)
            if(moduleDroid.tickable) {
                Modules.tryFoundModuleName(moduleDroid)?.let { droidEntity.activateModule(it) }
            }
            // The hostiles scan is not used up here even when consumable; the reload counter above
            // limits it instead.
            if(moduleDroid.consumable && moduleDroid !== Modules.HOSTILES_SCAN) {
                stack.m_41774_(1)
                // The slot holds one item, so it is now empty without a take; the choice is
                // cleared as taking the module out clears it.
                selectedOption = -1
            }
            return true
        }
        // Reset deactivates the slotted module if there is one, then clears the droid's active
        // module either way.
        if(id == RESET_BUTTON_ID) {
            val module = getModuleFromStack(stack)
            module?.onDeactivated(context)
            droidEntity.deactivateModule()
            return true
        }

        return false
    }

    /**
     * Moves the stack at index by slot range: module items from any slot but 0 go to slot 0, other
     * items from 1–27 go to 28–36, others from 28–36 go to 1–27, and slot 0 empties into 1–36.
     * Returns a copy of the stack as it was, or an empty stack when nothing could move or the
     * count did not change.
     */
    override fun m_7648_(player: Player, index: Int): ItemStack {
        var originalStack = ItemStack.f_41583_
        val slot = f_38839_[index]
        if (slot.m_6657_()) {
            val slotStack = slot.m_7993_()
            originalStack = slotStack.m_41777_()

            if (index != SLOT_MODULE_ID) {
                if (isModuleDroid(slotStack)) {
                    if(!m_38903_(slotStack, SLOT_MODULE_ID, SLOT_MODULE_ID+1, false))
                        return ItemStack.f_41583_
                } else if (1 <= index && index < 28) {
                    if(!m_38903_(slotStack, 28, 37, false))
                        return ItemStack.f_41583_
                } else if (!m_38903_(slotStack, 1, 28, false)) {
                    return ItemStack.f_41583_
                }
            } else {
                if(!m_38903_(slotStack, 1, 37, false))
                    return ItemStack.f_41583_
            }

            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_)
            } else {
                slot.m_6654_()
            }

            if (slotStack.m_41613_() == originalStack.m_41613_()) {
                return ItemStack.f_41583_
            }

            // For the module slot this clears the chosen option.
            slot.m_142406_(player, slotStack)
        }

        return originalStack
    }

    fun getModuleFromStack(stack: ItemStack): IModuleDroid? {
        if (!stack.m_41619_()) {
            val item = stack.m_41720_()
            if(item is ModuleDroidItem) {
                return item.moduleDroid
            }
        }
        return null
    }

    fun getModuleOptionsFromStack(stack: ItemStack): Map<String, ModuleDroidRunnable> {
        return getModuleFromStack(stack)?.getOptions(stack) ?: IModuleDroid.EMPTY_OPTIONS
    }

    fun isModuleDroid(stack: ItemStack): Boolean {
        return stack.m_41720_() is ModuleDroidItem
    }

    override fun m_6875_(player: Player): Boolean {
        // 8.0.pow(2) is 64, so the value from m_20280_ must stay within 64.
        return droidEntity != null && player.m_20280_(droidEntity) <= 8.0.pow(2);
    }

    inner class ModuleSlot(
        container: Container,
        val id: Int,
        x: Int,
        y: Int,
        val droidEntity: DroidEntity? = null
    ) : Slot(container, id, x, y) {
        /**
         * Refuses everything without a droid. A module item offered while a module is active is
         * refused and the owner gets m_41524_ with the item and 40; otherwise only items
         * DroidEntity.validModuleItem allows get in, and only while no module is active.
         */
        override fun m_5857_(stack: ItemStack) = if(droidEntity == null) false else if(droidEntity.hasActiveModule() && stack.m_41720_() is ModuleDroidItem) {
            val owner = droidEntity.m_269323_();
            if(owner is Player) {
                owner.m_36335_().m_41524_(stack.m_41720_(), 40)
            }
            false
        } else {
            DroidEntity.validModuleItem(stack) && !droidEntity.hasActiveModule()
        }

        override fun m_142406_(player: Player, stack: ItemStack) {
            super.m_142406_(player, stack)
            if(id == SLOT_MODULE_ID) {
                selectedOption = -1
            }
        }

        override fun m_6641_() = 1
    }

    companion object {
        const val ACCEPT_BUTTON_ID = 0
        const val RESET_BUTTON_ID = 1
        const val BUTTON_COUNT = 2

        const val DATA_ID_DROID_ID = 0
        const val SLOT_MODULE_ID = 0
    }

    init {
        AbstractContainerMenu.m_38886_(data, 1)
        AbstractContainerMenu.m_38869_(container, 1)
        // Slot 0 of the menu; its x works out to 55-72 = -17.
        m_38897_(ModuleSlot(container, SLOT_MODULE_ID, 55-72, 56, droidEntity))

        // Player inventory slots
        for (row in 0..2) {
            for (column in 0..8) {
                // Menu indices 1–27 map to inventory indices 9–35: row 2, column 8 gives 8+18+9 =
                // 35, drawn at x 150, y 132.
                this.m_38897_(Slot(playerInventory, column + row*9 + 9, 6+column*18, 96 + row * 18))
            }
        }

        // Player hotbar slots
        for (i in 0..8) {
            // Menu indices 28–36 are inventory indices 0–8, laid out on one row at y 154.
            this.m_38897_(Slot(playerInventory, i, 6+i*18, 154))
        }

        m_38884_(data)

        selectedOption=-1
    }
}
