// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("unchecked")
public record RegistryObject<T>(ResourceLocation getId, Map<ResourceLocation, ?> registry) implements Supplier<T> {
    @Override
    public T get() {
        T value = (T) registry.get(getId);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + getId);
        }
        return value;
    }
}
