// Stand-in for Forge's FMLEnvironment (the side this run is on; the start may set it).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Settable and CLIENT by default; Forge's is final.
     */
    public static Dist dist = Dist.CLIENT;
}
