// Stand-in for Minecraft's EntityRendererProvider (makes an entity renderer from a context).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Builds its own renderers, where the real context is handed the game's shared ones.
         */
        private final ItemRenderer itemRenderer = new ItemRenderer();
        private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

        public ItemRenderer getItemRenderer() {
            return itemRenderer;
        }

        public EntityRenderDispatcher getEntityRenderDispatcher() {
            return entityRenderDispatcher;
        }
    }
}
