// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    public final FoodProperties food;
    public final int maxDamage;

    public Item(Properties properties) {
        this.food = properties.food;
        this.maxDamage = properties.maxDamage;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food != null) {
            food.effects.forEach(effect -> {
                if (ThreadLocalRandom.current().nextFloat() < effect.second()) {
                    entity.m_7292_(effect.first().get());
                }
            });
            stack.count--;
        }
        return stack;
    }

    /**
     * Food always takes 32 ticks here, while Minecraft gives 16 for foods marked fast.
     */
    public int m_8105_(ItemStack stack) {
        return food != null ? 32 : 0;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return food != null ? UseAnim.EAT : UseAnim.NONE;
    }

    public static class Properties {
        private FoodProperties food;
        private int maxDamage;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
