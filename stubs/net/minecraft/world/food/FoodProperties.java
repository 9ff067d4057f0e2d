// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    public final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

    public static class Builder {
        private final FoodProperties food = new FoodProperties();

        /**
         * The argument is ignored here, unlike Minecraft's builder, which keeps it.
         */
        public Builder m_38760_(int nutrition) {
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            return this;
        }

        public Builder m_38765_() {
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            food.effects.add(new Pair<>(effect, chance));
            return this;
        }

        public FoodProperties m_38767_() {
            return food;
        }
    }
}
