// The start: an example that does the game's part and no more. It loads the mod as Kotlin for Forge
// does, fires the mod-bus events in Forge's order, then runs an integrated server (overworld) with a
// player and the client, on the stand-in game of stubs/. Tests and runs boot through this class.
package example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import thedarkcolour.kotlinforforge.KotlinModLoadingContext;

public final class GameStart {
    public static final EntityAttributeCreationEvent ATTRIBUTES = new EntityAttributeCreationEvent();
    public static final BuildCreativeModeTabContentsEvent TOOLS_TAB = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    private static boolean loaded;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client;

    /** Loads the mod once, as Kotlin for Forge does on the client distribution, and fires the mod-bus events. */
    public static synchronized void loadMod() throws Exception {
        if (loaded) return;
        loaded = true;
        // The side is fixed to the client, whereas Forge sets it from how the game was launched.
        FMLEnvironment.dist = Dist.CLIENT;
        // One bus serves here, while Forge gives each mod its own mod bus.
        IEventBus modBus = new EventBus();
        KotlinModLoadingContext.set(new KotlinModLoadingContext(modBus));
        Class.forName("net.elmevan.immortaldroid.ImmortalDroid").getField("INSTANCE").get(null);
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
        modBus.post(ATTRIBUTES);
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.COMBAT));
        modBus.post(TOOLS_TAB);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(RENDERERS);
    }

    /** Starts an integrated server from what an earlier server saved (empty for a new world), joins a player and sets up the client. */
    public GameStart(Map<String, CompoundTag> saved) throws Exception {
        loadMod();
        server = new MinecraftServer(saved);
        level = server.overworld();
        addAdvancements();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        // Vanilla gives offline players the UUID of "OfflinePlayer:" plus the name; this hashes
        // the bare name.
        UUID uuid = UUID.nameUUIDFromBytes("Player".getBytes());
        player = new ServerPlayer(server, level, uuid, "Player");
        server.addPlayer(player);
        client = new Minecraft();
        client.f_91073_ = new ClientLevel(level);
        client.player = new LocalPlayer(client.f_91073_, uuid, "Player");
        client.gameMode = client.f_91072_ = new MultiPlayerGameMode(client, player);
    }

    /** The vanilla advancements of the adventure tab that the mod tracks, as the server loads them. */
    private void addAdvancements() {
        Advancement root = new Advancement(new ResourceLocation("adventure/root"), null, new DisplayInfo(Component.translatable("advancements.adventure.root.title")));
        server.getAdvancements().add(root);
        for (String name : List.of("kill_a_mob", "totem_of_undying", "hero_of_the_village"))
            server.getAdvancements().add(new Advancement(new ResourceLocation("adventure/" + name), root,
                    new DisplayInfo(Component.translatable("advancements.adventure." + name + ".title"))));
    }

    /** Ticks the server, then the client (its open screen). */
    public void tick(int ticks) {
        // Server and client tick in lockstep on one thread, while Minecraft's integrated server
        // ticks on its own thread.
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
        }
    }

    public static void main(String[] args) throws Exception {
        GameStart game = new GameStart(new HashMap<>());
        game.tick(20);
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        ForgeRegistries.ENTITY_TYPES.getKeys().forEach(id -> System.out.println("Entity type: " + id + ", movement speed "
                + ATTRIBUTES.attributes.get(ForgeRegistries.ENTITY_TYPES.getValue(id)).getValue(Attributes.f_22279_)));
        ForgeRegistries.MENU_TYPES.getKeys().forEach(id -> System.out.println("Menu type: " + id + ", screen " + MenuScreens.create(
                ForgeRegistries.MENU_TYPES.getValue(id).create(0, game.client.player.getInventory()), game.client.player.getInventory(), Component.literal("")).getClass().getName()));
        RENDERERS.renderers.forEach((type, provider) -> System.out.println("Renderer: " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> "
                + provider.create(new EntityRendererProvider.Context()).getClass().getName()));
        System.out.println("Creative tab " + TOOLS_TAB.getTabKey().location() + ": "
                + TOOLS_TAB.getEntries().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey).toList());
        for (String id : List.of("hostiles_scan", "structure_search", "biome_search"))
            System.out.println("Module immortaldroid:" + id + ": " + net.elmevan.immortaldroid.droidmodule.Modules.INSTANCE.getModule(new ResourceLocation("immortaldroid", id)));
        System.out.println("Overworld game time after the ticks: " + game.level.m_46467_());
    }
}
