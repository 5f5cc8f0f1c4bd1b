// Stand-in for Forge 1.20.1 (stubs/): names a capability's type through its subclass.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
