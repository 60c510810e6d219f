// Stand-in for Forge's FluidType (only a type here: there are no fluids).
package net.minecraftforge.fluids;

public class FluidType {
}
