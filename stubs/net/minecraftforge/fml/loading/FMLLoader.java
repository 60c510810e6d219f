// Stand-in for Forge's FMLLoader (a run from the sources is a development run).
package net.minecraftforge.fml.loading;

public class FMLLoader {
    /**
     * Always false here; Forge's reflects the launch.
     */
    public static boolean isProduction() {
        return false;
    }
}
