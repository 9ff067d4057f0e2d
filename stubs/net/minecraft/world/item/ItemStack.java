// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public final Item item;
    public int count;
    public int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, this also damages the stack for creative players and on the client
        // side.
        if (item.maxDamage > 0) {
            damage += amount;
            if (damage >= item.maxDamage) {
                onBroken.accept(entity);
                count--;
                damage = 0;
            }
        }
    }
}
